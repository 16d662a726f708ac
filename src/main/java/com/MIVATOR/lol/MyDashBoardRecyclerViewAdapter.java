/*
 * Binds dashboard posts to list rows. Each row shows the app name and icon as author, the post's
 * champ keys as tags, and one of three sections chosen by post type: a YouTube thumbnail, up to
 * four cosplay thumbnails with an overflow count, or a grid of free champs. Taps hand the chosen
 * post data to the next screen through static Cfg fields, start that activity and ask
 * Main_Activity.gecisReklam to show an interstitial. Binding a row near the end of the list calls
 * DashBoardFragment.refresh.
 */
package com.MIVATOR.lol;

import android.content.Intent;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.MIVATOR.lol.Dashbord2.DashBord1;
import com.MIVATOR.lol.Dashbord2.Picture;
import com.MIVATOR.lol.Main.Main_Activity;
import com.MIVATOR.lol.manra.App;
import com.bumptech.glide.Glide;

import java.util.List;

public class MyDashBoardRecyclerViewAdapter extends RecyclerView.Adapter<MyDashBoardRecyclerViewAdapter.ViewHolder> {

    private final List<DashBord1> mValues;
    private final DashBoardFragment.OnListFragmentInteractionListener mListener;
    App app;
    public MyDashBoardRecyclerViewAdapter(App _app,List<DashBord1> items, DashBoardFragment.OnListFragmentInteractionListener listener) {
        app = _app;
        mValues = items;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, so the layout params come from the RecyclerView while
        // the RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder,final int position) {

        // The item is stored in the holder so that click listeners created below read it through
        // holder.data.
        holder.data = mValues.get(position);
        holder.title.setText(mValues.get(position).getPostType());
        holder.share.setText(app.context.getString(R.string.post_share)+":\n"+holder.data.getPost().getShareCount());
        holder.like.setText(app.context.getString(R.string.post_like)+":\n"+holder.data.getPost().getLikeCount());
        holder.displayed.setText(app.context.getString(R.string.post_displayed)+":\n"+holder.data.getPost().getDisplayedCount());
        holder.comment.setText(app.context.getString(R.string.post_comment)+":\n"+holder.data.getPost().getCommentCount());
        // The title and the four count texts are filled and then hidden, so they stay invisible
        // for every post type.
        holder.title.setVisibility(View.GONE);
        holder.share.setVisibility(View.GONE);
        holder.like.setVisibility(View.GONE);
        holder.displayed.setVisibility(View.GONE);
        holder.comment.setVisibility(View.GONE);
        // Every row shows the app name and icon as author rather than per-post data.
        holder.userName.setText(app.context.getResources().getString(R.string.app_name2));
        Glide.with(app.context).load(R.drawable.icon).crossFade().into(holder.userIcon);

        // Cleared before appending because a recycled holder still holds the previous item's tags;
        // champ keys A and B give " #A #B".
        holder.champs.setText("");
        if(holder.data.getChamps() != null){
            for(int i = 0;i<holder.data.getChamps().size();i++){
                holder.champs.append(" #"+holder.data.getChamps().get(i).getLolChampKey());
            }
        }



        // Exactly one of the three sections is made visible for the three known types. Any other
        // type leaves section visibility as the recycled view had it.
        if(holder.data.getPostType().equals("youtube_video")){
            holder.youtube.setVisibility(View.VISIBLE);
            holder.cosplay.setVisibility(View.GONE);
            holder.free.setVisibility(View.GONE);
        }else if(holder.data.getPostType().equals("cosplay")){
            holder.cosplay.setVisibility(View.VISIBLE);
            holder.youtube.setVisibility(View.GONE);
            holder.free.setVisibility(View.GONE);
        }else if(holder.data.getPostType().equals("free_of_week")){
            holder.free.setVisibility(View.VISIBLE);
            holder.youtube.setVisibility(View.GONE);
            holder.cosplay.setVisibility(View.GONE);
        }

        if(holder.data.getPostType().equals("youtube_video")){

            Glide.with(app.context).load(Cfg.Url.getYoutubeThumb(holder.data.getVideo().getVideoId())).placeholder(R.drawable.icon).crossFade().into(holder.yIcon);
            // The tap passes the video through the static Cfg.video, since the Intent carries no
            // extras, and then opens Youtube_Activity.
            holder.yIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Cfg.video = holder.data.getVideo();
                    app.activity.startActivity(new Intent(app.context,Youtube_Activity.class));
                    Main_Activity.gecisReklam.showInterstitial();
                }
            });
        }else if(holder.data.getPostType().equals("cosplay")) {

            // Fills up to four thumbnails, each requested from Cfg.Url.getCosplay with "t1". Slots
            // beyond the list size are hidden so recycled views do not show earlier images.
            List<Picture> pictures = holder.data.getPictures();

            if(pictures.size() >= 1){
                holder.image1.setVisibility(View.VISIBLE);
                Glide.with(app.context).load(Cfg.Url.getCosplay(pictures.get(0).getName(), "t1")).placeholder(R.drawable.icon).crossFade().into(holder.image1);
            }else{
                holder.image1.setVisibility(View.GONE);
            }


            if(pictures.size() >= 2) {
                holder.image2.setVisibility(View.VISIBLE);
                Glide.with(app.context).load(Cfg.Url.getCosplay(pictures.get(1).getName(), "t1")).placeholder(R.drawable.icon).crossFade().into(holder.image2);
            }else{
                holder.image2.setVisibility(View.GONE);

            }
            if(pictures.size() >= 3) {
                holder.image3.setVisibility(View.VISIBLE);
                Glide.with(app.context).load(Cfg.Url.getCosplay(pictures.get(2).getName(), "t1")).placeholder(R.drawable.icon).crossFade().into(holder.image3);
            }else{
                holder.image3.setVisibility(View.GONE);

            }
            if(pictures.size() >= 4) {
                holder.image4.setVisibility(View.VISIBLE);
                Glide.with(app.context).load(Cfg.Url.getCosplay(pictures.get(3).getName(), "t1")).placeholder(R.drawable.icon).crossFade().into(holder.image4);
            }else{
                holder.image4.setVisibility(View.GONE);
            }

            // Shows how many pictures the four slots leave out; 6 pictures give "+2", and 4 or
            // fewer hide the counter.
            if(pictures.size() > 4){
                holder.daha.setText("+"+Integer.toString((pictures.size()-4)));
                holder.daha.setVisibility(View.VISIBLE);
            }else{
                holder.daha.setText("");
                holder.daha.setVisibility(View.GONE);
            }
            // Hands over the post, its adapter position and its picture list through static Cfg
            // fields before opening CosplayActivity2.
            holder.cosplay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Cfg.post = holder.data;
                    Cfg.postPosition = position;
                    Cfg.cosplays = holder.data.getPictures();
                    app.activity.startActivity(new Intent(app.context,CosplayActivity2.class));
                    Main_Activity.gecisReklam.showInterstitial();
                }
            });
        }else if(holder.data.getPostType().equals("free_of_week")) {
            // A new FreeAdapter is built over the post's champ list on every bind of a
            // free_of_week row.
            FreeAdapter freeAdapter = new FreeAdapter(app.context, holder.data.getChamps());
            holder.cosplayGrid.setAdapter(freeAdapter);

        }



        // Fires for the last three positions. With 20 items the test is 16 < position, so
        // positions 17, 18 and 19 match, and each bind of those positions calls refresh.
        if(mValues.size() - 4 < position){
            DashBoardFragment.refresh();
        }


    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Looks up every child view once, at creation. The view fields are final, and only data
     * changes per bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView title;
        public final TextView userName;
        public final TextView like;
        public final TextView comment;
        public final TextView share;
        public final TextView displayed;
        public final TextView champs;
        public final ImageView userIcon;
        public final ImageView yIcon;

        public final PercentRelativeLayout youtube;
        public final PercentRelativeLayout cosplay;
        public final PercentRelativeLayout free;
        //cosplay
        public final ImageView image1;
        public final ImageView image2;
        public final ImageView image3;
        public final ImageView image4;
        public final TextView daha;
        //free
        public final GridView cosplayGrid;

        /**
         * Set in onBindViewHolder and read by the click listeners, so a tap acts on the item most
         * recently bound to this holder.
         */
        public DashBord1 data;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            title = (TextView) view.findViewById(R.id.title);
            userName = (TextView) view.findViewById(R.id.user_name);
            champs = (TextView) view.findViewById(R.id.champs);
            like = (TextView) view.findViewById(R.id.like);
            comment = (TextView) view.findViewById(R.id.comment);
            share = (TextView) view.findViewById(R.id.share);
            displayed = (TextView) view.findViewById(R.id.displayed);
            userIcon = (ImageView) view.findViewById(R.id.user_icon);
            yIcon = (ImageView) view.findViewById(R.id.youtube_icon);
            youtube = (PercentRelativeLayout) view.findViewById(R.id.youtube_video);
            cosplay = (PercentRelativeLayout) view.findViewById(R.id.cosplay);
            free = (PercentRelativeLayout) view.findViewById(R.id.free);

            cosplayGrid = (GridView) view.findViewById(R.id.cosplay_grid);

            image1 = (ImageView) view.findViewById(R.id.image1);
            image2 = (ImageView) view.findViewById(R.id.image2);
            image3 = (ImageView) view.findViewById(R.id.image3);
            image4 = (ImageView) view.findViewById(R.id.image4);
            daha = (TextView) view.findViewById(R.id.image_daha);
        }
    }
}
