/*
 * Shows notification events grouped by status in a list, with live text filtering, and menu
 * actions to mark all events read, delete them all, or open settings. The view is built first,
 * then a presenter is created that computes the status summaries and calls back into
 * updateListForAdapter. The status list and its filtered copy are stored on the host MainActivity
 * rather than in this fragment. Both the adapter and the item clicks read that filtered copy, so
 * they stay in step with it. Each menu action that changes data sends the activity back to the
 * main notification fragment.
 */
package th.co.ixnovik.swr.ui.main.mainnotification.status;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import th.co.ixnovik.swr.DtcMobileApplication;
import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.notification.NotificationGroup;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.ui.main.mainnotification.status.adapter.NotificationStatusAdapter;
import th.co.ixnovik.swr.utils.ItemClickListener;
import th.co.ixnovik.swr.utils.SimpleDividerItemDecoration;
import th.co.ixnovik.swr.utils.TaskController;

public class NotificationStatusFragment extends Fragment implements ItemClickListener {

    private MainActivity activity;

    private NotificationStatusPresenter presenter;

    private TaskController taskController;

    private RecyclerView recyclerView;
    private NotificationStatusAdapter adapter;

    private SearchView searchView;

    public static NotificationStatusFragment newInstance() {
        return new NotificationStatusFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be a MainActivity; any other host fails here with a
        // ClassCastException.
        activity = (MainActivity) getActivity();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are never called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification_status, container, false);

        // The order matters: recyclerView must be bound before setupView uses it. taskController
        // must exist before callService, because the presenter calls updateListForAdapter in the
        // same call chain, and that method reads taskController.
        bindView(view);
        setupInstance();
        setupView();
        callService();

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void bindView(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
    }

    private void setupInstance() {
        taskController = new TaskController();
    }

    private void setupView() {
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(activity,
                LinearLayoutManager.VERTICAL, getMargin()));
    }

    // Divider inset: sum of the item's leading dimensions, converted from px using the screen density
    private int getMargin() {
        // Each getDimension result is divided separately and the sum is truncated once. For
        // example, 32px + 96px + 16px at density 2.0 gives 16 + 48 + 8 = 72.
        return (int) (DtcMobileApplication.getAppContext().getResources().getDimension(
                R.dimen.padding_horizontal) / getResources().getDisplayMetrics().density +
                DtcMobileApplication.getAppContext().getResources().getDimension(
                        R.dimen.image_view_size) / getResources().getDisplayMetrics().density +
                DtcMobileApplication.getAppContext().getResources().getDimension(
                        R.dimen.space_default) / getResources().getDisplayMetrics().density);
    }

    private void callService() {
        try {
            presenter = new NotificationStatusPresenter(activity, this);
            presenter.getNotificationGroupStatusByNotificationEventTable();
        } catch (Exception e) {
            // Any failure while building the presenter or loading data is only logged, so the list
            // stays empty.
            e.printStackTrace();
        }
    }

    public void updateListForAdapter() {
        // If the event table is empty, the adapter is detached so no stale rows stay on screen.
        // Otherwise the full status list is copied into the activity's filtered list before it is
        // displayed.
        if (!taskController.getAllItemFromNotificationEventTable().isEmpty()) {
            List<NotificationGroup.Status> notificationGroupList = activity.getNotifyStatusList();
            activity.setNotifyStatusFromFilterList(notificationGroupList);
            setupAdapter();
        } else {
            recyclerView.setAdapter(null);
        }
    }

    private void setupAdapter() {
        List<NotificationGroup.Status> notifyStatusFromFilterList = activity.getNotifyStatusFromFilterList();
        // When the filtered list is empty, no new adapter is built and whatever the RecyclerView
        // already shows is kept.
        if (!notifyStatusFromFilterList.isEmpty()) {
            adapter = new NotificationStatusAdapter(activity, this, notifyStatusFromFilterList);
            adapter.notifyDataSetChanged();
            recyclerView.setAdapter(adapter);
            adapter.setItemClickListener(this);
        }
    }

    @Override
    public void onClick(View view, int position) {
        // The position is looked up in the activity's filtered list, not in the adapter, so both
        // must hold the same entries in the same order.
        NotificationGroup.Status status = activity.getNotifyStatusFromFilterList().get(position);
        activity.toNotificationEventActivityAndSendNotificationGroupStatus(status);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_notification_group, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);

        if (searchItem != null) {
            searchView = (SearchView) searchItem.getActionView();
        }
        // searchView keeps its earlier value if the menu has no search item, so this check guards
        // only against it never having been set.
        if (searchView != null) {
            // Integer.MAX_VALUE lets the expanded search field take the whole width of the
            // toolbar.
            searchView.setMaxWidth(Integer.MAX_VALUE);
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
            SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String s) {
                    // Returning false leaves submit handling to the SearchView's default
                    // behaviour.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String s) {
                    try {
                        // adapter stays null until setupAdapter builds one; typing before then
                        // throws, and the catch only logs it.
                        adapter.getFilter().filter(s);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
            };
            searchView.setOnQueryTextListener(queryTextListener);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // Each handled id returns true to consume the event; any other id falls through to the
            // superclass.
            case R.id.action_read_all:
                dialogReadAll();
                return true;
            case R.id.action_delete_all:
                dialogDeleteAll();
                return true;
            case R.id.action_setting:
                activity.toNotificationSettingActivity();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void dialogReadAll() {
        new AlertDialog.Builder(getContext())
                .setTitle(getString(R.string.confirm))
                .setMessage(getString(R.string.do_you_want_to_read_all))
                .setCancelable(true)
                .setPositiveButton(R.string.ok, (dialog, which) -> updateReadAllRecordOnNotificationEventTable())
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .create().show();
    }

    private void updateReadAllRecordOnNotificationEventTable() {
        // The badge refresh and navigation happen only when the update reports success.
        if (taskController.updateReadAllItemOnNotificationEventTable()) {
            activity.setupNotificationBadge(true);
            activity.toMainNotificationFragment();
        }
    }

    private void dialogDeleteAll() {
        new AlertDialog.Builder(getContext())
                .setTitle(getString(R.string.confirm))
                .setMessage(getString(R.string.do_you_want_to_delete_all))
                .setCancelable(true)
                .setPositiveButton(R.string.ok, (dialog, which) -> deleteAllNotificationEvent())
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .create().show();
    }

    private void deleteAllNotificationEvent() {
        // Deletes every row currently in the table, then navigates whatever the delete returns.
        taskController.deleteAllItemOnNotificationEventTable(taskController.getAllItemFromNotificationEventTable());
        activity.toMainNotificationFragment();
    }

}
