/*
 * Shows the history events of the vehicle chosen in the host activity's filter as a list, under a
 * header that gives the group, vehicle, event count, time range and distance summary. The host
 * activity holds the shared state: the filter, the map options and the filtered event list.
 * updateAdapter writes that list into the activity, setupAdapter reads it back, and row clicks
 * index into it. A row's camera button opens a bottom sheet that plays recorded video in a
 * WebView, with a popup for picking the channel; any other row tap stores the position and opens
 * the map. The options menu adds a search box that filters the adapter and a camera item that
 * starts a remote request through MainHistoryPresenter.
 */
package th.co.ixnovik.swr.ui.history.event;

import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.PopupMenu;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

import th.co.ixnovik.swr.DtcMobileApplication;
import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.gms.gms;
import th.co.ixnovik.swr.model.historyevent.HistoryEvent;
import th.co.ixnovik.swr.model.historyevent.HistoryEvent.HistoryEventTable;
import th.co.ixnovik.swr.model.historymap.HistoryMapOptionItem;
import th.co.ixnovik.swr.model.vehicle.Vehicle;
import th.co.ixnovik.swr.ui.history.event.adapter.HistoryEventAdapter;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.ui.main.mainhistory.MainHistoryFragment;
import th.co.ixnovik.swr.ui.main.mainhistory.MainHistoryPresenter;
import th.co.ixnovik.swr.utils.ItemClickListener;
import th.co.ixnovik.swr.utils.SimpleDividerItemDecoration;
import th.co.ixnovik.swr.utils.TaskController;
import th.co.ixnovik.swr.utils.TimeController;

/**
 * Implements ItemClickListener so the adapter can report row and camera-button taps back to this
 * fragment through onClick.
 */
public class HistoryEventFragment extends Fragment implements ItemClickListener {
    /**
     * Assigned in onAttach and used by almost every method, so the fragment must be hosted by a
     * MainActivity; any other host fails at the cast.
     */
    private MainActivity activity;
    private RecyclerView recyclerView;
    private HistoryEventAdapter adapter;
    private MainHistoryFragment mainHistoryFragment;
    private TextView tvGroup;
    private TextView tvVehicle;
    private TextView tvNumberOfEvent;
    private TextView tvStartDateTimeAndEndDateTime;
    private TextView tvDistanceSummary;
    private HistoryRemoteFragment historyRemoteFragment;
    /**
     * When this switch is unchecked, the list shows only rows fetched with status code "50"; each
     * tap flips both the switch and the filter flag, so checked means all rows are shown.
     */
    private Switch btn_status_50;
    private TaskController taskController;
    private HistoryEvent.HistoryEventFilter historyEventFilter;
    private HistoryMapOptionItem historyMapOptionItem;
    private String languageId;
    private TextView status_50;
    private SearchView searchView;
    private MainHistoryPresenter presenter;
    /**
     * Holds the label of the channel last chosen in the popUp menu.
     */
    private String channel;
    /**
     * Toggle in the most recently opened live-view sheet; each showLiveView call replaces it.
     */
    private ToggleButton click;
    private WebView live_camera1,live_camera2,live_camera3,live_camera4;


    public static HistoryEventFragment newInstance() {
        return new HistoryEventFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Uses getActivity() rather than the context argument and casts it to MainActivity.
        activity = (MainActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the fragment's onCreateOptionsMenu would never run and the search and
        // camera items would not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_history_event, container, false);
        // The order matters: setupInstance needs the switch from bindView, and setupView and
        // updateAdapter need the controller and filter that setupInstance sets.
        bindView(view);
        setupInstance();
        setupView();
        updateAdapter();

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

    private void bindView(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        tvGroup = view.findViewById(R.id.tv_group);
        tvVehicle = view.findViewById(R.id.tv_vehicle);
        tvNumberOfEvent = view.findViewById(R.id.tv_number_of_event);
        tvStartDateTimeAndEndDateTime = view.findViewById(R.id.tv_start_date_time_and_end_date_time);
        tvDistanceSummary = view.findViewById(R.id.tv_distance_summary);
        btn_status_50 = view.findViewById(R.id.status_50);
        status_50 = view.findViewById(R.id.textView8);
    }

    private void setupInstance() {
        taskController = new TaskController();
        languageId = taskController.getLanguageIdFromUserTable();
        historyEventFilter = activity.getHistoryEventFilter();
        historyMapOptionItem = activity.getHistoryMapOptionItem();
        mainHistoryFragment = new MainHistoryFragment();
        // Forces the status filter on every time the view is created, so the first updateAdapter
        // shows only "50" rows and the switch, set unchecked below, matches that state.
        historyEventFilter.setEnableStatusDuty(true);

        btn_status_50.setChecked(false);
        btn_status_50.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the stored flag instead of reading the switch's checked state, then
                // reloads the list with the new flag.
                if(historyEventFilter.isEnableStatusDuty()){
                    historyEventFilter.setEnableStatusDuty(false);
                    updateAdapter();
                }else{
                    historyEventFilter.setEnableStatusDuty(true);
                    updateAdapter();
                }

            }
        });
    }

    private void setupView() {
        updateToolbar();
        setupRecyclerView();
        setupTextView();
    }

    private void updateToolbar() {
        activity.setupTitleToolbar(getString(R.string.history));
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        // The divider is inset by getMargin so that it starts past the row's leading padding and
        // image.
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(activity, LinearLayoutManager.VERTICAL, getMargin()));
    }

    /**
     * Adds three dimensions, each converted from pixels to density-independent units by dividing
     * by the screen density, and truncates the sum; e.g. at density 2, dimensions of 32, 96 and 16
     * px give 16 + 48 + 8 = 72.
     */
    private int getMargin() {
        return (int) (DtcMobileApplication.getAppContext().getResources().getDimension(R.dimen.padding_horizontal)
                / getResources().getDisplayMetrics().density
                + DtcMobileApplication.getAppContext().getResources().getDimension(R.dimen.image_view_size)
                / getResources().getDisplayMetrics().density
                + DtcMobileApplication.getAppContext().getResources().getDimension(R.dimen.space_default)
                / getResources().getDisplayMetrics().density);
    }

    /**
     * Header figures come from the unfiltered table, so they do not change when the status switch
     * is toggled. The table must not be empty: lastIndex would then be -1 and get throws.
     */
    private void setupTextView() {
        List<HistoryEventTable> historyEventList = taskController.getAllItemFromHistoryEventTable();
        int lastIndex = historyEventList.size() - 1;
        // Uses the singular word for zero or one row and the plural for two or more.
        String event = getString(historyEventList.size() > 1 ? R.string.events : R.string.event);
        tvGroup.setText(String.format("%s%s", historyEventFilter.getGroupName(), ","));
        tvVehicle.setText(historyEventFilter.getVehicleName());
        tvNumberOfEvent.setText(String.format("%s %s", historyEventList.size(), event));
        tvStartDateTimeAndEndDateTime.setText(getStartDateTimeAndEndDateTime());
        // The distance shown is the count distance stored on the last row of the table.
        tvDistanceSummary.setText(String.format("%s %s %s", getString(R.string.summary), historyEventList.get(lastIndex).getCountDistance(), getString(R.string.km)));
    }

    private String getStartDateTimeAndEndDateTime() {
        // Keeps only the first 16 characters of each formatted time, so the formatter must return
        // at least 16 characters or substring throws.
        String start = TimeController.unixEpochToDateTimeByLanguageId(languageId, historyEventFilter.getStartDateTimeUnixEpoch()).substring(0, 16);
        String end = TimeController.unixEpochToDateTimeByLanguageId(languageId, historyEventFilter.getEndDateTimeUnixEpoch()).substring(0, 16);
        return getString(R.string.start) + " :" + start + "\n" + getString(R.string.end) + "  :" + end;
    }

    /**
     * Stores the chosen list in the activity before setupAdapter runs, because setupAdapter and
     * onClick read the list back from the activity, not from a local.
     */
    private void updateAdapter() {
        if (historyEventFilter.isEnableStatusDuty()) {
            // With the flag on, only rows fetched with code "50" are kept; with it off, every row
            // is loaded.
            List<HistoryEventTable> historyEventList = taskController.getAllItemFromHistoryEventTable("50");
            activity.setHistoryEventFromFilterList(historyEventList);
            setupAdapter();
        } else {
            List<HistoryEventTable> historyEventList = taskController.getAllItemFromHistoryEventTable();
            activity.setHistoryEventFromFilterList(historyEventList);
            setupAdapter();
        }
    }

    /**
     * Builds a new adapter on every call instead of updating the old one, so the search filter set
     * up in the options menu acts on the newest adapter only.
     */
    private void setupAdapter() {
        List<HistoryEventTable> historyEventList = activity.getHistoryEventFromFilterList();
        adapter = new HistoryEventAdapter(activity, this, historyEventList);
        adapter.notifyDataSetChanged();
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(this);
    }

    @Override
    public void onClick(View view, int position) {
        // The position is used as an index into the list held by the activity.
        HistoryEventTable historyEvent = activity.getHistoryEventFromFilterList().get(position);
        // The event id is stored before branching, so both the live view and the map see the
        // tapped event.
        updateEventIdToHistoryMapOptionItem(historyEvent);
        if (view.getId() == R.id.camera_button) {
           showLiveView(historyEvent);
        } else {
            // The tapped position becomes the map's play index before navigating.
            activity.getHistoryMapOptionItem().setPlayIndex(position);
            activity.toHistoryMapFragment();
        }
    }

    private void updateEventIdToHistoryMapOptionItem(HistoryEventTable historyEventTable) {
        historyMapOptionItem.setEventId(historyEventTable.getEventId());
        activity.setHistoryMapOptionItem(historyMapOptionItem);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_history_event, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        MenuItem camera = menu.findItem(R.id.camera);

        List<HistoryEventTable> historyEventList = taskController.getAllItemFromHistoryEventTable();
        // Reads the first event's black box, so the history event table must hold at least one row
        // when the menu is built.
        new TaskController().getAllItemFromHistory(historyEventList.get(0).getBlackBoxId());

        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        if (item != null) {
            // If the search item is missing, searchView keeps whatever it held from an earlier
            // menu build.
            searchView = (SearchView) item.getActionView();
        }
        if (searchView != null) {
            searchView.setMaxWidth(Integer.MAX_VALUE);
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
            SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextChange(String newText) {
                    // Filters the current adapter on every keystroke; returning false on submit
                    // leaves submit handling to the SearchView itself.
                    adapter.getFilter().filter(newText);
                    return true;
                }

                @Override
                public boolean onQueryTextSubmit(String query) {
                    return false;
                }
            };
            searchView.setOnQueryTextListener(queryTextListener);
        }

        // Assumes the menu layout defines the camera item; the click starts the remote request and
        // returns true to mark the click handled.
        camera.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                callForRemote();

                return true;
            }
        });

        super.onCreateOptionsMenu(menu, inflater);

    }



    /**
     * Opens a bottom sheet that plays the event's recorded video from channel 1 and lets the user
     * switch channels through popUp.
     */
    public void showLiveView(HistoryEventTable historyEvent){


        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        View sheetView = getLayoutInflater().inflate(R.layout.bottom_sheet_history_live_view, null);
        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(sheetView.getContext());
        mBottomSheetDialog.setContentView(sheetView);
        BottomSheetBehavior mBehavior = BottomSheetBehavior.from((View) sheetView.getParent());
        display.getSize(size);
        // The peek height is 30% of the screen height in integer arithmetic; e.g. for 2000 px,
        // 2000 - 2000*70/100 = 600 px.
        mBehavior.setPeekHeight((size.y - (size.y * 70 / 100)));
        click = mBottomSheetDialog.findViewById(R.id.toggleButton);
        // The toggle lets the user expand or collapse the sheet without dragging it.
        click.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                } else {
                    mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
        });

        // A drag is turned straight into full expansion. Expanded and collapsed states set the
        // toggle to match, and setChecked calls the toggle listener again, which only asks for the
        // state the sheet is already in.
        mBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    click.setChecked(true);
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    click.setChecked(false);
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });

        WebView bodyCame = mBottomSheetDialog.findViewById(R.id.body_came);
        TextView name = mBottomSheetDialog.findViewById(R.id.name);
        TextView depart = mBottomSheetDialog.findViewById(R.id.depart);

        // These three views in the sheet are hidden each time it opens.
        bodyCame.setVisibility(View.GONE);
        name.setVisibility(View.GONE);
        depart.setVisibility(View.GONE);


        // Only the first truck row for the event's black box is used, both here and in popUp, so
        // the lookup must return at least one row.
        List<Vehicle.TruckTable> truckTable = taskController.getAllItemFromHistory(historyEvent.getBlackBoxId());
        WebView camera = mBottomSheetDialog.findViewById(R.id.camera);
        TextView dropdown = mBottomSheetDialog.findViewById(R.id.channel);
        dropdown.setOnClickListener(ev -> {
            popUp(truckTable,dropdown,camera,historyEvent);
        });

        // Setting a WebViewClient keeps page navigation inside this WebView, and the ChromeClient
        // handles fullscreen video.
        camera.setWebViewClient(new Browser_Home());
        camera.setWebChromeClient(new ChromeClient());
        camera.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
        camera.getSettings().setJavaScriptEnabled(true);
        camera.getSettings().setDomStorageEnabled(true);

        // Returning true consumes every touch, so the user cannot interact with the page inside
        // the player.
        camera.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // Current time in whole seconds, placed in the playback URL.
        long unixTime = System.currentTimeMillis() / 1000L;

        // The URL is built from the camera server, "/playback/", the DVR data, "@" and channel
        // mask 1, the current seconds, the event time cut to 16 characters, and the camera user
        // and password, separated by slashes.
        camera.loadUrl("http://" + truckTable.get(0).getCameraServer() + "/playback/" + truckTable.get(0).getDvrData()
                + "@" + "1/" + unixTime + "/" + TimeController.unixEpochToRemote("default", historyEvent.getDateTimeUnixEpoch()).substring(0, 16) + "/" + truckTable.get(0).getCameraUser() + "/" + truckTable.get(0).getCameraPwd());

        // Shows "1" so the label matches the channel-1 mask in the URL just loaded.
        dropdown.setText("1");


        // Cleanup runs only when the dialog is cancelled, for example by back or an outside tap.
        // After destroy the WebView must not be used again, and a new sheet builds a new one.
        mBottomSheetDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                mBottomSheetDialog.dismiss();
                mBottomSheetDialog.cancel();
                camera.clearFormData();
                camera.clearCache(true);
                camera.clearHistory();
                camera.destroy();
                Log.e("close", "yes");
            }
        });

        mBottomSheetDialog.show();

    }

    /**
     * Builds one menu entry per camera channel, with zero-based ids and one-based labels.
     * camera_channel must parse as an integer, or parseInt throws NumberFormatException.
     */
    public void popUp(List<Vehicle.TruckTable> truckTable, TextView dropdown, WebView webView, HistoryEventTable historyEvent){
        activity.getWindowManager().getDefaultDisplay().getSize(new Point());
        PopupMenu popup = new PopupMenu(getContext(), dropdown);
        String[] channels = new String[Integer.parseInt(truckTable.get(0).getCamera_channel())];

        for (int i=0;i<Integer.parseInt(truckTable.get(0).getCamera_channel());i++){
            channels[i] = String.valueOf(i+1);

        }

        for (int i=0;i<Integer.parseInt(truckTable.get(0).getCamera_channel());i++){
            popup.getMenu().add(Menu.NONE, i, Menu.NONE,channels[i]);
        }

        // channel bit mask used in the playback URL
        int [] index = {1,2,4,8,16,32,64,128,256,512,1024,2048,4096};


        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {

                // The item id picks both the label and the mask; e.g. id 2 gives label "3" and
                // mask index[2] = 4. A channel count above the 13 masks would make
                // index[item.getItemId()] throw for the higher items.
                channel = channels[item.getItemId()];
                long unixTime = System.currentTimeMillis() / 1000L;

                // Unlike the first load in showLiveView, the event time here comes from the
                // default-formatted string with its space replaced by "T".
                webView.loadUrl("http://" + truckTable.get(0).getCameraServer() + "/playback/" + truckTable.get(0).getDvrData()
                        + "@" + index[item.getItemId()] + "/" + unixTime + "/" + historyEvent.getDateTimeFormatDefault().replace(" ", "T") + "/" + truckTable.get(0).getCameraUser() + "/" + truckTable.get(0).getCameraPwd());

                dropdown.setText(channel);
                // The logged URL is the same as the loaded one except that the password is left
                // off.
                Log.e("URL CAMERA","http://" + truckTable.get(0).getCameraServer() + "/playback/" + truckTable.get(0).getDvrData()
                        + "@" + index[item.getItemId()] + "/" + unixTime + "/" + historyEvent.getDateTimeFormatDefault().replace(" ", "T") + "/" + truckTable.get(0).getCameraUser());


                return true;
            }
        });

        popup.show();
    }


    /**
     * Reads the black box from the first row of the event table, not from the filter, and packs
     * the first truck row's camera user, password and DVR data into a gms.Remote.
     */
    public gms.Remote getDetailForRemote() {
        List<HistoryEventTable> historyEvent = taskController.getAllItemFromHistoryEventTable();
        List<Vehicle.TruckTable> truckTable = taskController.getAllItemFromHistory(historyEvent.get(0).getBlackBoxId());
        gms.Remote remote = new gms.Remote();

        remote.setUsername(truckTable.get(0).getCameraUser());
        remote.setPassword(truckTable.get(0).getCameraPwd());
        remote.setDeviceid(truckTable.get(0).getDvrData());

        Log.d("getDetailForRemote",truckTable.get(0).getCameraUser()+" "+truckTable.get(0).getDvrData()+" "+truckTable.get(0).getCameraServer());
        return remote;

    }

    public String getBlackBox() {
        List<Vehicle.TruckTable> truckTable = taskController.getAllItemFromHistory(historyEventFilter.getBlackBoxId());
        return "http://" + truckTable.get(0).getCameraServer() + "/api/";
    }



    /**
     * Creates a new presenter on each call. Any exception, including one from an empty table in
     * getDetailForRemote, is caught and only printed, so nothing else happens on failure.
     */
    public void callForRemote() {
        try {
            presenter = new MainHistoryPresenter(activity, this, getDetailForRemote());
            presenter.loadRemote();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    /**
     * Lets WebView video go fullscreen by placing the video's view over the window's decor view,
     * and undoes this when the page leaves fullscreen.
     */
    private class ChromeClient extends WebChromeClient {
        private View mCustomView;
        private CustomViewCallback mCustomViewCallback;
        protected FrameLayout mFullscreenContainer;
        private int mOriginalOrientation;
        private int mOriginalSystemUiVisibility;

        ChromeClient() {
        }

        /**
         * No poster is supplied until a fullscreen view is showing.
         */
        public Bitmap getDefaultVideoPoster() {
            if (this.mCustomView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(getContext().getResources(), R.drawable.dash_video_poster);
        }

        /**
         * Restores the system UI flags and orientation saved in onShowCustomView, then tells
         * WebView that the custom view is gone.
         */
        public void onHideCustomView() {
            ((FrameLayout) getActivity().getWindow().getDecorView()).removeView(this.mCustomView);
            this.mCustomView = null;
            getActivity().getWindow().getDecorView().setSystemUiVisibility(this.mOriginalSystemUiVisibility);
            getActivity().setRequestedOrientation(this.mOriginalOrientation);
            this.mCustomViewCallback.onCustomViewHidden();
            this.mCustomViewCallback = null;
        }

        public void onShowCustomView(View paramView, CustomViewCallback paramCustomViewCallback) {
            // A second show request while one view is already up hides the current view instead of
            // showing the new one.
            if (this.mCustomView != null) {
                onHideCustomView();
                return;
            }
            this.mCustomView = paramView;
            // Saves the current UI flags and orientation so onHideCustomView can put them back.
            this.mOriginalSystemUiVisibility = getActivity().getWindow().getDecorView().getSystemUiVisibility();
            this.mOriginalOrientation = getActivity().getRequestedOrientation();
            this.mCustomViewCallback = paramCustomViewCallback;
            ((FrameLayout) getActivity().getWindow().getDecorView()).addView(this.mCustomView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // Lays the video out under the system bars and hides the navigation and status bars in
            // immersive mode.
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
    }

    /**
     * Overrides only pass through to WebViewClient. The class is set on the player so that pages
     * load inside the WebView.
     */
    private class Browser_Home extends WebViewClient {
        Browser_Home() {

        }

        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        public void onPageFinished(WebView view, String url) {

            super.onPageFinished(view, url);

        }
    }


}
