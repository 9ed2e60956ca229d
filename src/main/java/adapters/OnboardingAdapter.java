package adapters;

import aistudio.aiheadshot.aiart.model.OnboardingItem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import app.ui.binding.ItemOnBoardingBinding;

import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The before/after slides of the onboarding slider. Binding a page hands its slide view to the
 * item, so the page listener can reach it through getSlide(position).getBeforeAfterSlider().
 */
public class OnboardingAdapter extends SliderViewAdapter<OnboardingAdapter.OnboardingViewHolder> {

    private final Context context;
    private final List<OnboardingItem> slides = new ArrayList<>();

    public OnboardingAdapter(Context context) {
        this.context = context;
    }

    public void addItem(OnboardingItem item) {
        slides.add(item);
        notifyDataSetChanged();
    }

    public OnboardingItem getSlide(int position) {
        return slides.get(position);
    }

    @Override
    public int getCount() {
        return slides.size();
    }

    @Override
    public OnboardingViewHolder onCreateViewHolder(ViewGroup parent) {
        return new OnboardingViewHolder(ItemOnBoardingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(OnboardingViewHolder holder, int position) {
        OnboardingItem item = slides.get(position);
        // The position is the cache level of the slide's bitmaps, so each page keeps its own.
        holder.binding.beforeAfterSlide.setLeftDrawable(ContextCompat.getDrawable(context, item.getImageBeforeResource()), position);
        holder.binding.beforeAfterSlide.setRightDrawable(ContextCompat.getDrawable(context, item.getImageAfterResource()), position);
        item.setBeforeAfterSlider(holder.binding.beforeAfterSlide);
    }

    static class OnboardingViewHolder extends SliderViewAdapter.ViewHolder {

        final ItemOnBoardingBinding binding;

        OnboardingViewHolder(ItemOnBoardingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
