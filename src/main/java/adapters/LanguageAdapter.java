/*
 * Lists languages with a flag, a name and a radio icon that reflects each item's selected flag,
 * and remembers the radio view of the last selected row it bound. getSelectedIcon returns that
 * view; it is null until a selected row has been bound. The view belongs to a holder that can be
 * recycled, so it matches the selected language only while that row stays bound to it.
 */
package adapters;

import aistudio.aiheadshot.aiart.model.Language;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.DrawableResources;

import app.ui.binding.ItemLanguageBinding;

import java.util.ArrayList;
import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> {

    private Context context;
    private List<Language> languages = new ArrayList<>();
    private ImageView selectedIcon;

    public LanguageAdapter(Context context, List<Language> languages) {
        this.context = context;
        this.languages = languages;
    }

    @NonNull
    @Override
    public LanguageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemLanguageBinding binding = ItemLanguageBinding.inflate(inflater, parent, false);
        return new LanguageViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageViewHolder holder, int position) {
        Language item = languages.get(position);

        // When several items are selected, the last one bound wins, and binding an unselected item
        // never clears the field.
        if (item.isSelected()) {
            selectedIcon = holder.binding.languageRadio;
        }

        holder.binding.languageContainer.setVisibility(View.VISIBLE);
        holder.binding.imgLanguageFlag.setImageDrawable(item.getIcon());
        holder.binding.languageName.setText(item.getName());
        // The icon is set from the flag on every bind, so a recycled row never keeps a stale
        // checked state.
        holder.binding.languageRadio.setImageDrawable(context.getDrawable(item.isSelected() ? DrawableResources.ic_radio_checked : DrawableResources.ic_radio_unchecked));
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    public ImageView getSelectedIcon() {
        return selectedIcon;
    }

    public class LanguageViewHolder extends RecyclerView.ViewHolder {

        ItemLanguageBinding binding;

        public LanguageViewHolder(@NonNull ItemLanguageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
