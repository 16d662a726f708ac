/*
 * Lists the players of a current game, showing each player's summoner name, champ name, champ
 * avatar and a league text. A row whose Participant has isSum false shows lig_ogren; tapping it
 * shows bekle and calls getLig for that summoner id. getLig requests the league entries and
 * reports the outcome to Current_Fragment.setSum, on success with a built Summoner and on failure
 * with null. Each report is followed by notifyDataSetChanged so the rows are rebound.
 */
package com.MIVATOR.lol;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.MIVATOR.lol.Current.Participant;
import com.MIVATOR.lol.Face.Summoner;
import com.MIVATOR.lol.manra.App;
import com.MIVATOR.lol.manra.LoopjPost;
import com.bumptech.glide.Glide;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ParticipantAdapter extends BaseAdapter {
    App app;
    private Context mContext;
    List<Participant> participants;
    private LayoutInflater inflater = null;
    Summoner summoner;
    public ParticipantAdapter(Context c, List<Participant> _data) {
        // Builds a new App from the given context. Its context supplies the strings shown in rows,
        // and getLig checks its connection() before requesting.
        app = new App(c);
        mContext = c;
        participants = _data;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return participants.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    static class Items {
        ImageView image;
        TextView name;
        TextView champ;
        TextView lig;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        final Items items;
        final Participant data = participants.get(position);
        if (rowView == null) {
            rowView = inflater.inflate(R.layout.partici_pant_data, null);
            items = new Items();
            items.image = (ImageView) rowView.findViewById(R.id.pant_image);
            items.name = (TextView) rowView.findViewById(R.id.pant_name);
            items.champ = (TextView) rowView.findViewById(R.id.pant_champ);
            items.lig = (TextView) rowView.findViewById(R.id.pant_lig);
            rowView.setTag(items);
        } else {
            items = (Items) rowView.getTag();
        }
        items.name.setText(data.getSummonerName());
        items.champ.setText(data.getChamp().getInfo().getName());
        // There are three league states. isSum true with a summoner shows tier and division joined
        // by a space, isSum true without a summoner shows lig_bilinmiyor, and isSum false shows
        // lig_ogren.
        if(data.isSum()){
            if(data.getSummoner() != null){
                items.lig.setText(data.getSummoner().getLigTier()+" "+data.getSummoner().getLigDivision());
            }else{
                items.lig.setText(app.context.getString(R.string.lig_bilinmiyor));
            }
        }else{
            items.lig.setText(app.context.getString(R.string.lig_ogren));
        }
        Glide.with(mContext).load(Cfg.Url.getPhoto(data.getChamp().getAvatar())).centerCrop().placeholder(R.drawable.icon).crossFade().into(items.image);
        // Once isSum is true, taps on the row do nothing.
        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!data.isSum()){
                    items.lig.setText(app.context.getString(R.string.bekle));
                    getLig(data.getSummonerId().toString());
                }
            }
        });
        return rowView;
    }
    public void getLig(final String id){
        // When connection() is false no request is made, so the tapped row keeps showing bekle.
        if(app.connection()){
            app.i("setSum",id);
            // The server part is LocalConfig.getCode of the user's local, which is the local
            // itself when it is a listed region code; the local also goes into the path.
            LoopjPost.get(LolApi.getSummonerDereceUrl(Current_Fragment.localConfig.getCode(Cfg.user.getSummoner().getLocal()),Cfg.user.getSummoner().getLocal(),id), new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    app.i("setSum",response.toString());
                    try {
                        // The reply is an object keyed by the summoner id, holding an array of
                        // leagues. Each league's entries are searched for the one whose
                        // playerOrTeamId equals id. If nothing matches, neither setSum nor
                        // notifyDataSetChanged runs.
                        for (int i = 0; i < response.getJSONArray(id).length(); i++) {
                            JSONObject jsonObject = response.getJSONArray(id).getJSONObject(i);
                            JSONArray entries = jsonObject.getJSONArray("entries");
                            for (int k = 0; k < entries.length(); k++) {
                                JSONObject jo = entries.getJSONObject(k);
                                if (jo.get("playerOrTeamId").toString().equals(id)) {
                                    // summoner is an adapter field. The failure paths below pass
                                    // null, so a player with no league shows lig_bilinmiyor.
                                    summoner = new Summoner();
                                    // Name, tier and queue come from the league object, while
                                    // player name, division, points, wins and losses come from the
                                    // matching entry. The numbers are stored as strings.
                                    summoner.setLigName(jsonObject.getString("name"));
                                    summoner.setLigTier(jsonObject.getString("tier"));
                                    summoner.setLigQueue(jsonObject.getString("queue"));
                                    summoner.setSummonerId(id);

                                    summoner.setName(entries.getJSONObject(k).get("playerOrTeamName").toString());
                                    summoner.setLigDivision(entries.getJSONObject(k).get("division").toString());
                                    summoner.setLigLeaguePoints(Integer.toString(entries.getJSONObject(k).getInt("leaguePoints")));
                                    summoner.setLigWins(Integer.toString(entries.getJSONObject(k).getInt("wins")));
                                    summoner.setLigLosses(Integer.toString(entries.getJSONObject(k).getInt("losses")));
                                    Current_Fragment.setSum(id,summoner,true);
                                    notifyDataSetChanged();
                                    // The break leaves only the inner loop, so later leagues are
                                    // still searched and a match there calls setSum again.
                                    break;
                                }
                            }
                        }
                    } catch (Exception ex) {
                        // Any exception while parsing, such as a reply with no array under id, is
                        // reported like a failed request.
                        app.i("setSum"," "+ex.toString());
                        Current_Fragment.setSum(id,null,false);
                        notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    // The three onFailure overloads cover error bodies parsed as an array, as an
                    // object, or kept as a raw string. Each one reports setSum(id, null, false)
                    // and rebinds, and only this array variant calls super.
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    app.i("setSum 0","Tekrar Deneyiniz"+throwable.toString());
                    Current_Fragment.setSum(id,null,false);
                    notifyDataSetChanged();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    app.i("setSum 1","Tekrar Deneyiniz"+throwable.toString());
                    Current_Fragment.setSum(id,null,false);
                    notifyDataSetChanged();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    app.i("setSum 2","Tekrar Deneyiniz"+throwable.toString());
                    Current_Fragment.setSum(id,null,false);
                    notifyDataSetChanged();
                }
            });

        }

    }
}
