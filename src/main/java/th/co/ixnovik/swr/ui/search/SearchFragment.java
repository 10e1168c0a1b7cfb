/*
 * Lists vehicles from the realtime event table and turns each row's buttons into actions: show the
 * monitor map, load today's history, open directions, share a position, pick one of thirteen
 * report types, watch live DVR cameras, or open a camera call with microphone audio. On creation
 * the fragment asks SearchPresenter for every realtime event. It then rebuilds a SearchAdapter
 * from the local table when updateListForAdapter is called, and the toolbar SearchView filters
 * that adapter as the user types. Report and history actions fill filter objects held by
 * MainActivity before a service call, so the activity's getters must return usable filters. The
 * live and call dialogs share mutable fields (channelNames, channel, vdecode, imageView,
 * mediaPlayer) between UI callbacks and the videoProcess thread, so only one of each dialog should
 * be open at a time.
 */
package th.co.ixnovik.swr.ui.search;

import android.Manifest;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalviria.vehicle.vehicleDecodeGKLive;

import java.util.List;

import th.co.ixnovik.swr.DtcMobileApplication;
import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.displaysetting.DisplaySetting;
import th.co.ixnovik.swr.model.historyevent.HistoryEvent;
import th.co.ixnovik.swr.model.realtimeevent.RealtimeEvent;
import th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent;
import th.co.ixnovik.swr.model.reportgpslostevent.ReportGpsLostEvent;
import th.co.ixnovik.swr.model.reportharshaccelerationevent.ReportHarshAccelerationEvent;
import th.co.ixnovik.swr.model.reportharshbreakevent.ReportHarshBreakEvent;
import th.co.ixnovik.swr.model.reportidleevent.ReportIdleEvent;
import th.co.ixnovik.swr.model.reportinstationevent.ReportInStationEvent;
import th.co.ixnovik.swr.model.reportoverspeedevent.ReportOverspeedEvent;
import th.co.ixnovik.swr.model.reportptoevent.ReportPtoEvent;
import th.co.ixnovik.swr.model.reportspeedgraphevent.ReportSpeedGraphEvent;
import th.co.ixnovik.swr.model.reportstationtostationevent.ReportStationToStationEvent;
import th.co.ixnovik.swr.model.reportstopevent.ReportStopEvent;
import th.co.ixnovik.swr.model.reporttripevent.ReportTripEvent;
import th.co.ixnovik.swr.model.select.SelectVehicleItem;
import th.co.ixnovik.swr.model.user.User;
import th.co.ixnovik.swr.model.vehicle.Vehicle;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.ui.search.adapter.SearchAdapter;
import th.co.ixnovik.swr.utils.FuhoGK;
import th.co.ixnovik.swr.utils.GlobalValue;
import th.co.ixnovik.swr.utils.ItemClickListener;
import th.co.ixnovik.swr.utils.ReportService;
import th.co.ixnovik.swr.utils.SecurityController;
import th.co.ixnovik.swr.utils.SimpleDividerItemDecoration;
import th.co.ixnovik.swr.utils.TaskController;
import th.co.ixnovik.swr.utils.TimeController;

/**
 * Implements ItemClickListener so the adapter can pass each row button tap back into onClick with
 * the tapped view and its list position.
 */
public class SearchFragment extends Fragment implements ItemClickListener{
    private RecyclerView recyclerView;
    private SearchAdapter adapter;
    private MainActivity activity;
    /**
     * Created in setupInstance during onCreateView; it gives access to the local realtime, user
     * and display setting tables, so any method reading those tables must run after the view is
     * created.
     */
    private TaskController taskController;
    /**
     * Replaced by every service call (truck list, realtime events, history), so it only refers to
     * the most recent request.
     */
    private SearchPresenter presenter;
    /**
     * Backing list for both the adapter and onClick; it stays null until updateListForAdapter
     * runs, so row taps before then would fail.
     */
    private List<RealtimeEvent.RealtimeEventTable> vehicleFromFilterList;
    private SearchView searchView;
    /**
     * Request code passed with the RECORD_AUDIO permission request in setCall, so a permission
     * result can be matched to this request.
     */
    static final int REQUEST_RECORD_AUDIO_PERMISSION = 200;
    String[] permissions = {
            Manifest.permission.RECORD_AUDIO
    };
    /**
     * Looping default ringtone that plays while the call dialog waits for video. setCall creates
     * it and a videoProcess thread stops it once a decoder has been started.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Loading overlay in the call dialog. It is hidden on the UI thread by videoProcess after
     * video starts.
     */
    private ConstraintLayout gifImageView;
    /**
     * The one active live decoder, shared between UI click handlers and videoProcess threads. Each
     * new videoProcess stops and clears the previous decoder before starting its own.
     */
    private vehicleDecodeGKLive vdecode;
    /**
     * Image view in the call dialog that videoProcess hands to the decoder as its drawing target.
     * It is reassigned each time setCall opens a dialog.
     */
    private ImageView imageView;
    /**
     * Latest video thread started by setCall or by a channel change in popUp. Older threads are
     * not joined, and only the decoder they share is stopped.
     */
    private videoProcess videoProcess;
    /**
     * Channel label shown in the call dialog, as a one-based number string. popUp updates it when
     * a channel is picked, so a reopened call dialog shows the last choice.
     */
    private String channel = "1";
    /**
     * One-based channel labels "1".."n" for the live grid. setLive sizes it from the vehicle's
     * camera count, and popUpLive refills it, so both must agree on the same vehicle.
     */
    private String[] channelNames;
    public static SearchFragment newInstance() {
        return new SearchFragment();
    }
    /**
     * Casts the host to MainActivity, so this fragment only works inside MainActivity and throws
     * ClassCastException elsewhere. Many later calls depend on this reference (toolbar title,
     * touch lock, report filters, navigation).
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (MainActivity) getActivity();
    }
    /**
     * Registers for options menu callbacks so onCreateOptionsMenu runs and the search action
     * appears in the toolbar.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * Order matters: bindView must find the RecyclerView before setupView configures it, and
     * setupInstance must create taskController before any later table read.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        bindView(view);
        setupInstance();
        setupView();
        return view;
    }

    /**
     * Holds the only view lookup in the fragment layout; the dialogs find their own views
     * separately.
     */
    private void bindView(View view){
        recyclerView = view.findViewById(R.id.recyclerView);
    }
    /**
     * Creates the local data controller and sets the toolbar title to the search string resource.
     */
    private void setupInstance(){
        taskController = new TaskController();
        activity.setupTitleToolbar(getString(R.string.search));
    }
    /**
     * Configures the list first, then starts the realtime request, so the RecyclerView is ready
     * when results arrive.
     */
    private void setupView(){
        setupRecyclerView();
        callService();
    }

    private void setupRecyclerView(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // Declares that item changes do not resize the RecyclerView itself, which lets it skip
        // full layout passes when rows change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Adds a vertical divider between rows; the trailing 0 is passed to
        // SimpleDividerItemDecoration as given.
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(activity, LinearLayoutManager.VERTICAL, 0));
    }

    /**
     * Reads every row of the local realtime event table through TaskController, stores it as the
     * backing list, then builds a fresh adapter over it. Public so the list can be refreshed after
     * new data has been stored.
     */
    public void updateListForAdapter(){
        setVehicleFromFilterList(taskController.getAllItemFromRealtimeEventTable());
        setupAdapter();
    }

    /**
     * Builds a new SearchAdapter on every call instead of updating the old one, so any filter text
     * typed earlier is not carried over to the new adapter.
     */
    public void setupAdapter(){
        adapter = new SearchAdapter(activity, this, getVehicleFromFilterList());
        adapter.notifyDataSetChanged();
        recyclerView.setAdapter(adapter);
        // The fragment is passed both to the constructor and to setItemClickListener, so row
        // button taps reach onClick.
        adapter.setItemClickListener(this);
    }

    /**
     * Builds the truck list request from this device's id and the fixed group "all", so the server
     * is asked for every vehicle of the device.
     */
    private Vehicle.GetTruckMb getTruckMb(){
        Vehicle.GetTruckMb getTruckMb = new Vehicle.GetTruckMb();
        getTruckMb.setSsid(SecurityController.getDeviceId(DtcMobileApplication.getAppContext()));
        getTruckMb.setGroup("all");
        return getTruckMb;
    }

    /**
     * Locks screen touches before the presenter call. Touches are unlocked again in onDestroy, and
     * possibly by the presenter when it finishes. An exception while building or starting the
     * request is only printed.
     */
    public void callTruckMb(){
        try {
            activity.disableTouch();
            presenter = new SearchPresenter(this ,getTruckMb());
            presenter.loadTruckMb();
        }catch (Exception exception){
            exception.printStackTrace();
        }
    }

    /**
     * Re-enables touches so the touch lock set by callTruckMb is not left on after the fragment is
     * gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        activity.enableTouch();
    }
    /**
     * Inflates the search menu, connects its SearchView to the activity's searchable
     * configuration, and filters the list as the text changes.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_search, menu);
        // Associate searchable configuration with the SearchView
        MenuItem item = menu.findItem(R.id.action_search);
        // Looked up before the null checks; it is used only when a SearchView was found.
        SearchManager searchManager =
                (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        // The action view stays null when the menu has no action_search item, and the searchView
        // check below then skips all setup.
        if(item != null){
            searchView = (SearchView) item.getActionView();
        }
        if(searchView != null) {
            // Lets the expanded search field take the whole toolbar width instead of the default
            // cap.
            searchView.setMaxWidth(Integer.MAX_VALUE);
            searchView.setSearchableInfo(
                    searchManager.getSearchableInfo(getActivity().getComponentName()));
            SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
                public boolean onQueryTextChange(String newText) {
                    // The adapter only exists after updateListForAdapter has run, so typing before
                    // the data loads is ignored. Each change reruns the adapter's filter with the
                    // full current text.
                    if(adapter != null){
                        adapter.getFilter().filter(newText);
                    }
                    return true;
                }
                // Returning false leaves submit handling to SearchView's default behaviour instead
                // of consuming it here.
                public boolean onQueryTextSubmit(String query) {
                    return false;
                }
            };
            searchView.setOnQueryTextListener(queryTextListener);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }
    public List<RealtimeEvent.RealtimeEventTable> getVehicleFromFilterList() {
        return vehicleFromFilterList;
    }
    public void setVehicleFromFilterList(List<RealtimeEvent.RealtimeEventTable> vehicleFromFilterList) {
        this.vehicleFromFilterList = vehicleFromFilterList;
    }

    /**
     * Starts the request for all realtime events. The activity is passed so the presenter can use
     * it. An exception is only printed and leaves the list empty.
     */
    private void callService(){
        try {
            presenter = new SearchPresenter(activity, this, getRealtimeEventRequestModeAllToService());
            presenter.loadRealtimeEventModeAll();
        }catch (Exception exception){
            exception.printStackTrace();
        }
    }

    /**
     * Asks for every group in mode "all" for this device; the fourth field is sent as null.
     */
    private RealtimeEvent.RealtimeEventRequest getRealtimeEventRequestModeAllToService(){
        String deviceId = SecurityController.getDeviceId(DtcMobileApplication.getAppContext());
        String groupId = "all";
        String mode = "all";
        return new RealtimeEvent.RealtimeEventRequest(deviceId, groupId, mode, null);
    }

    /**
     * Looks up the tapped row by position in vehicleFromFilterList, then dispatches on the id of
     * the tapped child view. Ids not listed here are ignored.
     */
    @Override
    public void onClick(View view, int position) {
        RealtimeEvent.RealtimeEventTable item = getVehicleFromFilterList().get(position);
        switch (view.getId()){
            // Switches to the monitor map first, then stores the chosen row on the activity.
            case R.id.monitor_map:
                activity.toMonitorMapFragment();
                activity.setRealtimeEventTable(item);
                break;
            case R.id.history:
                toHistory(item);
                break;
            case R.id.location:
                toGoogleMaps(item);
                break;
            case R.id.share:
                setShare(item);
                break;
            case R.id.dvr:
                setLive(item);
                break;
            case R.id.call:
                setCall(item);
                break;
            case R.id.report:
                popUpReport(view, item);
                break;
        }
    }

    /**
     * Builds a popup with report ids 0-11, plus 12 when the user's display setting enables
     * battery. It then fills that report's filter for the tapped vehicle over today's range and
     * calls the matching ReportService method.
     */
    public void popUpReport(View view, RealtimeEvent.RealtimeEventTable item){
        PopupMenu popUpReport = new PopupMenu(getContext(), view);
        popUpReport.getMenu().add(0, 0, 0, getString(R.string.trip_report));
        popUpReport.getMenu().add(0, 1, 0, getString(R.string.daily_report));
        popUpReport.getMenu().add(0, 2, 0, getString(R.string.stop_report));
        popUpReport.getMenu().add(0, 3, 0, getString(R.string.idle_report));
        popUpReport.getMenu().add(0, 4, 0, getString(R.string.overspeed_report));
        popUpReport.getMenu().add(0, 5, 0, getString(R.string.gps_lost_report));
        popUpReport.getMenu().add(0, 6, 0, getString(R.string.pto_report));
        popUpReport.getMenu().add(0, 7, 0, getString(R.string.harsh_acceleration_report));
        popUpReport.getMenu().add(0, 8, 0, getString(R.string.harsh_break_report));
        popUpReport.getMenu().add(0, 9, 0, getString(R.string.station_to_station_report));
        popUpReport.getMenu().add(0, 10, 0, getString(R.string.in_station_report));
        popUpReport.getMenu().add(0, 11, 0, getString(R.string.speed_graph_report));
        // Reads the logged-in user's display settings; the battery entry is only added when at
        // least one setting row exists and its battery flag is true.
        User.UserTable userTable = taskController.getItemFromUserTable();
        List<DisplaySetting.DisplayUserSetting> displaySetting = taskController.tkDisplaySetting.getDisplayUserSetting(this.getContext(), userTable.getUserLogIn());
        if(displaySetting.size()>0){
            if(displaySetting.get(0).getBattery()){
                popUpReport.getMenu().add(0, 12, 0, getString(R.string.battery_graph_report));

            }
        }

        // Today's start and end are converted to epoch values once, when the popup is built, and
        // every menu choice reuses them. A popup left open past midnight still reports the earlier
        // day.
        long epochTimeStartDate = TimeController.dateTimeToUnixEpochByLanguageId("default", TimeController.getDate(GlobalValue.CONDITION_TODAY_START, 0));
        long epochTimeDateEnd = TimeController.dateTimeToUnixEpochByLanguageId("default", TimeController.getDate(GlobalValue.CONDITION_TODAY_END, 0));
        popUpReport.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Menu item ids match the order the items were added, so id 0 is trip, 11 is speed
                // graph and 12 is battery.
                switch (menuItem.getItemId()){
                    case 0:
                        // Trip is the only report that builds a new filter object; it also stores
                        // the black box id twice, once for the service request and once for the
                        // record.
                        ReportTripEvent.ReportTripEventFilter reportTripEventFilter = new ReportTripEvent.ReportTripEventFilter();
                        reportTripEventFilter.setGroupId("all");
                        reportTripEventFilter.setGroupName("All Vehicle");
                        reportTripEventFilter.setBlackBoxIdForServiceRequest(item.getBlackBoxId());
                        reportTripEventFilter.setTruckNameOnFilter(item.getVehicleName());
                        reportTripEventFilter.setStartDateTimeUnixEpoch(epochTimeStartDate);
                        reportTripEventFilter.setEndDateTimeUnixEpoch(epochTimeDateEnd);
                        reportTripEventFilter.setBlackBoxIdForRecord(item.getBlackBoxId());
                        activity.setReportTripEventFilter(reportTripEventFilter);
                        // Records the vehicle choice in "filter" mode on the activity, using the
                        // same group and black box id as the trip filter.
                        SelectVehicleItem selectVehicleItem = new SelectVehicleItem("filter", reportTripEventFilter.getGroupId(), reportTripEventFilter.getBlackBoxIdForServiceRequest());
                        activity.setSelectVehicleItem(selectVehicleItem);
                        ReportService.callServiceReportTrip(activity, getContext(), reportTripEventFilter);
                        break;
                    case 1:
                        // This case and the cases after it change the filter object the activity
                        // already holds, then store it back. A null from the activity getter would
                        // throw here.
                        ReportDailyEvent.ReportDailyEventFilter reportDailyEventFilter = activity.getReportDailyEventFilter();
                        reportDailyEventFilter.setGroupId("all");
                        reportDailyEventFilter.setGroupName("All Vehicle");
                        reportDailyEventFilter.setBlackBoxId(item.getBlackBoxId());
                        reportDailyEventFilter.setVehicleName(item.getVehicleName());
                        reportDailyEventFilter.setStartDateTimeUnixEpoch(epochTimeStartDate);
                        reportDailyEventFilter.setEndDateTimeUnixEpoch(epochTimeDateEnd);
                        // The same start epoch is formatted three ways (default, Thai, English) so
                        // the report screen can show the date in any of the three.
                        reportDailyEventFilter.setSelectDateFormatDefault(TimeController.unixEpochToDateTimeByLanguageId("default", epochTimeStartDate));
                        reportDailyEventFilter.setSelectDateFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", epochTimeStartDate));
                        reportDailyEventFilter.setSelectDateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", epochTimeStartDate));
                        activity.setReportDailyEventFilter(reportDailyEventFilter);
                        ReportService.callServiceReportDaily(activity, getContext(), reportDailyEventFilter);
                        break;
                    case 2:
                        ReportStopEvent.ReportStopEventFilter reportStopEventFilter = activity.getReportStopEventFilter();
                        reportStopEventFilter.setGroupId("all");
                        reportStopEventFilter.setGroupName("All Vehicle");
                        reportStopEventFilter.setBlackBoxId(item.getBlackBoxId());
                        reportStopEventFilter.setVehicleName(item.getVehicleName());
                        reportStopEventFilter.setStartDateTimeUnixEpoch(epochTimeStartDate);
                        reportStopEventFilter.setEndDateTimeUnixEpoch(epochTimeDateEnd);
                        // Stop, idle and overspeed filters all get condition "0" here; the gps
                        // lost, pto and harsh driving filters get no condition.
                        reportStopEventFilter.setCondition("0");
                        reportStopEventFilter.setSelectDateFormatDefault(TimeController.unixEpochToDateTimeByLanguageId("default", epochTimeStartDate));
                        reportStopEventFilter.setSelectDateFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", epochTimeStartDate));
                        reportStopEventFilter.setSelectDateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", epochTimeStartDate));
                        activity.setReportStopEventFilter(reportStopEventFilter);
                        ReportService.callServiceReportStop(activity, getContext(), reportStopEventFilter);
                        break;
                    case 3:
                        ReportIdleEvent.ReportIdleEventFilter reportIdleEventFilter = activity.getReportIdleEventFilter();
                        reportIdleEventFilter.setGroupId("all");
                        reportIdleEventFilter.setGroupName("All Vehicle");
                        reportIdleEventFilter.setBlackBoxId(item.getBlackBoxId());
                        reportIdleEventFilter.setVehicleName(item.getVehicleName());
                        reportIdleEventFilter.setStartDateTimeUnixEpoch(epochTimeStartDate);
                        reportIdleEventFilter.setEndDateTimeUnixEpoch(epochTimeDateEnd);
                        reportIdleEventFilter.setCondition("0");
                        reportIdleEventFilter.setSelectDateFormatDefault(TimeController.unixEpochToDateTimeByLanguageId("default", epochTimeStartDate));
                        reportIdleEventFilter.setSelectDateFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", epochTimeStartDate));
                        reportIdleEventFilter.setSelectDateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", epochTimeStartDate));
                        activity.setReportIdleEventFilter(reportIdleEventFilter);
                        ReportService.callServiceReportIdle(activity, getContext(), reportIdleEventFilter);
                        break;
                    case 4:
                        ReportOverspeedEvent.ReportOverspeedEventFilter reportOverspeedEventFilter = activity.getReportOverspeedEventFilter();
                        reportOverspeedEventFilter.setGroupId("all");
                        reportOverspeedEventFilter.setGroupName("All Vehicle");
                        reportOverspeedEventFilter.setBlackBoxId(item.getBlackBoxId());
                        reportOverspeedEventFilter.setVehicleName(item.getVehicleName());
                        reportOverspeedEventFilter.setStartDateTimeUnixEpoch(epochTimeStartDate);
                        reportOverspeedEventFilter.setEndDateTimeUnixEpoch(epochTimeDateEnd);
                        reportOverspeedEventFilter.setCondition("0");
                        reportOverspeedEventFilter.setSelectDateFormatDefault(TimeController.unixEpochToDateTimeByLanguageId("default", epochTimeStartDate));
                        reportOverspeedEventFilter.setSelectDateFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", epochTimeStartDate));
                        reportOverspeedEventFilter.setSelectDateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", epochTimeStartDate));
                        activity.setReportOverspeedEventFilter(reportOverspeedEventFilter);
                        ReportService.callServiceReportOverspeed(activity, getContext(), reportOverspeedEventFilter);
                        break;
                    case 5:
                        ReportGpsLostEvent.ReportGpsLostEventFilter reportGpsLostEventFilter = activity.getReportGpsLostEventFilter();
                        reportGpsLostEventFilter.setGroupId("all");
                        reportGpsLostEventFilter.setGroupName("All Vehicle");
                        reportGpsLostEventFilter.setBlackBoxId(item.getBlackBoxId());
                        reportGpsLostEventFilter.setVehicleName(item.getVehicleName());
                        reportGpsLostEventFilter.setStartDateTimeUnixEpoch(epochTimeStartDate);
                        reportGpsLostEventFilter.setEndDateTimeUnixEpoch(epochTimeDateEnd);
                        reportGpsLostEventFilter.setSelectDateFormatDefault(TimeController.unixEpochToDateTimeByLanguageId("default", epochTimeStartDate));
                        reportGpsLostEventFilter.setSelectDateFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", epochTimeStartDate));
                        reportGpsLostEventFilter.setSelectDateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", epochTimeStartDate));
                        activity.setReportGpsLostEventFilter(reportGpsLostEventFilter);
                        ReportService.callServiceReportGpsLost(activity, getContext(), reportGpsLostEventFilter);
                        break;
                    case 6:
                        ReportPtoEvent.ReportPtoEventFilter reportPtoEventFilter = activity.getReportPtoEventFilter();
                        reportPtoEventFilter.setGroupId("all");
                        reportPtoEventFilter.setGroupName("All Vehicle");
                        reportPtoEventFilter.setBlackBoxId(item.getBlackBoxId());
                        reportPtoEventFilter.setVehicleName(item.getVehicleName());
                        reportPtoEventFilter.setStartDateTimeUnixEpoch(epochTimeStartDate);
                        reportPtoEventFilter.setEndDateTimeUnixEpoch(epochTimeDateEnd);
                        reportPtoEventFilter.setSelectDateFormatDefault(TimeController.unixEpochToDateTimeByLanguageId("default", epochTimeStartDate));
                        reportPtoEventFilter.setSelectDateFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", epochTimeStartDate));
                        reportPtoEventFilter.setSelectDateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", epochTimeStartDate));
                        activity.setReportPtoEventFilter(reportPtoEventFilter);
                        ReportService.callServiceReportPto(activity, getContext(), reportPtoEventFilter);
                        break;
                    case 7:
                        ReportHarshAccelerationEvent.ReportHarshAccelerationEventFilter reportHarshAccelerationEventFilter = activity.getReportHarshAccelerationEventFilter();
                        reportHarshAccelerationEventFilter.setGroupId("all");
                        reportHarshAccelerationEventFilter.setGroupName("All Vehicle");
                        reportHarshAccelerationEventFilter.setBlackBoxId(item.getBlackBoxId());
                        reportHarshAccelerationEventFilter.setVehicleName(item.getVehicleName());
                        reportHarshAccelerationEventFilter.setStartDateTimeUnixEpoch(epochTimeStartDate);
                        reportHarshAccelerationEventFilter.setEndDateTimeUnixEpoch(epochTimeDateEnd);
                        reportHarshAccelerationEventFilter.setSelectDateFormatDefault(TimeController.unixEpochToDateTimeByLanguageId("default", epochTimeStartDate));
                        reportHarshAccelerationEventFilter.setSelectDateFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", epochTimeStartDate));
                        reportHarshAccelerationEventFilter.setSelectDateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", epochTimeStartDate));
                        activity.setReportHarshAccelerationEventFilter(reportHarshAccelerationEventFilter);
                        ReportService.callServiceReportHa(activity, getContext(), reportHarshAccelerationEventFilter);
                        break;
                    case 8:
                        ReportHarshBreakEvent.ReportHarshBreakEventFilter reportHarshBreakEventFilter = activity.getReportHarshBreakEventFilter();
                        reportHarshBreakEventFilter.setGroupId("all");
                        reportHarshBreakEventFilter.setGroupName("All Vehicle");
                        reportHarshBreakEventFilter.setBlackBoxId(item.getBlackBoxId());
                        reportHarshBreakEventFilter.setVehicleName(item.getVehicleName());
                        reportHarshBreakEventFilter.setStartDateTimeUnixEpoch(epochTimeStartDate);
                        reportHarshBreakEventFilter.setEndDateTimeUnixEpoch(epochTimeDateEnd);
                        reportHarshBreakEventFilter.setSelectDateFormatDefault(TimeController.unixEpochToDateTimeByLanguageId("default", epochTimeStartDate));
                        reportHarshBreakEventFilter.setSelectDateFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", epochTimeStartDate));
                        reportHarshBreakEventFilter.setSelectDateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", epochTimeStartDate));
                        activity.setReportHarshBreakEventFilter(reportHarshBreakEventFilter);
                        ReportService.callServiceReportHb(activity, getContext(), reportHarshBreakEventFilter);
                        break;
                    case 9:
                        ReportStationToStationEvent.ReportStationToStationEventFilter reportStationToStationEventFilter = activity.getReportStationToStationEventFilter();
                        reportStationToStationEventFilter.setGroupId("all");
                        reportStationToStationEventFilter.setGroupName("All Vehicle");
                        reportStationToStationEventFilter.setBlackBoxId(item.getBlackBoxId());
                        reportStationToStationEventFilter.setVehicleName(item.getVehicleName());
                        reportStationToStationEventFilter.setStartDateTimeUnixEpoch(epochTimeStartDate);
                        reportStationToStationEventFilter.setEndDateTimeUnixEpoch(epochTimeDateEnd);
                        // Station-to-station and speed-graph filters get only group, vehicle and
                        // time range, without the formatted date strings.
                        activity.setReportStationToStationEventFilter(reportStationToStationEventFilter);
                        ReportService.callServiceReportStationToStation(activity, getContext(), reportStationToStationEventFilter);
                        break;
                    case 10:
                        ReportInStationEvent.ReportInStationEventFilter reportInStationEventFilter = activity.getReportInStationEventFilter();
                        reportInStationEventFilter.setGroupId("all");
                        reportInStationEventFilter.setGroupName("All Vehicle");
                        reportInStationEventFilter.setBlackBoxId(item.getBlackBoxId());
                        reportInStationEventFilter.setVehicleName(item.getVehicleName());
                        reportInStationEventFilter.setStartDateTimeUnixEpoch(epochTimeStartDate);
                        reportInStationEventFilter.setEndDateTimeUnixEpoch(epochTimeDateEnd);
                        // In-station covers every station type and every station, and the labels
                        // come from string resources so they follow the app language.
                        reportInStationEventFilter.setStationTypeId("all");
                        reportInStationEventFilter.setStationId("all");
                        reportInStationEventFilter.setStationTypeName(getString(R.string.all_station_types));
                        reportInStationEventFilter.setStationName(getString(R.string.all_stations));
                        activity.setReportInStationEventFilter(reportInStationEventFilter);
                        ReportService.callServiceReportInStation(activity, getContext(), reportInStationEventFilter);
                        break;
                    case 11:
                        ReportSpeedGraphEvent.ReportSpeedGraphEventFilter reportSpeedGraphEventFilter = activity.getReportSpeedGraphEventFilter();
                        reportSpeedGraphEventFilter.setGroupId("all");
                        reportSpeedGraphEventFilter.setGroupName("All Vehicle");
                        reportSpeedGraphEventFilter.setBlackBoxId(item.getBlackBoxId());
                        reportSpeedGraphEventFilter.setVehicleName(item.getVehicleName());
                        reportSpeedGraphEventFilter.setStartDateTimeUnixEpoch(epochTimeStartDate);
                        reportSpeedGraphEventFilter.setEndDateTimeUnixEpoch(epochTimeDateEnd);
                        activity.setReportSpeedGraphEventFilter(reportSpeedGraphEventFilter);
                        ReportService.callServiceReportSpeedGraph(activity, getContext(), reportSpeedGraphEventFilter);
                        break;
                    case 12:
                        // The battery filter comes from HistoryEvent, not a report model, and is
                        // reached only through menu id 12.
                        HistoryEvent.BatteryReportFilter batteryReportFilter = activity.getBatteryReportFilter();
                        batteryReportFilter.setGroupId("all");
                        batteryReportFilter.setGroupName("All Vehicle");
                        batteryReportFilter.setBlackBoxId(item.getBlackBoxId());
                        batteryReportFilter.setVehicleName(item.getVehicleName());
                        batteryReportFilter.setStartDateTimeUnixEpoch(epochTimeStartDate);
                        batteryReportFilter.setEndDateTimeUnixEpoch(epochTimeDateEnd);
                        batteryReportFilter.setSelectDateFormatDefault(TimeController.unixEpochToDateTimeByLanguageId("default", epochTimeStartDate));
                        batteryReportFilter.setSelectDateFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", epochTimeStartDate));
                        batteryReportFilter.setSelectDateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", epochTimeStartDate));
                        activity.setBatteryReportFilter(batteryReportFilter);
                        ReportService.callServiceReportBattery(activity, getContext(), batteryReportFilter);

                        break;

                }
                // Returns true for every id, so the click counts as handled even when no case
                // matched.
                return true;
            }
        });
        popUpReport.show();
    }

    /**
     * Builds a history filter for the tapped vehicle covering today, stores it on the activity,
     * then requests the history from the server.
     */
    public void toHistory(RealtimeEvent.RealtimeEventTable item){
        HistoryEvent.HistoryEventFilter historyEventFilter = new HistoryEvent.HistoryEventFilter();
        historyEventFilter.setGroupId("all");
        historyEventFilter.setGroupName("All Vehicle");
        historyEventFilter.setBlackBoxId(item.getBlackBoxId());
        historyEventFilter.setVehicleName(item.getVehicleName());
        // Day id "0" with custom period off selects the preset day range; the explicit epochs
        // below give that same range to the request builder.
        historyEventFilter.setDayId("0");
        historyEventFilter.setCustomPeriod(false);
        historyEventFilter.setEnableStatusDuty(true);
        long epochTimeStartDate = TimeController.dateTimeToUnixEpochByLanguageId("default", TimeController.getDate(GlobalValue.CONDITION_TODAY_START, 0));
        long epochTimeDateEnd = TimeController.dateTimeToUnixEpochByLanguageId("default", TimeController.getDate(GlobalValue.CONDITION_TODAY_END, 0));
        historyEventFilter.setStartDateTimeUnixEpoch(epochTimeStartDate);
        historyEventFilter.setEndDateTimeUnixEpoch(epochTimeDateEnd);
        activity.setHistoryEventFilter(historyEventFilter);
        callServiceLoadHistoryEvent(historyEventFilter);
    }

    /**
     * Each call replaces the presenter with one built for the history request; an exception is
     * only printed.
     */
    private void callServiceLoadHistoryEvent(HistoryEvent.HistoryEventFilter selectHistoryVehicleItem){
        try {
            presenter = new SearchPresenter(this.activity ,this, getHistoryEventRequestToService(selectHistoryVehicleItem));
            presenter.loadHistoryEventFromMonitorMap();
        }catch (Exception exception){
            exception.printStackTrace();
        }
    }

    /**
     * Turns the filter into a request with this device's id, the black box id and start and end
     * times as text in the default format.
     */
    private HistoryEvent.HistoryEventRequest getHistoryEventRequestToService(HistoryEvent.HistoryEventFilter historyEventFilter){
        String deviceId = SecurityController.getDeviceId(activity.getApplicationContext());
        String blackBoxId = historyEventFilter.getBlackBoxId();
        String dateEnglishFormatStart = TimeController.unixEpochToDateTimeByLanguageId("default", historyEventFilter.getStartDateTimeUnixEpoch());
        // Keeps the first 16 characters and appends ":00", so the start falls on second zero of
        // its minute. The formatted string must be at least 16 characters or substring throws.
        dateEnglishFormatStart = dateEnglishFormatStart.substring(0, 16).concat(":00");
        String dateEnglishFormatEnd = TimeController.unixEpochToDateTimeByLanguageId("default", historyEventFilter.getEndDateTimeUnixEpoch());
        // Same cut for the end, but with ":59", so the last minute of the range is fully included.
        dateEnglishFormatEnd = dateEnglishFormatEnd.substring(0, 16).concat(":59");
        return new HistoryEvent.HistoryEventRequest(deviceId, blackBoxId, dateEnglishFormatStart, dateEnglishFormatEnd);
    }
    /**
     * Opens driving directions to the event's coordinates. Nothing happens when no activity can
     * handle the intent.
     */
    private void toGoogleMaps(RealtimeEvent.RealtimeEventTable item){
        Uri gmmIntentUri = Uri.parse("http://maps.google.com/maps?daddr=" + item.getEventLatitude() + "," + item.getEventLongitude() + "&mode=driving");
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        // Restricting the intent to the Google Maps package makes resolveActivity return null when
        // that app is missing, so startActivity is then skipped instead of throwing.
        mapIntent.setPackage("com.google.android.apps.maps");
        if (mapIntent.resolveActivity(DtcMobileApplication.getAppContext().getPackageManager()) != null) {
            startActivity(mapIntent);
        }
    }
    /**
     * Shares the vehicle name, plate, province, Thai status name and a map link as plain text
     * through the system chooser.
     */
    public void setShare(RealtimeEvent.RealtimeEventTable item){
        Double lat = item.getEventLatitude();
        Double lng = item.getEventLongitude();
        String link  = "http://maps.google.com/maps?daddr="+lat+","+lng;
        String vLicense = item.getTruck_license();
        String vProvince = item.getTruck_province();
        String vQuery = item.getStatusNameThai();
        String vDetail = vLicense+" "+vProvince+" "+vQuery;
        Intent in = new Intent(Intent.ACTION_SEND);
        in.setType("text/plain");
        // Subject and body carry the same three lines: the name, then "plate province status",
        // then the link.
        in.putExtra(Intent.EXTRA_SUBJECT, item.getVehicleName()+"\n"+vDetail+"\n"+link);
        in.putExtra(Intent.EXTRA_TEXT, item.getVehicleName()+"\n"+vDetail+"\n"+link);
        startActivity(Intent.createChooser(in, "Share via"));
    }
    /**
     * Opens a full-screen dialog with four WebViews, each showing one DVR channel. Each view's
     * channel comes from the user's saved per-slot choice (ch1..ch4) or from a default. Saved
     * choices above the vehicle's channel count are reset first.
     */
    public void setLive(RealtimeEvent.RealtimeEventTable item){
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        final Dialog dialog = new Dialog(getContext(),R.style.dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.setContentView(R.layout.dialog_live);
        WebView camera1 = dialog.findViewById(R.id.camera1);
        WebView camera2 = dialog.findViewById(R.id.camera2);
        WebView camera3 = dialog.findViewById(R.id.camera3);
        WebView camera4 = dialog.findViewById(R.id.camera4);
        TextView channel1 = dialog.findViewById(R.id.channel1);
        TextView channel2 = dialog.findViewById(R.id.channel2);
        TextView channel3 = dialog.findViewById(R.id.channel3);
        TextView channel4 = dialog.findViewById(R.id.channel4);
        ImageView close = dialog.findViewById(R.id.close);
        // camera_channel must parse as an int when present; when it is null four channels are
        // assumed.
        if(item.getCamera_channel() != null){
            channelNames = new String[Integer.parseInt(item.getCamera_channel())];
        }else{
            channelNames = new String[4];
        }
        // Labels are one-based text, so index i holds String.valueOf(i + 1); a count of 3 gives
        // {"1","2","3"}.
        for(int i = 0; i < channelNames.length; i++){
            channelNames[i] = String.valueOf(i+1);
        }
        WebView body_came = dialog.findViewById(R.id.body_came);
        TextView name = dialog.findViewById(R.id.name);
        TextView depart = dialog.findViewById(R.id.depart);
        String deviceId = item.getDvrData();
        String serverIP = item.getCameraServer();
        // The port must parse as an int, or NumberFormatException is thrown before the dialog is
        // shown.
        int serverPort = Integer.parseInt(item.getCameraPort());
        String serverAccount = item.getCameraUser();
        String serverPassword = item.getCameraPwd();
        User.UserTable userTable = taskController.getItemFromUserTable();
        Log.e("USER",userTable.getUserLogIn());
        // Takes the first display setting row for the logged-in user without a size check, so that
        // row must exist.
        List<DisplaySetting.DisplayUserSetting> displaySetting = taskController.tkDisplaySetting.getDisplayUserSetting(this.getContext(), userTable.getUserLogIn());
        Log.e("USER",displaySetting.get(0).getUser());
        // A saved slot value greater than the channel count is reset to that slot's default
        // position and saved. Example: count 2 and ch3 "3" gives 3 > 2, so ch3 becomes "2". A
        // value equal to the count is not reset but falls to the fallback branch below.
        if(displaySetting.get(0).getCh1()!=null){
            if(Integer.parseInt(displaySetting.get(0).getCh1())> channelNames.length){
                displaySetting.get(0).setCh1("0");
                taskController.tkDisplaySetting.createItemToDisplaySetting(this.getContext(), displaySetting.get(0));
            }
        }
        if(displaySetting.get(0).getCh2()!=null){
            if(Integer.parseInt(displaySetting.get(0).getCh2())> channelNames.length){
                displaySetting.get(0).setCh2("1");
                taskController.tkDisplaySetting.createItemToDisplaySetting(this.getContext(), displaySetting.get(0));
            }
        }
        if(displaySetting.get(0).getCh3()!=null){
            if(Integer.parseInt(displaySetting.get(0).getCh3())> channelNames.length){
                displaySetting.get(0).setCh3("2");
                taskController.tkDisplaySetting.createItemToDisplaySetting(this.getContext(), displaySetting.get(0));
            }
        }
        if(displaySetting.get(0).getCh4()!=null){
            if(Integer.parseInt(displaySetting.get(0).getCh4())> channelNames.length){
                displaySetting.get(0).setCh4("3");
                taskController.tkDisplaySetting.createItemToDisplaySetting(this.getContext(), displaySetting.get(0));
            }
        }

        // Maps a zero-based channel position to the number placed after "@" in the live URL:
        // position 0 gives 1, position 2 gives 4, position 3 gives 8.
        int[] index = {1,2,4,8,16,32,64,128,512,1024};
        camera1.setWebViewClient(new Browser_Home());
        camera1.setWebChromeClient(new ChromeClient());
        camera1.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
        camera1.getSettings().setJavaScriptEnabled(true);
        camera1.getSettings().setDomStorageEnabled(true);
        // Consumes every touch on the camera view, so the page cannot be scrolled or tapped.
        // Channels are changed only through the channel labels.
        camera1.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // With no saved choice, slot 1 shows "@1". Slots 2-4 use 2, 4 and 8, the same values as
        // index[0..3].
        if(displaySetting.get(0).getCh1()==null){
            String URL = "http://"+serverIP+"/live/"+deviceId+"@"+1+"/"+serverAccount+"/"+serverPassword;
            camera1.loadUrl(URL);
            channel1.setText("1");
        }else{
            // A saved position below the channel count is used directly for both the label and the
            // index lookup. Example: ch1 "2" shows label "3" and loads "@4".
            if(Integer.parseInt(displaySetting.get(0).getCh1()) < channelNames.length){
                channel1.setText(channelNames[Integer.parseInt(displaySetting.get(0).getCh1())]);
                String URL = "http://"+serverIP+"/live/"+deviceId+"@"+index[Integer.parseInt(displaySetting.get(0).getCh1())]+"/"+serverAccount+"/"+serverPassword;
                camera1.loadUrl(URL);
            }else{
                channel1.setText(channelNames[0]);
                // Fallback for a saved value equal to the count: channel label "1" converts back
                // to position 0, so the URL uses index[0] = 1.
                String URL = "http://"+serverIP+"/live/"+deviceId+"@"+index[Integer.parseInt(channelNames[0])-1]+"/"+serverAccount+"/"+serverPassword;
                camera1.loadUrl(URL);
            }
        }

        camera2.setWebViewClient(new Browser_Home());
        camera2.setWebChromeClient(new ChromeClient());
        camera2.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
        camera2.getSettings().setJavaScriptEnabled(true);
        camera2.getSettings().setDomStorageEnabled(true);
        camera2.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        if(displaySetting.get(0).getCh2()==null){
            String URL = "http://"+serverIP+"/live/"+deviceId+"@"+2+"/"+serverAccount+"/"+serverPassword;
            camera2.loadUrl(URL);
            channel2.setText("2");
        }else{
            if(Integer.parseInt(displaySetting.get(0).getCh2()) < channelNames.length){
                channel2.setText(channelNames[Integer.parseInt(displaySetting.get(0).getCh2())]);
                String URL = "http://"+serverIP+"/live/"+deviceId+"@"+index[Integer.parseInt(displaySetting.get(0).getCh2())]+"/"+serverAccount+"/"+serverPassword;
                camera2.loadUrl(URL);
            }else{
                // Math.min keeps the fallback inside short label arrays. With two channels, slot 2
                // uses channelNames[1] = "2", so index[1] = 2.
                channel2.setText(channelNames[Math.min(1, channelNames.length-1)]);
                String URL = "http://"+serverIP+"/live/"+deviceId+"@"+index[Integer.parseInt(channelNames[Math.min(1, channelNames.length-1)])-1]+"/"+serverAccount+"/"+serverPassword;
                camera2.loadUrl(URL);
            }
        }

        camera3.setWebViewClient(new Browser_Home());
        camera3.setWebChromeClient(new ChromeClient());
        camera3.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
        camera3.getSettings().setJavaScriptEnabled(true);
        camera3.getSettings().setDomStorageEnabled(true);
        camera3.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        if(displaySetting.get(0).getCh3()==null){
            String URL = "http://"+serverIP+"/live/"+deviceId+"@"+4+"/"+serverAccount+"/"+serverPassword;
            camera3.loadUrl(URL);
            channel3.setText("3");
        }else{
            if(Integer.parseInt(displaySetting.get(0).getCh3()) < channelNames.length){
                channel3.setText(channelNames[Integer.parseInt(displaySetting.get(0).getCh3())]);
                String URL = "http://"+serverIP+"/live/"+deviceId+"@"+index[Integer.parseInt(displaySetting.get(0).getCh3())]+"/"+serverAccount+"/"+serverPassword;
                camera3.loadUrl(URL);
            }else{
                // With two channels, min(2, 1) = 1, so slot 3 falls back to channel "2" and loads
                // "@2", the same feed as slot 2.
                channel3.setText(channelNames[Math.min(2, channelNames.length-1)]);
                String URL = "http://"+serverIP+"/live/"+deviceId+"@"+index[Integer.parseInt(channelNames[Math.min(2, channelNames.length-1)])-1]+"/"+serverAccount+"/"+serverPassword;
                camera3.loadUrl(URL);
            }
        }

        camera4.setWebViewClient(new Browser_Home());
        camera4.setWebChromeClient(new ChromeClient());
        camera4.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
        camera4.getSettings().setJavaScriptEnabled(true);
        camera4.getSettings().setDomStorageEnabled(true);
        camera4.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        if(displaySetting.get(0).getCh4()==null){
            String URL = "http://"+serverIP+"/live/"+deviceId+"@"+8+"/"+serverAccount+"/"+serverPassword;
            camera4.loadUrl(URL);
            channel4.setText("4");
        }else{
            if(Integer.parseInt(displaySetting.get(0).getCh4()) < channelNames.length){
                String URL = "http://"+serverIP+"/live/"+deviceId+"@"+index[Integer.parseInt(displaySetting.get(0).getCh4())]+"/"+serverAccount+"/"+serverPassword;
                camera4.loadUrl(URL);
                channel4.setText(channelNames[Integer.parseInt(displaySetting.get(0).getCh4())]);
            }else{
                // Slot 4 uses the same fallback rule with preferred position 3. The label is set
                // before loading in the else branch but after loading in the if branch.
                channel4.setText(channelNames[Math.min(3, channelNames.length-1)]);
                String URL = "http://"+serverIP+"/live/"+deviceId+"@"+index[Integer.parseInt(channelNames[Math.min(3, channelNames.length-1)])-1]+"/"+serverAccount+"/"+serverPassword;
                camera4.loadUrl(URL);
            }
        }

        // The single-camera view and the name and department labels are hidden, so only the
        // four-camera grid is visible.
        body_came.setVisibility(View.GONE);
        name.setVisibility(View.GONE);
        depart.setVisibility(View.GONE);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops and destroys the unused body view, closes the dialog, then clears and
                // destroys all four camera WebViews so their streams stop loading.
                body_came.stopLoading();
                body_came.destroy();
                body_came.setEnabled(false);
                dialog.cancel();
                dialog.dismiss();
                camera1.clearCache(true);
                camera1.clearHistory();
                camera1.clearFormData();
                camera1.destroy();
                camera2.clearCache(true);
                camera2.clearHistory();
                camera2.clearFormData();
                camera2.destroy();
                camera3.clearCache(true);
                camera3.clearHistory();
                camera3.clearFormData();
                camera3.destroy();
                camera4.clearCache(true);
                camera4.clearHistory();
                camera4.clearFormData();
                camera4.destroy();
                dialog.dismiss();
            }
        });
        // Each channel label opens a channel picker for its own slot; the "1".."4" argument tells
        // popUpLive which saved setting to overwrite.
        channel1.setOnClickListener(x -> {
            popUpLive(channel1, camera1, item, "1");
        });
        channel2.setOnClickListener(view -> {
            popUpLive(channel2, camera2, item, "2");
        });
        channel3.setOnClickListener(view -> {
            popUpLive(channel3, camera3, item, "3");
        });
        channel4.setOnClickListener(view -> {
            popUpLive(channel4, camera4, item, "4");
        });
        // A back press or outside tap cancels the dialog, which runs the close button's cleanup so
        // the WebViews are destroyed on that path too.
        dialog.setOnCancelListener(d -> close.performClick());
        dialog.show();
    }
    /**
     * Only forwards to the WebViewClient defaults. Setting any WebViewClient keeps URL loads
     * inside the WebView instead of handing them to another app.
     */
    private class Browser_Home extends WebViewClient{
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }
    /**
     * Lets a WebView show its fullscreen video view on top of the activity's decor view, restoring
     * the earlier system UI flags and orientation when fullscreen ends.
     */
    private class ChromeClient extends WebChromeClient {
        private int mOriginalOrientation;
        private int mOriginalSystemUiVisibility;
        /**
         * Returns null when no fullscreen view is showing, and otherwise decodes the app's poster
         * drawable from resources.
         */
        @Override
        public Bitmap getDefaultVideoPoster() {
            if (mCustomView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(getContext().getResources(), R.drawable.dash_video_poster);
        }
        /**
         * Removes the fullscreen view, restores the saved UI flags and orientation, then tells the
         * WebView fullscreen has ended and drops the callback. It expects a prior
         * onShowCustomView, because mCustomViewCallback is used without a null check.
         */
        @Override
        public void onHideCustomView() {
            ((FrameLayout)getActivity().getWindow().getDecorView()).removeView(this.mCustomView);
            this.mCustomView = null;
            getActivity().getWindow().getDecorView().setSystemUiVisibility(this.mOriginalSystemUiVisibility);
            getActivity().setRequestedOrientation(this.mOriginalOrientation);
            this.mCustomViewCallback.onCustomViewHidden();
            this.mCustomViewCallback = null;
        }
        /**
         * A second show request while a view is already up closes fullscreen instead of stacking a
         * new view.
         */
        @Override
        public void onShowCustomView(View paramView, CustomViewCallback paramCustomViewCallback) {
            if (this.mCustomView != null) {
                onHideCustomView();
                return;
            }
            this.mCustomView = paramView;
            // The current UI flags and orientation are saved before being changed, so
            // onHideCustomView can put them back.
            this.mOriginalSystemUiVisibility = getActivity().getWindow().getDecorView().getSystemUiVisibility();
            this.mOriginalOrientation = getActivity().getRequestedOrientation();
            this.mCustomViewCallback = paramCustomViewCallback;
            ((FrameLayout)getActivity().getWindow().getDecorView()).addView(this.mCustomView, new FrameLayout
                    .LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // Lays the view out under hidden navigation and status bars in immersive mode, so the
            // video fills the screen.
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
        private View mCustomView;
        private CustomViewCallback mCustomViewCallback;
        protected FrameLayout mFullscreenContainer;
        ChromeClient() {}
    }

    /**
     * Shows a picker of channels "1".."n" next to a live slot's label. The choice is saved into
     * that slot's ch1..ch4 setting, then that slot's WebView loads the matching stream. Its labels
     * come from channelNames, so setLive must have sized them first.
     */
    public void popUpLive(TextView ch, WebView camera, RealtimeEvent.RealtimeEventTable item1, String num){
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        PopupMenu popUp = new PopupMenu(getContext(), ch);
        // Refills the shared labels with the same one-based text setLive wrote, so the menu titles
        // match positions 0..n-1.
        for(int i = 0; i < channelNames.length; i++){
            channelNames[i] = String.valueOf(i+1);
        }
        // Menu item ids equal zero-based positions, so an item's id indexes channelNames and the
        // index table directly.
        for(int i =0;i<channelNames.length;i++){
            popUp.getMenu().add(0, i, 0, channelNames[i]);
        }
        int[] index = {1,2,4,8,16,32,64,128,512,1024};
        popUp.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The setting row is read again on each pick instead of reusing setLive's copy, so
                // choices made in other slots are kept.
                User.UserTable userTable = taskController.getItemFromUserTable();
                List<DisplaySetting.DisplayUserSetting> displaySetting = taskController.tkDisplaySetting.getDisplayUserSetting(getContext(), userTable.getUserLogIn());
                // Slots "1" to "3" map to ch1..ch3; any other slot text writes ch4. Example:
                // picking label "3" (id 2) for slot 2 saves ch2 = "2".
                if(num.equals("1")){
                    displaySetting.get(0).setCh1(String.valueOf(item.getItemId()));
                    taskController.tkDisplaySetting.createItemToDisplaySetting(getContext(),displaySetting.get(0));
                }else if(num.equals("2")){
                    displaySetting.get(0).setCh2(String.valueOf(item.getItemId()));
                    taskController.tkDisplaySetting.createItemToDisplaySetting(getContext(),displaySetting.get(0));
                }else if(num.equals("3")){
                    displaySetting.get(0).setCh3(String.valueOf(item.getItemId()));
                    taskController.tkDisplaySetting.createItemToDisplaySetting(getContext(),displaySetting.get(0));
                }else{
                    displaySetting.get(0).setCh4(String.valueOf(item.getItemId()));
                    taskController.tkDisplaySetting.createItemToDisplaySetting(getContext(),displaySetting.get(0));
                }

                String deviceId = item1.getDvrData();
                String serverIP = item1.getCameraServer();
                int serverPort = Integer.parseInt(item1.getCameraPort());
                String serverAccount = item1.getCameraUser();
                // Uses getDecodePwd for the URL, unlike setLive's first load, which uses
                // getCameraPwd.
                String serverPassword = item1.getDecodePwd();
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Picking id 2 loads ".../live/<dvr>@4/<user>/<pwd>" and sets the label to
                        // "3".
                        String URL = "http://"+serverIP+"/live/"+deviceId+"@"+index[item.getItemId()]+"/"+serverAccount+"/"+serverPassword;
                        camera.loadUrl(URL);
                        ch.setText(channelNames[item.getItemId()]);
                    }
                });

                return true;
            }
        });
        popUp.show();
    }

    /**
     * Opens the call dialog. It plays the ringtone while video starts, starts a videoProcess
     * thread for channel 0, and starts a FuhoGK thread sending microphone audio. Closing stops the
     * ringtone, the microphone and the decoder.
     */
    public void setCall(RealtimeEvent.RealtimeEventTable item){
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        final Dialog dialog = new Dialog(getContext(),R.style.dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.setContentView(R.layout.dialog_call);
        gifImageView = dialog.findViewById(R.id.call_loading);
        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        // Creates the ringtone player for the default ringtone URI; it is set to loop, so it plays
        // until stopped by videoProcess or the close handler.
        mediaPlayer = MediaPlayer.create(getContext(), notification);
        mediaPlayer.setLooping(true);
        gifImageView.setVisibility(View.VISIBLE);
        String deviceId = item.getDvrData();
        String serverIP = item.getCameraServer();
        int serverPort = Integer.parseInt(item.getCameraPort());
        String serverAccount = item.getCameraUser();
        String serverPassword = item.getDecodePwd();
        imageView = dialog.findViewById(R.id.camera);
        ConstraintLayout bodyAudio = dialog.findViewById(R.id.constraintLayout3);
        TextView ch = dialog.findViewById(R.id.ch);
        // From API 23 the microphone permission is checked at run time. When it is missing the
        // method requests it, releases the ringtone player and returns without showing the dialog,
        // so the user must tap call again after granting.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getContext().checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(), permissions, REQUEST_RECORD_AUDIO_PERMISSION);
                mediaPlayer.release();
                return;
            }
        }
        // Shows the last channel picked, "1" at first, even though the first video thread below
        // always opens channel position 0.
        ch.setText(channel);
        FuhoGK fuhoGK = new FuhoGK();
        mediaPlayer.start();
        // Channel position 0 is passed as both Ch and Channel, which is the same as choosing label
        // "1" in popUp.
        videoProcess = new videoProcess(0,deviceId,0,serverIP,serverPort,serverAccount,serverPassword);
        videoProcess.start();
        // Turns microphone sending on before the FuhoGK thread starts, with recording enabled for
        // the whole call.
        fuhoGK.getMicAudio(deviceId,serverIP,serverPort,serverAccount,serverPassword,true);
        fuhoGK.setIsRecording(true);
        fuhoGK.start();
        // Sets the video height to 80% of the screen width. Example: width 1080 gives 1080 -
        // (1080*20)/100 = 1080 - 216 = 864 pixels.
        imageView.getLayoutParams().height = size.x - ((size.x * 20)/100);

        ch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops the current decoder before the picker opens, so no stream plays while a
                // new channel is chosen.
                if(vdecode != null){
                    vdecode.stop();
                }
                popUp(item,ch,fuhoGK,imageView,null);
            }
        });
        bodyAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing stops the ringtone if it still plays, turns the microphone off when its
                // thread is alive, stops the decoder and dismisses the dialog.
                if(mediaPlayer.isPlaying()){
                    mediaPlayer.stop();
                }
                if(fuhoGK.isAlive()){
                    fuhoGK.getMicAudio(deviceId,serverIP,serverPort,serverAccount,serverPassword,false);
                    fuhoGK.setIsRecording(false);
                }
                if(vdecode != null){
                    vdecode.stop();
                }
                dialog.dismiss();
            }
        });
        // Back press or outside tap routes to the same cleanup as tapping the audio area.
        dialog.setOnCancelListener(d -> bodyAudio.performClick());
        dialog.show();
    }
    /**
     * Builds a channel picker for the call dialog from camera_channel. On a pick it stores the
     * label in the shared channel field, starts a new video thread for that channel and turns
     * microphone sending back on.
     */
    public void popUp(RealtimeEvent.RealtimeEventTable item1, TextView ch, FuhoGK fuhoGK, ImageView imageView, Thread th){
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        PopupMenu popUp = new PopupMenu(getContext(), ch);
        // Nothing is shown when camera_channel is null or empty, and any other value must parse as
        // an int.
        if(item1.getCamera_channel()!=null && !item1.getCamera_channel().equals("")){
            String[] options = new String[Integer.parseInt(item1.getCamera_channel())];
            for(int i = 0; i < Integer.parseInt(item1.getCamera_channel()); i++){
                options[i] = String.valueOf(i+1);
            }
            for(int i =0;i<Integer.parseInt(item1.getCamera_channel());i++){
                popUp.getMenu().add(0, i, 0, options[i]);
            }

            String deviceId = item1.getDvrData();
            String serverIP = item1.getCameraServer();
            int serverPort = Integer.parseInt(item1.getCameraPort());
            String serverAccount = item1.getCameraUser();
            String serverPassword = item1.getDecodePwd();
            popUp.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // Menu ids are zero-based, so choosing label "2" (id 1) sets channel to "2".
                    channel = options[item.getItemId()];
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Converts the label back to position: channel "2" gives
                            // videoProcess(1, ..., 1, ...). The new thread stops the previous
                            // decoder itself, so a new decoder only starts after that decoder has
                            // stopped.
                            videoProcess = new videoProcess(Integer.parseInt(channel)-1,deviceId,Integer.parseInt(channel)-1,serverIP,serverPort,serverAccount,serverPassword);
                            videoProcess.start();
                            ch.setText(channel);
                            fuhoGK.getMicAudio(deviceId,serverIP,serverPort,serverAccount,serverPassword,true);
                            fuhoGK.setIsRecording(true);
                        }
                    });
                    return true;
                }
            });
            popUp.show();
        }
    }
    /**
     * Video thread that replaces the shared decoder with one streaming the chosen channel into the
     * call dialog's image view. After starting it, the thread stops the ringtone and hides the
     * loading overlay.
     */
    public class videoProcess extends Thread{
        int CH = 1;
        String TdeviceId = "";
        int Tchannel = 0;
        String TserverIP = "";
        int TserverPort = 0;
        String TserverAccount = "";
        String TserverPassword = "";
        /**
         * Set true by the constructor, so each run starts a decoder.
         */
        boolean isLiveView = true;
        AudioTrack audio_track = null;
        public  videoProcess(int Ch, String DeviceId, int Channel, String ServerIP, int ServerPort,String ServerAccount, String ServerPassword){
            CH = Ch;
            TdeviceId = DeviceId;
            Tchannel = Channel;
            TserverIP = ServerIP;
            TserverPort = ServerPort;
            TserverAccount = ServerAccount;
            TserverPassword = ServerPassword;
            isLiveView = true;
        }
        public void run() {
            // Stops and clears the previous decoder first, so at most one decoder held in vdecode
            // streams to the image view.
            if(vdecode != null){
                vdecode.stop();
                vdecode = null;
            }
            String userpwd  = TserverAccount+":"+TserverPassword;
            String baseValue = new String(Base64.encode(userpwd.getBytes(), Base64.NO_WRAP));
            ImageView vDecode_imageView = imageView;
            if(isLiveView){
                // The decoder draws into the imageView captured above and receives the activity.
                // Audio playback is turned on right after the decoder starts.
                vdecode = new vehicleDecodeGKLive(TdeviceId, Tchannel, TserverIP, TserverPort, TserverAccount, TserverPassword, vDecode_imageView,getActivity());
                vdecode.start();
                if(vdecode != null){
                    vdecode.playAudio(true);
                }

            }
            // Only with an image view does the thread stop the ringtone and hide the loader. The
            // loader is hidden on the UI thread because this code runs off it.
            if(vDecode_imageView != null){
                mediaPlayer.stop();
                if(gifImageView != null){
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            gifImageView.setVisibility(View.GONE);
                        }
                    });
                }
            }
        }
    }
}
