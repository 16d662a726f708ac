/*
 * Shows a champion's skin images in a Gallery. newInstance stores an int in the arguments,
 * onCreate reads it back, and onCreateView uses it as the key into Cfg.cache to get a Champ. The
 * Champ's four image lists (main, splash, centered splash, tiled splash) are flattened in that
 * order into one list of name/URL Skin objects, which is handed to SkinGalleryAdapter. While
 * attached, a host that implements OnFragmentInteractionListener receives the Uri passed to
 * onButtonPressed.
 */
package com.MIVATOR.lol.ShowChamp.Champ.Skin;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;

import com.MIVATOR.lol.Cfg;
import com.MIVATOR.lol.Champ.Champ;
import com.MIVATOR.lol.R;

import java.util.ArrayList;
import java.util.List;

public class Skin_Fragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";

    /**
     * Key into Cfg.cache; stays 0 when the fragment has no arguments.
     */
    private int mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    Gallery gallery1;
    Champ data;
    public Skin_Fragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment Skin_Fragment.
     */
    public static Skin_Fragment newInstance(int param1) {
        // The value goes into the arguments Bundle rather than a field, so Android can restore it
        // when it recreates the fragment.
        Skin_Fragment fragment = new Skin_Fragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_skin_2, container, false);

        // The Champ for this key must already be cached, since its skins are read at once below.
        data = Cfg.cache.get(mParam1);

        // Loop order fixes gallery order: with 2 main images and 3 splash images, positions 1-2
        // are main and 3-5 are splash, with the centered and tiled lists after them.
        List<Skin> photos = new ArrayList<Skin>();

        for(int i=0;i < data.getSkins().getSkinMain().size() ;i++){
            photos.add(new Skin(data.getSkins().getSkinMain().get(i).getName(),data.getSkins().getSkinMain().get(i).getUrl()));
        }

        for(int i=0;i < data.getSkins().getSplash().size() ;i++){
            photos.add(new Skin(data.getSkins().getSplash().get(i).getName(),data.getSkins().getSplash().get(i).getUrl()));
        }

        for(int i=0;i < data.getSkins().getSplashCentered().size() ;i++){
            photos.add(new Skin(data.getSkins().getSplashCentered().get(i).getName(),data.getSkins().getSplashCentered().get(i).getUrl()));
        }

        for(int i=0;i < data.getSkins().getSplashTile().size() ;i++){
            photos.add(new Skin(data.getSkins().getSplashTile().get(i).getName(),data.getSkins().getSplashTile().get(i).getUrl()));
        }

        gallery1 = (Gallery) view.findViewById(R.id.gallery1);
        gallery1.setAdapter(new SkinGalleryAdapter(getContext(), photos));

        return view;
    }

    /**
     * Does nothing unless a listener was set in onAttach.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a host that implements the interface becomes the listener; otherwise mListener is
        // left unset.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
             new  RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the host after detaching.
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
