package pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * Base of the app's ViewPager2 fragment adapters. A pager resumes only the page on screen, which
 * is what BaseFragment turns into page shown and hidden.
 */
public abstract class BaseFragmentAdapter extends FragmentStateAdapter {
    public BaseFragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }
}
