/*
 * Shows and updates the like count of the current post. onCreateView puts the App, the count view
 * and the dialog in static fields so that newLike, which has no fragment reference, can reach
 * them; newLike therefore needs a view to have been created first. After a successful server call
 * the new count is written to the post and the text is redrawn.
 */
package com.MIVATOR.lol;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.MIVATOR.lol.Dashbord2.Post;
import com.MIVATOR.lol.manra.App;
import com.MIVATOR.lol.manra.LoopjPost;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

/**
 * The likes of Cfg.post: its like count, and a button that opens the LikeDialog. A like picked
 * there comes back through newLike.
 */
public class PostFragment extends Fragment {

    public static App app;
    public static LikeDialog likeDialog;
    public static TextView likeCount;
    Button like;

    public PostFragment() {
        // Required empty public constructor
    }

    public static PostFragment newInstance() {
        return new PostFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_post, container, false);
        // app is static and replaced on each view creation, so newLike's logging and
        // setLikeCount's string lookup use the newest one.
        app = new App(this);

        likeCount = (TextView) view.findViewById(R.id.post_like_count);
        like = (Button) view.findViewById(R.id.post_like_button);
        setLikeCount(Cfg.post.getPost());

        like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                likeDialog = new LikeDialog();
                likeDialog.show(app);
            }
        });
        return view;
    }

    static void setLikeCount(Post post) {
        // The text is the localized post_like label, a colon and the count; a count of 12 gives
        // the label followed by ": 12".
        likeCount.setText(app.context.getString(R.string.post_like) + ": " + post.getLikeCount());
    }

    /**
     * Sends like type (1 to 8) of the signed-in user for Cfg.post; the server's new like_count is
     * kept on the post and shown.
     */
    public static void newLike(int type) {
        // Without a session nothing is sent and the shown count does not change.
        if (Cfg.session) {
            // Captured as final for the callback, so the answer's count is set on this post object
            // even if Cfg.post moves on before the reply.
            final Post post = Cfg.post.getPost();
            RequestParams requestParams = new RequestParams();
            requestParams.add(Cfg.Key.USER_ID, Cfg.user.getId().toString());
            requestParams.add(Cfg.Key.POST_ID, post.getId().toString());
            requestParams.add(Cfg.Key.TYPE, Integer.toString(type));
            // LoopjPost.get answers later; only this JSON-object success override updates the
            // count.
            LoopjPost.get(Cfg.Url.addLike, requestParams, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    app.i("newLike", response.toString());
                    try {
                        // getInt throws when like_count is missing or not a number; the catch logs
                        // it and the shown count stays as it was.
                        post.setLikeCount(response.getInt("like_count"));
                        setLikeCount(post);
                    } catch (Exception e) {
                        app.i("newLike", " " + e.toString());
                    }
                }
            });
        }
    }
}
