/*
 * Reads a position from its arguments in onCreate, then in onCreateView looks that champion up in
 * Cfg.cache and formats its two tip lists. Cfg.cache must already hold that position when the view
 * is made, since an index past its end throws an IndexOutOfBoundsException.
 */
package com.MIVATOR.lol;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.MIVATOR.lol.Champ.Champ;

import java.util.List;

/**
 * The guide tab: tips for playing as and against the champion at the given position of Cfg.cache.
 */
public class Guide_Fragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";

    private int mParam1;
    Champ data;

    public Guide_Fragment() {
    }

    public static Guide_Fragment newInstance(int param1) {
        Guide_Fragment fragment = new Guide_Fragment();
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
        View view = inflater.inflate(R.layout.fragment_guide_, container, false);
        // Without arguments mParam1 stays 0, so the first cached champion is shown.
        data = Cfg.cache.get(mParam1);
        ((TextView) view.findViewById(R.id.ally_tips)).setText(tips(data.getAllytips()));
        ((TextView) view.findViewById(R.id.enemy_tips)).setText(tips(data.getEnemytips()));
        return view;
    }

    /** One "• tip" paragraph per tip. */
    public String tips(List<String> list) {
        StringBuilder text = new StringBuilder();
        for (String tip : list) {
            text.append("\u2022 ").append(tip).append("\n\n");
        }
        // trim drops the blank line after the last tip, and an empty list gives an empty string.
        // For example, tips A and B give "• A", a blank line, then "• B".
        return text.toString().trim();
    }
}
