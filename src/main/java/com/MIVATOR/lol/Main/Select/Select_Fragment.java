package com.MIVATOR.lol.Main.Select;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Spinner;

import com.MIVATOR.lol.Cfg;
import com.MIVATOR.lol.ChampListAdapter;
import com.MIVATOR.lol.Login.Lang;
import com.MIVATOR.lol.Login.LangAdapter;
import com.MIVATOR.lol.R;
import com.MIVATOR.lol.manra.App;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link Select_Fragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link Select_Fragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class Select_Fragment extends Fragment {
    FragmentManager fragmentManager;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String 					mParam1;
    private String 					mParam2;

    private OnFragmentInteractionListener mListener;

    TabLayout 						tab;
    GridView 						grid;
    ViewPager 						viewPager;
    Spinner 						kategori;
    App 							app;

    List<Lang> kate = new ArrayList<Lang>();
    HashMap<String, String> tagMap = new HashMap<String,String>();

    SelectAdapter selectAdapter;

    public Select_Fragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment Select_Fragment.
     */
    public static Select_Fragment newInstance(String param1, String param2) {
        Select_Fragment fragment = new Select_Fragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

        fragmentManager = getFragmentManager();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_select_, container, false);


        app = new App(this);

        grid        = (GridView) view.findViewById(R.id.select_gridview);
        kategori    = (Spinner)  view.findViewById(R.id.champ_spinner);

        // This must run after grid and kategori are looked up, because it sets adapters on both.
        setupChamps();

        kategori.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // The spinner position is used directly as a Cfg.kategoris index, which relies on
                // the matching order built in setupChamps.
                grid.setAdapter(new ChampListAdapter(app.context, Cfg.kategoris.get(i).getChamps()));

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        return view;
    }

    public void setList() {

    }

    /**
     * Rebuilds Cfg.kategoris and the spinner's kate from Cfg.champs. Index 0 is the "all" category
     * holding every champ, and one entry per distinct tag follows. Both lists are cleared first, so
     * their contents are rebuilt on each call.
     */
    private void setupChamps() {

        Cfg.kategoris.clear();
        kate.clear();


        // tagMap is used as a set: each tag is both key and value, so repeats collapse. For
        // example, tags Mage, Mage, Tank give two entries.
        for(int i=0;i<Cfg.champs.size();i++){
            for(int j=0;j<Cfg.champs.get(i).getTags().size();j++){
                tagMap.put(Cfg.champs.get(i).getTags().get(j).getTag(), Cfg.champs.get(i).getTags().get(j).getTag());
            }
        }

        // tags follow HashMap iteration order, which is unspecified, so the tag categories are
        // not sorted or in the order first seen.
        String tags[] = tagMap.values().toArray(new String[0]);


        Kategori kat = new Kategori(getString(R.string.all), getString(R.string.all));

        // kate and Cfg.kategoris get "all" first and then each tag in the same order. This keeps
        // spinner position i matching Cfg.kategoris index i.
        kate.add(new Lang(getString(R.string.all), getString(R.string.all), R.drawable.flag));

        Cfg.kategoris.add(kat);

        for(int i=0;i<tags.length;i++) {

            Kategori kat2 = new Kategori(tags[i], tags[i]);

            kate.add(new Lang(tags[i], tags[i], R.drawable.flag));

            Cfg.kategoris.add(kat2);

            app.i("list", tags[i]);
        }


        kategori.setAdapter(new LangAdapter(app.context, kate));



        // 0. Tag - Tüm Şampiyonlar
        for(int i=0;i<Cfg.champs.size();i++){
            Cfg.kategoris.get(0).addChamps(Cfg.champs.get(i));
            for(int j=0;j<Cfg.champs.get(i).getTags().size();j++){
                String tag = Cfg.champs.get(i).getTags().get(j).getTag();
                // A champ joins every category whose code equals one of its tags, so a champ with
                // two tags appears in both. Index 0 receives every champ before the tag matching.
                for(int k=0;k<Cfg.kategoris.size();k++){
                    if(Cfg.kategoris.get(k).code.equals(tag)) {
                        Cfg.kategoris.get(k).addChamps(Cfg.champs.get(i));
                    }
                }
            }
        }

        // The grid shows the "all" category until a spinner selection replaces the adapter.
        grid.setAdapter(new ChampListAdapter(app.context, Cfg.kategoris.get(0).getChamps()));
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is stored only when the host implements the interface. Otherwise mListener
        // stays null and onButtonPressed does nothing.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
