/*
 * Shows a searchable list of vehicles for one group and returns the tapped vehicle to the calling
 * screen. onCreate sets the language, binds views, reads the SelectVehicleItem from the intent and
 * asks a SelectSingleVehiclePresenter to load vehicles. updateListForAdapter then fills the list
 * from the local vehicle table and builds the adapter. The search box filters through that
 * adapter, and a tap sends the chosen vehicle back as the result and closes the screen. Further
 * request builders feed the presenter police and Truck Mb requests.
 */
package th.co.ixnovik.swr.ui.select.vehicle.single;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

import th.co.ixnovik.swr.DtcMobileApplication;
import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.select.SelectVehicleItem;
import th.co.ixnovik.swr.model.vehicle.Vehicle;
import th.co.ixnovik.swr.ui.select.vehicle.single.adapter.SelectSingleVehicleAdapter;
import th.co.ixnovik.swr.utils.ItemClickListener;
import th.co.ixnovik.swr.utils.SecurityController;
import th.co.ixnovik.swr.utils.SimpleDividerItemDecoration;
import th.co.ixnovik.swr.utils.TaskController;

public class SelectSingleVehicleActivity extends LocalizationActivity implements ItemClickListener {

	private SelectSingleVehiclePresenter presenter;
	private TaskController taskController;
	private SelectVehicleItem selectVehicleItem;
	/**
	 * Current vehicle list; the adapter is built on this same list, and click positions are
	 * resolved against it.
	 */
	private List<Vehicle.VehicleTable> vehicleFromFilterList;
	private RecyclerView recyclerView;
	private Toolbar toolbar;
	private SelectSingleVehicleAdapter adapter;
	private SearchView searchView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The language is set before super.onCreate so the localization base class applies it from
		// the start.
		setLanguage(new TaskController().getLanguageIdFromUserTable());
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_single_vehicle);
		// Views are bound before setupView uses them, and setupInstance reads the intent before
		// callService needs its group id.
		bindView();
		setupInstance();
		setupView();
		callService();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Hardware back is ignored; the toolbar's back arrow is the way out, and it finishes without
	 * setting a result.
	 */
	@Override
	public void onBackPressed() {
		// Do nothing
	}

	//***************************
	// Bind view
	//***************************
	private void bindView() {
		recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
		toolbar = (Toolbar) findViewById(R.id.toolbar);
	}

	//***************************
	// Setup instance
	//***************************
	private void setupInstance() {
		setupIntent();
		taskController = new TaskController();
		vehicleFromFilterList = new ArrayList<>();
	}

	private void setupIntent() {
		// Without the "activity" extra, selectVehicleItem stays null, so the request builders
		// throw on getGroupId and the callers' catch blocks only print the trace.
		if (getIntent().getParcelableExtra("activity") != null) setupSelectTruckItem();
	}

	private void setupSelectTruckItem() {
		selectVehicleItem = Parcels.unwrap(getIntent().getParcelableExtra("activity"));
	}

	//***************************
	// Setup view
	//***************************
	private void setupView() {
		setupToolbar();
		setupRecyclerView();
	}

	private void setupToolbar() {
		// Set title
		toolbar.setTitle(getString(R.string.select_vehicle));
		// Set as support action bar
		setSupportActionBar(toolbar);
		// Set title appearance
		toolbar.setTitleTextAppearance(this, R.style.TextViewTitle);
		// Set title text color
		toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorWhite));
		// Set back button at toolbar
		toolbar.setNavigationIcon(R.drawable.ic_back_white_24dp);
		toolbar.setNavigationOnClickListener(v -> finish());
	}

	private void setupRecyclerView() {
		LinearLayoutManager llm = new LinearLayoutManager(this);
		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(llm);
	}

	//***************************
	// Call service
	//***************************
	private void callService() {
		try {
			presenter = new SelectSingleVehiclePresenter(this, getTruckRequestToService());
			presenter.loadTruck();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void callServicePolice() {
		try {
			presenter = new SelectSingleVehiclePresenter(this, getTruckRequestToServicePolice());
			presenter.loadTruckPolice();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//***************************
	// Service parameter
	//***************************
	private Vehicle.VehicleRequest getTruckRequestToService() {
		String ssid = SecurityController.getDeviceId(getApplicationContext());
		String groupId = selectVehicleItem.getGroupId();
		String mode = "all";
		// Asks for every vehicle in the selected group for this device; the fourth request field
		// is sent as null.
		return new Vehicle.VehicleRequest(ssid, groupId, mode, null);
	}

	private Vehicle.VehicleRequestPolice getTruckRequestToServicePolice() {
		String ssid = SecurityController.getDeviceId(getApplicationContext());
		String groupId = selectVehicleItem.getGroupId();
		String mode = "all";
		String lastUpdates = "";
		String langCode = "th";
		String username = "YOUR_USERNAME";
		String passwordPolice = "YOUR_PASSWORD";

		// Same device, group and mode as the plain request, plus an empty last-update value, a
		// Thai language code and fixed login fields.
		return new Vehicle.VehicleRequestPolice(ssid, groupId, mode, lastUpdates, langCode, username, passwordPolice);
	}

	//***************************
	// Update list
	//***************************
	public void updateListForAdapter() {
		// The list is replaced with every row of the local vehicle table before the adapter is
		// rebuilt from it.
		setVehicleFromFilterList(taskController.getAllItemFromVehicleTable());
		setupAdapter();
	}

	private void setupAdapter() {
		List<Vehicle.VehicleTable> vehicleList = getVehicleFromFilterList();
		// With no vehicles no adapter is created, so the recycler view stays empty and search has
		// nothing to filter.
		if (!vehicleList.isEmpty()) {
			adapter = new SelectSingleVehicleAdapter(SelectSingleVehicleActivity.this, vehicleList);
			adapter.notifyDataSetChanged();
			int margin = getMargin();
			recyclerView.addItemDecoration(new SimpleDividerItemDecoration(this, LinearLayout.VERTICAL, margin));
			recyclerView.setAdapter(adapter);
			// The click listener is attached after setAdapter, and taps arrive in onClick below.
			adapter.setItemClickListener(SelectSingleVehicleActivity.this);
		}
	}

	// Get margin from the horizontal padding dimension divided by the screen density
	private int getMargin() {
		// getDimension returns pixels, and dividing by density turns that back into dp-sized
		// units, truncated. For example, a 16dp padding on a density-2 screen gives 32 px, and 32
		// / 2.0 yields a margin of 16.
		int paddingHorizontal = (int) getResources().getDimension(R.dimen.padding_horizontal);
		float screenDensity = getResources().getDisplayMetrics().density;
		int margin = (int) (paddingHorizontal / screenDensity);
		return margin;
	}

	@Override
	public void onClick(View v, int position) {
		// The position indexes the activity's current list, so that list must match the rows the
		// adapter is showing.
		Vehicle.VehicleTable vehicleTable = getVehicleFromFilterList().get(position);
		toActivity(vehicleTable);
	}

	//***************************
	// To activity
	//***************************
	private void toActivity(Vehicle.VehicleTable vehicleTable) {
		toReportActivity(vehicleTable);
	}

	//***************************
	// To report activity
	//***************************
	private void toReportActivity(Vehicle.VehicleTable vehicleTable) {
		Intent intent = new Intent();
		intent.putExtra("vehicle", Parcels.wrap(vehicleTable));
		// Result code 1 carries the Parceler-wrapped vehicle under "vehicle"; the caller unwraps
		// it with Parcels.unwrap.
		setResult(1, intent);
		finish();
	}

	//***************************
	// Getter Setter
	//***************************

	public List<Vehicle.VehicleTable> getVehicleFromFilterList() {
		return vehicleFromFilterList;
	}

	public void setVehicleFromFilterList(List<Vehicle.VehicleTable> vehicleFromFilterList) {
		this.vehicleFromFilterList = vehicleFromFilterList;
	}

	//***************************
	// Menu
	//***************************

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.menu_select_single_vehicle, menu);
		// Getting the menu item for searching
		MenuItem menuItem = menu.findItem(R.id.action_search);
		// Create Search manager
		SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
		if (menuItem != null) {
			this.searchView = (SearchView) menuItem.getActionView();
		}
		if (searchView != null) {
			searchView.setMaxWidth(Integer.MAX_VALUE); // Set search view width maximum to match search view
			searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

			SearchView.OnQueryTextListener textListener = new SearchView.OnQueryTextListener() {
				// Filtering runs on every text change, and returning true marks the change as
				// handled.
				@Override
				public boolean onQueryTextChange(String newText) {
					// Adapter only exists once vehicles are loaded
					if (adapter != null) {
						adapter.getFilter().filter(newText);
					}
					return true;
				}

				@Override
				public boolean onQueryTextSubmit(String query) {
					// Returning false leaves submit to SearchView's default handling, which uses
					// the searchable info set above.
					return false;
				}
			};
			searchView.setOnQueryTextListener(textListener);
		}
		return super.onCreateOptionsMenu(menu);
	}

	//***************************
	// Service parameter Truck Mb
	//***************************
	private Vehicle.GetTruckMb getTruckMb() {
		Vehicle.GetTruckMb getTruckMb = new Vehicle.GetTruckMb();
		// The device id comes from the application-wide context, and the group is fixed to "all"
		// instead of the intent's group id.
		String ssid = SecurityController.getDeviceId(DtcMobileApplication.getAppContext());
		getTruckMb.setSsid(ssid);
		getTruckMb.setGroup("all");
		return getTruckMb;
	}

	//***************************
	// Call service Truck Mb
	//***************************
	public void callTruckMb() {
		// Being public, this load can be started from outside the activity; failures are only
		// printed.
		try {
			presenter = new SelectSingleVehiclePresenter(this, getTruckMb());
			presenter.loadTruckMb();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
