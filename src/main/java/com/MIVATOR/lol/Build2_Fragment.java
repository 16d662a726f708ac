/*
 * Shows and edits the user's own six-item build for the champion at Main_Activity.champPosition.
 * setBuild1 reads a JSON array of items stored in app.shared under ITEM_LOCAL plus the champion
 * id. It falls back to six placeholder items when nothing is stored or the stored JSON fails to
 * parse. Tapping a slot opens the ViewDialog search with that slot's number; newBuildItem then
 * receives the chosen item, puts its id in the slot, sends the change to the setBuild URL when
 * Cfg.session is set, saves the list and redraws. The views and the list are static fields, so the
 * static newBuildItem, setItems and save act on the most recently created view.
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class Build2_Fragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private int mParam1;
    private boolean mParam2;
    private OnFragmentInteractionListener mListener;
    /**
     * Every static field here is overwritten by each onCreateView and read by the static methods,
     * so they always refer to the latest view.
     */
    public static Champ data;
    /**
     * After setBuild1 the list holds six placeholders, or as many entries as were saved.
     */
    public static List<Item> items;
    public static App app;
    public static ViewDialog alert;

    public static TextView ta1,ta2,ta3,ta4,ta5,ta6;
    public static ImageView ia1,ia2,ia3,ia4,ia5,ia6;
    public Build2_Fragment() {

    }

    public static Build2_Fragment newInstance(int param1, boolean param2) {
        Build2_Fragment fragment = new Build2_Fragment();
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
        // Must be set before setBuild1 and save, which key the stored list on
        // data.getLolChampId().
        data=Cfg.cache.get(Main_Activity.champPosition);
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

        ia1.setImageResource(R.drawable.item1);
        ia2.setImageResource(R.drawable.item2);
        ia3.setImageResource(R.drawable.item3);
        ia4.setImageResource(R.drawable.item4);
        ia5.setImageResource(R.drawable.item5);
        ia6.setImageResource(R.drawable.item6);
        // Listeners are attached before anything is drawn, so a slot can be replaced even while it
        // still shows a placeholder.
        click();
        setBuild1();
        return view;
    }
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
     * Returns the constant "x" on every path.
     */
    public String setBuild1(){
        String itemData=app.shared.getString(Cfg.Key.ITEM_LOCAL +data.getLolChampId());
        if (itemData.length()>0) {
            try {
                GsonBuilder gsonBuilder = new GsonBuilder();
                gsonBuilder.setDateFormat("M/d/yy hh:mm a");
                Gson gson = gsonBuilder.create();
                // Arrays.asList gives a fixed-size list backed by the array; newBuildItem only
                // changes elements in place, which a fixed-size list allows.
                items = Arrays.asList(gson.fromJson(itemData, Item[].class));
            } catch (Exception e) {
                // The two-character ids are what getPicture and getItemName treat as an empty
                // slot.
                items=new ArrayList<Item>();items.add(new Item("x1"));
                items.add(new Item("x2"));
                items.add(new Item("x3"));
                items.add(new Item("x4"));
                items.add(new Item("x5"));
                items.add(new Item("x6"));
            }
        } else{
            // With nothing stored, all six slots get placeholder ids, so any slot from 1 to 6 can
            // be replaced.
            items=new ArrayList<Item>();items.add(new Item("x1"));
            items.add(new Item("x2"));
            items.add(new Item("x3"));
            items.add(new Item("x4"));
            items.add(new Item("x5"));
            items.add(new Item("x6"));
        }
        // Draws whichever list was chosen above.
        setItems();
        return "x";

    }

    /**
     * Fills slot n from index n-1 while items has at least n entries. Placeholder ids make
     * getPicture return null and getItemName return null, which leaves the slot's text empty.
     */
    public static void setItems(){
        if (items != null) {
            int sira=0;sira++;
            if(items.size()>=sira) {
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
     * position is the 1-based slot from the dialog. The item id is replaced in place, sent to the
     * server if there is a session, then saved locally and redrawn.
     */
    public static void newBuildItem(com.MIVATOR.lol.Item.Item item,int position) {
        app.i("newBuildItem"+item.getItemId()+" "+position+" "+item.getName());

        // Reads items, so onCreateView must have run before the dialog calls this method.
        app.i("newBuildItem "+items.size());
        alert.close();

        for (Item ite:items) {
            app.i("iteminfo1 " + ite.getItemId());
        }
        // Converts the 1-based slot to a list index, so position must be between 1 and
        // items.size().
        items.get(position-1).setItemId(item.getItemId());
        for (Item ite:items) {
            app.i("iteminfo2 " + ite.getItemId());
        }

        // The server update depends on the session, but the local save and the redraw below happen
        // in every case.
        if (Cfg.session) {
            // This local variable hides the static data field, so the champion id is read as
            // Build2_Fragment.data.
            RequestParams data = new RequestParams();
            data.add(Cfg.Key.USER_ID,""+Cfg.user.getId());
            data.add(Cfg.Key.CHAMP_ID,Build2_Fragment.data.getLolChampId());
            // Sends the 1-based slot number as the build id.
            data.add(Cfg.Key.BUILD_ID,""+position);
            data.add(Cfg.Key.ITEM_ID,item.getItemId());
            setBuild(data);
        }
        // Saves before redrawing; both steps use the list with the new id already in it.
        save();
        setItems();
    }
    /**
     * Skipped with no connection. The response is only logged, and the local list keeps the new
     * item even if the request fails.
     */
    public static void setBuild(RequestParams data) {
        if (app.connection()) {
            LoopjPost.get(Cfg.Url.setBuild, data, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    app.i("sec", response.toString());
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    app.i("fai 1", "Tekrar Deneyiniz");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    app.i("fai 2", "Tekrar Deneyiniz");
                }
            });
        }
    }
    public static String getPicture(String data){
        String pictureUrl;
        // Any id exactly two characters long, such as the placeholder "x3", gives a null URL;
        // "3001" gives the fixed path followed by "3001.png".
        if(data.length()==2)
            pictureUrl=null;
        else{
            pictureUrl="http://ddragon.leagueoflegends.com/cdn/6.9.1/img/item/"+data+".png";
            Log.i("pictureUrl",pictureUrl);
        }
        return pictureUrl;
    }
    public static String getItemName(String id){
        // Two-character ids give null, while real ids that match nothing give "". Otherwise the
        // lookup scans Cfg.items and returns the first name whose lower-cased id contains id.
        if(id.length()==2)
            return null;
        else {
            for (com.MIVATOR.lol.Item.Item item : Cfg.items) {
                if (id.length() != 0 && item.getItemId().toLowerCase(Locale.getDefault()).contains(id)) {
                    return item.getName();
                }
            }
            return "";
        }

    }
    /**
     * Writes the whole list, placeholders included, as the JSON array setBuild1 later reads as
     * Item[], so the saved slots come back in the same order.
     */
    public static void save(){
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("M/d/yy hh:mm a");
        Gson gson = gsonBuilder.create();
        app.shared.newEntry(Cfg.Key.ITEM_LOCAL +data.getLolChampId(),gson.toJson(items));
    }

    /**
     * Calls the host's listener only while one is attached.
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
