/*
 * Feeds a list of Lang rows to a spinner, inflating lang_row and keeping its two child views in a
 * holder set as the row's tag, so a recycled row only gets a new flag and name. getDropDownView
 * reuses getView, so the open list draws the same rows as the closed spinner. The list is held by
 * reference, so later changes to it are what getCount and getView read.
 */
package com.MIVATOR.lol.Login;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.MIVATOR.lol.R;

import java.util.List;

/**
 * Spinner adapter showing each Lang's flag and name. Position 0 is the list's first element, the
 * prompt row.
 */
public class LangAdapter extends BaseAdapter {
    private Context mContext;
    List<Lang> langs;
    private LayoutInflater inflater;

    public LangAdapter(Context c, List<Lang> _data) {
        mContext = c;
        langs = _data;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return langs.size();
    }

    @Override
    public Object getItem(int position) {
        return langs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so a row's id changes when rows before it are inserted
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        Item item;
        Lang data = langs.get(position);
        // A new view pays for findViewById once; a recycled one reuses the holder from its tag,
        // which assumes every convertView passed in came from this adapter's lang_row.
        if (vi == null) {
            vi = inflater.inflate(R.layout.lang_row, parent, false);
            item = new Item();
            item.flag = (ImageView) vi.findViewById(R.id.lang_flag);
            item.name = (TextView) vi.findViewById(R.id.lang_name);
            vi.setTag(item);
        } else {
            item = (Item) vi.getTag();
        }
        item.flag.setImageResource(data.getFlag());
        item.name.setText(data.getName());
        return vi;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }

    /**
     * View holder stored as the row's tag; it is a different class from com.MIVATOR.lol.Item.Item.
     */
    static class Item {
        ImageView flag;
        TextView name;
    }
}
