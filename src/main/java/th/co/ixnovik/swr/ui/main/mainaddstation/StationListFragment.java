/*
 * Shows the local station table as a searchable list for picking a station while adding one. The
 * rows come from TaskController when the view is built and are handed to AddStationAdapter. The
 * landmark text stored on the activity's add-station instance is reapplied as a filter, so a query
 * typed earlier is still in effect on return. The adapter writes each filter result back through
 * setStationTableList, so click positions index the rows on screen. Tapping focus stores the row
 * on the shared instance and pops the back stack; the other buttons share the station as text or
 * open a driving route.
 */
package th.co.ixnovik.swr.ui.main.mainaddstation;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import th.co.ixnovik.swr.DtcMobileApplication;
import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.station.Station;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.ui.main.mainaddstation.adapter.AddStationAdapter;
import th.co.ixnovik.swr.utils.ItemClickListener;
import th.co.ixnovik.swr.utils.TaskController;

/**
 * Registered as the adapter's click listener, so each button tap in a row arrives in onClick
 * together with its adapter position.
 */
public class StationListFragment extends Fragment implements ItemClickListener {

    private RecyclerView recyclerView;
    private AddStationAdapter adapter;
    private TaskController taskController;
    private SearchView searchView;
    /**
     * Holds the list the adapter is currently showing: the full table after setupView, then each
     * filter result the adapter publishes.
     */
    private List<Station.StationTable> stationTableList;
    /**
     * Cast in onAttach, and every later step reaches the shared add-station instance through it,
     * so a host that is not MainActivity fails with ClassCastException.
     */
    private MainActivity activity;

    public StationListFragment() {
    }

    public static StationListFragment newInstance() {
        StationListFragment fragment = new StationListFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MainActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call onCreateOptionsMenu is never invoked and the search box does not
        // appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stationlist, container, false);
        // The order matters: the RecyclerView must be bound before setupView configures it, and
        // the TaskController must exist before setupView reads the table.
        bindView(view);
        setupInstance();
        setupView();
        return view;
    }

    public void bindView(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
    }

    public void setupInstance() {
        taskController = new TaskController();
    }

    public void setupView() {
        setupRecyclerView();
        // The list is set before setupAdapter so the adapter is built over the full table rather
        // than null.
        setStationTableList(taskController.getAllItemFromStationTable());
        setupAdapter();
        // A non-empty landmark saved earlier is replayed as a filter; a null or empty one leaves
        // all rows shown.
        if (activity.getAddStationInstance().getLandMark() != null && !activity.getAddStationInstance().getLandMark().equals("")) {
            adapter.getFilter().filter(activity.getAddStationInstance().getLandMark());
        }
    }

    private void setupRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL));
    }

    public void setupAdapter() {
        // The fragment is passed as the owner that receives filter results, and a few lines below
        // it is also set as the click listener.
        adapter = new AddStationAdapter(activity, this, getStationTableList());
        adapter.notifyDataSetChanged();
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(this);
        // Filtering is asynchronous: stationTableList changes only when the adapter publishes
        // results on the main thread.
        if (activity.getAddStationInstance().getLandMark() != null && !activity.getAddStationInstance().getLandMark().equals("")) {
            adapter.getFilter().filter(activity.getAddStationInstance().getLandMark());
        }
    }

    @Override
    public void onClick(View view, int position) {
        // Read at click time because a filter may have replaced the list since the row was bound.
        List<Station.StationTable> stationTableList = getStationTableList();
        switch (view.getId()) {
            case R.id.focus:
                // The chosen row is stored on the activity's shared add-station instance before
                // popBackStack leaves this screen.
                activity.getAddStationInstance().setStationTable(stationTableList.get(position));
                getFragmentManager().popBackStack();

                break;
            case R.id.shar:
                share(stationTableList.get(position));
                break;
            case R.id.toMap:
                toGoogleMaps(stationTableList.get(position));
                break;
        }
    }


    public void share(Station.StationTable model) {
        // Boxed values are concatenated as text, so a null coordinate appears as "null" in the
        // message instead of throwing.
        Double lat = model.getStationLatitude();
        Double lng = model.getStationLongitude();
        // For a station at 13.75,100.5 the message ends with a location line ":13.75,100.5"
        // followed by a maps link whose daddr is 13.75,100.5.
        String location = getString(R.string.station) + " :" + model.getStationName();
        location += "\n" + getString(R.string.location) + " :" + lat + "," + lng;
        location += "\n"+getString(R.string.station_type)+ " :"+model.getStationTypeNameThai();
        location += "\n"+getString(R.string.detail) + " :"+model.getStationAddress();

        location += "\nhttp://maps.google.com/maps?daddr=" + lat + "," + lng;
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        sendIntent.putExtra(Intent.EXTRA_TEXT, location);
        // createChooser shows the app picker each time rather than using a remembered default
        // target.
        startActivity(Intent.createChooser(sendIntent, "Share via"));
    }

    private void toGoogleMaps(Station.StationTable stationTable) {
        // daddr makes the link a route to the station, and mode=driving asks for driving
        // directions.
        String url = "http://maps.google.com/maps?daddr=" + stationTable.getStationLatitude() + "," + stationTable.getStationLongitude() + "&mode=driving";
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Pinning the intent to the Google Maps package makes resolveActivity return null when
        // that app is absent; the tap then does nothing.
        i.setPackage("com.google.android.apps.maps");
        PackageManager packageManager = DtcMobileApplication.getAppContext().getPackageManager();
        if (i.resolveActivity(packageManager) != null) {
            startActivity(i);
        }
    }

    public List<Station.StationTable> getStationTableList() {
        return stationTableList;
    }

    public void setStationTableList(List<Station.StationTable> stationTableList) {
        this.stationTableList = stationTableList;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.menu_search, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        // If the item or its action view is missing, no listener is attached and only the stored
        // landmark filters the list.
        if (item != null) {
            searchView = (SearchView) item.getActionView();
        }
        if (searchView != null) {
            searchView.setMaxWidth(Integer.MAX_VALUE);
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
            SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
                public boolean onQueryTextChange(String newText) {

                    // Each keystroke refilters the adapter; empty text restores all rows because
                    // the filter treats an empty query as no filter.
                    adapter.getFilter().filter(newText);
                    // Only non-empty text is saved, so clearing the box shows all rows but keeps
                    // the last landmark for the next visit.
                    if (!newText.equals("")) {
                        activity.getAddStationInstance().setLandMark(newText);
                    }

                    return true;
                }

                public boolean onQueryTextSubmit(String query) {
                    // Filtering already follows each change, so submit only reports the event as
                    // handled.
                    return true;
                }
            };
            searchView.setOnQueryTextListener(queryTextListener);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }
}
