/*
 * Searches landmarks through FindLandMarkPresenter and lists the results so one can be chosen as
 * the location of a new station. A search runs when the view is built, if the activity's
 * add-station instance holds a non-empty landmark, and again on each submitted query. The
 * presenter stores the results here and then calls setupAdapter to show them. The same landmark
 * text is saved as the user types and put back into the search box when the menu is created.
 * Choosing a row turns its coordinates into a station entry on the shared instance and opens the
 * add-station screen.
 */
package th.co.ixnovik.swr.ui.main.mainaddstation.findlandmark;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.landmark.LandMark;
import th.co.ixnovik.swr.model.station.Station;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.ui.main.mainaddstation.findlandmark.FindLandMarkAdapter.FindLandMarkAdapter;
import th.co.ixnovik.swr.utils.ItemClickListener;

public class FindLandMarkFragment extends Fragment implements ItemClickListener {

    private RecyclerView recyclerView;
    private FindLandMarkAdapter adapter;
    private SearchView searchView;
    /**
     * Set by the presenter from the response before setupAdapter runs; null until a search has
     * returned.
     */
    private List<LandMark.LandMarkResult> landMarkResultList;
    private MainActivity activity;
    /**
     * Replaced on every search, so only the latest presenter is referenced.
     */
    private FindLandMarkPresenter presenter;

    public FindLandMarkFragment() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MainActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required for onCreateOptionsMenu, and so the search box, to be set up at all.
        setHasOptionsMenu(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_findlandmark, container, false);
        bindView(view);
        setupInstance();
        setupView();

        return view;
    }

    public void bindView(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
    }

    public void setupInstance() {

    }

    public void setupView() {
        setupRecyclerView();

        // Searching here loads results for a landmark typed on an earlier visit without a new
        // submit.
        if(activity.getAddStationInstance().getLandMark() != null && !activity.getAddStationInstance().getLandMark().equals("")) {
            search(activity.getAddStationInstance().getLandMark());
        }
    }

    public void onClick(View view, int position) {
        switch (view.getId()) {
            case R.id.focus:
                // The landmark becomes a station entry that has only coordinates and the fixed
                // name "landmark". The coordinates are parsed from text, so a non-numeric value
                // throws NumberFormatException.
                Station.StationTable stationTable = new Station.StationTable();
                stationTable.setStationLatitude(Double.parseDouble(getLandMarkResultList().get(position).getLAT()));
                stationTable.setStationLongitude(Double.parseDouble(getLandMarkResultList().get(position).getLON()));
                stationTable.setStationName("landmark");
                activity.getAddStationInstance().setStationTable(stationTable);
                // Unlike the station list, this moves forward to the add-station screen instead of
                // popping the back stack.
                activity.toAddStationFragment();
                break;
            case R.id.shar:
                share(getLandMarkResultList().get(position));
                break;

        }
    }

    public void share(LandMark.LandMarkResult model) {
        // Parsing and then concatenating normalizes the text, for example "13.750" appears as
        // 13.75 in the message.
        Double lat = Double.parseDouble(model.getLAT());
        Double lng = Double.parseDouble(model.getLON());
        String location = getString(R.string.find_a_place) + " :" + model.getLM_TNAME();
        location += "\n"+getString(R.string.location)+" :" + lat + "," + lng;
        location += "\nhttp://maps.google.com/maps?daddr=" + lat + "," + lng;
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        sendIntent.putExtra(Intent.EXTRA_TEXT, location);
        startActivity(Intent.createChooser(sendIntent, "Share via"));
    }

    private void setupRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL));
    }



    public void setupAdapter() {
        // Called by the presenter after the request completes; each call builds a new adapter over
        // the latest results.
        adapter = new FindLandMarkAdapter(this, getLandMarkResultList());
        adapter.notifyDataSetChanged();
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.menu_search, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        if (item != null) {
            searchView = (SearchView) item.getActionView();
        }
        if (searchView != null) {
            // Puts the stored landmark back into the box without submitting it (false), and
            // clearFocus keeps the keyboard closed.
            if(activity.getAddStationInstance().getLandMark() != null && !activity.getAddStationInstance().getLandMark().equals("")) {
                searchView.setQuery(activity.getAddStationInstance().getLandMark(), false);
                searchView.clearFocus();
            }
            searchView.setMaxWidth(Integer.MAX_VALUE);
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
            SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    Log.e("SEARCH", query);
                    // Only a submit starts a network search; typing just records the text.
                    search(query);
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // Non-empty text is stored so the query survives leaving this screen, while
                    // clearing the box keeps the previous value.
                    if (!newText.equals("")) {
                        activity.getAddStationInstance().setLandMark(newText);
                    }
                    return true;
                }
            };
            searchView.setOnQueryTextListener(queryTextListener);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    public void search(String keyword) {
        // The keyword goes into the presenter's url parameter, which is sent as the search term.
        presenter = new FindLandMarkPresenter(activity, FindLandMarkFragment.this, keyword);
        presenter.getLandMark();
    }

    public List<LandMark.LandMarkResult> getLandMarkResultList() {
        return landMarkResultList;
    }

    public void setLandMarkResultList(List<LandMark.LandMarkResult> landMarkResultList) {
        this.landMarkResultList = landMarkResultList;
    }
}
