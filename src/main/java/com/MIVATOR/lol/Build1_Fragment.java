/*
 * Shows one champion's six-item build in six image and text slots, using the champion found in
 * Cfg.cache at Main_Activity.champPosition. onCreateView binds the views, sets placeholder
 * drawables, then calls setBuild1, which either uses a JSON body cached in app.shared or requests
 * the build URL. A cached body counts only on the day it was stored, because its saved
 * "yyyy_MM_dd_" string must equal today's. Both paths parse the JSON with Gson into a Build, put
 * the first build's item list in items, and call setItems to draw it. The static app and alert
 * fields are shared with the static newBuildItem.
 */
package com.MIVATOR.lol;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.MIVATOR.lol.Champ.Champ;
import com.MIVATOR.lol.Class.Build.Build;
import com.MIVATOR.lol.Class.Build.Item;
import com.MIVATOR.lol.Main.Main_Activity;
import com.MIVATOR.lol.manra.App;
import com.MIVATOR.lol.manra.LoopjPost;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class Build1_Fragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private int mParam1;
    private boolean mParam2;
    private OnFragmentInteractionListener mListener;
    Champ data;
    List<Item> items;
    /**
     * Static and replaced on every onCreateView, so newBuildItem uses the App of the most recently
     * created view.
     */
    public static App app;
    /**
     * Set by each slot's click listener and closed by newBuildItem, so newBuildItem expects a slot
     * click to have run before it.
     */
    public static  ViewDialog alert;

    TextView ta1,ta2,ta3,ta4,ta5,ta6;
    ImageView ia1,ia2,ia3,ia4,ia5,ia6;
    public Build1_Fragment() {

    }

    /**
     * Puts both values in the argument Bundle, which onCreate reads back; Android keeps fragment
     * arguments when it recreates the fragment.
     */
    public static Build1_Fragment newInstance(int param1, boolean param2) {
        Build1_Fragment fragment = new Build1_Fragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        args.putBoolean(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getInt(ARG_PARAM1);
            mParam2 = getArguments().getBoolean(ARG_PARAM2);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =inflater.inflate(R.layout.fragment_build_, container, false);
        // Must be set before setBuild1, because getKey and the request both key on
        // data.getLolChampId().
        data=Cfg.cache.get(Main_Activity.champPosition);
        // Created before setBuild1 because getKey reads app.shared and buildServer checks
        // app.connection().
        app=new App(this);


        ta1=(TextView)view.findViewById(R.id.ta1);
        ta2=(TextView)view.findViewById(R.id.ta2);
        ta3=(TextView)view.findViewById(R.id.ta3);
        ta4=(TextView)view.findViewById(R.id.ta4);
        ta5=(TextView)view.findViewById(R.id.ta5);
        ta6=(TextView)view.findViewById(R.id.ta6);

        ia1=(ImageView)view.findViewById(R.id.ia1);
        ia2=(ImageView)view.findViewById(R.id.ia2);
        ia3=(ImageView)view.findViewById(R.id.ia3);
        ia4=(ImageView)view.findViewById(R.id.ia4);
        ia5=(ImageView)view.findViewById(R.id.ia5);
        ia6=(ImageView)view.findViewById(R.id.ia6);

        // The slots keep these drawables until setItems loads an item into them; setItems also
        // uses them as Glide placeholders.
        ia1.setImageResource(R.drawable.item1);
        ia2.setImageResource(R.drawable.item2);
        ia3.setImageResource(R.drawable.item3);
        ia4.setImageResource(R.drawable.item4);
        ia5.setImageResource(R.drawable.item5);
        ia6.setImageResource(R.drawable.item6);

        // Draws at once from the cache, or starts an asynchronous request; on that path the slots
        // keep their placeholders until a response is parsed.
        setBuild1();

        return view;
    }
    /**
     * Each slot opens the search dialog with its 1-based slot number, which reaches newBuildItem
     * as position.
     */
    public void click(){
        ia1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert = new ViewDialog();
                alert.search(app.activity, 1);
            }
        });
        ia2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert = new ViewDialog();
                alert.search(app.activity, 2);
            }
        });
        ia3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert = new ViewDialog();
                alert.search(app.activity, 3);
            }
        });
        ia4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert = new ViewDialog();
                alert.search(app.activity, 4);
            }
        });
        ia5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert = new ViewDialog();
                alert.search(app.activity, 5);
            }
        });
        ia6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert = new ViewDialog();
                alert.search(app.activity, 6);
            }
        });

    }
    public void changeItem(int position){

    }

    /**
     * Returns the cached JSON for the current champion, or "x" when setBuild1 must fetch it. For
     * example, if the date entry was written the day before, the two formatted strings differ and
     * "x" is returned even though a body is stored.
     */
    public String getKey(){
        // buildServer writes the date with this same pattern, so the two must stay identical or
        // the cache never matches; both use the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd_");
        String currentDateandTime = sdf.format(new Date());
        app.i("DATE",currentDateandTime);
        String itemDate=app.shared.getString(Cfg.Key.ITEM_SERVER_DATE +data.getLolChampId());
        if(itemDate.equals(currentDateandTime)){
            String itemData=app.shared.getString(Cfg.Key.ITEM_SERVER + data.getLolChampId());
            // A stored but empty body is treated as a miss.
            if(itemData.length()>0){
                return itemData;
            }else
                return "x";
        }else
            return "x";
    }
    public void setBuild1(){
        String itemData=getKey();
        // "x" is the marker getKey returns for a missing, empty or outdated cache.
        if(itemData.equals("x")) {
            app.i("setBuild1", "yok"+data.getLolChampId());
            RequestParams rParams = new RequestParams();
            rParams.add(Cfg.Key.CHAMP_ID, data.getLolChampId());
            buildServer(rParams);
        }else{
            app.i("setBuild1", "zaten var"+data.getLolChampId());
            GsonBuilder gsonBuilder = new GsonBuilder();
            // Uses the same date format as buildServer, so cached and fresh bodies parse the same
            // way.
            gsonBuilder.setDateFormat("M/d/yy hh:mm a");
            Gson gson = gsonBuilder.create();
            Build build=gson.fromJson(itemData, Build.class);
            // Only the first build is shown; an empty build list makes get(0) throw, and this path
            // has no try block, so the exception leaves setBuild1.
            items=build.getBuild().get(0).getItems();
            setItems();
        }
    }

    /**
     * Does nothing when app.connection() is false, which leaves the placeholders in place. On
     * success it stores today's date and the raw body, so later getKey calls on the same day skip
     * the request.
     */
    public void buildServer(RequestParams rParams) {
        if(app.connection()) {
            LoopjPost.get(Cfg.Url.getChampBuild, rParams, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    app.i("sec", response.toString());
                    try {
                        GsonBuilder gsonBuilder = new GsonBuilder();
                        gsonBuilder.setDateFormat("M/d/yy hh:mm a");
                        Gson gson = gsonBuilder.create();
                        // The body that is parsed here is also the exact string stored below, so
                        // the cached copy parses the same way in setBuild1.
                        Build build=gson.fromJson(response.toString(), Build.class);
                        items=build.getBuild().get(0).getItems();
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd_");
                        String currentDateandTime = sdf.format(new Date());
                        // The date and body are written only after parsing and get(0) succeed, so
                        // a response that fails is not cached and is requested again next time.
                        app.shared.newEntry(Cfg.Key.ITEM_SERVER_DATE + data.getLolChampId(),currentDateandTime);
                        app.shared.newEntry(Cfg.Key.ITEM_SERVER + data.getLolChampId(),response.toString());
                        setItems();
                    } catch (Exception e) {
                        app.i("control", " " + e.toString());
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    // Both failure callbacks only log; nothing is retried and no cache entry
                    // changes.
                    app.i("fai 1","Tekrar Deneyiniz");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    app.i("fai 2","Tekrar Deneyiniz");
                }
            });
        }
    }

    /**
     * Fills slot n from index n-1 only while items has at least n entries; sira counts the slots.
     * For example, with 4 items sira reaches 5 at the fifth check, 4>=5 is false, and slots 5 and
     * 6 keep their drawables. A null items leaves every slot unchanged.
     */
    public void setItems(){
        if (items != null) {
            int sira=0;sira++;
            if(items.size()>=sira) {
                // Glide shows the slot's own drawable while the URL loads, then cross-fades to the
                // loaded image.
                Glide.with(app.context).load(getPicture(items.get(0).getItemId())).placeholder(R.drawable.item1).crossFade().into(ia1);
                ta1.setText(getItemName(items.get(0).getItemId()));
            }
            sira++;
            if(items.size()>=sira) {
                Glide.with(app.context).load(getPicture(items.get(1).getItemId())).placeholder(R.drawable.item2).crossFade().into(ia2);
                ta2.setText(getItemName(items.get(1).getItemId()));
            }
            sira++;
            if(items.size()>=sira) {
                Glide.with(app.context).load(getPicture(items.get(2).getItemId())).placeholder(R.drawable.item3).crossFade().into(ia3);
                ta3.setText(getItemName(items.get(2).getItemId()));
            }
            sira++;
            if(items.size()>=sira) {
                Glide.with(app.context).load(getPicture(items.get(3).getItemId())).placeholder(R.drawable.item4).crossFade().into(ia4);
                ta4.setText(getItemName(items.get(3).getItemId()));
            }
            sira++;
            if(items.size()>=sira) {
                Glide.with(app.context).load(getPicture(items.get(4).getItemId())).placeholder(R.drawable.item5).crossFade().into(ia5);
                ta5.setText(getItemName(items.get(4).getItemId()));
            }
            sira++;
            if(items.size()>=sira) {
                Glide.with(app.context).load(getPicture(items.get(5).getItemId())).placeholder(R.drawable.item6).crossFade().into(ia6);
                ta6.setText(getItemName(items.get(5).getItemId()));
            }

        }
    }

    /**
     * Logs the chosen item and closes the dialog held in alert.
     */
    public static void newBuildItem(com.MIVATOR.lol.Item.Item item,int position) {
        app.i("newBuildItem"+item.getItemId()+" "+position+" "+item.getName());
        alert.close();




    }
    /**
     * Appends the id and ".png" to a fixed image path; the id is neither checked nor encoded.
     */
    public String getPicture(String data){
        String pictureUrl="http://ddragon.leagueoflegends.com/cdn/6.9.1/img/item/"+data+".png";
        Log.i("pictureUrl",pictureUrl);
        return pictureUrl;
    }
    /**
     * Scans Cfg.items in order and returns the first name whose lower-cased id contains id, so a
     * short id can match a longer one. For example, "10" matches an id "1001" if that id comes
     * first. Only the stored id is lower-cased, not the argument. An empty id or no match gives
     * "".
     */
    public String getItemName(String id){
        for(com.MIVATOR.lol.Item.Item item: Cfg.items){
            if(id.length()!=0&&item.getItemId().toLowerCase(Locale.getDefault()).contains(id)){
                return item.getName();
            }
        }
        return "";
    }


    /**
     * Forwards to the host's listener only while one is attached.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host does not implement the interface, mListener stays null and onButtonPressed
        // does nothing.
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
        // Cleared so the fragment keeps no reference to the activity it was detached from.
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
