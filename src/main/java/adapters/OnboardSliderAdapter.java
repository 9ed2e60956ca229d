/*
 * Supplies onboarding slides, each showing its before image through Glide and an ads frame that is
 * visible only while SharedPrefsStore's main flag is set. The adapter starts empty, and slides are
 * added one at a time with addItem, which refreshes the whole list. getItem reads a slide back by
 * position.
 */
package adapters;

import aistudio.aiheadshot.aiart.model.SliderItem;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery2.InstanceProvider;

import app.prefs.SharedPrefsStore;

import app.ui.binding.ItemSliderOnboardingBinding;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class OnboardSliderAdapter extends RecyclerView.Adapter<OnboardSliderAdapter.OnboardSliderViewHolder> {

    /**
     * Starts empty, so getItem throws IndexOutOfBoundsException until an item exists at that
     * position.
     */
    private List<SliderItem> slides = new ArrayList<>();
    private Context context;
    /**
     * pageWidth and pageHeight are only stored and logged in this class.
     */
    private int pageWidth = 0;
    private int pageHeight = 0;

    public OnboardSliderAdapter(Context context, int pageWidth, int pageHeight) {
        this.context = context;
        this.pageWidth = pageWidth;
        this.pageHeight = pageHeight;
        System.out.println("OnboardSliderAdapter" + pageHeight + "--" + pageWidth);
    }


    @NonNull
    @Override
    public OnboardSliderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemSliderOnboardingBinding binding = ItemSliderOnboardingBinding.inflate(inflater, parent, false);
        return new OnboardSliderViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(OnboardSliderViewHolder holder, int position) {
        Log.i("onBindViewHolder ", "pos: " + position);
        SliderItem slide = slides.get(position);
        // Loads with the context passed at construction, not the context of the holder's view.
        Glide.with(context).load(slide.getImageBeforeResource()).into(holder.binding.image);
        if (SharedPrefsStore.getInstance().isMainFlag()) {
            InstanceProvider.getInstance().getItemById(position);
        }
        // The flag is read on every bind, so a change shows on the slides that are rebound next.
        holder.binding.adsFrame.setVisibility(SharedPrefsStore.getInstance().isMainFlag() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return slides.size();
    }

    /**
     * Refreshes every slide instead of notifying a single insertion.
     */
    public void addItem(SliderItem item) {
        slides.add(item);
        notifyDataSetChanged();
    }

    public SliderItem getItem(int position) {
        return slides.get(position);
    }

    class OnboardSliderViewHolder extends RecyclerView.ViewHolder {

        ItemSliderOnboardingBinding binding;

        public OnboardSliderViewHolder(ItemSliderOnboardingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
