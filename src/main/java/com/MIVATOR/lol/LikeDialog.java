/*
 * Holds eight fixed like choices, ids 1 to 8, each with its own drawable. It shows them in a
 * cancelable, untitled dialog whose GridView is fed by a LikeAdapter over that list. show must run
 * before close, because close dismisses the dialog that show creates.
 */
package com.MIVATOR.lol;

import android.app.Dialog;
import android.view.Window;
import android.widget.GridView;

import com.MIVATOR.lol.manra.App;

import java.util.ArrayList;
import java.util.List;

public class LikeDialog {
    Dialog dialog;
    LikeAdapter likeAdapter;
    List<Like> likes = new ArrayList<>();
    public LikeDialog(){
        // Replaces the list the field initializer already made, so the eight entries are added to
        // an empty list.
        likes = new ArrayList<>();
        likes.add(new Like(1,R.drawable.like_01_p));
        likes.add(new Like(2,R.drawable.like_02_p));
        likes.add(new Like(3,R.drawable.like_03_p));
        likes.add(new Like(4,R.drawable.like_04_p));
        likes.add(new Like(5,R.drawable.like_05_p));
        likes.add(new Like(6,R.drawable.like_06_p));
        likes.add(new Like(7,R.drawable.like_07_p));
        likes.add(new Like(8,R.drawable.like_08_p));
    }
    public void show(App app) {
        dialog = new Dialog(app.activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.like_dialog);
        GridView gridView = (GridView) dialog.findViewById(R.id.like_grid);
        gridView.setDrawingCacheEnabled(false);
        likeAdapter = new LikeAdapter(app.context, likes);
        gridView.setAdapter(likeAdapter);
        dialog.show();
    }
    public void close(){
        dialog.dismiss();
    }
}
