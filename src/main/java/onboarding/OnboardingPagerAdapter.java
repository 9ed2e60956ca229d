package onboarding;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The video pages of the welcome screens, in the order given to setItems.
 */
public class OnboardingPagerAdapter extends FragmentStateAdapter {
    private final List<OnboardingPage> items = new ArrayList<>();

    public OnboardingPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    public void setItems(List<OnboardingPage> pages) {
        items.clear();
        items.addAll(pages);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // A new instance each time, because the pager asks again for a page it has removed.
        Fragment page = new OnboardingPage();
        page.setArguments(items.get(position).getArguments());
        return page;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
