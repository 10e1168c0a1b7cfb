/*
 * Shows the realtime vehicle list for the current group in a RecyclerView, refreshes it on a
 * 30-second countdown, and opens per-vehicle live-camera and intercom bottom sheets. onCreateView
 * wires the views, stores the filtered list on the host MainActivity and sends the first "all"
 * request; onStart then schedules CountUpRunnable, which sends an "update" request each time its
 * counter reaches zero. The filtered list lives on MainActivity and feeds both the adapter and
 * click lookups, so every sort or filter writes it there before setupAdapter rebuilds the adapter.
 * Tapping a row's live button goes through listDvr to showLiveView or popUpCall, and popUpCall
 * leads to setIntercom. The four live panes' channel choices are read and written through the
 * user's display-setting row.
 */
package th.co.ixnovik.swr.ui.monitor.vehicle;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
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
import android.view.animation.AlphaAnimation;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalviria.vehicle.vehicleDecodeGKLive;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import th.co.ixnovik.swr.DtcMobileApplication;
import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.helper.ViewRefreshHandler;
import th.co.ixnovik.swr.model.displaysetting.DisplaySetting;
import th.co.ixnovik.swr.model.group.Group;
import th.co.ixnovik.swr.model.monitormap.MonitorMapOptionItem;
import th.co.ixnovik.swr.model.police.GetCameraNb;
import th.co.ixnovik.swr.model.police.GetMember;
import th.co.ixnovik.swr.model.realtimeevent.RealtimeEvent;
import th.co.ixnovik.swr.model.user.User;
import th.co.ixnovik.swr.model.vehicle.Vehicle;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.ui.monitor.vehicle.adapter.MonitorVehicleAdapter;
import th.co.ixnovik.swr.utils.FuhoGK;
import th.co.ixnovik.swr.utils.GlobalValue;
import th.co.ixnovik.swr.utils.Intercom;
import th.co.ixnovik.swr.utils.ItemClickListener;
import th.co.ixnovik.swr.utils.SecurityController;
import th.co.ixnovik.swr.utils.SimpleDividerItemDecoration;
import th.co.ixnovik.swr.utils.TaskController;
import th.co.ixnovik.swr.utils.TimeController;

/**
 * Implements ItemClickListener so the adapter can report row and button taps back through onClick,
 * with the tapped view and its position.
 */
public class MonitorVehicleFragment extends Fragment implements ItemClickListener {
    /**
     * Held as fields so the intercom sheet's close area and state callback, both created in
     * setIntercom, dismiss the same sheet.
     */
    BottomSheetDialog dialog ;
    PopupMenu popup;
    /**
     * Set in setIntercom: a started talk thread when the user's intercom setting allows it,
     * otherwise null; both close paths check it to choose which talk to stop.
     */
    FuhoGK fuhoGK;
    View dialogView;
    /**
     * Request code sent with the audio permission request; onRequestPermissionsResult matches on
     * this value.
     */
    static final int REQUEST_RECORD_AUDIO_PERMISSION = 200;
    /**
     * Set only from the result for REQUEST_RECORD_AUDIO_PERMISSION; starts false.
     */
    boolean permissionToRecordAccepted = false;
    /**
     * Only entry 0 is read, both for the permission check and as the request list.
     */
    String [] permissions = {"android.permission.RECORD_AUDIO"};
    private String channel = "1";
    boolean show = true;
    /**
     * body_came is assigned after the live sheet is shown and is released in that sheet's cancel
     * listener.
     */
    private WebView webView_call,body_came;
    private RecyclerView recyclerView;
    private TextView tvRefreshTime;
    private ProgressDialog progressDialog;
    private ProgressBar progressBarHolder;
    private TextView name,depart;
    private AlphaAnimation inAnimation;
    private AlphaAnimation outAnimation;
    private ConstraintLayout gifImageView;
    private ImageView stop;
    private ImageView imageView;
    /**
     * Filled by Data(...) with a camera response; stays null until then.
     */
    private GetCameraNb.CameraData cameraData=null;

    private vehicleDecodeGKLive vdoLive1,vdoLive2,vdoLive3,vdoLive4,vdecode;
    private vehicleDecodeGKLive[] vehicleDecodeGKLive = new vehicleDecodeGKLive[8];
    /**
     * Requested by listDvr under request code 1010 before the call options are offered.
     */
    String[] permissionsPhone = {
            android.Manifest.permission.CALL_PHONE
    };
    /**
     * Host activity captured in onAttach; it holds the group, filter mode, filtered list and
     * toolbar used throughout.
     */
    private MainActivity activity;
    private MonitorVehicleAdapter adapter;
    /**
     * Replaced by a new presenter on every service call, so this field keeps only the latest
     * request's presenter.
     */
    private MonitorVehiclePresenter presenter;
    private TaskController taskController;
    /**
     * Drives the per-second CountUpRunnable; scheduled in onStart and startTime, cancelled in
     * onStop and stopTime.
     */
    private ViewRefreshHandler viewRefreshHandler;
    private Group.GroupItem groupItem;
    /**
     * One instance per fragment, registered on the activity in setupInstance; row taps set its
     * black-box id and pass it to the activity again.
     */
    private MonitorMapOptionItem monitorMapOptionItem;
    private SearchView searchView;
    private String search ="";
    private String languageId;
    private MediaPlayer mediaPlayer;
    private Intercom intercom;
    /**
     * Toggle in the live sheet, shared between its own listener and the sheet callback so the two
     * stay in step.
     */
    private ToggleButton click;
    private RelativeLayout loading;

    public static MonitorVehicleFragment newInstance() {
        return new MonitorVehicleFragment();
    }

    /**
     * Casts the host to MainActivity, so this fragment must be attached to one; any other host
     * throws ClassCastException here.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (MainActivity) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onCreateOptionsMenu is called and the search and sort menu appears.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters: bindView must run before setupInstance, because setupInstance ends in
        // updateAdapter, which sets the adapter on recyclerView. The first request is sent last,
        // after the list already shows the stored rows.
        View rootView = inflater.inflate(R.layout.fragment_monitor_vehicle, container, false);
        bindView(rootView);
        setupInstance();
        setupView();
        callService("all");
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new runnable on each start means the countdown restarts at 30 whenever the fragment
        // becomes visible again.
        viewRefreshHandler.executePeriodically(new CountUpRunnable(tvRefreshTime,null,activity), 1000);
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
        // Stops the countdown while the fragment is not visible, so no update requests are sent
        // from it then.
        viewRefreshHandler.cancelAll();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Stops playback only when a player exists and is playing.
        if(mediaPlayer!=null) {
            if (mediaPlayer.isPlaying())
                mediaPlayer.stop();
        }
        super.onDestroy();
    }

    /**
     * Looks up the views used later; must run before any method that touches recyclerView,
     * tvRefreshTime or loading.
     */
    private void bindView(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        tvRefreshTime = view.findViewById(R.id.tv_refresh_time);
        progressBarHolder = view.findViewById(R.id.progress);
        loading = view.findViewById(R.id.loading);
    }

    private void setupInstance(){
        taskController = new TaskController();
        viewRefreshHandler = new ViewRefreshHandler();
        monitorMapOptionItem = new MonitorMapOptionItem();

        // languageId is read once here and later switched on in getGroupNameByLanguageId, which
        // needs it to be non-null.
        languageId = taskController.getLanguageIdFromUserTable();
        // groupItem must already be set on the activity; the request builders dereference it.
        groupItem = activity.getGroupItem();
        activity.setMonitorMapOptionItem(monitorMapOptionItem);
        updateAdapter();
    }
    /**
     * Public so callers outside the fragment can show or hide the loading overlay around work.
     */
    public void showLoading(){
        this.loading.setVisibility(View.VISIBLE);
    }
    public void stopLoading(){
        this.loading.setVisibility(View.GONE);
    }
    private void setupView() {
        updateToolbar();
        setupRecyclerView();
    }

    /**
     * The group name set here is replaced after the first tick by CountUpRunnable, which writes
     * the countdown title.
     */
    private void updateToolbar() {
        activity.setupTitleToolbar(getGroupNameByLanguageId());
    }

    /**
     * Returns the Thai name for languageId "th" and the English name for "en" or any other value,
     * and an empty string when the group id has no table row. A null languageId throws
     * NullPointerException, since switching on a null String does.
     */
    private String getGroupNameByLanguageId() {
        String groupName = "";
        Group.GroupTable groupTable = taskController.getItemFromGroupTableByGroupId(groupItem.getGroupId());
        if (groupTable != null) {
            switch (languageId) {
                case "th":
                    groupName = groupTable.getGroupNameThai();
                    break;
                case "en":
                default:
                    groupName = groupTable.getGroupNameEnglish();
                    break;
            }
        }
        return groupName;
    }

    private void setupRecyclerView(){
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Tells RecyclerView that item changes do not resize the list view itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        // The divider inset comes from getMargin, so it starts past the row's padding, image and
        // spacing.
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(activity,LinearLayoutManager.VERTICAL,getMargin()));
    }
    /**
     * Converts three dimension resources from pixels back to dp and sums them, truncating each
     * term on its own. For example, at density 2 with resources of 32, 96 and 16 pixels, the terms
     * are 16, 48 and 8, giving 56.
     */
    private int getMargin() {
        int margin;
        margin = (int) (DtcMobileApplication.getAppContext().getResources().getDimension(R.dimen.padding_horizontal)/getResources().getDisplayMetrics().density);
        margin += (int) (DtcMobileApplication.getAppContext().getResources().getDimension(R.dimen.image_view_size)/getResources().getDisplayMetrics().density);
        margin += (int) (DtcMobileApplication.getAppContext().getResources().getDimension(R.dimen.space_default)/getResources().getDisplayMetrics().density);
        return margin;
    }
    /**
     * Builds a fresh presenter with a request for the given mode and starts the load. Any
     * exception during construction or start is only printed, so a failed call leaves the list as
     * it was.
     */
    private void callService(String mode){
        try {
            presenter = new MonitorVehiclePresenter(activity,this,getRealtimeEventRequestModeAllToService(mode));
            presenter.loadRealtimeEventModeAll();
        } catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Public counterparts to onStop and onStart for pausing and resuming the countdown from
     * outside.
     */
    public void stopTime(){
        viewRefreshHandler.cancelAll();
    }
    /**
     * Uses the activity passed in for the title updates, not the field set in onAttach.
     */
    public void startTime(MainActivity activity){
        viewRefreshHandler.executePeriodically(new CountUpRunnable(tvRefreshTime,null,activity), 1000L);
    }
    /**
     * Runs once per second: writes the title with the remaining count, then decrements. Starting
     * at 30, the tick that shows "(1)" brings the count to 0, resets it to 30 and sends an
     * "update" request, so a refresh goes out every 30 ticks.
     */
    public class CountUpRunnable extends ViewRefreshHandler.ViewRunnable<TextView> {

        private MainActivity mainActivity;
        private int count = 30;
        CountUpRunnable(TextView view, Bundle viewInfo, MainActivity activity) {
            super(view, viewInfo);
            mainActivity = activity;
        }
        @Override
        protected void run(TextView view, Bundle viewInfo) {

            // Produces the title string, a space, then "(count)"; for a title "T" and count 12
            // this is "T (12)".
            mainActivity.setupTitleToolbar(String.format("%s %s%s%s",mainActivity.getString(R.string.select_vehicle_toolbar),"(",count,")"));

            // Pre-decrement: the value compared is the count after one is subtracted.
            if((--count)==0){
                count = 30;
                callService("update");
            }
        }

    }
    /**
     * Builds the realtime request from the device id as ssid, the group id (or "all" when it is
     * null), the mode, and the max-terminal string. That string is filled only for "update" and
     * stays null for every other mode.
     */
    private RealtimeEvent.RealtimeEventRequest getRealtimeEventRequestModeAllToService(String mode) {
        String ssid = SecurityController.getDeviceId(DtcMobileApplication.getAppContext());
        String group;
        String maxRealtimeTerminal =null;

        if (groupItem.getGroupId()!=null){
            group = groupItem.getGroupId();
        }else{
            group = "all";
        }
        if (mode.equals("update")){
            maxRealtimeTerminal = getMaxRealtimeTerminal();
        }
        return new RealtimeEvent.RealtimeEventRequest(ssid,group, mode, maxRealtimeTerminal);
    }

    /**
     * Same flow as callService, but with the police request and its load method.
     */
    private void callServicePolice(String mode) {
        try {
            presenter = new MonitorVehiclePresenter(this,getRealtimeEventRequestModeAllToServicePolice(mode));
            presenter.loadRealtimeEventModeAllPolice();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the plain builder, passes the group id as is even when null and defaults the
     * max-terminal string to empty rather than null. The request also carries fixed user, password
     * and language values.
     */
    private RealtimeEvent.RealtimeEventRequestPolice getRealtimeEventRequestModeAllToServicePolice(String mode) {
        String ssid = SecurityController.getDeviceId(DtcMobileApplication.getAppContext());
        String group = groupItem.getGroupId();
        String maxRealtimeTerminal ="";

        if (mode.equals("update")){
            maxRealtimeTerminal = getMaxRealtimeTerminal();
        }

        return new RealtimeEvent.RealtimeEventRequestPolice(ssid,group, mode, maxRealtimeTerminal,"YOUR_API_USER","YOUR_API_PASSWORD","th");
    }

    /**
     * Concatenates every value from the stored max-terminal query with no separator: ["12", "34"]
     * gives "1234", and an empty result gives an empty string.
     */
    private String getMaxRealtimeTerminal() {
        StringBuilder maxRealtimeTerminal = new StringBuilder();

        for(String value : taskController.getMaxRealtimeTerminalFromRealtimeEventTable()){
            maxRealtimeTerminal.append(value);
        }

        return maxRealtimeTerminal.toString();
    }
    /**
     * Chooses a TaskController query by the activity's vehicle mode string, stores the result as
     * the activity's filtered list, then rebuilds the adapter from it. A null mode or an unmatched
     * string uses the unfiltered table.
     */
    public void updateAdapter() {

        List<RealtimeEvent.RealtimeEventTable> realtimeEventTableList = new ArrayList<>();

        if (activity.getVehicle_mode()!=null){
            // Modes are matched as literal strings, and each case label picks its own
            // TaskController query.
            switch (activity.getVehicle_mode()) {
                case "all":
                    activity.setRealtimeEventFromFilterList(taskController.getAllItemFromRealtimeEventTable());
                    break;
                case "update":
                    // Window for "update": from 86400 seconds before the current-time value to the
                    // end-of-today value plus 59 seconds. For example, a current value of
                    // 1,000,000 gives a start of 913,600, and an end value of 1,050,000 becomes
                    // 1,050,059.
                    long start_update = TimeController.dateTimeToUnixEpochByLanguageId("default",TimeController.getDate(GlobalValue.CONDITION_TODAY_NOW,0));
                    long end_update = TimeController.dateTimeToUnixEpochByLanguageId("default",TimeController.getDate(GlobalValue.CONDITION_TODAY_END,0));
                    start_update -= 86400L;
                    end_update+=60-1;
                    activity.setRealtimeEventFromFilterList(taskController.getAllItemFromRealtimeEventTableByUpdate(start_update,end_update));
                    break;
                case "not_update":
                    // Window for "not_update": from 0 up to 86401 seconds before the current-time
                    // value, ending one second before the "update" window starts. A current value
                    // of 1,000,000 gives an end of 913,599.
                    long end_not_update = TimeController.dateTimeToUnixEpochByLanguageId("default",TimeController.getDate(GlobalValue.CONDITION_TODAY_NOW,0));
                    end_not_update-=86400L+1;
                    activity.setRealtimeEventFromFilterList(taskController.getAllItemFromRealtimeEventTableByUpdate(0,end_not_update));
                    break;
                case "30":
                    activity.setRealtimeEventFromFilterList(taskController.getAllItemFromRealtimeEventTableByRunning());
                    break;
                case "41":
                    activity.setRealtimeEventFromFilterList(taskController.getAllItemFromRealtimeEventTableByOverspeed());
                    break;
                case "3334":
                    activity.setRealtimeEventFromFilterList(taskController.getAllItemFromRealtimeEventTableByStop());
                    break;
                case "3132":
                    activity.setRealtimeEventFromFilterList(taskController.getAllItemFromRealtimeEventTableByIdle());
                    break;
                case "10":
                    activity.setRealtimeEventFromFilterList(taskController.getAllItemFromRealtimeEventTableByPTO());
                    break;
                case "8081828384":
                    activity.setRealtimeEventFromFilterList(taskController.getAllItemFromRealtimeEventTableByGpsLost());
                    break;
                case "00":
                    activity.setRealtimeEventFromFilterList(taskController.getAllItemFromRealtimeEventTableByOther());
                    break;
                case "02":
                    activity.setRealtimeEventFromFilterList(taskController.getAllItemFromRealtimeEventTableBySuspend());
                    break;
                default:
                    activity.setRealtimeEventFromFilterList(taskController.getAllItemFromRealtimeEventTable());
            }
        }else{
            activity.setRealtimeEventFromFilterList(taskController.getAllItemFromRealtimeEventTable());
        }

        setupAdapter();
    }

    /**
     * Creates a new adapter over the activity's current filtered list and attaches it, replacing
     * the previous adapter. The click listener is set so taps reach onClick.
     */
    private void setupAdapter() {
        List<RealtimeEvent.RealtimeEventTable> realtimeEventTableList = activity.getRealtimeEventFromFilterList();
        adapter = new MonitorVehicleAdapter(activity,this,realtimeEventTableList);
        adapter.notifyDataSetChanged();

        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(this);
    }

    /**
     * Looks up the tapped row by position in the activity's filtered list and records its
     * black-box id on the map option item, then acts on the tapped view. The live button opens the
     * DVR menu; any other view navigates only for rows whose delete flag is "0". Any exception is
     * printed and the tap is ignored.
     */
    @Override
    public void onClick(View view, int position) {
        try{


            RealtimeEvent.RealtimeEventTable realtimeEventTable = activity.getRealtimeEventFromFilterList().get(position);
            updateBlackBoxIdToMapOptionItem(realtimeEventTable);
            Log.d("dddd",realtimeEventTable.getBlackBoxId()+"");
            switch (view.getId()) {
                case R.id.live_button:
                    // The audio request is sent without waiting for the answer; listDvr runs
                    // straight after, whatever the user decides.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (getContext().checkSelfPermission(permissions[0])!= PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), permissions, REQUEST_RECORD_AUDIO_PERMISSION);
                        }
                    }
                    listDvr(realtimeEventTable);
                    break;
                default:
                    if(realtimeEventTable.getFlag_delete().equals("0")){
                        // When getDisplayMapFirstPage is true, goes to the main monitor screen.
                        // Otherwise opens the map screen and then hands it the tapped row.
                        if(taskController.systemSettingTable.getSetting().getDisplayMapFirstPage()){
                            activity.toMainMonitorFragment();
                        }
                        else{
                            activity.toMonitorMapFragment();
                            activity.setRealtimeEventTable(realtimeEventTable);
                        }
                    }
                    break;

            }


        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sets the id on the shared option item, then passes that item to the activity again.
     */
    private void updateBlackBoxIdToMapOptionItem(RealtimeEvent.RealtimeEventTable realtimeEventTable) {
        monitorMapOptionItem.setBlackBoxId(realtimeEventTable.getBlackBoxId());
        activity.setMonitorMapOptionItem(monitorMapOptionItem);
    }
    /**
     * Inflates the sort and search menu and hooks the SearchView so each keystroke filters the
     * current adapter. The suspend item is looked up here but handled in onOptionsItemSelected.
     */
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_monitor_vehicle, menu);

        MenuItem suspend = menu.findItem(R.id.action_suspend);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);

        if (searchItem != null) {
            searchView = (androidx.appcompat.widget.SearchView) searchItem.getActionView();
        }
        if (searchView != null) {
            // Maximum width lets the expanded search field take the whole toolbar.
            searchView.setMaxWidth(Integer.MAX_VALUE);
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));

            androidx.appcompat.widget.SearchView.OnQueryTextListener queryTextListener = new androidx.appcompat.widget.SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextChange(String newText) {
                    // Filters whichever adapter is current; setupAdapter replaces it, so the
                    // filter acts on the latest adapter.
                    adapter.getFilter().filter(newText);
                    return true;
                }

                @Override
                public boolean onQueryTextSubmit(String query) {

                    // Returning false leaves submit to SearchView's default handling; filtering
                    // already happens on each text change.
                    return false;
                }
            };
            searchView.setOnQueryTextListener(queryTextListener);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Each sort item rereads the table in the chosen order; the suspend item always sorts
     * ascending.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_sort_by_realtime_descending:
                sortRealtimeEventTableByRealtime(false);
                return true;
            case R.id.action_sort_by_realtime_ascending:
                sortRealtimeEventTableByRealtime(true);
                return true;
            case R.id.action_sort_by_status_descending:
                sortRealtimeEventTableByStatusName(false);
                return true;
            case R.id.action_sort_by_status_ascending:
                sortRealtimeEventTableByStatusName(true);
                return true;
            case R.id.action_suspend:
                sortRealtimeEventTableBySuspend(true);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Stores the sorted list on the activity every time, but rebuilds the adapter only when the
     * list has rows, so an empty result leaves the previous adapter on screen.
     */
    private void sortRealtimeEventTableByRealtime(boolean ascending) {
        List<RealtimeEvent.RealtimeEventTable> realtimeEventTableList = taskController.sortRealtimeEventTableByRealtime(ascending);
        activity.setRealtimeEventFromFilterList(realtimeEventTableList);
        if (!realtimeEventTableList.isEmpty()) {
            setupAdapter();
        }
    }

    /**
     * Same pattern as sortRealtimeEventTableByRealtime, ordered by status name.
     */
    private void sortRealtimeEventTableByStatusName(boolean ascending) {
        List<RealtimeEvent.RealtimeEventTable> realtimeEventTableList = taskController.sortRealtimeEventTableByStatusName(ascending);
        activity.setRealtimeEventFromFilterList(realtimeEventTableList);
        if (!realtimeEventTableList.isEmpty()) {
            setupAdapter();
        }
    }

    /**
     * Same pattern, using TaskController's suspend ordering.
     */
    private void sortRealtimeEventTableBySuspend(boolean ascending) {
        List<RealtimeEvent.RealtimeEventTable> realtimeEventTableList = taskController.sortRealtimeEventTableBySuspend(ascending);
        activity.setRealtimeEventFromFilterList(realtimeEventTableList);
        if (!realtimeEventTableList.isEmpty()) {
            setupAdapter();
        }
    }
    /**
     * Builds the police truck request and starts its load; failures are printed and otherwise
     * ignored.
     */
    public void callTruckMbPolice(){
        try {
            presenter = new MonitorVehiclePresenter(this,getTruckMbPolice());
            presenter.loadTruckMbPolice();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Builds the plain truck request and starts its load; failures are printed and otherwise
     * ignored.
     */
    public void callTruckMb(){
        try {
            presenter = new MonitorVehiclePresenter(this,getTruckMb());
            presenter.loadTruckMb();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Request carries the device id and the group id, falling back to "all" when the group id is
     * null, as in the realtime request.
     */
    private Vehicle.GetTruckMb getTruckMb() {
        String ssid = SecurityController.getDeviceId(DtcMobileApplication.getAppContext());

        Vehicle.GetTruckMb value = new Vehicle.GetTruckMb();
        value.setSsid(ssid);
        if (groupItem.getGroupId()!=null){
            value.setGroup(groupItem.getGroupId());
        }else{
            value.setGroup("all");
        }

        return value;
    }

    /**
     * Police variant passes the group id without a null fallback and adds fixed user and password
     * values.
     */
    private Vehicle.GetTruckMbPolice getTruckMbPolice() {
        String ssid = SecurityController.getDeviceId(DtcMobileApplication.getAppContext());

        Vehicle.GetTruckMbPolice value = new Vehicle.GetTruckMbPolice();
        value.setSsid(ssid);
        value.setGroup(groupItem.getGroupId());
        value.setUser("YOUR_API_USER");
        value.setPassword("YOUR_API_PASSWORD");
        return value;
    }

    /**
     * Takes the camera id from the first member row for the vehicle's box id, so that lookup must
     * return at least one row, or get(0) throws IndexOutOfBoundsException. The request then goes
     * to a new presenter.
     */
    public void callCamera(RealtimeEvent.RealtimeEventTable realtimeEventTable){
        List<GetMember.GetMemberTable> memberTables = taskController.getItemGetMemberTable(realtimeEventTable.getBoxId(),getContext());
        GetCameraNb.CameraRequest item = new GetCameraNb.CameraRequest();
        item.setCamera_id(memberTables.get(0).getCamera_id());
        item.setPassword("YOUR_API_PASSWORD");
        item.setUser("YOUR_API_USER");
        item.setSsid(SecurityController.getDeviceId(DtcMobileApplication.getAppContext()));
        presenter = new MonitorVehiclePresenter(this,item);
        presenter.getCamera();
    }

    /**
     * Opens a bottom sheet with four WebView panes. Each loads a live URL built from the row's
     * server, DVR id, account and camera password, plus a channel value chosen from the user's
     * saved Ch1 to Ch4 settings. Saved indices above the row's channel count are reset first; each
     * pane then shows its default channel, the saved one, or a clamped fallback. Tapping a pane's
     * label opens popUpLive to pick another channel.
     */
    public void showLiveView(RealtimeEvent.RealtimeEventTable realtimeEventTable){
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        View bottomSheetView = getLayoutInflater().inflate(R.layout.bottom_sheet_monitor_live_view,null);
        BottomSheetDialog dialog = new BottomSheetDialog(bottomSheetView.getContext());
        dialog.setContentView(bottomSheetView);
        BottomSheetBehavior mBehavior = BottomSheetBehavior.from((View) bottomSheetView.getParent());
        display.getSize(size);
        int height = size.y;
        // Peek height is 30% of the screen height: for 2000 pixels, 2000 - (70 * 2000) / 100 =
        // 2000 - 1400 = 600.
        mBehavior.setPeekHeight(height-((70 * height)/100));
        click = (ToggleButton) dialog.findViewById(R.id.toggleButton);
        WebView camera1 = dialog.findViewById(R.id.camera1);
        WebView camera2 = dialog.findViewById(R.id.camera2);
        WebView camera3 = dialog.findViewById(R.id.camera3);
        WebView camera4 = dialog.findViewById(R.id.camera4);
        TextView channel1 = dialog.findViewById(R.id.channel1);
        TextView channel2 = dialog.findViewById(R.id.channel2);
        TextView channel3 = dialog.findViewById(R.id.channel3);
        TextView channel4 = dialog.findViewById(R.id.channel4);
        // Labels "1" to N for the row's channel count N; saved indices are positions in this
        // array. The fallback lookups below assume N is at least 1.
        String[] channelLabels = new String[Integer.parseInt(realtimeEventTable.getCamera_channel())];
        for(int i =0;i < Integer.parseInt(realtimeEventTable.getCamera_channel());i++) {
            channelLabels[i] = String.valueOf(i + 1);
        }
        // Checked expands the sheet and unchecked collapses it; the sheet callback sets the toggle
        // back when the state changes some other way.
        click.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The toggle is enabled
                    mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                } else {
                    // The toggle is disabled
                    mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
        });
        mBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // A drag is turned into a full expand, so the sheet never rests partly dragged;
                // expanded and collapsed states are mirrored onto the toggle.
                if(newState == BottomSheetBehavior.STATE_DRAGGING){
                    mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }else{
                    if(newState == BottomSheetBehavior.STATE_EXPANDED){
                        // The toggle is enabled
                        click.setChecked(true);
                    } else if(newState == BottomSheetBehavior.STATE_COLLAPSED){
                        // The toggle is disabled
                        click.setChecked(false);
                    }
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        // When the sheet is cancelled, releases the body camera pane and all four camera WebViews.
        // Destroyed WebViews cannot be reused, so each call builds a fresh sheet.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog1) {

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
                Log.e("close","yes");
            }
        });
        dialog.show();
        // These views are found after show(); all three are hidden at the end of this method.
        body_came = dialog.findViewById(R.id.body_came);
        name = dialog.findViewById(R.id.name);
        depart = dialog.findViewById(R.id.depart);
        String dvrId = realtimeEventTable.getDvrData();
        String serverIP = realtimeEventTable.getCameraServer();
        int serverPort = Integer.parseInt(realtimeEventTable.getCameraPort());
        String serverAccount = realtimeEventTable.getCameraUser();
        String serverPassword = realtimeEventTable.getCameraPwd();


        String url = null;


        // Needs the user's display-setting row: get(0) throws if the list for this login is empty.
        User.UserTable item = taskController.getItemFromUserTable();

        Log.e("USER",item.getUserLogIn());

        List<DisplaySetting.DisplayUserSetting> displayUserSetting = taskController.tkDisplaySetting.getDisplayUserSetting(getContext(),item.getUserLogIn());

        Log.e("USER",displayUserSetting.get(0).getUser());

        // A saved index greater than N is reset to its pane's default index (0 to 3), and the
        // whole setting row is saved again; each pane that resets causes another save. The test is
        // strictly greater, so an index equal to N is kept and handled by the fallback below. For
        // example, with N = 2 and Ch3 saved as "2", nothing is reset and pane 3 later falls back
        // to label "2".
        if (displayUserSetting.get(0).getCh1()!=null && Integer.parseInt(displayUserSetting.get(0).getCh1())>Integer.parseInt(realtimeEventTable.getCamera_channel())){
            displayUserSetting.get(0).setCh1("0");
            taskController.tkDisplaySetting.createItemToDisplaySetting(getContext(),displayUserSetting.get(0));
        }
        if (displayUserSetting.get(0).getCh2()!=null && Integer.parseInt(displayUserSetting.get(0).getCh2())>Integer.parseInt(realtimeEventTable.getCamera_channel())){
            displayUserSetting.get(0).setCh2("1");
            taskController.tkDisplaySetting.createItemToDisplaySetting(getContext(),displayUserSetting.get(0));
        }
        if (displayUserSetting.get(0).getCh3()!=null && Integer.parseInt(displayUserSetting.get(0).getCh3())>Integer.parseInt(realtimeEventTable.getCamera_channel())){
            displayUserSetting.get(0).setCh3("2");
            taskController.tkDisplaySetting.createItemToDisplaySetting(getContext(),displayUserSetting.get(0));
        }
        if (displayUserSetting.get(0).getCh4()!=null && Integer.parseInt(displayUserSetting.get(0).getCh4())>Integer.parseInt(realtimeEventTable.getCamera_channel())){
            displayUserSetting.get(0).setCh4("3");
            taskController.tkDisplaySetting.createItemToDisplaySetting(getContext(),displayUserSetting.get(0));
        }

        // Entry i is 1 shifted left by i (0x01, 0x02, 0x04, ...), 11 entries in all, so saved
        // indices and menu ids must stay below 11. The entry goes after "@" in the live URL; the
        // defaults @1, @2, @4 and @8 used for null settings equal entries 0 to 3.
        int channel_nuber [] ={0x01,0x02,0x04,0x08,0x10,0x20,0x40,0x80,0x100,0x200,0x400};

        //1
        camera1.setWebViewClient(new Browser_Home());
        // With the WebViewClient set just above, pages load inside the pane; the chrome client
        // adds full-screen video handling.
        camera1.setWebChromeClient(new ChromeClient());
        camera1.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
        camera1.getSettings().setJavaScriptEnabled(true);
        camera1.getSettings().setDomStorageEnabled(true);
        // Returning true consumes every touch, so the pane cannot be scrolled, zoomed or clicked;
        // channel changes go through the label instead.
        camera1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // No saved choice: pane 1 shows value 1 and label "1", whatever N is.
        if(displayUserSetting.get(0).getCh1()==null){
            url = "http://"+serverIP+"/live/"+dvrId+"@1/"+serverAccount+"/"+serverPassword;
            camera1.loadUrl(url);
            channel1.setText("1");
        }else{
            // Saved index in range: the label is channelLabels[index] and the URL uses
            // channel_nuber[index]; for index 2 that is label "3" and value 0x04.
            if(Integer.parseInt(displayUserSetting.get(0).getCh1())<channelLabels.length){
                channel1.setText(channelLabels[Integer.parseInt(displayUserSetting.get(0).getCh1())]);
                url = "http://"+serverIP+"/live/"+dvrId+"@"+channel_nuber[Integer.parseInt(displayUserSetting.get(0).getCh1())]+"/"+serverAccount+"/"+serverPassword;
                Log.e("URL!","http://"+serverIP+"/live/"+dvrId);
                camera1.loadUrl(url);
            }else{
                // Out of range: pane 1 falls back to the first label, and
                // channel_nuber[Integer.parseInt(label) - 1] turns label "1" back into index 0.
                channel1.setText(channelLabels[0]);
                url = "http://"+serverIP+"/live/"+dvrId+"@"+channel_nuber[Integer.parseInt(channelLabels[0]) - 1]+"/"+serverAccount+"/"+serverPassword;
                Log.e("URL!","http://"+serverIP+"/live/"+dvrId);
                camera1.loadUrl(url);
            }
        }



        //2
        camera2.setWebViewClient(new Browser_Home());
        camera2.setWebChromeClient(new ChromeClient());
        camera2.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
        camera2.getSettings().setJavaScriptEnabled(true);
        camera2.getSettings().setDomStorageEnabled(true);
        camera2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // No saved choice: pane 2 shows value 2 and label "2".
        if(displayUserSetting.get(0).getCh2()==null){
            url = "http://"+serverIP+"/live/"+dvrId+"@2/"+serverAccount+"/"+serverPassword;
            camera2.loadUrl(url);
            channel2.setText("2");
        }else{
            if(Integer.parseInt(displayUserSetting.get(0).getCh2()) < channelLabels.length){
                channel2.setText(channelLabels[Integer.parseInt(displayUserSetting.get(0).getCh2())]);
                url = "http://"+serverIP+"/live/"+dvrId+"@"+channel_nuber[Integer.parseInt(displayUserSetting.get(0).getCh2())]+"/"+serverAccount+"/"+serverPassword;
                camera2.loadUrl(url);
                Log.e("URL!","http://"+serverIP+"/live/"+dvrId);
            }else{
                // Fallback uses index min(1, N - 1): N = 1 gives label "1" and value 0x01, and N
                // of 2 or more gives label "2" and value 0x02.
                channel2.setText(channelLabels[Math.min(1, channelLabels.length - 1)]);
                url = "http://"+serverIP+"/live/"+dvrId+"@"+channel_nuber[Integer.parseInt(channelLabels[Math.min(1, channelLabels.length - 1)]) - 1]+"/"+serverAccount+"/"+serverPassword;
                camera2.loadUrl(url);
                Log.e("URL!","http://"+serverIP+"/live/"+dvrId);
            }
        }

        //3
        camera3.setWebViewClient(new Browser_Home());
        camera3.setWebChromeClient(new ChromeClient());
        camera3.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
        camera3.getSettings().setJavaScriptEnabled(true);
        camera3.getSettings().setDomStorageEnabled(true);
        camera3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // No saved choice: pane 3 shows value 4, entry 2 of the table, with label "3".
        if(displayUserSetting.get(0).getCh3()==null) {
            url = "http://" + serverIP + "/live/" + dvrId + "@4/" + serverAccount + "/" + serverPassword;
            camera3.loadUrl(url);
            channel3.setText("3");
        }else{
            if (Integer.parseInt(displayUserSetting.get(0).getCh3())<channelLabels.length){
                channel3.setText(channelLabels[Integer.parseInt(displayUserSetting.get(0).getCh3())]);
                url = "http://" + serverIP + "/live/" + dvrId + "@" + channel_nuber[Integer.parseInt(displayUserSetting.get(0).getCh3())] + "/" + serverAccount + "/" + serverPassword;
                camera3.loadUrl(url);
                Log.e("URL!", "http://" + serverIP + "/live/" + dvrId);
            }else{
                // Fallback index min(2, N - 1): N = 2 gives label "2" and value 0x02; N of 3 or
                // more gives label "3" and value 0x04.
                channel3.setText(channelLabels[Math.min(2, channelLabels.length - 1)]);
                url = "http://" + serverIP + "/live/" + dvrId + "@" + channel_nuber[Integer.parseInt(channelLabels[Math.min(2, channelLabels.length - 1)]) - 1] + "/" + serverAccount + "/" + serverPassword;
                camera3.loadUrl(url);
                Log.e("URL!", "http://" + serverIP + "/live/" + dvrId);
            }
        }


        //4
        camera4.setWebViewClient(new Browser_Home());
        camera4.setWebChromeClient(new ChromeClient());
        camera4.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
        camera4.getSettings().setJavaScriptEnabled(true);
        camera4.getSettings().setDomStorageEnabled(true);
        camera4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // No saved choice: pane 4 shows value 8, entry 3 of the table, with label "4".
        if(displayUserSetting.get(0).getCh4()==null){
            url = "http://"+serverIP+"/live/"+dvrId+"@8/"+serverAccount+"/"+serverPassword;
            camera4.loadUrl(url);
            channel4.setText("4");
        }else{
            if(Integer.parseInt(displayUserSetting.get(0).getCh4()) < channelLabels.length){
                url = "http://"+serverIP+"/live/"+dvrId+"@"+channel_nuber[Integer.parseInt(displayUserSetting.get(0).getCh4())]+"/"+serverAccount+"/"+serverPassword;
                camera4.loadUrl(url);
                Log.e("URL!","http://"+serverIP+"/live/"+dvrId);
                channel4.setText(channelLabels[Integer.parseInt(displayUserSetting.get(0).getCh4())]);
            }else{
                // Fallback index min(3, N - 1): N = 3 gives label "3" and value 0x04.
                channel4.setText(channelLabels[Math.min(3, channelLabels.length - 1)]);
                url = "http://"+serverIP+"/live/"+dvrId+"@"+channel_nuber[Integer.parseInt(channelLabels[Math.min(3, channelLabels.length - 1)]) - 1]+"/"+serverAccount+"/"+serverPassword;
                camera4.loadUrl(url);
                Log.e("URL!","http://"+serverIP+"/live/"+dvrId);
            }
        }

        // The body camera pane and the name and department labels stay hidden in this sheet.
        body_came.setVisibility(View.GONE);
        name.setVisibility(View.GONE);
        depart.setVisibility(View.GONE);
        // Each label passes its own pane and slot "1" to "4", so the chosen channel is saved into
        // the matching Ch setting.
        channel1.setOnClickListener(v -> popUpLive(channel1, camera1,realtimeEventTable,"1"));
        channel2.setOnClickListener(v -> popUpLive(channel2, camera2,realtimeEventTable,"2"));
        channel3.setOnClickListener(v -> popUpLive(channel3, camera3,realtimeEventTable,"3"));
        channel4.setOnClickListener(v -> popUpLive(channel4, camera4,realtimeEventTable,"4"));
    }

    /**
     * Shows a popup menu of labels "1" to N under the tapped label, with menu item ids 0 to N - 1.
     * Picking one saves that id into the Ch slot named by ch; any value other than "1", "2" or "3"
     * goes to Ch4. The pane is then reloaded with the matching channel value and relabelled.
     */
    public void popUpLive(TextView anchor,WebView camera,RealtimeEvent.RealtimeEventTable realtimeEventTable,String ch){
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        PopupMenu popup = new PopupMenu(getContext(),anchor);
        String channelLabels[] = new String[Integer.parseInt(realtimeEventTable.getCamera_channel())];
        for(int i =0;i < Integer.parseInt(realtimeEventTable.getCamera_channel());i++) {
            channelLabels[i] = String.valueOf(i + 1);
        }
        for (int i = 0;i<Integer.parseInt(realtimeEventTable.getCamera_channel());i++){
            popup.getMenu().add(Menu.NONE, i, Menu.NONE, channelLabels[i]);
        }

        final int channel_nuber [] ={0x01,0x02,0x04,0x08,0x10,0x20,0x40,0x80,0x100,0x200,0x400};
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                // The setting row is reread on each pick, so the user's row must exist at that
                // moment.
                User.UserTable user = taskController.getItemFromUserTable();

                List<DisplaySetting.DisplayUserSetting> displayUserSetting = taskController.tkDisplaySetting.getDisplayUserSetting(getContext(),user.getUserLogIn());

                if(ch.equals("1")){
                    displayUserSetting.get(0).setCh1(String.valueOf(item.getItemId()));
                    taskController.tkDisplaySetting.createItemToDisplaySetting(getContext(),displayUserSetting.get(0));
                } else if(ch.equals("2")){
                    displayUserSetting.get(0).setCh2(String.valueOf(item.getItemId()));
                    taskController.tkDisplaySetting.createItemToDisplaySetting(getContext(),displayUserSetting.get(0));
                } else if(ch.equals("3")){
                    displayUserSetting.get(0).setCh3(String.valueOf(item.getItemId()));
                    taskController.tkDisplaySetting.createItemToDisplaySetting(getContext(),displayUserSetting.get(0));
                } else {
                    displayUserSetting.get(0).setCh4(String.valueOf(item.getItemId()));
                    taskController.tkDisplaySetting.createItemToDisplaySetting(getContext(),displayUserSetting.get(0));
                }

                String dvrId = realtimeEventTable.getDvrData();
                String serverIP = realtimeEventTable.getCameraServer();
                int serverPort = Integer.parseInt(realtimeEventTable.getCameraPort());
                String serverAccount = realtimeEventTable.getCameraUser();
                // This URL uses the row's decode password, whereas showLiveView builds its URLs
                // with the camera password.
                String serverPassword = realtimeEventTable.getDecodePwd();
                // Loading the URL and relabelling are posted to the host activity's UI thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // For menu id 1, the URL's channel part is "@2/" followed by account and
                        // password, and the label becomes "2".
                        String url = "http://"+serverIP+"/live/"+dvrId+"@"+channel_nuber[item.getItemId()]+"/"+serverAccount+"/"+serverPassword;
                        camera.loadUrl(url);
                        anchor.setText(channelLabels[item.getItemId()]);
                    }
                });

                return true;
            }
        });

        popup.show();
    }
    /**
     * Keeps the latest camera response passed in, in cameraData.
     */
    public void Data(GetCameraNb.CameraData value){
        cameraData = value;
    }
    /**
     * Both overrides only call super; setting this client keeps navigation inside each pane's
     * WebView.
     */
    private class Browser_Home extends WebViewClient {
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        public void onPageFinished(WebView view, String url) {


            super.onPageFinished(view, url);
        }
    }


    /**
     * For the audio request code, records whether the first result was granted. After the switch,
     * a false flag finishes the host activity, so denying microphone access closes the screen. For
     * any other code the flag keeps its previous value, which starts as false.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode){
            case REQUEST_RECORD_AUDIO_PERMISSION:
                permissionToRecordAccepted  = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                break;
        }
        if (!permissionToRecordAccepted ) getActivity().finish();
    }

    /**
     * Asks for confirmation, then opens the intercom sheet. On Android 6.0 and later, a missing
     * audio permission triggers a request instead, and the user must confirm again after granting
     * it; older versions go straight to setIntercom.
     */
    public void popUpCall(RealtimeEvent.RealtimeEventTable realtimeEventTable){
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which){
                    case DialogInterface.BUTTON_POSITIVE:
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (getContext().checkSelfPermission(permissions[0])!= PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(getActivity(), permissions, REQUEST_RECORD_AUDIO_PERMISSION);
                            }else{
                                setIntercom(realtimeEventTable);
                            }
                        }else{
                            setIntercom(realtimeEventTable);
                        }
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        break;
                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(getContext().getString(R.string.you_want_to_call)).setPositiveButton(getContext().getString(R.string.yes), dialogClickListener)
                .setNegativeButton(getContext().getString(R.string.no), dialogClickListener).show();
    }
    /**
     * Requests the phone permission if missing, then reads two priority settings to build the
     * options. When the first is empty or "1", live is offered, plus call when the second is "1";
     * otherwise only call is offered when the second is "1", or nothing. Each row shows text with
     * its icon.
     */
    public void listDvr(RealtimeEvent.RealtimeEventTable realtimeEventTable){
        if (ContextCompat.checkSelfPermission(getContext(),Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(),
                    permissionsPhone, 1010);
        }
        String call_with_sim = taskController.getPriorityCanReadWithId("P21004");
        String call = taskController.getPriorityCanReadWithId("P21002");
        Log.e("CHECK_CALL",call_with_sim+" "+call);
        final Item[] items;
        // An empty first setting behaves the same as "1".
        if(call_with_sim.equals("") || call_with_sim.equals("1")){
            if(call.equals("1")) {
                items = new Item[]{
                        new Item(getString(R.string.live_popup), R.drawable.ic_live),
                        new Item(getString(R.string.call), R.drawable.ic_telephone),
                };
            }else{
                items = new Item[]{
                        new Item(getString(R.string.live_popup), R.drawable.ic_live),
                };
            }
        }else{
            if(call.equals("1")) {
                items = new Item[]{
                        new Item(getString(R.string.call), R.drawable.ic_telephone),
                };
            }
            else{
                // With neither option allowed, the dialog still opens, with an empty list.
                items = new Item[]{
                };
            }
        }

        ListAdapter adapter = new ArrayAdapter<Item>(
                getActivity(),
                android.R.layout.select_dialog_item,
                android.R.id.text1,
                items){
            // Uses the default row view for the text and adds the item's icon at its start.
            public View getView(int position, View convertView, ViewGroup parent) {
                //Use super class to create the View
                View v = super.getView(position, convertView, parent);
                TextView tv = (TextView)v.findViewById(android.R.id.text1);

                //Put the image on the TextView
                tv.setCompoundDrawablesWithIntrinsicBounds(items[position].icon, 0, 0, 0);

                //Add margin between image and text (support various screen densities)
                int dp20 = (int) (getResources().getDisplayMetrics().density * 20.0f + 2.0f);
                // Padding is density × 20 + 2 pixels, truncated: at density 2.0 that is 42.
                tv.setCompoundDrawablePadding(dp20);

                return v;
            }
        };

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);

        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // Options are recognised by their drawable id, not their position in the array.
                if (items[item].icon == R.drawable.ic_live) {
                   showLiveView(realtimeEventTable);
                } else if (items[item].icon == R.drawable.ic_telephone) {
                   popUpCall(realtimeEventTable);
                }else if(items[item].equals(items[2])){
                    popUpCallWithSim(realtimeEventTable);
                }

            }

        });
        builder.show();
    }

    /**
     * Confirms, then calls the row's SIM number directly through callWithSim.
     */
    public void popUpCallWithSim(RealtimeEvent.RealtimeEventTable realtimeEventTable){
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which){
                    case DialogInterface.BUTTON_POSITIVE:
                        callWithSim(realtimeEventTable.getSimNumber());
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        break;
                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(getContext().getString(R.string.you_want_to_call)).setPositiveButton(getContext().getString(R.string.yes), dialogClickListener)
                .setNegativeButton(getContext().getString(R.string.no), dialogClickListener).show();
    }
    /**
     * ACTION_CALL dials at once without a dialer screen; without CALL_PHONE granted, startActivity
     * throws SecurityException.
     */
    public void callWithSim(String number){
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:"+number));
        startActivity(intent);
    }

    /**
     * Label and drawable id for one listDvr option; toString returns the label, which the
     * ArrayAdapter shows as the row text.
     */
    public static class Item{
        public final String text;
        public final int icon;
        /**
         * The Integer icon is unboxed into the int field, so a null icon throws
         * NullPointerException.
         */
        public Item(String text, Integer icon) {
            this.text = text;
            this.icon = icon;
        }
        @Override
        public String toString() {
            return text;
        }

    }
    /**
     * Opens a non-cancelable bottom sheet with a live pane and a talk pane for the row's DVR and
     * starts live view on channel 1. Talk starts either through a separate thread or through
     * Intercom, depending on the user's intercom display setting. The close area and the hidden
     * state both stop live view and whichever talk was started.
     */
    public void setIntercom(RealtimeEvent.RealtimeEventTable realtimeEventTable){
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        dialogView = getLayoutInflater().inflate(R.layout.bottom_sheet_monitor_call,null);

        dialog = new BottomSheetDialog(dialogView.getContext());
        dialog.setContentView(dialogView);
        // Not cancelable, so back presses and outside taps do not close it; the close area and the
        // hidden state are the exits handled below.
        dialog.setCancelable(false);
        BottomSheetBehavior mBehavior = BottomSheetBehavior.from((View) dialogView.getParent());
        display.getSize(size);
        int height = size.y;
        // Same 30% peek height as the live sheet.
        mBehavior.setPeekHeight(height-((70 * height)/100));
        WebView liveView = dialog.findViewById(R.id.liveView);
        WebView talk = dialog.findViewById(R.id.talk);
        ConstraintLayout close = dialog.findViewById(R.id.constraintLayout3);
        TextView ch = dialog.findViewById(R.id.ch);
        String dvrId = realtimeEventTable.getDvrData();
        String serverIP = realtimeEventTable.getCameraServer();
        String serverAccount = realtimeEventTable.getCameraUser();
        String serverPassword = realtimeEventTable.getDecodePwd();
        Log.e("HW",dvrId);
        // Intercom gets both WebViews; live view starts on channel "1", matching the label set
        // below.
        intercom = new Intercom(getActivity(),getContext(),liveView,talk);
        intercom.liveView(dvrId,serverIP,serverAccount,serverPassword,"1");

        User.UserTable user = taskController.getItemFromUserTable();
        // Reads the intercom flag from the user's first display-setting row; get(0) needs that row
        // to exist.
        boolean allow =
                taskController.tkDisplaySetting.getDisplayUserSetting(getContext(),user.getUserLogIn()).get(0).getIntercom();

        if(allow) {
            fuhoGK = new FuhoGK();

            // The talk thread connects with a fixed port of 24680 and is started immediately.
            fuhoGK.getMicAudio(dvrId,serverIP,24680, serverAccount, serverPassword, true);
            fuhoGK.start();
        }
        else{
            // Clearing the field tells both close paths to stop talk through Intercom instead.
            fuhoGK = null;
            intercom.callIntercom(dvrId,serverIP,serverAccount,serverPassword);
        }

        ch.setOnClickListener(v -> {
            // Channel changes are handed to Intercom's popup, along with the row's channel count.
            intercom.popUp(ch,Integer.parseInt(realtimeEventTable.getCamera_channel()),dvrId,serverIP,serverAccount,serverPassword);

        });
        ch.setText("1");

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then stops live view; the talk thread is interrupted before
                // stopTalk.
                dialog.dismiss();
                intercom.stopLive();
                if(fuhoGK!=null){
                    fuhoGK.interrupt();
                    fuhoGK.stopTalk();
                }else{
                    intercom.stopTalk();
                }
            }
        });

        mBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

                // Only the hidden state closes the sheet, and its teardown matches the close
                // area's.
                if(newState == BottomSheetBehavior.STATE_HIDDEN){

                    dialog.dismiss();
                    intercom.stopLive();
                    if(fuhoGK!=null){
                        fuhoGK.interrupt();
                        fuhoGK.stopTalk();
                    }else{
                        intercom.stopTalk();
                    }
                    Log.d("CLOSE","yes");
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        dialog.show();
    }
    /**
     * Handles full-screen video: shows the page's custom view over the activity's decor view in
     * immersive mode, and restores the saved system UI flags and orientation when it is hidden.
     */
    private class ChromeClient extends WebChromeClient {
        private View mCustomView;
        private WebChromeClient.CustomViewCallback mCustomViewCallback;
        protected FrameLayout mFullscreenContainer;
        private int mOriginalOrientation;
        private int mOriginalSystemUiVisibility;

        ChromeClient() {}

        /**
         * Returns null while no full-screen view is showing, otherwise the bundled poster bitmap.
         */
        public Bitmap getDefaultVideoPoster() {
            if (mCustomView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(getContext().getResources(), R.drawable.dash_video_poster);
        }

        /**
         * Must follow onShowCustomView, since it uses the saved view, flags, orientation and
         * callback; it clears the view and callback afterwards.
         */
        public void onHideCustomView() {
            ((FrameLayout)getActivity().getWindow().getDecorView()).removeView(this.mCustomView);
            this.mCustomView = null;
            getActivity().getWindow().getDecorView().setSystemUiVisibility(this.mOriginalSystemUiVisibility);
            getActivity().setRequestedOrientation(this.mOriginalOrientation);
            this.mCustomViewCallback.onCustomViewHidden();
            this.mCustomViewCallback = null;
        }

        public void onShowCustomView(View paramView, WebChromeClient.CustomViewCallback paramCustomViewCallback) {
            // A second show request while one is showing hides the current view instead of showing
            // the new one.
            if (this.mCustomView != null) {
                onHideCustomView();
                return;
            }
            this.mCustomView = paramView;
            // Saves the UI flags and orientation before changing them, so onHideCustomView can
            // restore them.
            this.mOriginalSystemUiVisibility = getActivity().getWindow().getDecorView().getSystemUiVisibility();
            this.mOriginalOrientation = getActivity().getRequestedOrientation();
            this.mCustomViewCallback = paramCustomViewCallback;
            ((FrameLayout)getActivity().getWindow().getDecorView()).addView(this.mCustomView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // Combines fullscreen and hide-navigation flags with immersive mode over a stable
            // layout.
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
    }

}
