/*
 * Serves a fixed list of fragments to a ViewPager in list order and keeps only the page on screen
 * resumed.
 */
package gov.in.seismo.riseq.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages over the before, during and after tip fragments. The titles become the tab labels.
 */
public class SafetyTipsViewPagerAdapter extends FragmentPagerAdapter {

    private static final String[] TITLES = {"Before", "During", "After"};
    /**
     * Kept by reference; the page count and order follow this list.
     */
    private ArrayList<Fragment> listFragment;

    public SafetyTipsViewPagerAdapter(FragmentManager fm, ArrayList<Fragment> listFragment) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.listFragment = listFragment;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return listFragment.get(position);
    }

    @Override
    public int getCount() {
        return listFragment.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are indexed by position, so the list may hold at most three fragments; a fourth
        // page would throw ArrayIndexOutOfBoundsException.
        return TITLES[position];
    }
}
