/*
 * Shows build items in a list. Each row gives the item's id, its count and an icon fetched with
 * Glide from a path built from the id. Rows are read straight from the items list passed to the
 * constructor, by position.
 */
package com.MIVATOR.lol;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.MIVATOR.lol.Class.Build.Item;
import com.bumptech.glide.Glide;

import java.util.List;

public class ItemBuildAdapter extends BaseAdapter {
    List<Item> items;
    private Context mContext;
    private static LayoutInflater inflater = null;

    public ItemBuildAdapter(Context context, List<Item> _data) {
        mContext = context;
        items = _data;
        // inflater is static, so each new adapter replaces the inflater that every instance uses.
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem and getItemId return null and 0 for every position, so callers must read from
        // items directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        final Item data = items.get(position);
        Items holder;
        // A reused row keeps its Items holder in the view tag, so findViewById runs only for newly
        // inflated rows.
        if (vi == null) {
            vi = inflater.inflate(R.layout.build_item_data, null);
            holder = new Items();
            holder.champImage = (ImageView) vi.findViewById(R.id.item_image);
            holder.champName = (TextView) vi.findViewById(R.id.item_name);
            holder.champSize = (TextView) vi.findViewById(R.id.item_info);
            vi.setTag(holder);
        } else
            holder = (Items) vi.getTag();
        // The item id fills the name view and the item count fills the info view.
        holder.champName.setText(data.getItemId());
        holder.champSize.setText(data.getItemCount());
        Glide
                .with(mContext)
                .load(getPicture(data.getItemId()))
                .centerCrop()
                .placeholder(R.drawable.icon)
                .crossFade()
                .into(holder.champImage);
        holder.champImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return vi;
    }

    public String getPicture(String url) {
        // Same path scheme as ItemAdapter.getPicture: the id goes between a fixed base path and
        // ".png", and the result is logged before it is returned.
        String pictureUrl = "http://ddragon.leagueoflegends.com/cdn/6.9.1/img/item/" + url + ".png";
        Log.i("pictureUrl", pictureUrl);
        return pictureUrl;
    }

    static class Items {
        TextView champName;
        TextView champSize;
        ImageView champImage;

    }
}
