/*
 * Binds a list of Kategori entries to rows that show the entry's name, its champ count and a fixed
 * icon; tapping a row's icon switches the main activity to the champ screen and puts that entry's
 * champs in Cfg.cache.
 */
package com.MIVATOR.lol.Main.Select;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.MIVATOR.lol.Cfg;
import com.MIVATOR.lol.Main.Main_Activity;
import com.MIVATOR.lol.R;

import java.util.List;

public class SelectAdapter extends BaseAdapter {

    private Context mContext;
    List<Kategori> kategoris;

    public SelectAdapter(Context c, List<Kategori> _data) {
        mContext    = c;
        kategoris   = _data;
        inflater    = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return kategoris.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }


    private static LayoutInflater inflater=null;
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already holds its Item in its tag, so the three child views are looked up
        // only when a row is inflated here.
        View vi=convertView;
        final Item item;
        final Kategori data = kategoris.get(position);

        if(convertView==null) {
            vi = inflater.inflate(R.layout.data_champ_select, null);

            item = new Item();

            item.champImage  = (ImageView) vi.findViewById(R.id.item_image);
            item.champName   = (TextView) vi.findViewById(R.id.item_name);
            item.champSize   = (TextView) vi.findViewById(R.id.champ_size);

            vi.setTag(item);
        } else {
            item=(Item)vi.getTag();
        }

        item.champName.setText(data.getName());
        // The count is the entry's champ list size, a space and the localized R.string.champ text;
        // for example, 12 champs give "12 " followed by that text.
        item.champSize.setText(data.getChamps().size() + " " + mContext.getString(R.string.champ));
        item.champImage.setImageResource(R.drawable.icon);

        // The listener is set again on each bind, so a recycled row always acts on the entry it
        // now shows, captured through the final data.
        item.champImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Main_Activity.setFragment(R.id.nav_champ);
                Cfg.cache = data.getChamps();
            }
        });

        return vi;
    }

    static class Item {

        ImageView champImage;

        TextView champName;

        TextView champSize;
    }
}
