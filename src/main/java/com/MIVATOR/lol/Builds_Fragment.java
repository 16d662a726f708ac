/*
 * Holds the builds tab of one champion, and forwards its int argument to both child panels.
 * onCreate reads the int, and onCreateView hands it on: Build1_Fragment gets false as the second
 * argument and Build2_Fragment gets true. The children are added only on a fresh creation. Build
 * the tab through newInstance, because a bare constructor leaves the value at 0.
 */
package com.MIVATOR.lol;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The builds tab: the most-voted build (Build1_Fragment) above the user's own one
 * (Build2_Fragment).
 */
public class Builds_Fragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";

    /**
     * Stays 0 when the fragment has no arguments, and that 0 then goes to both children.
     */
    private int mParam1;

    public Builds_Fragment() {
    }

    public static Builds_Fragment newInstance(int param1) {
        Builds_Fragment fragment = new Builds_Fragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getInt(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_builds_, container, false);
        // On recreation the child fragment manager restores both builds itself.
        if (savedInstanceState == null) {
            // Both replaces go in one transaction, so the two panels are added together in a
            // single commit.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.build1_frame, Build1_Fragment.newInstance(mParam1, false))
                    .replace(R.id.build2_frame, Build2_Fragment.newInstance(mParam1, true))
                    .commit();
        }
        return view;
    }
}
