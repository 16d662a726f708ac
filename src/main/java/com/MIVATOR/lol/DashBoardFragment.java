/*
 * Shows the news feed in a RecyclerView and fetches it page by page. The list, page counter,
 * adapter and App are static, so the static refresh() can run without a fragment instance.
 * onCreateView builds the adapter over Cfg.dashbords, and onStart starts loading when that list is
 * empty. Each successful page appends to the list, advances Cfg.dashbordPage and notifies the
 * adapter. refresh() relies on app and adapter being set, so it must run after onCreateView.
 */
package com.MIVATOR.lol;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.MIVATOR.lol.Dashbord2.DashBord1;
import com.MIVATOR.lol.manra.App;
import com.MIVATOR.lol.manra.LoopjPost;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The news feed: a list of the posts in Cfg.dashbords, one page more loaded by refresh().
 */
public class DashBoardFragment extends Fragment {

    private static final String ARG_COLUMN_COUNT = "column-count";
    /**
     * A count of 1 or less gives a vertical list; anything higher gives a grid with that many
     * columns.
     */
    private int mColumnCount = 1;
    /**
     * Null unless the host activity implements the listener. It is passed to the adapter as it is.
     */
    private OnListFragmentInteractionListener mListener;

    /**
     * Static so the callbacks of refresh() can log through it. Each onCreateView replaces it with
     * one bound to the newest fragment.
     */
    public static App app;
    /**
     * The adapter that a finished page notifies. Both onCreateView and onStart may replace it.
     */
    public static MyDashBoardRecyclerViewAdapter adapter;
    RecyclerView recyclerView;
    /**
     * True while a page is asked for, so the adapter's repeated calls ask for it once.
     */
    static boolean loading = false;
    /**
     * Set by an empty page: the server has no more posts.
     */
    static boolean end = false;

    public DashBoardFragment() {
    }

    public static DashBoardFragment newInstance(int columnCount) {
        DashBoardFragment fragment = new DashBoardFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mColumnCount = getArguments().getInt(ARG_COLUMN_COUNT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);
        // Must be set before refresh() runs, since its callbacks log through app.
        app = new App(this);

        recyclerView = (RecyclerView) view.findViewById(R.id.list);
        if (mColumnCount <= 1) {
            recyclerView.setLayoutManager(new LinearLayoutManager(app.context));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(app.context, mColumnCount));
        }
        // The adapter gets the current Cfg.dashbords reference. Pages later added to that same
        // list show up after notifyDataSetChanged.
        adapter = new MyDashBoardRecyclerViewAdapter(app, Cfg.dashbords, mListener);
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Empty on the first opening, and after Main_Activity.onStop has put a new empty list in
        // Cfg.dashbords (a post was opened): the adapter is set over that list and page 0 loaded.
        if (Cfg.dashbords.size() == 0) {
            // A new adapter is needed because the one from onCreateView may still hold the list
            // that was replaced.
            adapter = new MyDashBoardRecyclerViewAdapter(app, Cfg.dashbords, mListener);
            recyclerView.setAdapter(adapter);
            // Both flags are cleared because two things would otherwise block page 0 of the new
            // list. A request for the old list may have left loading true, and end may have been
            // set by the old feed.
            loading = false;
            end = false;
            refresh();
        }
    }

    /**
     * Asks for page Cfg.dashbordPage and appends its posts to Cfg.dashbords.
     */
    public static void refresh() {
        // A call while a request is out returns at once. Once end is set, only onStart clears it.
        if (loading || end) {
            return;
        }
        loading = true;
        // An answer for a list that Main_Activity.onStop has since replaced is dropped.
        final List<DashBord1> list = Cfg.dashbords;
        RequestParams requestParams = new RequestParams();
        // The page number is sent as a string. It advances only after a non-empty page, so a
        // failed page is asked for again with the same number.
        requestParams.add(Cfg.Key.NOW_PAGE, Integer.toString(Cfg.dashbordPage));
        LoopjPost.get(Cfg.Url.getDashBord, requestParams, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                super.onSuccess(statusCode, headers, response);
                if (list != Cfg.dashbords) {
                    return;
                }
                app.i("refresh", response.toString());
                try {
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    // Any Date field is parsed as month/day/two-digit year with a 12-hour clock
                    // and AM/PM. A date in another format throws inside the try, and the whole
                    // page is dropped.
                    gsonBuilder.setDateFormat("M/d/yy hh:mm a");
                    Gson gson = gsonBuilder.create();

                    // Arrays.asList gives a fixed-size view, which is only read and then copied in
                    // by addAll.
                    List<DashBord1> page = Arrays.asList(gson.fromJson(response.toString(), DashBord1[].class));
                    // An empty array ends paging for this list and leaves the page number where it
                    // is.
                    if (page.size() == 0) {
                        end = true;
                    } else {
                        Cfg.dashbords.addAll(page);
                        // Moves on only once posts were appended, so the next call asks for the
                        // following page.
                        Cfg.dashbordPage++;
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    // A parse failure is logged and swallowed. loading is still cleared below, so
                    // the same page can be asked for again.
                    app.i("refresh", " " + e.toString());
                }
                loading = false;
            }

            // A failed page may be asked for again by the next bind.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                app.i("fai 1", "Tekrar Deneyiniz");
                // Only a request for the current list clears the flag. For a replaced list,
                // onStart has already reset it.
                if (list == Cfg.dashbords) {
                    loading = false;
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                app.i("fai 2", "Tekrar Deneyiniz");
                if (list == Cfg.dashbords) {
                    loading = false;
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface leaves mListener null, without an error.
        if (context instanceof OnListFragmentInteractionListener) {
            mListener = (OnListFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to an activity it has left.
        mListener = null;
    }

    /**
     * Lets the host activity hear of a post picked in the list.
     */
    public interface OnListFragmentInteractionListener {
        void onListFragmentInteraction(DashBord1 item);
    }
}
