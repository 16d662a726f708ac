/*
 * Backs a list of items; each row shows the item's name, its total gold cost and an icon loaded
 * with Glide. Tapping a row hands that item and sira to Build2_Fragment.newBuildItem. filter
 * rebuilds the shown list from fullList and notifies the view. getCount, getItem and getView all
 * read that shown list rather than the array given to the superclass.
 */
package com.MIVATOR.lol;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.MIVATOR.lol.Item.Item;
import com.MIVATOR.lol.manra.App;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Item list with name filtering. list, fullList, sira and app are static, so each new
 * ItemAdapter replaces them for all instances.
 */
public class ItemAdapter extends ArrayAdapter {
    public static List<Item> list;
    public static List<Item> fullList;
    public static int sira;
    private static LayoutInflater inflater = null;
    public static App app;
    private Activity activity;


    public ItemAdapter(Activity activity, List<Item> data, int _sira) {
        super(activity.getApplicationContext(), R.layout.data_item_adapter, data);
        list = data;
        // Both fields start as the same list object. filter() then points list at a new ArrayList,
        // so fullList keeps the full set.
        fullList = data;
        sira = _sira;
        this.activity = activity;
        inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // getView reads app.context for strings and for Glide, so every instance uses the activity
        // of the most recently built adapter.
        app = new App(activity);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    // Keeps only the items whose name contains the given text
    public void filter(String charText) {
        // The query and each item name are both lowercased with the default locale, so "bo"
        // matches "Boots".
        charText = charText.toLowerCase(Locale.getDefault());
        // A new list is built on each call, so fullList itself is never changed. An empty query
        // restores every item.
        list = new ArrayList<>();
        if (charText.length() == 0) {
            list.addAll(fullList);
        } else {
            for (Item item : fullList) {
                if (charText.length() != 0 && item.getName().toLowerCase(Locale.getDefault()).contains(charText)) {
                    list.add(item);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id, so an item's id changes after filtering.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        Tools holder;
        final Item data = list.get(position);

        // Rows are recycled. A new view stores its Tools holder as its tag, and a reused view gets
        // the holder back from that tag.
        if (vi == null) {
            vi = inflater.inflate(R.layout.data_item_adapter, null);
            holder = new Tools();
            holder.name = (TextView) vi.findViewById(R.id.name);
            holder.image = (ImageView) vi.findViewById(R.id.image);
            vi.setTag(holder);
        } else
            holder = (Tools) vi.getTag();
        holder.name.setText(data.getName() + "\n" + data.getGoldTotal() + " " + app.context.getResources().getString(R.string.gold));
        Glide
                .with(app.context)
                .load(getPicture(data.getItemId()))
                .centerCrop()
                .placeholder(R.drawable.icon)
                .crossFade()
                .into(holder.image);

        // The listener is set again on every bind, so a recycled row reports the item it shows
        // now, not the one it first showed.
        vi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Build2_Fragment.newBuildItem(data, sira);
            }
        });

        return vi;
    }

    static class Tools {
        TextView name;
        ImageView image;
    }

    public String getPicture(String url) {
        // The item id is placed between a fixed image base path and ".png". The result is logged
        // before it is returned.
        String pictureUrl = "http://ddragon.leagueoflegends.com/cdn/6.9.1/img/item/" + url + ".png";
        Log.i("pictureUrl", pictureUrl);
        return pictureUrl;
    }

}
