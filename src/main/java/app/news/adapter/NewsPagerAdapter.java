package app.news.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import in.obmeria.obmeria.ui.main.fragment.HomeFragment;

import java.util.ArrayList;
import java.util.List;

import app.news.authors.NewsCategoriesFragment;
import app.utils.AppConstants;
import app.utils.FormatUtils;
import java.util.Arrays;

/**
 * Pager with the home page first and eight category pages after it. The constructor builds the
 * first set; each page handed to the pager is replaced by a new one for its next request.
 */
public final class NewsPagerAdapter extends FragmentStateAdapter {
    public final ArrayList<Fragment> fragments;

    /**
     * Returns the prebuilt instance for the position: a page the pager destroyed and asks for again
     * gets the new instance built here, not the one whose view model it cleared.
     */
    public Fragment createFragment(int position) {
        Fragment fragment = this.fragments.get(position);
        this.fragments.set(position, position == 0 ? new HomeFragment()
                : NewsCategoriesFragment.newInstance(AppConstants.categories.get(position)));
        return fragment;
    }

    /** A page's tab name: Home, then the name that the splash stored for each page's category. */
    public String getPageTitle(int position) {
        return position == 0 ? "Home" : FormatUtils.CategoryNames.INSTANCE.getCategoryName(AppConstants.categories.get(position));
    }

    @Override
    public int getItemCount() {
        return this.fragments.size();
    }

    public NewsPagerAdapter(
            FragmentManager fm, Lifecycle lifecycle) {

        super(fm, lifecycle);
        AppConstants constants = AppConstants.instance;
        List<String> categories = AppConstants.categories;
        // Category entries 1 through 8 are read, so the list needs at least nine entries. Entry 0
        // gets no category page because the home page takes that slot.
        Fragment[] pages = new Fragment[]{new HomeFragment(),
                NewsCategoriesFragment.newInstance(categories.get(1)),
                NewsCategoriesFragment.newInstance(categories.get(2)),
                NewsCategoriesFragment.newInstance(categories.get(3)),
                NewsCategoriesFragment.newInstance(categories.get(4)),
                NewsCategoriesFragment.newInstance(categories.get(5)),
                NewsCategoriesFragment.newInstance(categories.get(6)),
                NewsCategoriesFragment.newInstance(categories.get(7)),
                NewsCategoriesFragment.newInstance(categories.get(8))};
        this.fragments = new ArrayList<>(Arrays.asList(pages));
    }
}
