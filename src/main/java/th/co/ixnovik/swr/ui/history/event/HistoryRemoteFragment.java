/*
 * Builds a list of recordings from the local remote table, lets the user re-sort it by time, and
 * plays the tapped recording in a bottom sheet holding a WebView. Every load goes through
 * setupAdapter, which also stores the list in MainActivity. onClick looks up the tapped position
 * in that stored list, so it always reads the same rows that are shown.
 */
package th.co.ixnovik.swr.ui.history.event;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.gms.gms;
import th.co.ixnovik.swr.ui.history.event.adapter.HistoryRemoteAdaptor;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.utils.ItemClickListener;
import th.co.ixnovik.swr.utils.TaskController;
import th.co.ixnovik.swr.utils.TimeController;

/**
 * Recordings of the DVR (loaded by MainHistoryPresenter.loadRemote into the remote table): a tap plays the recording.
 */
public class HistoryRemoteFragment extends Fragment implements ItemClickListener {
    /**
     * Set in onAttach by casting the host, so this fragment can only be hosted by MainActivity;
     * any other host throws ClassCastException.
     */
    private MainActivity activity;
    private RecyclerView recyclerView;
    private TextView tvNumberOfEvent;
    private HistoryRemoteAdaptor adapter;
    private TaskController taskController;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MainActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history_remote, container, false);
        recyclerView = view.findViewById(R.id.recycler_view);
        tvNumberOfEvent = view.findViewById(R.id.tv_number_of_event);
        taskController = new TaskController();
        // The toolbar title is set again each time the view is created, for example when coming
        // back from the back stack.
        activity.setupTitleToolbar(getString(R.string.history));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        setupAdapter(taskController.getAllItemRemoteTable());
        return view;
    }

    /**
     * Replaces the adapter instead of updating it. The count label shows the list size, so three
     * rows show "3", and an empty list shows the no-data text.
     */
    private void setupAdapter(List<gms.remoteResultTable> list) {
        // Must run before the adapter is built, because onClick resolves positions against this
        // stored list.
        activity.setRemoteFromFilterList(list);
        tvNumberOfEvent.setText(list.isEmpty() ? getString(R.string.no_data_available) : String.valueOf(list.size()));
        adapter = new HistoryRemoteAdaptor(activity, this, list);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_sortonly, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The menu ids name ascending and descending order by time. The boolean passed to
            // sortItem follows them, and returning true marks the item as handled.
            case R.id.action_sort_by_rtime_ascending:
                setupAdapter(taskController.sortItem(true));
                return true;
            case R.id.action_sort_by_rtime_descending:
                setupAdapter(taskController.sortItem(false));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onClick(View view, int position) {
        // A negative position, such as the -1 a row reports when it has no adapter position, is
        // dropped so the list lookup cannot throw.
        if (position < 0) {
            return;
        }
        gms.remoteResultTable remote = activity.getRemoteResultFromFilterList().get(position);
        // Inflated with no parent because the dialog supplies its own container.
        View sheetView = getLayoutInflater().inflate(R.layout.bottom_sheet_history_live_view, null);
        BottomSheetDialog dialog = new BottomSheetDialog(sheetView.getContext());
        dialog.setContentView(sheetView);
        // Only the player part of the shared sheet layout is used here; the camera body section is
        // hidden.
        sheetView.findViewById(R.id.body_came).setVisibility(View.GONE);
        ((TextView) sheetView.findViewById(R.id.name)).setText(remote.getDateStrat() + " - " + remote.getDateEnd());
        ((TextView) sheetView.findViewById(R.id.channel)).setText("1");
        // Loads a playback page built from the camera port, the DVR id with "@1", the current time
        // in seconds, the first 16 characters of the formatted start time, and the stored user and
        // password.
        WebView camera = sheetView.findViewById(R.id.camera);
        // A plain WebViewClient keeps links and redirects inside this WebView instead of opening a
        // browser; the player page also needs JavaScript and DOM storage.
        camera.setWebViewClient(new WebViewClient());
        camera.getSettings().setJavaScriptEnabled(true);
        camera.getSettings().setDomStorageEnabled(true);
        // camera port holds the camera server (MainHistoryPresenter.createItemToRemoteResult)
        camera.loadUrl("http://" + remote.getCameraPort() + "/playback/" + remote.getDvr_id()
                + "@1/" + (System.currentTimeMillis() / 1000L) + "/"
                + TimeController.unixEpochToRemote("default", remote.getStart()).substring(0, 16)
                + "/" + remote.getUser() + "/" + remote.getPassword());
        // The WebView is destroyed only when the sheet is cancelled, by back or by a tap outside,
        // which stops playback.
        dialog.setOnCancelListener(d -> camera.destroy());
        dialog.show();
    }
}
