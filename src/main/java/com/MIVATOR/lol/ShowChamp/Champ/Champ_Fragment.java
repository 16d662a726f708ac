/*
 * Shows one champion's details. newInstance puts the position into the arguments, onCreate reads
 * it back into mParam1, and onCreateView looks that position up in Cfg.cache and fills the text
 * views from its Info and lore. Cfg.cache must already hold an entry at that position when the
 * view is made.
 */
package com.MIVATOR.lol.ShowChamp.Champ;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.MIVATOR.lol.Cfg;
import com.MIVATOR.lol.Champ.Champ;
import com.MIVATOR.lol.Champ.Info;
import com.MIVATOR.lol.R;

/**
 * The champion tab: name, title, ratings and lore of the champion at the given position of
 * Cfg.cache.
 */
public class Champ_Fragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";

    private int mParam1;
    Champ data;

    public Champ_Fragment() {
    }

    public static Champ_Fragment newInstance(int param1) {
        Champ_Fragment fragment = new Champ_Fragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mParam1 stays 0, so the first cached champion is shown.
        if (getArguments() != null) {
            mParam1 = getArguments().getInt(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_champ_, container, false);
        // Looked up on every view creation, so a rebuilt view shows the current cache entry; a
        // position past the cache's end throws.
        data = Cfg.cache.get(mParam1);
        // The rating strings are format resources that take the number; ChampPageTest expects
        // "Attack: 7/10" for an attack of 7.
        Info info = data.getInfo();
        ((TextView) view.findViewById(R.id.champ_name)).setText(info.getName());
        ((TextView) view.findViewById(R.id.champ_title)).setText(info.getTitle());
        ((TextView) view.findViewById(R.id.champ_attack)).setText(getString(R.string.attack, info.getAttack()));
        ((TextView) view.findViewById(R.id.champ_defense)).setText(getString(R.string.defense, info.getDefense()));
        ((TextView) view.findViewById(R.id.champ_magic)).setText(getString(R.string.magic, info.getMagic()));
        ((TextView) view.findViewById(R.id.champ_difficulty)).setText(getString(R.string.difficulty, info.getDifficulty()));
        ((TextView) view.findViewById(R.id.champ_lore)).setText(data.getLore());
        return view;
    }
}
