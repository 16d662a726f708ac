/*
 * Exercises the news feed against the app server. openFeed signs up a fresh user, opens the
 * dashboard fragment and waits until the shared Cfg.dashbords list is filled and
 * DashBoardFragment.loading is false. ids and row read that shared state and the RecyclerView, so
 * they only make sense after openFeed has returned. The tests check paging through
 * Cfg.dashbordPage and which parts of each row show for video, free and cosplay posts. They also
 * check the hand-off to Youtube_Activity, and that a like sent from CosplayActivity2 comes back as
 * the server's count once the feed reloads.
 */
package com.MIVATOR.lol;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.MIVATOR.lol.Dashbord2.DashBord1;
import com.MIVATOR.lol.Main.Main_Activity;
import com.google.android.youtube.player.YouTubePlayerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The news feed, a video post (with the ad stand-ins), a cosplay post and its likes. */
public class FeedTest extends AppTest {

    /** Main_Activity for a user signed up on the app server, with the feed opened. */
    static ActivityController<Main_Activity> openFeed() throws Exception {
        // System.nanoTime in fb_id gives each call an id not sent before, so every feed test signs
        // up its own user.
        URL signUp = new URL(Cfg.Url.newUser + "?fb_id=fb-" + System.nanoTime() + "&nick=feeder&name=Feed");
        try (InputStream in = signUp.openStream()) {
            // The whole reply body, read as UTF-8, is stored as the user before the activity is
            // built, so Main_Activity starts with that user.
            storeUser(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        ActivityController<Main_Activity> main = Robolectric.buildActivity(Main_Activity.class).setup();
        // setFragment is static and is called after setup, so the dashboard replaces whatever
        // screen setup opened first.
        Main_Activity.setFragment(R.id.nav_dashboard);
        // Both conditions are needed: the list can already hold rows while a following page is
        // still being fetched.
        waitFor(() -> Cfg.dashbords.size() > 0 && !DashBoardFragment.loading);
        return main;
    }

    /**
     * Post ids in list order, used to check newest-first ordering and that no page was appended
     * twice.
     */
    static List<Integer> ids() {
        List<Integer> ids = new ArrayList<>();
        for (DashBord1 d : Cfg.dashbords) {
            ids.add(d.getPost().getId());
        }
        return ids;
    }

    /** The row shown for the post at position, scrolled into view. */
    static MyDashBoardRecyclerViewAdapter.ViewHolder row(Activity main, int position) {
        RecyclerView list = main.findViewById(R.id.list);
        // Scrolling makes the RecyclerView bind the row, and binding near the end can start the
        // next page, so the wait comes before reading the holder.
        list.scrollToPosition(position);
        waitFor(() -> !DashBoardFragment.loading);
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, which
        // is why the scroll above is needed.
        return (MyDashBoardRecyclerViewAdapter.ViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void feedShowsPagesOfAllKindsAndLoadsEachOnce() throws Exception {
        Main_Activity main = openFeed().get();
        // Newest first, pages of 3: the first rows already bind near the end of a short list, so
        // page 1 follows at once; each page is asked for once although several rows asked.
        assertEquals(Arrays.asList(7, 6, 5, 4, 3, 2), ids());
        // dashbordPage counts the pages that brought posts: six posts in pages of 3 give 2; seven
        // posts (3+3+1) give 3 below, and the empty fourth answer does not raise it.
        assertEquals(2, Cfg.dashbordPage);
        // Rows 0, 1 and 2 hold posts 7, 6 and 5: a video, a free post and a cosplay post.
        MyDashBoardRecyclerViewAdapter.ViewHolder video = row(main, 0), free = row(main, 1), cosplay = row(main, 2);
        assertEquals(Arrays.asList(View.VISIBLE, View.GONE, View.GONE),
                Arrays.asList(video.youtube.getVisibility(), video.cosplay.getVisibility(), video.free.getVisibility()));
        assertEquals(Arrays.asList(View.GONE, View.GONE, View.VISIBLE),
                Arrays.asList(free.youtube.getVisibility(), free.cosplay.getVisibility(), free.free.getVisibility()));
        // Each champion name is prefixed with " #" and appended in the post's order.
        assertEquals(" #Vela #Lumi #Brisa", free.champs.getText().toString());
        // The grid gets one child per champion named in the post, three here.
        assertEquals(3, free.cosplayGrid.getChildCount());
        assertEquals("Vela", ((TextView) free.cosplayGrid.getChildAt(0).findViewById(R.id.free_name)).getText());
        assertEquals(Arrays.asList(View.GONE, View.VISIBLE, View.GONE),
                Arrays.asList(cosplay.youtube.getVisibility(), cosplay.cosplay.getVisibility(), cosplay.free.getVisibility()));
        // The two-picture cosplay post shows image1 and image2 and hides the other two slots.
        assertEquals(Arrays.asList(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE), Arrays.asList(cosplay.image1.getVisibility(),
                cosplay.image2.getVisibility(), cosplay.image3.getVisibility(), cosplay.image4.getVisibility()));
        // Scrolling to the end loads the last page, then an empty page ends the loading.
        assertEquals("+1", row(main, 5).daha.getText().toString());
        // Row 6 is post 1, the last one; binding it asks for the next page, which comes back empty
        // and ends the loading.
        row(main, 6);
        assertEquals(Arrays.asList(7, 6, 5, 4, 3, 2, 1), ids());
        assertEquals(3, Cfg.dashbordPage);
        // After the empty page, refresh starts no request, so loading stays false.
        DashBoardFragment.refresh();
        assertFalse("nothing asked after the end", DashBoardFragment.loading);

        // the row of the two-picture post, bound again to the five-picture one, shows all four
        cosplay = row(main, 2);
        ((RecyclerView) main.findViewById(R.id.list)).getAdapter().bindViewHolder(cosplay, 5);
        // The holder kept image3 and image4 hidden from the two-picture post, so rebinding must
        // set every slot's visibility again; four slots are the most a row has, so the
        // five-picture post fills them all.
        assertEquals(Arrays.asList(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE), Arrays.asList(cosplay.image1.getVisibility(),
                cosplay.image2.getVisibility(), cosplay.image3.getVisibility(), cosplay.image4.getVisibility()));
    }

    @Test
    public void videoPostPlaysInPlayerWithBanner() throws Exception {
        Main_Activity main = openFeed().get();
        MyDashBoardRecyclerViewAdapter.ViewHolder video = row(main, 0);
        // The video id is read before the click so the player's text can be compared against it.
        String id = video.data.getVideo().getVideoId();
        video.yIcon.performClick();
        // getNextStartedActivity returns the intent Robolectric recorded for the click; nothing is
        // actually started until it is built below.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Youtube_Activity.class.getName(), next.getComponent().getClassName());
        // The player is built from that same intent, so it receives whatever extras the row put in
        // it.
        ActivityController<Youtube_Activity> player = Robolectric.buildActivity(Youtube_Activity.class, next).setup();
        YouTubePlayerView view = player.get().findViewById(R.id.youtube_view);
        // The player view's first child is a TextView naming the video id taken from the row.
        assertEquals("Playing video " + id, ((TextView) view.getChildAt(0)).getText().toString());
        // The banner stand-in goes through the player's lifecycle.
        player.pause().stop().destroy();
    }

    @Test
    public void cosplayPostShowsPicturesAndSendsLike() throws Exception {
        ActivityController<Main_Activity> main = openFeed();
        MyDashBoardRecyclerViewAdapter.ViewHolder row = row(main.get(), 2);
        // The like count is read before any click so the expected count after the like is before +
        // 1.
        int postId = row.data.getPost().getId(), before = row.data.getPost().getLikeCount();
        row.cosplay.performClick();
        // follow gives the activity that the click on the cosplay part started.
        Activity cosplay = follow(main.get());
        assertTrue(cosplay instanceof CosplayActivity2);
        GridView pictures = cosplay.findViewById(R.id.cosplay_gridview);
        // One grid child per picture of the post, two here.
        assertEquals(2, pictures.getChildCount());
        assertEquals("Solen", ((TextView) pictures.getChildAt(1).findViewById(R.id.cosplay_name)).getText());

        cosplay.findViewById(R.id.post_like_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView likes = dialog.findViewById(R.id.like_grid);
        // The like dialog's grid offers eight choices; the one at index 3 is clicked through a
        // view built by the adapter itself.
        assertEquals(8, likes.getAdapter().getCount());
        likes.getAdapter().getView(3, null, likes).findViewById(R.id.like_image).performClick();
        // Choosing a like closes the dialog at once, before the server has answered.
        assertFalse(dialog.isShowing());
        TextView count = cosplay.findViewById(R.id.post_like_count);
        // The count changes only after the server answers, so the test waits for the "Likes: N"
        // text.
        waitFor(() -> count.getText().toString().equals("Likes: " + (before + 1)));

        // Back on the feed (its list was dropped when Main_Activity stopped): the server's count.
        main.pause().stop().restart().resume();
        // Restarting refetches the feed from the server, so the row at position 2 is a new object
        // holding the same post id.
        waitFor(() -> Cfg.dashbords.size() > 0 && !DashBoardFragment.loading);
        assertNotSame(row.data, Cfg.dashbords.get(2));
        assertEquals(postId, (int) Cfg.dashbords.get(2).getPost().getId());
        // The feed row writes the count as "Likes:" with a line break, unlike the detail screen's
        // "Likes: N".
        assertEquals("Likes:\n" + (before + 1), row(main.get(), 2).like.getText().toString());
    }
}
