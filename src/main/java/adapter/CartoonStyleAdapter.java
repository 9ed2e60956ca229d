package adapter;

import aistudio.aiheadshot.aiart.model.CartoonAI;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import app.resources.DrawableResources;
import app.ui.binding.FragmentStylePreviewBinding;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import slideshow.LoopingFragmentAdapter;

/**
 * The style carousel of the preview screen: one card per style, with a copy of the last style in
 * front and of the first at the end so the pager wraps around.
 */
public class CartoonStyleAdapter extends LoopingFragmentAdapter<CartoonAI> {

    public CartoonStyleAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, ArrayList<CartoonAI> styles) {
        super(fragmentManager, lifecycle, styles);
    }

    @NonNull
    @Override
    public Fragment createSlideFragment(int position, @NonNull List<? extends CartoonAI> items) {
        return StylePageFragment.newInstance(items.get(position));
    }

    /**
     * One style card. The style is kept in the arguments, so a page the pager restores shows it
     * again.
     */
    public static class StylePageFragment extends Fragment {
        private static final String ARG_STYLE = "style";

        static StylePageFragment newInstance(CartoonAI style) {
            StylePageFragment fragment = new StylePageFragment();
            Bundle args = new Bundle();
            args.putParcelable(ARG_STYLE, style);
            fragment.setArguments(args);
            return fragment;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            FragmentStylePreviewBinding binding = FragmentStylePreviewBinding.inflate(inflater, container, false);
            CartoonAI style = requireArguments().getParcelable(ARG_STYLE);
            Glide.with(this)
                    .load(style.getPreview() == null ? style.getIcon() : style.getPreview())
                    .placeholder(DrawableResources.place_holder)
                    .into(binding.bannerImage);
            return binding.getRoot();
        }
    }
}
