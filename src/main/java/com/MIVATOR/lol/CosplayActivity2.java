/*
 * Shows the shared cosplay list stored in Cfg.cosplays, which the caller must fill before starting
 * this screen. onCreate loads the chosen picture with Glide, binds the grid to the same list, and
 * adds PostFragment into post_frame. The fragment is replaced on every creation.
 */
package com.MIVATOR.lol;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * A cosplay post: the picture at the intent's "position" (0 when none is sent) big, all pictures of
 * Cfg.cosplays in a grid below, and the likes of Cfg.post through PostFragment.
 */
public class CosplayActivity2 extends AppCompatActivity {

    ImageView image;
    GridView gridView;
    CosplayAdapter cosplayAdapter;
    int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cosplay2);

        image = (ImageView) findViewById(R.id.cosplay_image);
        gridView = (GridView) findViewById(R.id.cosplay_gridview);

        // A missing extra gives 0, so the first picture is shown.
        position = getIntent().getIntExtra("position", 0);
        // An index at or past the end skips the image load, leaving the view empty instead of
        // throwing. A negative index would still throw.
        if (position < Cfg.cosplays.size()) {
            Glide.with(this)
                    .load(Cfg.Url.getCosplay(Cfg.cosplays.get(position).getName(), "t2"))
                    .placeholder(R.drawable.icon)
                    .crossFade()
                    .into(image);
        }

        // The grid shares the Cfg.cosplays list object rather than a snapshot.
        cosplayAdapter = new CosplayAdapter(this, Cfg.cosplays);
        gridView.setAdapter(cosplayAdapter);

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.post_frame, PostFragment.newInstance())
                .commit();
    }
}
