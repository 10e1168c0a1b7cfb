/*
 * Shows the notification events for the vehicle or status chosen by the host, with a count line
 * and a toolbar title, and opens the map page when a row is tapped. onAttach casts the host to
 * MainActivity. onCreateView then pulls the shared NotificationMapOptionItem, vehicle and status
 * from it and sets the title, list layout, count text and adapter in that order. The item's
 * condition, "vehicle" or "status", decides which name, count and fields are used. Sort menu
 * entries call the host to reorder the events and rebuild the adapter. A tapped row writes its
 * event id and names into the shared item before the host switches to the map page.
 */
package th.co.ixnovik.swr.ui.notification.event.detail;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import th.co.ixnovik.swr.DtcMobileApplication;
import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.notification.NotificationEvent;
import th.co.ixnovik.swr.model.notification.NotificationGroup;
import th.co.ixnovik.swr.model.notificationmap.NotificationMapOptionItem;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.ui.notification.event.detail.adapter.NotificationDetailAdapter;
import th.co.ixnovik.swr.utils.ItemClickListener;
import th.co.ixnovik.swr.utils.SimpleDividerItemDecoration;
import th.co.ixnovik.swr.utils.TaskController;

/**
 * A simple {@link Fragment} subclass.
 */
public class NotificationDetailFragment extends Fragment implements ItemClickListener {

    /**
     * Class Objects
     */
    private MainActivity activity;
    /**
     * Taken from the host in setupInstance and written back to it after a row is tapped.
     */
    private NotificationMapOptionItem notificationMapOptionItem;
    private NotificationGroup.Vehicle vehicle;
    private NotificationGroup.Status status;
    /**
     * Rebuilt on every setupAdapter call, including after each sort.
     */
    private NotificationDetailAdapter adapter;
    /**
     * View Object
     */
    private RecyclerView recyclerView;
    private TextView tvNumberOfEvent;
    /**
     * Picks between the Thai and English status names for the toolbar title.
     */
    private String languageId;

    public static NotificationDetailFragment newInstance() {
        return new NotificationDetailFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a MainActivity, or this cast throws ClassCastException.
        activity = (MainActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call onCreateOptionsMenu and onOptionsItemSelected are never invoked for
        // this fragment.
        setHasOptionsMenu(true);
    }

    /**
     * Views are bound before setupView uses them, and setupInstance runs before setupView because
     * the title, count and adapter all read the fetched option item.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_notification_detail, container, false);
        // *** STEP 1: bind view
        bindView(view);

        // *** STEP 2: setup instance
        setupInstance();

        // *** STEP 3: setup view
        setupView();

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

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_sortonly, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * The ascending entry passes true and the descending entry passes false to the host. The list
     * is then re-read from the option item into a new adapter.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_sort_by_rtime_ascending:
                activity.OrderBy_ReadNotificationEventTable(true);
                setupAdapter();
                return true;
            case R.id.action_sort_by_rtime_descending:
                activity.OrderBy_ReadNotificationEventTable(false);
                setupAdapter();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void bindView(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        tvNumberOfEvent = view.findViewById(R.id.tv_number_of_event);
    }

    private void setupInstance() {
        languageId = new TaskController().getLanguageIdFromUserTable();
        notificationMapOptionItem = activity.getNotificationMapOptionItem();
        vehicle = activity.getNotificationvehicle();
        status = activity.getNotificationstatus();
    }

    /**
     * updateToolbar and updateTextView switch on the condition, so it must be non-null; switching
     * on a null String throws NullPointerException.
     */
    private void setupView() {
        updateToolbar();
        setupRecyclerView();
        updateTextView();
        setupAdapter();
    }

    private void updateToolbar() {
        switch (notificationMapOptionItem.getCondition()) {
            case "vehicle":
                activity.setupTitleToolbar(vehicle.getVehicleName());
                break;
            case "status":
                activity.setupTitleToolbar(getStatusNameFromLanguageId(status));
                break;
        }
    }

    /**
     * "th" selects the Thai name, while "en" and any other id fall back to English.
     */
    private String getStatusNameFromLanguageId(NotificationGroup.Status status) {
        String statusName;
        switch (languageId) {
            case "th":
                statusName = status.getStatusNameThai();
                break;
            case "en":
                statusName = status.getStatusNameEnglish();
                break;
            default:
                statusName = status.getStatusNameEnglish();
                break;
        }
        return statusName;
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        // The divider inset comes from getMargin.
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(activity, LinearLayoutManager.VERTICAL, getMargin()));
    }

    private int getMargin() {
        // Each dimension is converted from pixels back to dp by dividing by the density. For
        // example, 48px at density 3 gives 16, and the three results are summed into the divider
        // inset.
        return (int) (DtcMobileApplication.getAppContext().getResources().getDimension(R.dimen.padding_horizontal) / getResources().getDisplayMetrics().density)
                + (int) (DtcMobileApplication.getAppContext().getResources().getDimension(R.dimen.image_view_size) / getResources().getDisplayMetrics().density)
                + (int) (DtcMobileApplication.getAppContext().getResources().getDimension(R.dimen.space_default) / getResources().getDisplayMetrics().density);
    }

    private void updateTextView() {
        switch (notificationMapOptionItem.getCondition()) {
            case "vehicle":
                // Only counts above 1 use the plural string, so 1 gives "1 event", 3 gives "3
                // events" and 0 gives "0 event".
                tvNumberOfEvent.setText(String.format("%s %s", vehicle.getNumberOfEvent(), (vehicle.getNumberOfEvent() > 1) ? getString(R.string.events) : getString(R.string.event)));
                break;
            case "status":
                tvNumberOfEvent.setText(String.format("%s %s", status.getNumberOfEvent(), (status.getNumberOfEvent() > 1) ? getString(R.string.events) : getString(R.string.event)));
                break;
        }
    }

    private void setupAdapter() {
        // An empty list installs no adapter, which leaves any earlier adapter in place.
        if (!notificationMapOptionItem.getNotificationEvenList().isEmpty()) {
            adapter = new NotificationDetailAdapter(this, notificationMapOptionItem.getNotificationEvenList(), notificationMapOptionItem.getCondition());
            adapter.notifyDataSetChanged();
            recyclerView.setAdapter(adapter);
            adapter.setItemClickListener(this);
        }
    }

    /**
     * The event is read by position from the host's option item list, not from the adapter. It
     * must be copied into the shared item before the page switch, so the map page sees it.
     */
    @Override
    public void onClick(View view, int position) {
        updateEventIdAndNameToNotificationMapOptionItem(activity.getNotificationMapOptionItem().getNotificationEvenList().get(position));
        activity.toNotificationMapFragment();
    }

    /**
     * A vehicle has one name, so it fills both language slots; any other condition sets only the
     * event id.
     */
    private void updateEventIdAndNameToNotificationMapOptionItem(NotificationEvent.NotificationEventTable event) {
        if (notificationMapOptionItem.getCondition().equals("vehicle")) {
            notificationMapOptionItem.setNameThai(event.getVehicleName());
            notificationMapOptionItem.setNameEnglish(event.getVehicleName());
        } else if (notificationMapOptionItem.getCondition().equals("status")) {
            notificationMapOptionItem.setNameThai(event.getStatusNameThai());
            notificationMapOptionItem.setNameEnglish(event.getStatusNameEnglish());
        }
        notificationMapOptionItem.setId(event.getEventId());
        activity.setNotificationMapOptionItem(notificationMapOptionItem);
    }
}
