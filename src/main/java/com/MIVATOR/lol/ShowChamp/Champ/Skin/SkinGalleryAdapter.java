/*
 * Supplies one view per Skin to an adapter-backed widget: each view shows the skin name, a
 * "position/total" counter and an image that Glide loads from the URL built by Cfg.Url.getPhoto.
 * Recycled views keep their child lookups in an Item holder stored as the view tag, so
 * findViewById runs only when a view is first inflated.
 */
package com.MIVATOR.lol.ShowChamp.Champ.Skin;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.MIVATOR.lol.Cfg;
import com.MIVATOR.lol.R;
import com.bumptech.glide.Glide;

import java.util.List;

public class SkinGalleryAdapter extends BaseAdapter {

    List<Skin> photos;
    public static String TAG = "Image";
    public static String Tag;
    private Context mContext;
    /**
     * Static and reassigned by every constructor, so all adapter instances share the inflater of
     * the most recently created one.
     */
    private static LayoutInflater inflater = null;

    public SkinGalleryAdapter(Context c, List<Skin> _photos) {

        this.mContext = c;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.photos = _photos;
    }

    public int getCount() {
        return photos.size();
    }

    public Object getItem(int position) {
        // Always null, as getItemId always returns 0; getView reads photos directly instead.
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View vi=convertView;
        final Skin data = photos.get(position);

        Item item;
        if (vi == null) {
            vi = inflater.inflate(R.layout.gallery_layout, null);

            item = new Item();
            item.imageView = (ImageView) vi.findViewById(R.id.skin_image);
            item.skinName = (TextView) vi.findViewById(R.id.skin_name);
            item.skinPosition = (TextView) vi.findViewById(R.id.skin_position);

            vi.setTag(item);
        } else {
            item = (Item) vi.getTag();
        }

        // The entry named "default" shows an empty caption rather than its name.
        if(!data.getName().equals("default"))
            item.skinName.setText(data.getName());
        else
            item.skinName.setText("");
        // Counter is one-based: position 0 of 5 skins shows "1/5".
        item.skinPosition.setText((position+1)+"/"+photos.size());

        Log.i("SKİN",Cfg.Url.getPhoto(data.getUrl()) );

       // If loading fails, the icon drawable is shown in place of the skin image.
       Glide.with(mContext).load(Cfg.Url.getPhoto(data.getUrl()))
                .error(R.drawable.icon)
                .into(item.imageView);

        return vi;
    }


    static class Item {
        ImageView imageView;
        TextView skinName;
        TextView skinPosition;
    }


}
