/*
 * Supplies the grid cells of the like picker. Each cell loads one Like's picture through Glide.
 * When a cell is tapped while Cfg.session is true, it passes that Like's id to
 * PostFragment.newLike and then dismisses and clears the shared PostFragment.likeDialog.
 */
package com.MIVATOR.lol;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

public class LikeAdapter  extends BaseAdapter {
    private Context context;
    List<Like> likes;
    /**
     * Static, so all instances share one inflater. Each constructor call overwrites it with one
     * taken from the newest context.
     */
    private static LayoutInflater inflater = null;

    public LikeAdapter(Context c, List<Like> _data) {
        context = c;
        likes = _data;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return likes.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    static class Item {
        ImageView likeImage;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        final Item item;
        final Like data = likes.get(position);
        // A recycled row already carries its Item in the view tag, so findViewById runs only when
        // a row is first inflated.
        if (rowView == null) {
            rowView = inflater.inflate(R.layout.like_view, null);
            item = new Item();
            item.likeImage = (ImageView) rowView.findViewById(R.id.like_image);
            rowView.setTag(item);
        } else {
            item = (Item) rowView.getTag();
        }
        try {
            Glide.with(context).load(data.getPicture()).placeholder(R.drawable.like_00).into(item.likeImage);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        item.likeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a session the tap does nothing. The dialog is dismissed before the
                // fields that reach it are set to null.
                if(Cfg.session){
                    PostFragment.newLike(data.getId());
                    PostFragment.likeDialog.dialog.dismiss();
                    PostFragment.likeDialog.dialog = null;
                    PostFragment.likeDialog.likes = null;
                    PostFragment.likeDialog.likeAdapter = null;
                    PostFragment.likeDialog = null;
                }

            }
        });
        return rowView;
    }
}
