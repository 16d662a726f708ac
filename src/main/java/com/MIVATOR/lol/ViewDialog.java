/*
 * Shows a searchable item list in a title-less dialog that the back key cannot dismiss, so it
 * closes only through its button or close().
 */
package com.MIVATOR.lol;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SearchView;

public class ViewDialog {

    public void search (Activity activity, int id) {

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.item_dialog);

        final SearchView searchView = (SearchView) dialog.findViewById(R.id.searchView);

        final ListView listView = (ListView) dialog.findViewById(R.id.listView2);
        // The adapter gets Cfg.items and the caller's id, and the search box then narrows it
        // through filter.
        final ItemAdapter itemAdapter = new ItemAdapter(activity,Cfg.items,id);
        listView.setAdapter(itemAdapter);

        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView, since filtering
                // already happens on each change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String searchQuery) {
                // The query is trimmed so leading or trailing spaces do not change the filter, and
                // returning true marks the change handled.
                itemAdapter.filter(searchQuery.trim());
                listView.invalidate();
                return true;
            }
        });
        searchView.requestFocus();

        Button tamam = (Button) dialog.findViewById(R.id.tamam);

        tamam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Dismisses the dialog made by the latest search call; before any search, dialog is null and
     * this throws NullPointerException.
     */
    public void close() {
        dialog.dismiss();
    }

    /**
     * Replaced on each search call, so only the latest dialog can be closed through close().
     */
    Dialog dialog;
}
