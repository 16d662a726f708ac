/*
 * Binds a list of champions to rows showing name, title and a Glide-loaded portrait from the
 * server photo path. Tapping a portrait publishes the row index to Main_Activity.champPosition and
 * the whole list to Cfg.cache, then switches to the champion screen. Row views are recycled
 * through a holder kept in each view's tag.
 */
package com.MIVATOR.lol;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.MIVATOR.lol.Champ.Champ;
import com.MIVATOR.lol.Main.Main_Activity;
import com.bumptech.glide.Glide;

import java.util.List;

public class ChampListAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Static and reassigned by every constructor, so all instances share the inflater from the
     * most recent context.
     */
    private static LayoutInflater inflater=null;
    List<Champ> champs;

    public ChampListAdapter(Context c,List<Champ> _data) {
        mContext = c;

        champs=_data;

        inflater = ( LayoutInflater )mContext.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public int getCount() {
        return champs.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View vi, ViewGroup viewGroup) {
        View view = vi;
        Champ data=champs.get(i);

        Item item;
        // A null view means nothing to recycle: inflate and cache the child views in a holder tag;
        // otherwise reuse that holder so findViewById runs only once per row view.
        if(vi == null) {
            view = inflater.inflate(R.layout.data_champ_select, null);
            item=new Item();
            item.champImage= (ImageView) view.findViewById(R.id.item_image);
            item.champName= (TextView) view.findViewById(R.id.item_name);
            item.champSize=(TextView) view.findViewById(R.id.champ_size);
            view.setTag(item);
        }else {
            item = (Item) view.getTag();
        }

        item.champName.setText(data.getInfo().getName());
        item.champSize.setText(data.getInfo().getTitle());


        Glide
                .with(mContext)
                .load(Cfg.Url.getPhoto(data.getAvatar()))
                .centerCrop()
                .placeholder(R.drawable.icon)
                .crossFade()
                .into(item.champImage);

        // Re-attached on every bind because a recycled view would otherwise keep a listener
        // capturing a previous row's index.
        item.champImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Main_Activity.champPosition =i;
                Cfg.cache=champs;
                Main_Activity.setFragment(R.id.nav_champ);
            }
        });


                return  view;
    }
    static class Item{
        ImageView champImage;
        TextView champName;
        TextView champSize;
    }
}
