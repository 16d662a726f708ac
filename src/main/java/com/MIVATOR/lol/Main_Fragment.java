/*
 * Builds the champion page by adding four tabs to a TabLayout and giving the ViewPager an adapter
 * for four pages, then wires one listener each way so swiping moves the tab indicator and tapping
 * a tab moves the pager. The tab count and the adapter's count of 4 must change together.
 */
package com.MIVATOR.lol;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The champion's page: builds, guide, champ and skin tabs paged by TabFragmentAdapter, which
 * builds each page for Main_Activity.champPosition.
 */
public class Main_Fragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";

    public Main_Fragment() {
    }

    public static Main_Fragment newInstance(int param1) {
        Main_Fragment fragment = new Main_Fragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_, container, false);

        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
        // The tab order must match the page order of TabFragmentAdapter; ChampPageTest selects
        // tabs 1 to 3 and expects tips, champion info and skins.
        tabLayout.addTab(tabLayout.newTab().setText(R.string.builds));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.guide));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.champ));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.skin));

        ViewPager viewPager = (ViewPager) view.findViewById(R.id.pager);
        // The child fragment manager makes the tab pages belong to this fragment, so they go away
        // with it and are found through its child manager, as ChampPageTest.build does.
        viewPager.setAdapter(new TabFragmentAdapter(getChildFragmentManager(), 4));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));

        return view;
    }
}
