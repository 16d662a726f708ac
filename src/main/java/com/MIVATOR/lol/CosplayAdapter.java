/*
 * Binds cosplay pictures to rows showing the champion key and a thumbnail fetched by Glide from
 * the "t1" folder of the skin path. Tapping a thumbnail stores the adapter's list in Cfg.cosplays
 * and starts CosplayActivity2 with the row index as the "position" extra, going through the static
 * Main_Activity.app.
 */
package com.MIVATOR.lol;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.MIVATOR.lol.Dashbord2.Picture;
import com.MIVATOR.lol.Main.Main_Activity;
import com.bumptech.glide.Glide;

import java.util.List;

public class CosplayAdapter extends BaseAdapter {
    private Context mContext;
    private static LayoutInflater inflater=null;
    List<Picture> pictures;

    public CosplayAdapter(Context c,List<Picture> _data) {
        mContext = c;

        pictures=_data;

        inflater = ( LayoutInflater )mContext.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public int getCount() {
        return pictures.size();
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
    public View getView(final int position, View vi, ViewGroup viewGroup) {
        View view = vi;
        Picture data=pictures.get(position);

        Item item;
        // Holder pattern: child views are looked up once when a row view is first inflated and
        // reused from its tag afterwards.
        if(vi == null) {
            view = inflater.inflate(R.layout.cosplay_list, null);
            item=new Item();

            item.cosplayIcon=(ImageView) view.findViewById(R.id.cosplay_icon);
            item.cosplayName= (TextView) view.findViewById(R.id.cosplay_name);
            view.setTag(item);
        }else {
            item = (Item) view.getTag();
        }

        item.cosplayName.setText(data.getLolChampKey());

        Glide
                .with(mContext)
                .load(Cfg.Url.getCosplay(data.getName(),"t1"))
                .centerCrop()
                .placeholder(R.drawable.icon)
                .crossFade()
                .into(item.cosplayIcon);

        // Rebound on each bind so a recycled row launches with its current position, not the one
        // it was first created for.
        item.cosplayIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Must be set before startActivity so the index passed in the intent refers to
                // this same list.
                Cfg.cosplays=pictures;
                Main_Activity.app.activity.startActivity(new Intent(Main_Activity.app.context,CosplayActivity2.class).putExtra("position",position));
            }
        });


        return  view;
    }
    static class Item{
        ImageView cosplayIcon;
        TextView cosplayName;
    }
}
