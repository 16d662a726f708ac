/*
 * Links a logged-in user to a game account. The user picks a region and types a name, and the
 * fragment looks that name up. It then fetches league standing for the id it found and sends the
 * combined record to the app's own server, which answers with the updated user. Each step runs in
 * an async callback that dismisses the current ProgressDialog before the next step opens another,
 * so progress holds the dialog of the step in flight. summoner is created in getId and extended by
 * getLig before sendServer reads it, and every lookup reads the spinner's current position to pick
 * the region code.
 */
package com.MIVATOR.lol;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.MIVATOR.lol.Face.Summoner;
import com.MIVATOR.lol.Face.User;
import com.MIVATOR.lol.Login.LangAdapter;
import com.MIVATOR.lol.Main.Main_Activity;
import com.MIVATOR.lol.manra.App;
import com.MIVATOR.lol.manra.LoopjPost;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Locale;

public class GetId_Fragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    App app;
    LocalConfig localConfig;
    /**
     * Its positions index localConfig.bolges, the same list given to its adapter. The click
     * handler treats position 0 as no region chosen.
     */
    Spinner bolge;
    EditText nick;
    TextView name;
    FloatingActionButton fbLogin;
    /**
     * Holds the dialog opened by the current step. Each callback dismisses it before the next step
     * assigns a new one to this same field.
     */
    ProgressDialog progress;

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;
    /**
     * Null until getId succeeds. getId creates it from the lookup response, getLig adds league
     * data, and sendServer reads it field by field.
     */
    Summoner summoner;

    public GetId_Fragment() {
    }

    /**
     * Both strings go into the arguments Bundle, so they survive the fragment being recreated.
     * onCreate reads them back.
     */
    public static GetId_Fragment newInstance(String param1, String param2) {
        GetId_Fragment fragment = new GetId_Fragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was made with the plain constructor instead of
        // newInstance. In that case both fields stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_get_id_, container, false);
        // A new App is built each time the view is created. LocalConfig is built from it and
        // supplies the region list used by the spinner and by every lookup.
        app = new App(this);
        localConfig = new LocalConfig(app);
        bolge = (Spinner) view.findViewById(R.id.bolge);
        fbLogin = (FloatingActionButton) view.findViewById(R.id.fb_login);
        nick = (EditText) view.findViewById(R.id.nick);
        name = (TextView) view.findViewById(R.id.summoner_name);

        // The header depends on login state. With a session and a linked summoner it shows that
        // summoner's name. With a session but no summoner it stacks the bolge_sec and kayit_ol
        // strings with a "&" line between them. Without a session it puts dil_sec above those two.
        if (Cfg.session) {
            if (Cfg.user.getSummoner() == null)
                name.setText(getString(R.string.bolge_sec) + "\n&\n" + getString(R.string.kayit_ol));
            else
                name.setText(Cfg.user.getSummoner().getName());
        } else {
            name.setText(getString(R.string.dil_sec) + "\n&\n" + getString(R.string.bolge_sec) + "\n&\n" + getString(R.string.kayit_ol));
        }
        // The adapter and the lookups share localConfig.bolges, so a spinner position maps
        // straight to a list index.
        bolge.setAdapter(new LangAdapter(app.context, localConfig.bolges));

        fbLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure: session, then a region at
                // position 0, then a trimmed name shorter than three characters. For example, "ab
                // " trims to "ab", length 2, and only the nick_gir toast appears.
                if (Cfg.session) {
                    if (bolge.getSelectedItemPosition() == 0) {
                        Toast.makeText(app.context, getResources().getString(R.string.bolge_sec), Toast.LENGTH_LONG).show();
                    } else if (nick.getText().toString().trim().length() < 3) {
                        Toast.makeText(app.context, getResources().getString(R.string.nick_gir), Toast.LENGTH_LONG).show();
                    } else {
                        newDialogForName(nick.getText().toString().trim());
                    }
                } else {
                    // Without a session, a toast with the login button's label is shown and no
                    // request is made.
                    Toast.makeText(app.context, getString(R.string.com_facebook_loginview_log_in_button), Toast.LENGTH_LONG).show();
                }
            }
        });

        return view;
    }

    public void newDialogForName(String name) {
        // The dialog title is the name as typed. The dialog cannot be cancelled, so it stays up
        // until getId dismisses it.
        progress = ProgressDialog.show(app.context, name, getResources().getString(R.string.bekle), true);
        progress.setCancelable(false);
        // The lookup key is lowercased (whatever the device's locale) with all spaces removed, so
        // "Foo Bar" becomes "foobar".
        // getId reads the response under exactly this string.
        getId(name.toLowerCase(Locale.ROOT).replace(" ", ""));
    }

    /**
     * Called from getId's success path after the previous dialog was dismissed. The title is the
     * normalized name that getId passed in.
     */
    public void newDialogForId(String id, String nam) {
        progress = ProgressDialog.show(app.context, nam, getResources().getString(R.string.bekle), true);
        progress.setCancelable(true);
        getLig(id);
    }

    /**
     * Needs summoner from getId and a logged-in Cfg.user, whose id is the first value added. local
     * is the selected region's code. The league fields hold whatever getLig left, and getLig sets
     * none of them when no matching entry was found or its parsing failed.
     */
    public void sendServer(String local, String nam) {
        progress = ProgressDialog.show(app.context, nam, getResources().getString(R.string.bekle), true);
        progress.setCancelable(true);
        RequestParams params = new RequestParams();
        params.add(Cfg.Key.USER_ID, Cfg.user.getId().toString());
        params.add(Cfg.Key.LOCAL, local);
        params.add(Cfg.Key.SUMMONER_ID, summoner.getSummonerId());
        params.add(Cfg.Key.NAME, summoner.getName());
        params.add(Cfg.Key.PROFILEICONID, summoner.getProfileIconId());
        params.add(Cfg.Key.SUMMONERLEVEL, summoner.getSummonerLevel());
        params.add(Cfg.Key.LIG_NAME, summoner.getLigName());
        params.add(Cfg.Key.LIG_TIER, summoner.getLigTier());
        params.add(Cfg.Key.LIG_QUEUE, summoner.getLigQueue());
        params.add(Cfg.Key.LIG_DIVISION, summoner.getLigDivision());
        params.add(Cfg.Key.LIG_LEAGUEPOINTS, summoner.getLigLeaguePoints());
        params.add(Cfg.Key.LIG_WINS, summoner.getLigWins());
        params.add(Cfg.Key.LIG_LOSSES, summoner.getLigLosses());
        summonerSend(params);

    }

    /**
     * Posts the params to Cfg.Url.newSummoner through LoopjPost.get. The dialog opened by
     * sendServer must already exist, since every path here dismisses it.
     */
    public void summonerSend(RequestParams params) {
        // When app.connection() is false, no request is made: the dialog is closed and a toast shown.
        if (app.connection()) {
            // On success, the response JSON is parsed into the new Cfg.user and also saved raw
            // under Cfg.Key.USER, so the stored copy and Cfg.user come from the same text. The
            // host activity is then finished and Main_Activity is started.
            LoopjPost.get(Cfg.Url.newSummoner, params, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    app.i("Facebook_login", response.toString());
                    try {
                        progress.dismiss();
                        GsonBuilder gsonb = new GsonBuilder();
                        // Gson parses any Date fields in the response with this pattern:
                        // month/day/two-digit year and a 12-hour time with AM/PM. A date in
                        // another form makes fromJson throw, which lands in the catch.
                        gsonb.setDateFormat("M/d/yy hh:mm a");
                        Gson gson = gsonb.create();
                        Cfg.user = gson.fromJson(response.toString(), User.class);
                        app.shared.newEntry(Cfg.Key.USER, response.toString());
                        app.activity.finish();
                        app.activity.startActivity(new Intent(app.context, Main_Activity.class));
                    } catch (Exception e) {
                        progress.dismiss();
                        app.i("control", " " + e.toString());
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    progress.dismiss();
                    Toast.makeText(app.context, getResources().getString(R.string.tekrar_dene), Toast.LENGTH_LONG).show();
                    app.i("fai 1", "Tekrar Deneyiniz" + throwable.toString());
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    progress.dismiss();
                    Toast.makeText(app.context, getResources().getString(R.string.tekrar_dene), Toast.LENGTH_LONG).show();
                    app.i("fai 1", "Tekrar Deneyiniz" + throwable.toString());
                }
            });
        } else {
            progress.dismiss();
            Toast.makeText(app.context, getResources().getString(R.string.net_yok), Toast.LENGTH_LONG).show();
        }
    }

    public void getId(final String name) {
        // The region code is passed as both of the first two arguments. Both come from the spinner
        // position at the moment the request is built, not when the response arrives.
        if (app.connection()) {
            LoopjPost.get(LolApi.getSummonerIdUrl(localConfig.bolges.get(bolge.getSelectedItemPosition()).getCode(),
                    localConfig.bolges.get(bolge.getSelectedItemPosition()).getCode(), name),
                    new JsonHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                            super.onSuccess(statusCode, headers, response);
                            app.i("lolApigetId", response.toString());
                            try {
                                // The response object is keyed by the normalized name: looking up
                                // "foobar" reads response["foobar"]. A missing key or field throws
                                // JSONException, and the catch then reports the player as not
                                // found.
                                app.i("lolApigetId", "name " + response.getJSONObject(name));
                                int id = response.getJSONObject(name).getInt("id");
                                String profilIcon = Integer.toString(response.getJSONObject(name).getInt("profileIconId"));
                                String level = Integer.toString(response.getJSONObject(name).getInt("summonerLevel"));
                                app.i("lolApigetId", "name deneme " + response.getJSONObject(name).getInt("id"));
                                // A new Summoner replaces any earlier one, so a repeat lookup
                                // starts with no league data. Its name is the normalized lookup
                                // key until getLig finds the display name.
                                summoner = new Summoner();
                                summoner.setSummonerId(Integer.toString(id));
                                summoner.setProfileIconId(profilIcon);
                                summoner.setSummonerLevel(level);
                                summoner.setName(name);

                                progress.dismiss();

                                // The dismiss must come first, because newDialogForId assigns a
                                // new dialog to the same progress field.
                                newDialogForId(summoner.getSummonerId(), name);
                            } catch (Exception e) {
                                app.i("lolApigetId", " " + e.toString());
                                progress.dismiss();
                                Toast.makeText(app.context, getResources().getString(R.string.player_yok), Toast.LENGTH_LONG).show();
                                Toast.makeText(app.context, getResources().getString(R.string.tekrar_dene), Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                            app.i("fai 1", "Tekrar Deneyiniz" + throwable.toString());
                            Toast.makeText(app.context, getResources().getString(R.string.player_yok), Toast.LENGTH_LONG).show();
                            progress.dismiss();
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            app.i("fai 2", "Tekrar Deneyiniz" + throwable.toString());
                            Toast.makeText(app.context, getResources().getString(R.string.tekrar_dene), Toast.LENGTH_LONG).show();
                            progress.dismiss();
                        }
                    });
        } else {
            // Closes the non-cancelable dialog opened by newDialogForName, which no callback will
            // dismiss when no request is made.
            progress.dismiss();
            Toast.makeText(app.context, getResources().getString(R.string.net_yok), Toast.LENGTH_LONG).show();
        }
    }

    public void getLig(final String id) {
        if (app.connection()) {
            // The same URL is built twice, once for the log and once for the request. Both use the
            // region at the spinner's current position.
            app.i("getSummonerDereceUrl", LolApi.getSummonerDereceUrl(localConfig.bolges.get(bolge.getSelectedItemPosition()).getCode(),
                    localConfig.bolges.get(bolge.getSelectedItemPosition()).getCode(), id));
            LoopjPost.get(LolApi.getSummonerDereceUrl(localConfig.bolges.get(bolge.getSelectedItemPosition()).getCode(),
                    localConfig.bolges.get(bolge.getSelectedItemPosition()).getCode(), id),
                    new JsonHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                            super.onSuccess(statusCode, headers, response);
                            app.i("lolApigetId", response.toString());
                            try {
                                app.i("lolApigetId", "name " + response.getJSONArray(id));
                                // The response maps the id to an array of leagues, and each league
                                // holds an entries array. The entry whose playerOrTeamId equals id
                                // supplies division, points, wins and losses, and its league
                                // supplies name, tier and queue. For id "42", only an entry with
                                // playerOrTeamId "42" matches.
                                for (int i = 0; i < response.getJSONArray(id).length(); i++) {
                                    JSONObject object = response.getJSONArray(id).getJSONObject(i);
                                    JSONArray array = object.getJSONArray("entries");
                                    for (int j = 0; j < array.length(); j++) {
                                        if (array.getJSONObject(j).get("playerOrTeamId").toString().equals(id)) {
                                            summoner.setLigName(object.getString("name"));
                                            summoner.setLigTier(object.getString("tier"));
                                            summoner.setLigQueue(object.getString("queue"));

                                            // Replaces the normalized lookup name with the name
                                            // given in the league entry.
                                            summoner.setName(array.getJSONObject(j).get("playerOrTeamName").toString());
                                            summoner.setLigDivision(array.getJSONObject(j).get("division").toString());
                                            summoner.setLigLeaguePoints(Integer.toString(array.getJSONObject(j).getInt("leaguePoints")));
                                            summoner.setLigWins(Integer.toString(array.getJSONObject(j).getInt("wins")));
                                            summoner.setLigLosses(Integer.toString(array.getJSONObject(j).getInt("losses")));
                                            // break leaves only the entries loop. The outer loop
                                            // carries on, so when the id appears in several
                                            // leagues, the last matching league read sets the
                                            // fields.
                                            break;
                                        }

                                    }

                                }
                                app.i("lolApigetId", " " + summoner.getSummonerId());
                                app.i("lolApigetId", " " + summoner.getSummonerLevel());
                                app.i("lolApigetId", " " + summoner.getProfileIconId());
                                app.i("lolApigetId", " " + summoner.getName());
                                app.i("lolApigetId", " " + summoner.getLigName());
                                app.i("lolApigetId", " " + summoner.getLigTier());
                                app.i("lolApigetId", " " + summoner.getLigQueue());
                                app.i("lolApigetId", " " + summoner.getLigDivision());
                                app.i("lolApigetId", " " + summoner.getLigLeaguePoints());
                                app.i("lolApigetId", " " + summoner.getLigWins());
                                app.i("lolApigetId", " " + summoner.getLigLosses());

                                progress.dismiss();
                                // sendServer runs whether or not a matching entry was found.
                                sendServer(localConfig.bolges.get(bolge.getSelectedItemPosition()).getCode(), summoner.getName());
                            } catch (Exception e) {
                                app.i("lolApigetId", " " + e.toString());
                                // A parse failure, such as no array under the id key, still sends
                                // the summoner, just without league fields.
                                progress.dismiss();
                                sendServer(localConfig.bolges.get(bolge.getSelectedItemPosition()).getCode(), summoner.getName());
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                            app.i("fai 1", "Tekrar Deneyiniz" + throwable.toString());
                            Toast.makeText(app.context, getResources().getString(R.string.player_yok), Toast.LENGTH_LONG).show();
                            progress.dismiss();
                            // A failure with a JSON body also still sends the summoner, after the
                            // player_yok toast.
                            sendServer(localConfig.bolges.get(bolge.getSelectedItemPosition()).getCode(), summoner.getName());
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            // A failure without a JSON body only shows a toast and closes the
                            // dialog; nothing is sent to the server.
                            app.i("fai 2", "Tekrar Deneyiniz" + throwable.toString());
                            Toast.makeText(app.context, getResources().getString(R.string.tekrar_dene), Toast.LENGTH_LONG).show();
                            progress.dismiss();
                        }
                    });
        } else {
            progress.dismiss();
            Toast.makeText(app.context, getResources().getString(R.string.net_yok), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Posts params to Cfg.Url.newUser with the same success handling as summonerSend. Its failure
     * handlers only log, and nothing happens when there is no connection.
     */
    public void loginUser(RequestParams params) {
        if (app.connection()) {
            LoopjPost.get(Cfg.Url.newUser, params, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    app.i("Facebook_login", response.toString());
                    try {
                        progress.dismiss();
                        GsonBuilder gsonb = new GsonBuilder();
                        gsonb.setDateFormat("M/d/yy hh:mm a");
                        Gson gson = gsonb.create();
                        Cfg.user = gson.fromJson(response.toString(), User.class);
                        app.shared.newEntry(Cfg.Key.USER, response.toString());
                        app.activity.finish();
                        app.activity.startActivity(new Intent(app.context, Main_Activity.class));
                    } catch (Exception e) {
                        app.i("control", " " + e.toString());
                    }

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

    /**
     * Forwards uri only while an attached host implements the listener.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mListener is set only when the host context implements the interface. Otherwise it stays
        // null, and onButtonPressed does nothing.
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
        // Cleared so that the fragment holds no reference to the activity after it detaches.
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

}
