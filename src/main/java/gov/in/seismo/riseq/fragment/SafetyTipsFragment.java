/*
 * Shows earthquake safety tips as a three-page tabbed pager of before, during and after fragments.
 * The view and pages are built once per fragment instance, and each resume sets the action bar for
 * this screen.
 */
package gov.in.seismo.riseq.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import gov.in.seismo.riseq.R;
import gov.in.seismo.riseq.adapter.SafetyTipsViewPagerAdapter;
import gov.in.seismo.riseq.utils.CustomActionBar;

import java.util.ArrayList;

public class SafetyTipsFragment extends Fragment {

    private View view;
    private TabLayout tab_layout;
    private ViewPager viewPager;
    private TabItem before_tab, during_tab, after_tab;
    private BeforeFragment beforeFragment;
    private DuringFragment duringFragment;
    private AfterFragment afterFragment;
    private CustomActionBar customActionBar;

    public SafetyTipsFragment() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // init runs only on this first pass, so the pager and its three page fragments are created
        // once.
        if (view == null) {        // if there is no view
            // then we have to create a new one
            view = inflater.inflate(R.layout.fragment_safety_tips, container, false);
            init(view);
        }
        return view;
    }

    private void init(View view){
        customActionBar = new CustomActionBar(getActivity());
        tab_layout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.view_pager);

        beforeFragment = new BeforeFragment();
        duringFragment = new DuringFragment();
        afterFragment = new AfterFragment();

        // The pages are handed to the adapter in the order added here.
        ArrayList<Fragment> listFragment = new ArrayList<>();
        listFragment.add(beforeFragment);
        listFragment.add(duringFragment);
        listFragment.add(afterFragment);

        // The child fragment manager makes the page fragments children of this fragment rather
        // than of the activity.
        SafetyTipsViewPagerAdapter adapter = new SafetyTipsViewPagerAdapter(getChildFragmentManager(), listFragment);
        viewPager.setAdapter(adapter);
        // With three pages and a limit of 3, every page stays within range of any other, so none
        // is torn down while swiping.
        viewPager.setOffscreenPageLimit(3);
        // Tabs are built from the pager's adapter and kept in step with swipes in both directions.
        tab_layout.setupWithViewPager(viewPager);

    }

    @Override
    public void onResume() {
        super.onResume();
        customActionBar.setSafetyTipsActionBar();
    }

}
