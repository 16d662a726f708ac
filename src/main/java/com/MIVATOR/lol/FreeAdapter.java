/*
 * Adapts a list of feed champs to a grid. getCount follows the list size. getView inflates
 * free_item only for a cell it cannot reuse, and keeps the two views in an Item holder stored as
 * the view's tag, so reused cells skip findViewById. Each bind writes the champ key as the label
 * and asks Glide for an image named by that key plus .png.
 */
package com.MIVATOR.lol;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.MIVATOR.lol.Dashbord2.Champ;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Grid of the free champions of a free_of_week post: each champ's icon and key.
 */
public class FreeAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Static and replaced by every constructor, so all instances share the inflater of the latest
     * context.
     */
    private static LayoutInflater inflater=null;
    List<Champ> champs;

    public FreeAdapter(Context c,List<Champ> _data) {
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
        // getItem always returns null and getItemId always returns 0. A click handler must take
        // the champ from the list by position.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View vi, ViewGroup viewGroup) {
        View view = vi;
        Champ data=champs.get(position);

        Item item;
        if(vi == null) {
            view = inflater.inflate(R.layout.free_item, null);
            item=new Item();

            item.freeIcon=(ImageView) view.findViewById(R.id.free_icon);
            item.freeName= (TextView) view.findViewById(R.id.free_name);
            view.setTag(item);
        }else {
            item = (Item) view.getTag();
        }

        // The key is shown as the label as it is; no display name is looked up.
        item.freeName.setText(data.getLolChampKey());

        // Glide cancels an earlier load on the same ImageView, so a reused cell does not later
        // show the previous champ's icon.
        Glide
                .with(mContext)
                .load(Cfg.Url.getPhoto(data.getLolChampKey()+".png"))
                .placeholder(R.drawable.icon)
                .crossFade()
                .into(item.freeIcon);

        return  view;
    }
    static class Item{
        ImageView freeIcon;
        TextView freeName;
    }
}
