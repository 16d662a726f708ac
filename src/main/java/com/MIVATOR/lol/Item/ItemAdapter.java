/*
 * Feeds a String array to an AdapterView, one row per entry. Each row shows the string as text and
 * also passes it to Glide as the image source, which Glide treats as a URL, URI or file path. Rows
 * are reused through a holder kept in the view's tag.
 */
package com.MIVATOR.lol.Item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.MIVATOR.lol.R;
import com.bumptech.glide.Glide;

public class ItemAdapter extends BaseAdapter {
    private Context mContext;
    String[] items;
    /**
     * Static, so each new ItemAdapter replaces the inflater shared by all instances with one taken
     * from its own context.
     */
    private static LayoutInflater inflater = null;

    // Constructor
    public ItemAdapter(Context c, String[] _items) {
        mContext = c;
        items = _items;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    public int getCount() {
        return items.length;
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    // inflate or reuse a row view and bind the item's text and image
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        Item holder = null;
        if (rowView == null) {
            // Inflating with a null parent means the layout_* attributes on the root of data_items
            // are not applied.
            rowView = inflater.inflate(R.layout.data_items, null);
            holder = new Item();
            holder.name = (TextView) rowView.findViewById(R.id.name);
            holder.image = (ImageView) rowView.findViewById(R.id.image);
            // Keeping the holder on the view lets a recycled row skip both findViewById lookups.
            rowView.setTag(holder);
        } else {
            holder = (Item) rowView.getTag();
        }

        holder.name.setText(items[position]);
        // On a recycled row Glide replaces the request already bound to this ImageView, so an
        // earlier, slower load doesn't show up in the wrong row.
        Glide.with(mContext).load(items[position]).into(holder.image);

        return rowView;
    }

    static class Item {
        TextView name;
        ImageView image;
    }
}
