/*
 * Shows the live game of the logged-in user's summoner. onCreateView binds views into static
 * fields and calls setInfo, which either explains what is missing or starts getCurrent. getCurrent
 * requests the game through LoopjPost using region codes from LocalConfig; a successful reply is
 * parsed by Gson into currentGame and handed to setCurrent, which splits participants into blue
 * and red lists, attaches champions and fills two ParticipantAdapters. A request failure shows a
 * toast and returns to the menu, and setSum later marks participants by summoner id in the lists
 * setCurrent built.
 */
package com.MIVATOR.lol;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.MIVATOR.lol.Current.CurrentGame;
import com.MIVATOR.lol.Current.Participant;
import com.MIVATOR.lol.Face.Summoner;
import com.MIVATOR.lol.Main.Main_Activity;
import com.MIVATOR.lol.manra.App;
import com.MIVATOR.lol.manra.LoopjPost;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link Current_Fragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class Current_Fragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Rebuilt by every setCurrent call and null until the first one, so setSum must not run before
     * a game has been loaded.
     */
    public static List<Participant> blue;
    public static List<Participant> red;

    private OnFragmentInteractionListener mListener;
    private String mParam1;
    private String mParam2;
    Summoner summoner;
    /**
     * View references are static, so they point at the layout from the most recent onCreateView.
     */
    public static TextView info;
    public static Button ok;
    public static ListView listBlue;
    public static ListView listRed;
    public static CurrentGame currentGame;
    /**
     * Converts the summoner's local value into the two region codes the live-game URL needs.
     */
    public static LocalConfig localConfig;
    boolean getting=false;
    static public ParticipantAdapter redAdapter;
    static public ParticipantAdapter blueAdapter;
    public static RelativeLayout current;
    public static TextView gameMode;
    public static TextView gameType;



    public Current_Fragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment Current_Fragment.
     */
    public static Current_Fragment newInstance(String param1, String param2) {
        // Arguments go into a Bundle so they survive re-creation and are read back in onCreate.
        Current_Fragment fragment = new Current_Fragment();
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

    public static App app;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_current_, container, false);
        // App is built around this fragment here; its context is later used for adapters, toasts
        // and strings inside the request callbacks.
        app=new App(this);
        localConfig=new LocalConfig(app);
        info=(TextView) view.findViewById(R.id.current_info);
        ok=(Button) view.findViewById(R.id.current_ok);
        listBlue=(ListView) view.findViewById(R.id.list_blue);
        listRed=(ListView) view.findViewById(R.id.list_red);
        gameMode=(TextView) view.findViewById(R.id.gameMode);
        gameType=(TextView) view.findViewById(R.id.gameType);
        current=(RelativeLayout) view.findViewById(R.id.current_relative);
        // Results stay hidden until setCurrent has data to show.
        current.setVisibility(View.INVISIBLE);

        // Clears this fragment before opening the config screen.
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Main_Activity.clearFragment();
                Main_Activity.setFragment(R.id.nav_config);
            }
        });

        // Runs last because it writes to ok and info, which must already be bound.
        setInfo();
        return view;
    }
    /**
     * Session is checked first because Cfg.user is only consulted once a session exists; with no
     * summoner the button stays visible, otherwise a fetch starts and info shows the pending text.
     */
    public void setInfo(){
        if (!Cfg.session){
            ok.setVisibility(View.VISIBLE);
            info.setText(getString(R.string.no_user) +"\n"+getString(R.string.no_summoner));
        }else if (Cfg.user.getSummoner()==null){
            ok.setVisibility(View.VISIBLE);
            info.setText(getString(R.string.player_yok) +"\n"+getString(R.string.no_summoner));
        }else{
            ok.setVisibility(View.INVISIBLE);

            info.setText(getString(R.string.current_getting));
            getCurrent("7469634");
        }
    }
    public void setCurrent(){
        // Fresh lists each time, so participants from an earlier game never remain.
        blue=new ArrayList<>();
        red=new ArrayList<>();
        List<Participant> cur=currentGame.getParticipants();
        // Team 100 is the blue side, team 200 the red side
        for (int i=0;i<cur.size();i++){
            if (cur.get(i).getTeamId()==100){
                // Champion ids are matched as strings against Cfg.champs and may resolve to null;
                // participants on any team other than 100 or 200 are left out of both lists.
                cur.get(i).setChamp(ChampConfig.getchamp(cur.get(i).getChampionId().toString()));
                blue.add(cur.get(i));
            }
            if (cur.get(i).getTeamId()==200){
                cur.get(i).setChamp(ChampConfig.getchamp(cur.get(i).getChampionId().toString()));
                red.add(cur.get(i));
            }
        }

        // New adapters replace any from an earlier game; app.context comes from onCreateView.
        redAdapter = new ParticipantAdapter(app.context,  red);
        blueAdapter = new ParticipantAdapter(app.context,  blue);
        listBlue.setAdapter(blueAdapter);
        listRed.setAdapter(redAdapter);

        current.setVisibility(View.VISIBLE);
        ok.setVisibility(View.INVISIBLE);
        info.setText(getString(R.string.current_game));
        gameMode.setText(currentGame.getGameMode());
        gameType.setText(currentGame.getGameType());
    }
    /**
     * Compares id with each participant's summoner id as a string, e.g. "42" matches summonerId
     * 42, and marks every match in both teams with the given summoner.
     */
    public static void setSum(String id,Summoner summon,boolean suc){
        app.i("setSum"," "+id);
        for (int k=0;k<blue.size();k++){
            if (id.equals(blue.get(k).getSummonerId().toString())){
                blue.get(k).setSum(true);
                blue.get(k).setSummoner(summon);
                app.i("setSum"," "+blue.get(k).getSummonerName());
            }
        }
        for (int k=0;k<red.size();k++){
            if (id.equals(red.get(k).getSummonerId().toString())){
                red.get(k).setSum(true);
                red.get(k).setSummoner(summon);
                app.i("setSum"," "+red.get(k).getSummonerName());
            }
        }
    }

    /**
     * Does nothing without a connection, leaving info on its pending text; the URL is built from
     * the logged-in user's summoner id and its region codes.
     */
    public void getCurrent(String id){
        if (app.connection()) {
            LoopjPost.get(LolApi.getCurrentGame(localConfig.getCode(Cfg.user.getSummoner().getLocal()),localConfig.getCode2(Cfg.user.getSummoner().getLocal()), Cfg.user.getSummoner().getSummonerId())
                    , new JsonHttpResponseHandler() {
                        // A reply that fails to parse leaves the user on this screen with info set
                        // to the no-game text, unlike a request failure, which navigates away.
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                            super.onSuccess(statusCode, headers, response);
                            app.i("getLig",response.toString());
                            try {
                                GsonBuilder builder = new GsonBuilder();
                                builder.setDateFormat("M/d/yy hh:mm a");
                                Gson gson = builder.create();
                                currentGame =gson.fromJson(response.toString(), CurrentGame.class);
                                app.i("getLig",currentGame.getGameMode());
                                app.i("getLig",currentGame.getGameType());
                                setCurrent();
                            }catch (Exception e){
                                app.i("getLig"," "+e.toString());
                                info.setText(app.context.getString(R.string.current_no));
                            }
                        }

                        // The two failure overloads cover a JSON error body and a plain-text one;
                        // both show a toast and return to the menu.
                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {

                            app.i("fai 1","Tekrar Deneyiniz"+throwable.toString());
                            Toast.makeText(app.context,app.context.getString(R.string.current_no),Toast.LENGTH_LONG).show();
                            Main_Activity.clearFragment();
                            Main_Activity.setFragment(R.id.nav_menu);
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            app.i("fai 2","Tekrar Deneyiniz"+throwable.toString());
                            Toast.makeText(app.context,app.context.getString(R.string.current_no),Toast.LENGTH_LONG).show();
                            Main_Activity.clearFragment();
                            Main_Activity.setFragment(R.id.nav_menu);
                        }

                    });


        }

    }

    /**
     * Forwards to the host only when it implemented the listener at attach time.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is kept only when the host context implements the interface.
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
        // Cleared so the fragment keeps no reference to the host after detaching.
        mListener = null;
    }

    /**
     * Lets the host activity receive interaction events from this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
