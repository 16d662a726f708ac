/*
 * Shows a menu of image buttons that switch the main activity to other screens and, once its view
 * is built, makes sure the champ and item lists in Cfg are filled. Loading runs as a chain through
 * getConfig: champs first, then items, each taken from a JSON string saved for the current
 * language or else downloaded and then saved. A successful load calls getConfig again, which moves
 * to the next empty list or, when both are filled, dismisses the shared progress dialog. Downloads
 * show that dialog; the handled failures, a missing connection and onDestroyView dismiss it.
 */
package com.MIVATOR.lol.Menu;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.MIVATOR.lol.Cfg;
import com.MIVATOR.lol.Champ.Champ;
import com.MIVATOR.lol.Item.Item;
import com.MIVATOR.lol.Main.Main_Activity;
import com.MIVATOR.lol.R;
import com.MIVATOR.lol.manra.App;
import com.MIVATOR.lol.manra.LoopjPost;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link MenuFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link MenuFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MenuFragment extends Fragment {

    /**
     * Built in onCreateView and used by every loading method for context, storage, logging and
     * connection checks, so those methods rely on the view having been created.
     */
    App app;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;
    ImageView btn1, btn2, btn3, btn4;
    TextView  txt1, txt2, txt3, txt4;
    /**
     * Shared by the champ and item downloads: newDialog creates it only while it is null and
     * nothing sets it back to null, so an item download right after a champ download keeps the
     * same open dialog, and after a dismiss newDialog shows no new one.
     */
    ProgressDialog progress;

    public MenuFragment() {
        // Required empty public constructor
    }

    public static MenuFragment newInstance(String param1, String param2) {
        MenuFragment fragment = new MenuFragment();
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
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_menu, container, false);

        app = new App(this);

        btn1 = (ImageView) view.findViewById(R.id.btn1);
        btn2 = (ImageView) view.findViewById(R.id.btn2);
        btn3 = (ImageView) view.findViewById(R.id.btn3);
        btn4 = (ImageView) view.findViewById(R.id.btn4);

        txt1 = (TextView) view.findViewById(R.id.txt1);
        txt2 = (TextView) view.findViewById(R.id.txt2);
        txt3 = (TextView) view.findViewById(R.id.txt3);
        txt4 = (TextView) view.findViewById(R.id.txt4);

        txt1.setText(getString(R.string.list_champ) + ", " + getString(R.string.skin) + ", " + getString(R.string.guide) +"...");
        txt2.setText(getString(R.string.current_game));
        txt3.setText(getString(R.string.settings));

        // The buttons only switch screens through Main_Activity's static setFragment; none of them
        // starts or waits for the data load.
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Main_Activity.setFragment(R.id.nav_champ_list);
            }
        });

        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Main_Activity.setFragment(R.id.nav_current_game);
            }
        });

        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Main_Activity.setFragment(R.id.nav_config);
            }
        });

        btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Main_Activity.setFragment(R.id.nav_dashboard);
            }
        });

        // Each call shows the first drawable as a placeholder until the second is in place; an
        // OutOfMemoryError while starting these loads is only printed, so the view is still
        // returned and getConfig still runs.
        try {
            Glide.with(app.context).load(R.drawable.dash2).placeholder(R.drawable.dash1).into(btn4);
            Glide.with(app.context).load(R.drawable.champs2).placeholder(R.drawable.champs1).into(btn1);
            Glide.with(app.context).load(R.drawable.current2).placeholder(R.drawable.current1).into(btn2);

        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }

        getConfig();

        return view;
    }

    /**
     * Champs are checked before items, so items are fetched only after champs are non-empty. For
     * example, both empty calls getChamp; champs filled and items empty calls getItem; both filled
     * only dismisses a dialog if one was created.
     */
    public void getConfig(){
        if(Cfg.champs.size() == 0){
            getChamp();
            app.i("anannanana", "getChamp");
        } else if(Cfg.items.size() == 0){
            getItem();
            app.i("anannanana", "getItem");
        } else {
            if(progress != null)
                progress.dismiss();
        }
    }

    /**
     * The dialog is indeterminate and cannot be cancelled by the user, so it stays until a load
     * callback, the no-connection branch, getConfig or onDestroyView dismisses it.
     */
    public void newDialog(){
        if(progress == null) {
            progress = ProgressDialog.show(app.context, getResources().getString(R.string.app_name),
                    getResources().getString(R.string.bekle) + " " + getResources().getString(R.string.guncelleniyor), true);
            progress.setCancelable(false);
            progress.show();
        }
    }

    public void getChamp(){
        // The key joins Cfg.Key.CHAMP with Cfg.language, so each language keeps its own saved
        // list; a string of three characters or fewer counts as nothing saved, so a stored "[]"
        // leads to a download.
        String champ = app.shared.getString(Cfg.Key.CHAMP + Cfg.language);
        if(champ.length() > 3) {
            // If parsing fails, the exception is only logged and Cfg.champs keeps its earlier
            // value, which the size check below then judges.
            try {
                GsonBuilder gsonBuilder = new GsonBuilder();
                gsonBuilder.setDateFormat("M/d/yy hh:mm a");
                Gson gson = gsonBuilder.create();

                Cfg.champs = Arrays.asList(gson.fromJson(champ, Champ[].class));
            } catch (Exception e){
                app.i("control", "Şampiyon kayıtları var" + e.toString());
            }
            app.i("champ size", " " + Cfg.champs.size() );
        } else {
            app.i("control", "Şampiyon kayıtları yok");
        }

        // Champs present from storage or from earlier continue the chain; otherwise the list is
        // downloaded, with Cfg.languageCode2 as the language parameter.
        if(Cfg.champs.size() > 0) {
            getConfig();
        } else {
            RequestParams requestParams = new RequestParams();
            requestParams.add(Cfg.Key.LANGUAGE, Cfg.languageCode2);
            getChampList(requestParams);
        }
    }

    public void getChampList(RequestParams requestParams){
        // Without a connection no request is made: any dialog is dismissed, a toast is shown and
        // the chain stops with champs still empty.
        if(app.connection()) {
            newDialog();
            LoopjPost.get(Cfg.Url.getChampList, requestParams, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                    super.onSuccess(statusCode, headers, response);
                    app.i("sec", response.toString());

                    try{
                        GsonBuilder gsonBuilder = new GsonBuilder();
                        gsonBuilder.setDateFormat("M/d/yy hh:mm a");
                        Gson gson = gsonBuilder.create();

                        // Parsing comes before saving, so a response that fails to parse is never
                        // stored; once saved under the key getChamp reads, the next getChamp finds
                        // it without a download.
                        Cfg.champs = Arrays.asList(gson.fromJson(response.toString(), Champ[].class));
                        app.i("champ size", " " + Cfg.champs.size() );
                        app.i("control", "Şampiyon kayıtları var");

                        app.shared.newEntry(Cfg.Key.CHAMP + Cfg.language, response.toString());

                        // With champs now filled, getConfig moves on to the items.
                        getConfig();
                    } catch (Exception e){
                        // A parse or save failure ends the chain here, leaving a retry toast and
                        // no dialog.
                        app.i("control", " " + e.toString());
                        if(progress != null)
                            progress.dismiss();
                        Toast.makeText(app.context, app.context.getString(R.string.tekrar_dene), Toast.LENGTH_LONG).show();
                    }

                }

                // A failure with a JSON error body gets no language fallback; it only closes the
                // dialog and shows the retry toast.
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    if(progress != null)
                        progress.dismiss();

                    Toast.makeText(app.context, app.context.getString(R.string.tekrar_dene), Toast.LENGTH_LONG).show();
                    app.i("fai 1", "Tekrar Deneyiniz");
                }

                // For a failure with a text body, the request is sent again with "en_US" instead
                // of the configured language, once: when the failed request already asked for
                // "en_US", the dialog is dismissed and the chain stops. Otherwise the new call
                // reuses the dialog.
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    Toast.makeText(app.context, app.context.getString(R.string.tekrar_dene), Toast.LENGTH_LONG).show();
                    // This requestParams is getChampList's parameter, captured by the handler; the
                    // local of the same name declared below only takes over from its declaration
                    // on.
                    if(requestParams.toString().endsWith("=en_US")) {
                        if(progress != null)
                            progress.dismiss();
                        return;
                    }

                    RequestParams requestParams = new RequestParams();
                    requestParams.add(Cfg.Key.LANGUAGE, "en_US");
                    getChampList(requestParams);

                    app.i("fai 2", "Tekrar Deneyiniz");
                }
            });
        } else {
            if(progress != null)
                progress.dismiss();
            Toast.makeText(app.context, app.context.getString(R.string.net_yok), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Works like getChamp for the item list, with Cfg.Key.ITEM in the storage key and the same
     * three-character minimum for saved data.
     */
    public void getItem(){
        String item = app.shared.getString(Cfg.Key.ITEM + Cfg.language);
        if(item.length() > 3) {
            try {
                GsonBuilder gsonBuilder = new GsonBuilder();
                gsonBuilder.setDateFormat("M/d/yy hh:mm a");
                Gson gson = gsonBuilder.create();

                Cfg.items = Arrays.asList(gson.fromJson(item, Item[].class));
            } catch (Exception e){
                app.i("control", "Şampiyon kayıtları var" + e.toString());
            }
            app.i("champ size", " " + Cfg.items.size() );
        } else {
            app.i("control", "Şampiyon kayıtları yok");
        }

        // When items are filled, getConfig finds both lists non-empty and dismisses the dialog,
        // which ends the chain.
        if(Cfg.items.size() > 0) {
            getConfig();
        } else {
            RequestParams requestParams = new RequestParams();
            requestParams.add(Cfg.Key.LANGUAGE, Cfg.languageCode2);
            getItemList(requestParams);
        }
    }

    /**
     * Same flow as getChampList, but for Cfg.Url.getItemList and Cfg.items; its text-body failure
     * also retries once with "en_US", and the en_US check reads this method's parameter, not the
     * later local.
     */
    public void getItemList(RequestParams requestParams){
        if(app.connection()) {
            newDialog();
            LoopjPost.get(Cfg.Url.getItemList, requestParams, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                    super.onSuccess(statusCode, headers, response);
                    app.i("sec", response.toString());

                    try{
                        GsonBuilder gsonBuilder = new GsonBuilder();
                        gsonBuilder.setDateFormat("M/d/yy hh:mm a");
                        Gson gson = gsonBuilder.create();

                        Cfg.items = Arrays.asList(gson.fromJson(response.toString(), Item[].class));
                        app.i("champ size", " " + Cfg.items.size() );
                        app.i("control", "Şampiyon kayıtları var");

                        // Saved only after a successful parse, so the next getItem can read it
                        // from storage; getConfig then ends the chain.
                        app.shared.newEntry(Cfg.Key.ITEM + Cfg.language, response.toString());

                        getConfig();
                    } catch (Exception e){
                        // A parse or save failure ends the chain here with the retry toast and no
                        // dialog.
                        app.i("control", " " + e.toString());
                        if(progress != null)
                            progress.dismiss();
                        Toast.makeText(app.context, app.context.getString(R.string.tekrar_dene), Toast.LENGTH_LONG).show();
                    }

                }

                // No fallback here either: a JSON error body only closes the dialog and shows the
                // retry toast.
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    if(progress != null)
                        progress.dismiss();

                    Toast.makeText(app.context, app.context.getString(R.string.tekrar_dene), Toast.LENGTH_LONG).show();
                    app.i("fai 1", "Tekrar Deneyiniz");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    Toast.makeText(app.context, app.context.getString(R.string.tekrar_dene), Toast.LENGTH_LONG).show();
                    // A failed en_US request stops here; any other language is retried once with
                    // en_US below, reusing the open dialog through newDialog.
                    if(requestParams.toString().endsWith("=en_US")) {
                        if(progress != null)
                            progress.dismiss();
                        return;
                    }

                    RequestParams requestParams = new RequestParams();
                    requestParams.add(Cfg.Key.LANGUAGE, "en_US");
                    getItemList(requestParams);

                    app.i("fai 2", "Tekrar Deneyiniz");
                }
            });
        } else {
            if(progress != null)
                progress.dismiss();
            Toast.makeText(app.context, app.context.getString(R.string.net_yok), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A load still running has nothing left to show its dialog over.
        if(progress != null)
            progress.dismiss();
    }

    /**
     * Passes the uri to the attached activity only when that activity implements
     * OnFragmentInteractionListener; otherwise mListener is null and nothing happens.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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
        // Cleared so no call reaches an activity this fragment has left.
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
