/*
 * Shows a fleet dashboard built from the local realtime event table: underlined status counters, a
 * horizontal status strip, a pie chart whose slice list comes from a bundled JSON resource, and a
 * searchable vehicle list. Row buttons in that list open the map, history, reports, a four-camera
 * live dialog, sharing, directions or an intercom sheet. Views are bound first, then helpers and
 * listeners are set up, and only then is the chart drawn, because each step writes into what the
 * one before created. DashboardMainPresenter is rebuilt for every request, and the public update
 * methods re-read the table and redraw. A CountUpRunnable ticks a countdown in the toolbar title
 * and starts a background reload every 30 ticks between onStart and onStop.
 */
package th.co.ixnovik.swr.ui.dashboard.main;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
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
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalviria.vehicle.vehicleDecodeGKLive;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.MPPointF;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import th.co.ixnovik.swr.DtcMobileApplication;
import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.helper.ViewRefreshHandler;
import th.co.ixnovik.swr.model.dashboard.DashboardItem;
import th.co.ixnovik.swr.model.dashboardmap.DashboardMapOptionItem;
import th.co.ixnovik.swr.model.displaysetting.DisplaySetting;
import th.co.ixnovik.swr.model.historyevent.HistoryEvent;
import th.co.ixnovik.swr.model.log.GetIp;
import th.co.ixnovik.swr.model.log.KeepLog;
import th.co.ixnovik.swr.model.monitormap.MonitorMapOptionItem;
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
import th.co.ixnovik.swr.ui.dashboard.DashboardActivity;
import th.co.ixnovik.swr.ui.dashboard.main.adapter.DashboardMainAdapter;
import th.co.ixnovik.swr.ui.dashboard.main.adapter.DashboardStatusAdapter;
import th.co.ixnovik.swr.ui.dashboard.vehicle.DashboardVehicleFragment;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.utils.FuhoGK;
import th.co.ixnovik.swr.utils.Intercom;
import th.co.ixnovik.swr.utils.ItemClickListener;
import th.co.ixnovik.swr.utils.ReportService;
import th.co.ixnovik.swr.utils.SecurityController;
import th.co.ixnovik.swr.utils.SimpleDividerItemDecoration;
import th.co.ixnovik.swr.utils.TaskController;
import th.co.ixnovik.swr.utils.TimeController;

/**
 * ItemClickListener lets the vehicle list adapter and the status strip adapter both send their
 * clicks into onClick, which tells them apart by the id of the clicked view.
 */
public class DashboardMainFragment extends Fragment implements ItemClickListener {

    /**
     * Host activity, cast in onAttach. Navigation, toolbar control and most filter hand-offs go
     * through its setters, so this fragment only works inside MainActivity.
     */
    private MainActivity activity;

    //declare view
    private TextView hello, resulted;
    private PieChart pieChart;
    private ConstraintLayout gifImageView;
    private RecyclerView recyclerView, recyclerView_status;
    /**
     * Counter labels written by updateView. Each one has a matching row listener in bindView that
     * opens the monitor list for the same status.
     */
    private TextView tvNumberOfAllVehicle;
    private TextView tvNumberOfUpdate;
    private TextView tvNumberOfNotUpdate;
    private TextView tvNumberOfRunning;
    private TextView tvNumberOfOverspeed;
    private TextView tvNumberOfStop;
    private TextView tvNumberOfIdle;
    private TextView tvNumberOfGpsLost;
    private TextView tvNumberOfOther;
    private TextView tvNumberOfStopInsideStation;
    private TextView tvNumberOfStopOutsideStation;
    private TextView tv_number_of_pto1;
    private TextView tv_number_of_suspend;
    /**
     * Badge inside the notifications menu action view. It exists only after onCreateOptionsMenu,
     * so a badge update before then ends in setupNotificationBadge's catch block.
     */
    private TextView textCartItemCount;
    private MenuItem menuNotify;
    /**
     * Unread count kept as text so it can hold "999+". The empty starting value is read as 0 when
     * one is added.
     */
    private String UnReadNotification = "";
    private Typeface typeface;
    /**
     * Buffer that getDashboardFromJson appends the raw resource text to. It is created once in
     * setupInstance.
     */
    private StringBuilder stringBuilder;
    private EditText search;
    private ImageView imageView;
    /**
     * Language code read once from the user table. getStatusNameByLanguageId uses it to pick Thai
     * slice names for "th" and English names for anything else.
     */
    private String languageId;
    /**
     * Replaced on each successful list refresh. The search watcher and updateListForAdapter both
     * apply the typed text to whichever adapter is current.
     */
    private DashboardMainAdapter adapter;
    private TextView tvRefreshTime;
    private MediaPlayer mediaPlayer;
    /**
     * Permission list passed to requestPermissions, both during setup and before an intercom call.
     */
    String[] permissions = {Manifest.permission.RECORD_AUDIO};
    /**
     * Single instance reused on every map click. Only the black box id is overwritten before it is
     * handed to the activity.
     */
    private MonitorMapOptionItem monitorMapOptionItem;
    private vehicleDecodeGKLive vdecode;
    private DashboardMapOptionItem dashboardMapOptionItem;

    /**
     * Root view of the intercom bottom sheet opened most recently.
     */
    View dialogView;
    /**
     * Eight status entries built by setDataStatus in a fixed order. The status-strip branch of
     * onClick reads it by adapter position.
     */
    private List<DataOfStatus> dataOfStatusList;

    //local
    private TaskController taskController;
    private DashboardMainPresenter presenter;
    /**
     * Snapshot of the realtime event table. The list adapter is built from it, and the row buttons
     * in onClick look up their vehicle in it by position.
     */
    private List<RealtimeEvent.RealtimeEventTable> vehicleFromFilterList;
    private DashboardStatusAdapter statusAdapter;
    private List<DashboardItem> dashboardItemList;
    private CountDownTimer countDownTimer;

    private DashboardActivity dashboardActivity;
    /**
     * Talk thread of the current intercom sheet, or null when the sheet uses Intercom's own talk
     * path. Both stop paths in setIntercom check it to choose how to stop talking.
     */
    FuhoGK fuhoGK;
    /**
     * Channel labels "1" to "n" for the live dialog. setLive sizes it and popUpLive refills it, so
     * popUpLive depends on setLive having run at least once.
     */
    private String[] ch;
    private String channel = "1";
    int count = 30;

    //automatic scheduler
    private ViewRefreshHandler viewRefreshHandler;

    private GetIp getIp;

    /**
     * Factory with no arguments; nothing is put into the fragment's bundle.
     */
    public static DashboardMainFragment newInstance() {
        DashboardMainFragment fragment = new DashboardMainFragment();
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast fails unless the host is a MainActivity. The reference is then used until the
        // fragment is destroyed.
        this.activity = (MainActivity) getActivity();
        this.activity.hideBar(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu to be called at all, which is where the notification
        // badge is found and first filled.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View fragmentView = inflater.inflate(R.layout.fragment_dashboard_main, container, false);
        // Order matters here. bindView assigns the views that setupInstance writes to: the
        // greeting, the search watcher and the list height. setupInstance creates the typeface,
        // task controller and language id that setupView's chart code reads.
        bindView(fragmentView);
        setupInstance();
        setupView();
        // setLog reads getIp, which setupInstance creates, so the presenter for the operation log
        // can only be built after setup.
        this.presenter = new DashboardMainPresenter(this, setLog());
        this.presenter.sendLog();
        return fragmentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The realtime load starts only once the host activity has finished its own creation,
        // after the view hierarchy already exists.
        super.onActivityCreated(savedInstanceState);
        //call service
        callService();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new runnable on every start makes the countdown begin again at 30. onStop cancels it,
        // so ticks and automatic reloads run only while the fragment is started.
        viewRefreshHandler.executePeriodically(
                new CountUpRunnable(tvRefreshTime, null, activity),
                1000);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // updateToolbar hid the toolbar for this screen; leaving the screen shows it again.
        if (activity != null) {
            activity.showToolbar();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (activity != null) {
            activity.showToolbar();
        }
        if (viewRefreshHandler != null) {
            // Cancelling here stops the periodic title updates and background reloads once the
            // screen is no longer started.
            viewRefreshHandler.cancelAll();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in setupInstance, so FCM relay broadcasts stop reaching a
        // fragment whose views are gone.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mMessageReceiver);
        // callTruckMb turned the drag-to-search off for this page; other pages get it back
        if (activity != null) {
            activity.enableTouch();
        }
        if (viewRefreshHandler != null) {
            viewRefreshHandler.cancelAll();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // cancelAll is repeated in onStop, onDestroyView and onDestroy. Each call is guarded so
        // that a handler which was never created is tolerated.
        if (viewRefreshHandler != null) {
            viewRefreshHandler.cancelAll();
        }
        if (activity != null) {
            activity.showToolbar();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void bindView(View fragmentView) {
        // Binds every counter, list and chart view by id. Each id must exist in
        // fragment_dashboard_main, or the later setText and listener calls fail.
        tvRefreshTime = fragmentView.findViewById(R.id.tv_refresh);
        recyclerView_status = fragmentView.findViewById(R.id.mapview);
        resulted = fragmentView.findViewById(R.id.resulted);
        recyclerView = fragmentView.findViewById(R.id.recyclerView);
        hello = fragmentView.findViewById(R.id.hello);
        search = fragmentView.findViewById(R.id.search);
        pieChart = fragmentView.findViewById(R.id.pie_chart);
        tvNumberOfAllVehicle = fragmentView.findViewById(R.id.tv_number_of_all_vehicle);
        tvNumberOfUpdate = fragmentView.findViewById(R.id.tv_number_of_update);
        tvNumberOfNotUpdate = fragmentView.findViewById(R.id.tv_number_of_not_update);
        tvNumberOfRunning = fragmentView.findViewById(R.id.tv_number_of_running);
        tvNumberOfOverspeed = fragmentView.findViewById(R.id.tv_number_of_overspeed);
        tvNumberOfStop = fragmentView.findViewById(R.id.tv_number_of_stop);
        tvNumberOfIdle = fragmentView.findViewById(R.id.tv_number_of_idle);
        tvNumberOfGpsLost = fragmentView.findViewById(R.id.tv_number_of_gps_lost);
        tvNumberOfOther = fragmentView.findViewById(R.id.tv_number_of_other);
        tvNumberOfStopInsideStation = fragmentView.findViewById(R.id.tv_number_of_stop_inside_station);
        tvNumberOfStopOutsideStation = fragmentView.findViewById(R.id.tv_number_of_stop_outside_station);
        tv_number_of_pto1 = fragmentView.findViewById(R.id.tv_number_of_pto1);
        tv_number_of_suspend = fragmentView.findViewById(R.id.tv_number_of_suspend);
        // Each counter row passes a type string to toDashboardMapFragment. The same strings appear
        // in setDataStatus's click mapping, so renaming one means renaming it in every place.
        fragmentView.findViewById(R.id.list_all_vehicle).setOnClickListener(view -> {
            String type = "all";
            toDashboardMapFragment(type);
        });
        fragmentView.findViewById(R.id.list_update).setOnClickListener(view -> {
            String type = "update";
            toDashboardMapFragment(type);
        });

        fragmentView.findViewById(R.id.list_not_update).setOnClickListener(view -> {
            String type = "not_update";
            toDashboardMapFragment(type);
        });

        // Status rows pass the dashboard status ids as they stand. These are the same ids
        // getNumberOfByDashboardStatusId and getPercentByDashboardStatusId switch on.
        fragmentView.findViewById(R.id.list_running).setOnClickListener(view -> {
            String type = "30";
            toDashboardMapFragment(type);
        });

        fragmentView.findViewById(R.id.list_overspeed).setOnClickListener(view -> {
            String type = "41";
            toDashboardMapFragment(type);
        });

        fragmentView.findViewById(R.id.list_stop).setOnClickListener(view -> {
            String type = "3334";
            toDashboardMapFragment(type);
        });

        fragmentView.findViewById(R.id.list_idle).setOnClickListener(view -> {
            String type = "3132";
            toDashboardMapFragment(type);
        });

        fragmentView.findViewById(R.id.list_gps_lost).setOnClickListener(view -> {
            String type = "8081828384";
            toDashboardMapFragment(type);
        });

        fragmentView.findViewById(R.id.list_other).setOnClickListener(view -> {
            String type = "00";
            toDashboardMapFragment(type);
        });
        fragmentView.findViewById(R.id.list_pto1).setOnClickListener(view -> {
            String type = "10";
            toDashboardMapFragment(type);
        });
        fragmentView.findViewById(R.id.list_suspend).setOnClickListener(view -> {
            String type = "02";
            toDashboardMapFragment(type);
        });
    }

    /**
     * Registers for "DataFromFCM" local broadcasts, which onDestroyView unregisters. Then it
     * requests the microphone permission, builds the helpers, sets the greeting and the search
     * watcher, and sizes the vehicle list.
     */
    private void setupInstance() {
        // Register to receive messages.
        LocalBroadcastManager.getInstance(activity).registerReceiver(mMessageReceiver,
                new IntentFilter("DataFromFCM"));
        // The runtime check applies only from API 23. The request is fire-and-forget: nothing
        // waits for the answer, and popUpCall checks again before a call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getContext().checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(), permissions, REQUEST_RECORD_AUDIO_PERMISSION);
            }
        }
        monitorMapOptionItem = new MonitorMapOptionItem();
        this.taskController = new TaskController();
        this.dashboardItemList = new ArrayList<>();
        stringBuilder = new StringBuilder();
        this.dashboardActivity = new DashboardActivity();
        languageId = taskController.getLanguageIdFromUserTable();
        this.dashboardMapOptionItem = new DashboardMapOptionItem();
        viewRefreshHandler = new ViewRefreshHandler();
        // Loaded once and shared by the chart's entry labels, its legend and its value text.
        typeface = Typeface.createFromAsset(DtcMobileApplication.getAppContext().getAssets(), "Kanit-Regular.ttf");//กำหนด style ลายมือ
        getIp = new GetIp();
        //get hello from UserTable
        User.UserTable user = taskController.getItemFromUserTable();
        // Without a user row the greeting keeps its layout text.
        if (user != null) {
            // The first attempt appends the escaped characters after the user name. If building
            // that text throws, the greeting is set again with the name alone.
            try {
                hello.setText(getContext().getString(R.string.hello) + " " + user.getUserName() + " \uD83D\uDC4B\uD83C\uDFFB");
            } catch (Exception e) {
                e.printStackTrace();
                hello.setText(getContext().getString(R.string.hello) + " " + user.getUserName());
            }
        }
        //set event filter search
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text hides both the list and the result line, so the vehicle list only
                // shows while a search is typed.
                if (editable.toString().length() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    resulted.setVisibility(View.GONE);
                } else {
                    resulted.setVisibility(View.VISIBLE);
                    // The number shown is the adapter's size before this filter pass runs.
                    // upDateSize can later write the size after filtering.
                    resulted.setText(getContext().getString(R.string.result) + " " + (adapter != null ? adapter.getItemCount() : 0) + " " + getContext().getString(R.string.kan));
                    recyclerView.setVisibility(View.VISIBLE);
                }
                // Before the first list load the adapter is null. The typed text is then applied
                // later, when updateListForAdapter builds an adapter.
                if (adapter != null) {
                    adapter.getFilter().filter(editable);
                }
            }
        });

        Display display = this.activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        // The list height is 65% of the display height in whole pixels. For example, 2000 px gives
        // 2000 - 2000*35/100 = 2000 - 700 = 1300.
        recyclerView.getLayoutParams().height = size.y - (size.y * 35 / 100);

    }

    /**
     * Public so that code holding the filtered size can rewrite the result line. It uses the same
     * result and kan strings as the search watcher.
     */
    public void upDateSize(int size) {
        resulted.setText(getContext().getString(R.string.result) + " " + size + " " + getContext().getString(R.string.kan));
    }

    private void setupView() {
        // Hides the toolbar, prepares the pie chart (which also fills the counters), and gives
        // both lists their layout managers.
        updateToolbar();
        setupPieChart();
        setupRecyclerView();

        setupRecyclerViewStatus();
    }

    private void updateToolbar() {
        activity.setupTitleToolbar(getString(R.string.dashboard));
        this.activity.hideToolbar();
    }


    /**
     * With fromDatabase the count is re-read from the notification table. Otherwise one is added
     * to the kept text, e.g. "" becomes "1" and "5" becomes "6", while "999+" stays as it is.
     */
    public void setupNotificationBadge(final Boolean fromDatabase) {
        try {
            if (fromDatabase) {
                this.UnReadNotification = taskController.getNotificationBadgeFromNotificationEventTable();
            } else {
                if (!UnReadNotification.equals("999+")) {
                    try {
                        this.UnReadNotification = String.valueOf(Integer.valueOf(UnReadNotification.isEmpty() ? "0" : UnReadNotification) + 1);
                    } catch (Exception e) {
                        // keep the current value when it is not a number ("" counts as 0)
                    }
                }
            }
            // The badge shows for "999+" or any positive number and is hidden otherwise. A
            // non-numeric value other than "999+" throws in parseInt and is caught below, so the
            // badge keeps whatever it showed before.
            if (UnReadNotification.equals("999+") || Integer.parseInt(UnReadNotification) > 0) {
                textCartItemCount.setText(UnReadNotification);
                textCartItemCount.setVisibility(View.VISIBLE);
            } else {
                textCartItemCount.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // A fixed size lets the RecyclerView skip re-measuring when items change. The 1-pixel
        // vertical divider is added once here, not each time an adapter is set.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(activity, LinearLayoutManager.VERTICAL, 1));
    }

    /**
     * Re-reads the whole realtime table and rebuilds the list, the pie chart and the status strip.
     * An empty table leaves all three as they were.
     */
    public void updateListForAdapter(MainActivity activity) {
        if (activity != null) {
            // update list filter
            List<RealtimeEvent.RealtimeEventTable> vehicleList = taskController.getAllItemFromRealtimeEventTable();
            if (vehicleList.size() > 0) {
                setVehicleFromFilterList(vehicleList);
                setupAdapter();
                // Search text still in the box is applied to the new adapter, so a refresh does
                // not drop the user's filter.
                if (!search.getText().toString().equals("")) {
                    adapter.getFilter().filter(search.getText().toString());
                }
                updatePieChart(activity);
                setDataStatus();
            }
        }
    }

    /**
     * Each call builds a new adapter over vehicleFromFilterList. The fragment serves as both the
     * adapter's host and its click listener.
     */
    public void setupAdapter() {
        adapter = new DashboardMainAdapter(activity, this, getVehicleFromFilterList());
        adapter.notifyDataSetChanged();
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(this);
    }

    /**
     * Horizontal layout for the status strip. Its adapter is attached only once setDataStatus has
     * data.
     */
    private void setupRecyclerViewStatus() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView_status.setLayoutManager(layoutManager);

    }

    /**
     * Needs dataOfStatusList to be filled, which is why only setDataStatus calls it.
     */
    public void setupAdapterStatus() {
        statusAdapter = new DashboardStatusAdapter(activity, this, dataOfStatusList);
        statusAdapter.notifyDataSetChanged();
        recyclerView_status.setAdapter(statusAdapter);
        statusAdapter.setItemClickListener(this);
    }


    /**
     * Percent mode makes the chart show each slice as its share of the sum of entry values. The
     * hole and the transparent ring use radii of 32 and 40 percent of the chart radius. Any
     * exception is printed and leaves the chart without data.
     */
    private void setupPieChart() {
        try {
            pieChart.setUsePercentValues(true);
            pieChart.getDescription().setEnabled(false);
            pieChart.setExtraOffsets(16, 8, 16, 0);
            pieChart.setDragDecelerationFrictionCoef(0.92f);
            pieChart.setDrawHoleEnabled(true);
            pieChart.setHoleColor(getResources().getColor(R.color.colorWhite));
            pieChart.setTransparentCircleColor(getResources().getColor(R.color.colorWhite));
            pieChart.setTransparentCircleAlpha(72);
            pieChart.setHoleRadius(32f);
            pieChart.setTransparentCircleRadius(40f);
            pieChart.setRotationAngle(0);
            pieChart.setRotationEnabled(true);
            pieChart.setHighlightPerTapEnabled(true);
            // Sweeps the slices in over 1200 ms with ease-in-out.
            pieChart.animateX(1200, Easing.EaseInOutQuad);
            pieChart.setEntryLabelTypeface(typeface);
            pieChart.setEntryLabelTextSize(12f);
            pieChart.calculateOffsets();
            setupLegend();
            updatePieChart(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupLegend() {
        Legend legend = pieChart.getLegend();
        legend.setTypeface(typeface);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setWordWrapEnabled(true);
        legend.setDrawInside(false);
    }

    /**
     * Rebuilds the slice data from the JSON status list. Each entry's value is that status's
     * percent of all vehicles, and its label is the localized status name. It ends by refreshing
     * every counter label through updateView.
     */
    public void updatePieChart(MainActivity activity) {
        getDashboardFromJson(activity);
        List<PieEntry> entryList = new ArrayList<>();
        for (DashboardItem item : getDashboardItemList()) {
            // Slice order follows the order of objects in the JSON resource, and colours are
            // matched to slices by that same index.
            entryList.add(new PieEntry((float) item.getPercent(), getStatusNameByLanguageId(item)));
        }
        PieDataSet dataSet = new PieDataSet(entryList, null);
        dataSet.setValueTextColor(Color.BLACK);
        dataSet.setSliceSpace(2f);
        dataSet.setSelectionShift(4f);
        dataSet.setIconsOffset(new MPPointF(0, 48));
        dataSet.setColors(getColorList(activity));
        dataSet.setValueLinePart1OffsetPercentage(64.f);
        dataSet.setValueLinePart1Length(0.4f);
        // Values are drawn outside the slices on leader lines, and slice labels are turned off
        // further down, so names appear only in the legend.
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setUsingSliceColorAsValueLineColor(false);
        PieData data = new PieData(dataSet);
        // PercentFormatter, given the chart, appends a percent sign because percent mode is on.
        data.setValueFormatter(new PercentFormatter(pieChart));
        data.setValueTextSize(12f);
        data.setValueTypeface(typeface);
        Legend legend = pieChart.getLegend();
        legend.getCalculatedLineSizes();
        pieChart.setData(data);
        pieChart.setDrawEntryLabels(false);
        // Clears any slice that a previous tap highlighted, since the data behind it has just been
        // replaced.
        pieChart.highlightValues(null);
        pieChart.invalidate();
        updateView();
    }

    /**
     * Any code other than "th", including "en", yields the English name.
     */
    private String getStatusNameByLanguageId(DashboardItem item) {
        String statusName;
        switch (languageId) {
            case "th":
                statusName = item.getStatusNameThai();
                break;
            case "en":
                statusName = item.getStatusNameEnglish();
                break;
            default:
                statusName = item.getStatusNameEnglish();
                break;
        }
        return statusName;
    }

    /**
     * Colours go to slices by position in the JSON order, so reordering the resource changes the
     * colours; positions 4 and 5 share the same grey. The chart library cycles the list if there
     * are more than eight slices.
     */
    private List<Integer> getColorList(MainActivity activity) {
        List<Integer> colorList = new ArrayList<>();
        colorList.add(activity.getResources().getColor(R.color.colorCarGreen));
        colorList.add(activity.getResources().getColor(R.color.colorCarRed));
        colorList.add(activity.getResources().getColor(R.color.colorCarPink));
        colorList.add(activity.getResources().getColor(R.color.colorCarYellow));
        colorList.add(activity.getResources().getColor(R.color.colorCarGrey));
        colorList.add(activity.getResources().getColor(R.color.colorCarGrey));
        colorList.add(activity.getResources().getColor(R.color.colorCarLilac));
        colorList.add(activity.getResources().getColor(R.color.colorCarRedD));

        return colorList;
    }

    /**
     * Reads the raw resource line by line into stringBuilder, parses it as an array, and builds
     * one DashboardItem per object with its count and percent taken from the realtime table. The
     * new list replaces the old one only after every object has parsed. A missing resource, a read
     * error or bad JSON is logged and the previous list is kept.
     */
    private void getDashboardFromJson(MainActivity activity) {
        try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(activity.getResources().openRawResource(R.raw.json_dashboard)))) {
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line).append("\n");
            }
            bufferedReader.close();
            JSONTokener tokener = new JSONTokener(stringBuilder.toString());
            JSONArray jsonArray = new JSONArray(tokener);
            List<DashboardItem> itemList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                DashboardItem item = new DashboardItem();
                // Each object must carry all three keys. getString throws JSONException for a
                // missing one, which abandons the whole new list.
                item.setStatusId(object.getString("dashboard_status_id"));
                item.setStatusNameThai(object.getString("dashboard_status_name_th"));
                item.setStatusNameEnglish(object.getString("dashboard_status_name_en"));
                item.setNumberOf(getNumberOfByDashboardStatusId(object.getString("dashboard_status_id")));
                item.setPercent(getPercentByDashboardStatusId(object.getString("dashboard_status_id")));
                itemList.add(item);
            }
            setDashboardItemList(itemList);
        } catch (FileNotFoundException e) {
            Log.e("dashboard", "File not Found");
        } catch (IOException e) {
            Log.e("dashboard", "IO Error");
        } catch (JSONException e) {
            Log.e("dashboard", "Error While Parsing JSON");
        }
    }

    /**
     * Count for one dashboard status id, got by querying the realtime table. Ids not listed here
     * count as 0, so their slices and counters stay empty.
     */
    private long getNumberOfByDashboardStatusId(String statusId) {
        long numberOf;
        switch (statusId) {
            case "41":
                numberOf = getNumberOfOverspeedFromRealtimeEventTable();
                break;
            case "3334":
                numberOf = getNumberOfStopFromRealtimeEventTable();
                break;
            case "3132":
                numberOf = getNumberOfIdleFromRealtimeEventTable();
                break;
            case "8081828384":
                numberOf = getNumberOfGpsLostFromRealtimeEventTable();
                break;
            case "30":
                numberOf = getNumberOfRunningFromRealtimeEventTable();
                break;
            case "00":
                numberOf = getNumberOfOtherFromRealtimeEventTable();
                break;
            case "10":
                numberOf = taskController.getAllItemFromRealtimeEventTableByPTO().size();

                break;
            case "02":
                numberOf = taskController.getAllItemFromRealtimeEventTableBySuspend().size();
                break;
            default:
                numberOf = 0;

                break;
        }
        return numberOf;
    }

    /**
     * Share of all vehicles as a percentage: e.g. 10 running out of 40 gives 100.00 * 10 / 40 =
     * 25.0. The 100.00 factor makes the division floating-point, so an empty table gives NaN
     * instead of throwing.
     */
    private double getPercentByDashboardStatusId(String statusId) {
        double percent;
        // Read once per call, but each case below queries the table again for its own count.
        long numberOfAllVehicle = getNumberOfAllVehicleFromRealtimeEventTable();
        switch (statusId) {
            case "30":
                percent = 100.00 * getNumberOfRunningFromRealtimeEventTable() / numberOfAllVehicle;
                break;
            case "41":
                percent = 100.00 * getNumberOfOverspeedFromRealtimeEventTable() / numberOfAllVehicle;
                break;
            case "3334":
                percent = 100.00 * getNumberOfStopFromRealtimeEventTable() / numberOfAllVehicle;
                break;
            case "3132":
                percent = 100.00 * getNumberOfIdleFromRealtimeEventTable() / numberOfAllVehicle;
                break;
            case "8081828384":
                percent = 100.00 * getNumberOfGpsLostFromRealtimeEventTable() / numberOfAllVehicle;
                break;
            case "00":
                percent = 100.00 * getNumberOfOtherFromRealtimeEventTable() / numberOfAllVehicle;
                break;
            case "10":
                percent = 100.00 * taskController.getAllItemFromRealtimeEventTableByPTO().size() / numberOfAllVehicle;

                break;
            case "02":
                percent = 100.00 * taskController.getAllItemFromRealtimeEventTableBySuspend().size() / numberOfAllVehicle;
                break;
            default:
                percent = 0.00;
                break;
        }
        return percent;
    }

    /**
     * Writes each counter label with its unit. Every label uses the vehicles string except the PTO
     * label, which uses the times string. Labels tied to a clickable row are underlined; the two
     * station counters are not.
     */
    private void updateView() {
        updateNumberOfAllVehicle(activity);
        updateNumberOfUpdate();
        updateNumberOfNotUpdate();
        updateNumberOfRunning();
        updateNumberOfOverspeed();
        updateNumberOfStop();
        updateNumberOfIdle();
        updateNumberOfGpsLost();
        updateNumberOfOther();
        updateNumberOfStopInsideStation();
        updateNumberOfStopOutsideStation();
        tv_number_of_pto1.setPaintFlags(tv_number_of_pto1.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tv_number_of_pto1.setText(String.format("%s %s", taskController.getAllItemFromRealtimeEventTableByPTO().size(), activity.getResources().getString(R.string.times)));
        tv_number_of_suspend.setPaintFlags(tv_number_of_suspend.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tv_number_of_suspend.setText(String.format("%s %s", taskController.getAllItemFromRealtimeEventTableBySuspend().size(), activity.getResources().getString(R.string.vehicles)));
    }

    /**
     * Builds the eight strip entries in a fixed order: all, update, not update, running, stop,
     * over speed, idle and GPS lost. It then attaches a new status adapter. The status keys set
     * here are the strings onClick compares for the status card.
     */
    public void setDataStatus() {
        dataOfStatusList = new ArrayList<>();
        DataOfStatus dataOfStatus = new DataOfStatus();
        dataOfStatus.setValue(String.valueOf(getNumberOfAllVehicleFromRealtimeEventTable()));
        dataOfStatus.setStatus("all_vehicles");
        dataOfStatusList.add(0, dataOfStatus);

        DataOfStatus dataOfStatusUpdate = new DataOfStatus();
        dataOfStatusUpdate.setValue(String.valueOf(getNumberOfUpdateFromRealtimeEventTable()));
        dataOfStatusUpdate.setStatus("update");
        dataOfStatusList.add(1, dataOfStatusUpdate);


        DataOfStatus dataOfStatusNotUpdate = new DataOfStatus();
        dataOfStatusNotUpdate.setValue(String.valueOf(getNumberOfNotUpdateFromRealtimeEventTable()));
        dataOfStatusNotUpdate.setStatus("not_update");
        dataOfStatusList.add(2, dataOfStatusNotUpdate);

        DataOfStatus dataOfStatusRunning = new DataOfStatus();
        dataOfStatusRunning.setValue(String.valueOf(getNumberOfRunningFromRealtimeEventTable()));
        dataOfStatusRunning.setStatus("running");
        dataOfStatusList.add(3, dataOfStatusRunning);

        DataOfStatus dataOfStatusStop = new DataOfStatus();
        dataOfStatusStop.setValue(String.valueOf(getNumberOfStopFromRealtimeEventTable()));
        dataOfStatusStop.setStatus("stop");
        dataOfStatusList.add(4, dataOfStatusStop);

        DataOfStatus dataOfStatusOverspeed = new DataOfStatus();
        dataOfStatusOverspeed.setValue(String.valueOf(getNumberOfOverspeedFromRealtimeEventTable()));
        dataOfStatusOverspeed.setStatus("over_speed");
        dataOfStatusList.add(5, dataOfStatusOverspeed);

        DataOfStatus dataOfStatusIdle = new DataOfStatus();
        dataOfStatusIdle.setValue(String.valueOf(getNumberOfIdleFromRealtimeEventTable()));
        dataOfStatusIdle.setStatus("idle");
        dataOfStatusList.add(6, dataOfStatusIdle);

        DataOfStatus dataOfStatusGpsLost = new DataOfStatus();
        dataOfStatusGpsLost.setValue(String.valueOf(getNumberOfGpsLostFromRealtimeEventTable()));
        dataOfStatusGpsLost.setStatus("gps_lost");
        dataOfStatusList.add(7, dataOfStatusGpsLost);
        Log.e("CHECK SIZE", dataOfStatusList.size() + "");
        setupAdapterStatus();
    }


    private void updateNumberOfAllVehicle(MainActivity activity) {
        // The underline flag is OR-ed into the existing paint flags, so repeated refreshes keep it
        // set without altering any other flag.
        tvNumberOfAllVehicle.setPaintFlags(tvNumberOfAllVehicle.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvNumberOfAllVehicle.setText(String.format("%s %s", getNumberOfAllVehicleFromRealtimeEventTable(), activity.getResources().getString(R.string.vehicles)));
    }

    private void updateNumberOfUpdate() {
        tvNumberOfUpdate.setPaintFlags(tvNumberOfUpdate.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvNumberOfUpdate.setText(String.format("%s %s", getNumberOfUpdateFromRealtimeEventTable(), activity.getResources().getString(R.string.vehicles)));
    }

    private void updateNumberOfNotUpdate() {
        tvNumberOfNotUpdate.setPaintFlags(tvNumberOfNotUpdate.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvNumberOfNotUpdate.setText(String.format("%s %s", getNumberOfNotUpdateFromRealtimeEventTable(), activity.getResources().getString(R.string.vehicles)));
    }

    private void updateNumberOfRunning() {
        tvNumberOfRunning.setPaintFlags(tvNumberOfRunning.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvNumberOfRunning.setText(String.format("%s %s", getNumberOfRunningFromRealtimeEventTable(), activity.getResources().getString(R.string.vehicles)));
    }

    private void updateNumberOfOverspeed() {
        tvNumberOfOverspeed.setPaintFlags(tvNumberOfOverspeed.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvNumberOfOverspeed.setText(String.format("%s %s", getNumberOfOverspeedFromRealtimeEventTable(), activity.getResources().getString(R.string.vehicles)));
    }

    private void updateNumberOfStop() {
        tvNumberOfStop.setPaintFlags(tvNumberOfStop.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvNumberOfStop.setText(String.format("%s %s", getNumberOfStopFromRealtimeEventTable(), activity.getResources().getString(R.string.vehicles)));
    }

    private void updateNumberOfIdle() {
        tvNumberOfIdle.setPaintFlags(tvNumberOfIdle.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvNumberOfIdle.setText(String.format("%s %s", getNumberOfIdleFromRealtimeEventTable(), activity.getResources().getString(R.string.vehicles)));
    }

    private void updateNumberOfGpsLost() {
        tvNumberOfGpsLost.setPaintFlags(tvNumberOfGpsLost.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvNumberOfGpsLost.setText(String.format("%s %s", getNumberOfGpsLostFromRealtimeEventTable(), activity.getResources().getString(R.string.vehicles)));
    }

    private void updateNumberOfOther() {
        tvNumberOfOther.setPaintFlags(tvNumberOfOther.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvNumberOfOther.setText(String.format("%s %s", getNumberOfOtherFromRealtimeEventTable(), activity.getResources().getString(R.string.vehicles)));
    }


    private void updateNumberOfStopInsideStation() {
        tvNumberOfStopInsideStation.setText(String.format("%s %s", getNumberOfStopInsideStationFromRealtimeEventTable(), activity.getResources().getString(R.string.vehicles)));
    }

    private void updateNumberOfStopOutsideStation() {
        tvNumberOfStopOutsideStation.setText(String.format("%s %s", getNumberOfStopOutsideStationFromRealtimeEventTable(), activity.getResources().getString(R.string.vehicles)));
    }

    /**
     * Every counter below queries the task controller again; nothing is cached between calls.
     */
    private long getNumberOfAllVehicleFromRealtimeEventTable() {
        return taskController.getAllItemFromRealtimeEventTable().size();
    }

    /**
     * Window for vehicles counted as updated. It starts at the epoch of TimeController.getDate(0,
     * 0) minus 86400 seconds and ends at the epoch of getDate(2, 0) plus 59 seconds, both in the
     * default language format.
     */
    private long getNumberOfUpdateFromRealtimeEventTable() {
        String languageId = "default";
        String dayId = "0"; //Today
        long unixEpochStart = TimeController.dateTimeToUnixEpochByLanguageId(languageId, TimeController.getDate(Integer.parseInt(dayId), 0)) - 86400;
        long unixEpochEnd = TimeController.dateTimeToUnixEpochByLanguageId(languageId, TimeController.getDate(Integer.parseInt(dayId) + 2, 0)) + 59;
        return taskController.getAllItemFromRealtimeEventTableByUpdate(unixEpochStart, unixEpochEnd).size();
    }

    /**
     * The not-updated window runs from 0 up to one second before the updated window starts, so the
     * two ranges never overlap. For example, if getDate(0, 0) maps to 1,000,000, the updated range
     * starts at 913,600 and this one ends at 913,599.
     */
    private long getNumberOfNotUpdateFromRealtimeEventTable() {
        String languageId = "default";
        String dayId = "0"; //Today
        long unixEpochStart = 0;
        long unixEpochEnd = TimeController.dateTimeToUnixEpochByLanguageId(languageId, TimeController.getDate(Integer.parseInt(dayId), 0)) - 86400 - 1;
        return taskController.getAllItemFromRealtimeEventTableByNotUpdate(unixEpochStart, unixEpochEnd).size();
    }

    private long getNumberOfRunningFromRealtimeEventTable() {
        return taskController.getAllItemFromRealtimeEventTableByRunning().size();
    }

    private long getNumberOfOverspeedFromRealtimeEventTable() {
        return taskController.getAllItemFromRealtimeEventTableByOverspeed().size();
    }

    private long getNumberOfStopFromRealtimeEventTable() {
        return taskController.getAllItemFromRealtimeEventTableByStop().size();
    }

    private long getNumberOfIdleFromRealtimeEventTable() {
        return taskController.getAllItemFromRealtimeEventTableByIdle().size();
    }

    private long getNumberOfGpsLostFromRealtimeEventTable() {
        return taskController.getAllItemFromRealtimeEventTableByGpsLost().size();
    }

    private long getNumberOfOtherFromRealtimeEventTable() {
        return taskController.getAllItemFromRealtimeEventTableByOther().size();
    }


    /**
     * The station counts come from the task controller as numbers, not as list sizes.
     */
    private long getNumberOfStopInsideStationFromRealtimeEventTable() {
        return taskController.getNumberOfStopInsideStationFromRealtimeEventTable();
    }

    private long getNumberOfStopOutsideStationFromRealtimeEventTable() {
        return taskController.getNumberOfStopOutsideStationFromRealtimeEventTable();
    }


    /**
     * Same request as callService, but loaded through the background variant; CountUpRunnable
     * calls it every 30 ticks. Exceptions are printed, and the next countdown cycle tries again.
     */
    private void callServiceBackground() {
        try {
            this.presenter = new DashboardMainPresenter(this, getRealtimeEventRequestModeAllToService());
            this.presenter.loadRealtimeEventModeAllOnBackground();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the presenter and starts a full realtime load. Only one presenter reference is
     * held, so each newer request replaces the field.
     */
    private void callService() {
        try {
            this.presenter = new DashboardMainPresenter(this, getRealtimeEventRequestModeAllToService());
            this.presenter.loadRealtimeEventModeAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Request for every group and every vehicle of this device; the last argument is passed as
     * null.
     */
    private RealtimeEvent.RealtimeEventRequest getRealtimeEventRequestModeAllToService() {
        return new RealtimeEvent.RealtimeEventRequest(SecurityController.getDeviceId(DtcMobileApplication.getAppContext()), "all", "all", null);
    }


    /**
     * Each listed type stores itself as the activity's vehicle mode and opens the monitor vehicle
     * screen, so these strings must match what that screen filters on. A type not listed changes
     * nothing.
     */
    private void toDashboardMapFragment(String type) {
        List<RealtimeEvent.RealtimeEventTable> realtimeEventList = new ArrayList<>();

        switch (type) {
            case "all":
                activity.setVehicle_mode("all");
                activity.toMonitorVehicleFragment();
                break;
            case "update":
                activity.setVehicle_mode("update");
                activity.toMonitorVehicleFragment();
                break;
            case "not_update":
                activity.setVehicle_mode("not_update");
                activity.toMonitorVehicleFragment();
                break;
            case "30":
                activity.setVehicle_mode("30");
                activity.toMonitorVehicleFragment();
                break;
            case "41":
                activity.setVehicle_mode("41");
                activity.toMonitorVehicleFragment();
                break;
            case "3334":
                activity.setVehicle_mode("3334");
                activity.toMonitorVehicleFragment();
                break;
            case "3132":
                activity.setVehicle_mode("3132");
                activity.toMonitorVehicleFragment();
                break;
            case "10":
                activity.setVehicle_mode("10");
                activity.toMonitorVehicleFragment();
                break;
            case "8081828384":
                activity.setVehicle_mode("8081828384");
                activity.toMonitorVehicleFragment();


                break;
            case "00":
                activity.setVehicle_mode("00");
                activity.toMonitorVehicleFragment();
                break;
            case "02":
                activity.setVehicle_mode("02");
                activity.toMonitorVehicleFragment();


                break;
        }
        if (!realtimeEventList.isEmpty()) {
            this.dashboardMapOptionItem.setDashboardStatusId(type);
            this.dashboardMapOptionItem.setDashboardStatusNameThai(null);
            this.dashboardMapOptionItem.setDashboardStatusNameEnglish(null);
            this.dashboardMapOptionItem.setRealtimeEventList(realtimeEventList);
            activity.setDashboardMapOptionItem(this.dashboardMapOptionItem);
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new DashboardVehicleFragment()).addToBackStack(null).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
        }
    }

    private List<DashboardItem> getDashboardItemList() {
        return dashboardItemList;
    }

    private void setDashboardItemList(List<DashboardItem> dashboardItemList) {
        this.dashboardItemList = dashboardItemList;
    }

    /**
     * The badge sits inside the action view of the notifications item, so it is found here, and
     * its count is loaded from the database each time the menu is built. Taps land on the action
     * view, which opens the notification screen.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_dashboard_main, menu);
        this.menuNotify = menu.findItem(R.id.action_notifications);
        View actionView = menuNotify.getActionView();
        textCartItemCount = actionView.findViewById(R.id.notify_badge);
        setupNotificationBadge(true);
        actionView.setOnClickListener(view -> activity.toMainNotificationFragment());
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each "DataFromFCM" broadcast adds one to the kept badge value through
     * setupNotificationBadge(false).
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            intent.getStringExtra("CountNotRead");
            setupNotificationBadge(false);
        }
    };


    /**
     * Operation log entry for this screen: the device id, a fixed screen code and the device IP
     * from getIp. getIp must already exist when this runs.
     */
    public KeepLog.OperationLog setLog() {
        KeepLog.OperationLog logDto = new KeepLog.OperationLog();
        logDto.setSsid(SecurityController.getDeviceId(DtcMobileApplication.getAppContext()));
        logDto.setScreen_code("101");
        logDto.setClient_ip(getIp.getIPdevice());
        return logDto;
    }


    //---------------------------------------------------------------------------------------------------- : Adapter Listener
    static final int REQUEST_RECORD_AUDIO_PERMISSION = 200;

    /**
     * Shared click handler for both adapters. Row buttons look up their vehicle in
     * vehicleFromFilterList by position, and the status card looks up its entry in
     * dataOfStatusList. The dashboard flag in system settings is set to true before any branch
     * runs.
     */
    @Override
    public void onClick(View view, int position) {
        this.taskController.systemSettingTable.updateDashboardFlag(true);
        switch (view.getId()) {
            // Navigates first, then stores the black box id and the row itself for the map screen.
            case R.id.im_mapview:
                activity.toMonitorMapFragment();
                this.monitorMapOptionItem.setBlackBoxId(getVehicleFromFilterList().get(position).getBlackBoxId());
                this.activity.setMonitorMapOptionItem(monitorMapOptionItem);
                this.activity.setRealtimeEventTable(getVehicleFromFilterList().get(position));
                break;
            case R.id.history:
                toHistory(getVehicleFromFilterList().get(position));
                break;

            // Stores the same data as the im_mapview case, but before navigating.
            case R.id.monitor_map:
                Log.e("NAME", getVehicleFromFilterList().get(position).getVehicleName());
                this.monitorMapOptionItem.setBlackBoxId(getVehicleFromFilterList().get(position).getBlackBoxId());
                this.activity.setMonitorMapOptionItem(monitorMapOptionItem);
                this.activity.setRealtimeEventTable(getVehicleFromFilterList().get(position));
                activity.toMonitorMapFragment();
                break;
            case R.id.call:
                popUpCall(position);
                break;
            case R.id.dvr:
                setLive(getVehicleFromFilterList().get(position));

                break;
            case R.id.location:
                toGoogleMaps(getVehicleFromFilterList().get(position));
                break;
            // Maps each status string back to the type string that bindView uses. Any status not
            // listed opens the "00" mode.
            case R.id.con_status:
                if (dataOfStatusList.get(position).getStatus().equals("all_vehicles")) {
                    String type = "all";
                    toDashboardMapFragment(type);
                } else if (dataOfStatusList.get(position).getStatus().equals("update")) {
                    String type = "update";
                    toDashboardMapFragment(type);
                } else if (dataOfStatusList.get(position).getStatus().equals("not_update")) {
                    String type = "not_update";
                    toDashboardMapFragment(type);
                } else if (dataOfStatusList.get(position).getStatus().equals("running")) {
                    String type = "30";
                    toDashboardMapFragment(type);
                } else if (dataOfStatusList.get(position).getStatus().equals("over_speed")) {
                    String type = "41";
                    toDashboardMapFragment(type);
                } else if (dataOfStatusList.get(position).getStatus().equals("stop")) {
                    String type = "3334";
                    toDashboardMapFragment(type);
                } else if (dataOfStatusList.get(position).getStatus().equals("idle")) {
                    String type = "3132";
                    toDashboardMapFragment(type);

                } else if (dataOfStatusList.get(position).getStatus().equals("gps_lost")) {
                    String type = "8081828384";
                    toDashboardMapFragment(type);
                } else {
                    String type = "00";
                    toDashboardMapFragment(type);
                }

                break;
            case R.id.report:
                popUpReport(view, getVehicleFromFilterList().get(position));
                break;
            case R.id.share:
                setShare(getVehicleFromFilterList().get(position));
                break;
        }
    }

    /**
     * Opens history for one vehicle across all groups, with day id "0" and status duty enabled.
     * The window runs from the epoch of getDate(1, 0) to that of getDate(2, 0). The filter is
     * stored on the activity before the load starts.
     */
    public void toHistory(RealtimeEvent.RealtimeEventTable item) {

        HistoryEvent.HistoryEventFilter historyFilter = new HistoryEvent.HistoryEventFilter();
        historyFilter.setGroupId("all");
        historyFilter.setGroupName("All Vehicle");
        historyFilter.setBlackBoxId(item.getBlackBoxId());
        historyFilter.setVehicleName(item.getVehicleName());
        String startOfToday = "0";
        historyFilter.setDayId(startOfToday);
        historyFilter.setCustomPeriod(false);
        historyFilter.setEnableStatusDuty(true);

        String languageId = "default";

        long unixEpochStart = TimeController.dateTimeToUnixEpochByLanguageId(languageId, TimeController.getDate(Integer.parseInt(startOfToday) + 1, 0));
        long unixEpochEnd = TimeController.dateTimeToUnixEpochByLanguageId(languageId, TimeController.getDate(Integer.parseInt(startOfToday) + 2, 0));

        historyFilter.setStartDateTimeUnixEpoch(unixEpochStart);
        historyFilter.setEndDateTimeUnixEpoch(unixEpochEnd);
        this.activity.setHistoryEventFilter(historyFilter);
        callServiceLoadHistoryEvent(historyFilter);
    }

    /**
     * The presenter gets the activity as well, for the history load. An exception while building
     * the request is printed and nothing is loaded.
     */
    private void callServiceLoadHistoryEvent(HistoryEvent.HistoryEventFilter historyEventFilter) {
        //---------------------------------------------------------------------------------------------------- : Service Load History
        try {
            this.presenter = new DashboardMainPresenter(activity, this, getHistoryEventRequestToService(historyEventFilter));
            this.presenter.loadHistoryEventFromMonitorMap();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Formats both epochs, keeps the first 16 characters of each, and appends ":00" to the start
     * and ":59" to the end. A formatted string shorter than 16 characters throws in substring,
     * which callServiceLoadHistoryEvent catches.
     */
    private HistoryEvent.HistoryEventRequest getHistoryEventRequestToService(HistoryEvent.HistoryEventFilter historyEventFilter) {
        String deviceId = SecurityController.getDeviceId(activity.getApplicationContext());
        String blackBoxId = historyEventFilter.getBlackBoxId();
        String languageId = "default";
        String startDateTime = (TimeController.unixEpochToDateTimeByLanguageId(languageId, historyEventFilter.getStartDateTimeUnixEpoch()).substring(0, 16) + ":00");
        String endDateTime = (TimeController.unixEpochToDateTimeByLanguageId(languageId, historyEventFilter.getEndDateTimeUnixEpoch()).substring(0, 16) + ":59");
        return new HistoryEvent.HistoryEventRequest(deviceId, blackBoxId, startDateTime, endDateTime);
    }

    /**
     * Builds a popup with twelve fixed report entries, ids 0 to 11. A battery graph entry, id 12,
     * is added when the user's first display setting has battery on. Each choice fills a filter
     * for this vehicle, stores it on the activity and calls the matching ReportService method.
     */
    public void popUpReport(View v, RealtimeEvent.RealtimeEventTable item) {
        PopupMenu popup = new PopupMenu(getContext(), v);
        popup.getMenu().add(0, 0, 0, getString(R.string.trip_report));
        popup.getMenu().add(0, 1, 0, getString(R.string.daily_report));
        popup.getMenu().add(0, 2, 0, getString(R.string.stop_report));
        popup.getMenu().add(0, 3, 0, getString(R.string.idle_report));
        popup.getMenu().add(0, 4, 0, getString(R.string.overspeed_report));
        popup.getMenu().add(0, 5, 0, getString(R.string.gps_lost_report));
        popup.getMenu().add(0, 6, 0, getString(R.string.pto_report));
        popup.getMenu().add(0, 7, 0, getString(R.string.harsh_acceleration_report));
        popup.getMenu().add(0, 8, 0, getString(R.string.harsh_break_report));
        popup.getMenu().add(0, 9, 0, getString(R.string.station_to_station_report));
        popup.getMenu().add(0, 10, 0, getString(R.string.in_station_report));
        popup.getMenu().add(0, 11, 0, getString(R.string.speed_graph_report));
        User.UserTable user = this.taskController.getItemFromUserTable();
        // Needs a user row. An empty settings list simply leaves out the battery entry.
        List<DisplaySetting.DisplayUserSetting> battery = this.taskController.tkDisplaySetting.getDisplayUserSetting(getContext(), user.getUserLogIn());
        if (battery.size() > 0 && battery.get(0).getBattery()) {
            popup.getMenu().add(0, 12, 0, getString(R.string.battery_graph_report));
        }


        String languageId = "default";
        // Computed once when the popup opens, from the epochs of getDate(1, 0) and getDate(2, 0).
        // A report picked later still uses this window, and both values are captured by the
        // listener.
        final long unixEpochStart = TimeController.dateTimeToUnixEpochByLanguageId(languageId, TimeController.getDate(Integer.parseInt("0") + 1, 0));
        long unixEpochEnd = TimeController.dateTimeToUnixEpochByLanguageId(languageId, TimeController.getDate(Integer.parseInt("0") + 2, 0));
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case 0:
                        // Only the trip report builds a fresh filter. The other cases edit the
                        // filter object the activity already holds and then set it back.
                        ReportTripEvent.ReportTripEventFilter reportTripEventFilter = new ReportTripEvent.ReportTripEventFilter();
                        reportTripEventFilter.setGroupId("all");
                        reportTripEventFilter.setGroupName("All Vehicle");
                        reportTripEventFilter.setBlackBoxIdForServiceRequest(item.getBlackBoxId());
                        reportTripEventFilter.setTruckNameOnFilter(item.getVehicleName());

                        reportTripEventFilter.setStartDateTimeUnixEpoch(unixEpochStart);
                        reportTripEventFilter.setEndDateTimeUnixEpoch(unixEpochEnd);

                        reportTripEventFilter.setBlackBoxIdForRecord(item.getBlackBoxId());
                        activity.setReportTripEventFilter(reportTripEventFilter);

                        // The trip path also records a "filter" selection, with the group and
                        // black box id, for vehicle selection.
                        SelectVehicleItem selected = new SelectVehicleItem("filter", reportTripEventFilter.getGroupId(), reportTripEventFilter.getBlackBoxIdForServiceRequest());

                        activity.setSelectVehicleItem(selected);
                        ReportService.callServiceReportTrip(activity, getContext(), reportTripEventFilter);
                        break;


                    case 1:
                        ReportDailyEvent.ReportDailyEventFilter reportDailyEventFilter = activity.getReportDailyEventFilter();
                        reportDailyEventFilter.setGroupId("all");
                        reportDailyEventFilter.setGroupName("All Vehicle");
                        reportDailyEventFilter.setBlackBoxId(item.getBlackBoxId());
                        reportDailyEventFilter.setVehicleName(item.getVehicleName());
                        reportDailyEventFilter.setStartDateTimeUnixEpoch(unixEpochStart);
                        reportDailyEventFilter.setEndDateTimeUnixEpoch(unixEpochEnd);
                        // The window start is stored as text in the default, Thai and English
                        // formats so the report screen can show it in any language.
                        reportDailyEventFilter.setSelectDateFormatDefault(TimeController.unixEpochToDateTimeByLanguageId("default", unixEpochStart));
                        reportDailyEventFilter.setSelectDateFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", unixEpochStart));
                        reportDailyEventFilter.setSelectDateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", unixEpochStart));
                        activity.setReportDailyEventFilter(reportDailyEventFilter);
                        ReportService.callServiceReportDaily(activity, getContext(), reportDailyEventFilter);

                        break;
                    case 2:
                        ReportStopEvent.ReportStopEventFilter reportStopEventFilter = activity.getReportStopEventFilter();
                        reportStopEventFilter.setGroupId("all");
                        reportStopEventFilter.setGroupName("All Vehicle");
                        reportStopEventFilter.setBlackBoxId(item.getBlackBoxId());
                        reportStopEventFilter.setVehicleName(item.getVehicleName());
                        reportStopEventFilter.setStartDateTimeUnixEpoch(unixEpochStart);
                        reportStopEventFilter.setEndDateTimeUnixEpoch(unixEpochEnd);
                        // Condition "0" is set only for the stop, idle and overspeed reports.
                        reportStopEventFilter.setCondition("0");
                        reportStopEventFilter.setSelectDateFormatDefault(TimeController.unixEpochToDateTimeByLanguageId("default", unixEpochStart));
                        reportStopEventFilter.setSelectDateFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", unixEpochStart));
                        reportStopEventFilter.setSelectDateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", unixEpochStart));
                        activity.setReportStopEventFilter(reportStopEventFilter);
                        ReportService.callServiceReportStop(activity, getContext(), reportStopEventFilter);

                        break;
                    case 3:
                        ReportIdleEvent.ReportIdleEventFilter reportIdleEventFilter = activity.getReportIdleEventFilter();
                        reportIdleEventFilter.setGroupId("all");
                        reportIdleEventFilter.setGroupName("All Vehicle");
                        reportIdleEventFilter.setBlackBoxId(item.getBlackBoxId());
                        reportIdleEventFilter.setVehicleName(item.getVehicleName());
                        reportIdleEventFilter.setStartDateTimeUnixEpoch(unixEpochStart);
                        reportIdleEventFilter.setEndDateTimeUnixEpoch(unixEpochEnd);
                        reportIdleEventFilter.setCondition("0");
                        reportIdleEventFilter.setSelectDateFormatDefault(TimeController.unixEpochToDateTimeByLanguageId("default", unixEpochStart));
                        reportIdleEventFilter.setSelectDateFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", unixEpochStart));
                        reportIdleEventFilter.setSelectDateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", unixEpochStart));
                        activity.setReportIdleEventFilter(reportIdleEventFilter);
                        ReportService.callServiceReportIdle(activity, getContext(), reportIdleEventFilter);

                        break;
                    case 4:
                        ReportOverspeedEvent.ReportOverspeedEventFilter reportOverspeedEventFilter = activity.getReportOverspeedEventFilter();
                        reportOverspeedEventFilter.setGroupId("all");
                        reportOverspeedEventFilter.setGroupName("All Vehicle");
                        reportOverspeedEventFilter.setBlackBoxId(item.getBlackBoxId());
                        reportOverspeedEventFilter.setVehicleName(item.getVehicleName());
                        reportOverspeedEventFilter.setStartDateTimeUnixEpoch(unixEpochStart);
                        reportOverspeedEventFilter.setEndDateTimeUnixEpoch(unixEpochEnd);
                        reportOverspeedEventFilter.setCondition("0");
                        reportOverspeedEventFilter.setSelectDateFormatDefault(TimeController.unixEpochToDateTimeByLanguageId("default", unixEpochStart));
                        reportOverspeedEventFilter.setSelectDateFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", unixEpochStart));
                        reportOverspeedEventFilter.setSelectDateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", unixEpochStart));
                        activity.setReportOverspeedEventFilter(reportOverspeedEventFilter);
                        ReportService.callServiceReportOverspeed(activity, getContext(), reportOverspeedEventFilter);

                        break;
                    case 5:
                        ReportGpsLostEvent.ReportGpsLostEventFilter reportGpsLostEventFilter = activity.getReportGpsLostEventFilter();
                        reportGpsLostEventFilter.setGroupId("all");
                        reportGpsLostEventFilter.setGroupName("All Vehicle");
                        reportGpsLostEventFilter.setBlackBoxId(item.getBlackBoxId());
                        reportGpsLostEventFilter.setVehicleName(item.getVehicleName());
                        reportGpsLostEventFilter.setStartDateTimeUnixEpoch(unixEpochStart);
                        reportGpsLostEventFilter.setEndDateTimeUnixEpoch(unixEpochEnd);
                        reportGpsLostEventFilter.setSelectDateFormatDefault(TimeController.unixEpochToDateTimeByLanguageId("default", unixEpochStart));
                        reportGpsLostEventFilter.setSelectDateFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", unixEpochStart));
                        reportGpsLostEventFilter.setSelectDateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", unixEpochStart));
                        activity.setReportGpsLostEventFilter(reportGpsLostEventFilter);
                        ReportService.callServiceReportGpsLost(activity, getContext(), reportGpsLostEventFilter);

                        break;
                    case 6:
                        ReportPtoEvent.ReportPtoEventFilter reportPtoEventFilter = activity.getReportPtoEventFilter();
                        reportPtoEventFilter.setGroupId("all");
                        reportPtoEventFilter.setGroupName("All Vehicle");
                        reportPtoEventFilter.setBlackBoxId(item.getBlackBoxId());
                        reportPtoEventFilter.setVehicleName(item.getVehicleName());
                        reportPtoEventFilter.setStartDateTimeUnixEpoch(unixEpochStart);
                        reportPtoEventFilter.setEndDateTimeUnixEpoch(unixEpochEnd);
                        reportPtoEventFilter.setSelectDateFormatDefault(TimeController.unixEpochToDateTimeByLanguageId("default", unixEpochStart));
                        reportPtoEventFilter.setSelectDateFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", unixEpochStart));
                        reportPtoEventFilter.setSelectDateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", unixEpochStart));
                        activity.setReportPtoEventFilter(reportPtoEventFilter);
                        ReportService.callServiceReportPto(activity, getContext(), reportPtoEventFilter);

                        break;
                    case 7:
                        ReportHarshAccelerationEvent.ReportHarshAccelerationEventFilter reportHarshAccelerationEventFilter = activity.getReportHarshAccelerationEventFilter();
                        reportHarshAccelerationEventFilter.setGroupId("all");
                        reportHarshAccelerationEventFilter.setGroupName("All Vehicle");
                        reportHarshAccelerationEventFilter.setBlackBoxId(item.getBlackBoxId());
                        reportHarshAccelerationEventFilter.setVehicleName(item.getVehicleName());
                        reportHarshAccelerationEventFilter.setStartDateTimeUnixEpoch(unixEpochStart);
                        reportHarshAccelerationEventFilter.setEndDateTimeUnixEpoch(unixEpochEnd);
                        reportHarshAccelerationEventFilter.setSelectDateFormatDefault(TimeController.unixEpochToDateTimeByLanguageId("default", unixEpochStart));
                        reportHarshAccelerationEventFilter.setSelectDateFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", unixEpochStart));
                        reportHarshAccelerationEventFilter.setSelectDateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", unixEpochStart));
                        activity.setReportHarshAccelerationEventFilter(reportHarshAccelerationEventFilter);
                        ReportService.callServiceReportHa(activity, getContext(), reportHarshAccelerationEventFilter);

                        break;
                    case 8:
                        ReportHarshBreakEvent.ReportHarshBreakEventFilter reportHarshBreakEventFilter = activity.getReportHarshBreakEventFilter();
                        reportHarshBreakEventFilter.setGroupId("all");
                        reportHarshBreakEventFilter.setGroupName("All Vehicle");
                        reportHarshBreakEventFilter.setBlackBoxId(item.getBlackBoxId());
                        reportHarshBreakEventFilter.setVehicleName(item.getVehicleName());
                        reportHarshBreakEventFilter.setStartDateTimeUnixEpoch(unixEpochStart);
                        reportHarshBreakEventFilter.setEndDateTimeUnixEpoch(unixEpochEnd);
                        reportHarshBreakEventFilter.setSelectDateFormatDefault(TimeController.unixEpochToDateTimeByLanguageId("default", unixEpochStart));
                        reportHarshBreakEventFilter.setSelectDateFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", unixEpochStart));
                        reportHarshBreakEventFilter.setSelectDateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", unixEpochStart));
                        activity.setReportHarshBreakEventFilter(reportHarshBreakEventFilter);
                        ReportService.callServiceReportHb(activity, getContext(), reportHarshBreakEventFilter);

                        break;

                    case 9:
                        ReportStationToStationEvent.ReportStationToStationEventFilter reportStationToStationEventFilter = activity.getReportStationToStationEventFilter();
                        reportStationToStationEventFilter.setGroupId("all");
                        reportStationToStationEventFilter.setGroupName("All Vehicle");
                        reportStationToStationEventFilter.setBlackBoxId(item.getBlackBoxId());
                        reportStationToStationEventFilter.setVehicleName(item.getVehicleName());
                        reportStationToStationEventFilter.setStartDateTimeUnixEpoch(unixEpochStart);
                        reportStationToStationEventFilter.setEndDateTimeUnixEpoch(unixEpochEnd);
                        activity.setReportStationToStationEventFilter(reportStationToStationEventFilter);
                        ReportService.callServiceReportStationToStation(activity, getContext(), reportStationToStationEventFilter);
                        break;

                    case 10:
                        ReportInStationEvent.ReportInStationEventFilter reportInStationEventFilter = activity.getReportInStationEventFilter();
                        reportInStationEventFilter.setGroupId("all");
                        reportInStationEventFilter.setGroupName("All Vehicle");
                        reportInStationEventFilter.setBlackBoxId(item.getBlackBoxId());
                        reportInStationEventFilter.setVehicleName(item.getVehicleName());
                        reportInStationEventFilter.setStartDateTimeUnixEpoch(unixEpochStart);
                        reportInStationEventFilter.setEndDateTimeUnixEpoch(unixEpochEnd);
                        // The in-station report covers every station type and every station,
                        // labelled with the localized "all" strings.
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
                        reportSpeedGraphEventFilter.setStartDateTimeUnixEpoch(unixEpochStart);
                        reportSpeedGraphEventFilter.setEndDateTimeUnixEpoch(unixEpochEnd);
                        activity.setReportSpeedGraphEventFilter(reportSpeedGraphEventFilter);
                        ReportService.callServiceReportSpeedGraph(activity, getContext(), reportSpeedGraphEventFilter);
                        break;
                    case 12:
                        // The battery entry exists only when the display setting allowed it, so
                        // this case runs only for users with that setting on.
                        HistoryEvent.BatteryReportFilter batteryReportFilter = activity.getBatteryReportFilter();
                        batteryReportFilter.setGroupId("all");
                        batteryReportFilter.setGroupName("All Vehicle");
                        batteryReportFilter.setBlackBoxId(item.getBlackBoxId());
                        batteryReportFilter.setVehicleName(item.getVehicleName());
                        batteryReportFilter.setStartDateTimeUnixEpoch(unixEpochStart);
                        batteryReportFilter.setEndDateTimeUnixEpoch(unixEpochEnd);
                        batteryReportFilter.setSelectDateFormatDefault(TimeController.unixEpochToDateTimeByLanguageId("default", unixEpochStart));
                        batteryReportFilter.setSelectDateFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", unixEpochStart));
                        batteryReportFilter.setSelectDateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", unixEpochStart));
                        activity.setBatteryReportFilter(batteryReportFilter);
                        ReportService.callServiceReportBattery(activity, getContext(), batteryReportFilter);

                        break;
                }
                return true;
            }
        });

        popup.show();
    }

    /**
     * Opens driving directions to the vehicle's last event position, only in the maps app package.
     * When no activity in that package can handle the intent, nothing happens.
     */
    private void toGoogleMaps(RealtimeEvent.RealtimeEventTable item) {
        Uri uri = Uri.parse("http://maps.google.com/maps?daddr=" + item.getEventLatitude() + "," + item.getEventLongitude() + "&mode=driving");
        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        i.setPackage("com.google.android.apps.maps");
        if (i.resolveActivity(DtcMobileApplication.getAppContext().getPackageManager()) != null)
            startActivity(i);
    }


    /**
     * Shares the vehicle name, licence, province, Thai status name and a maps link as plain text.
     * Subject and body carry the same text, and the user picks the target app from a chooser.
     */
    public void setShare(RealtimeEvent.RealtimeEventTable item) {
        //ตั้งค่าตัวแปร Lat-Lng
        Double latitude = item.getEventLatitude();
        Double longitude = item.getEventLongitude();
        String uri = "http://maps.google.com/maps?daddr=" + latitude + "," + longitude;
        String status = item.getTruck_license() + " " + item.getTruck_province() + " " + item.getStatusNameThai();
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, item.getVehicleName() + "\n" + status + "\n" + uri);
        send.putExtra(Intent.EXTRA_TEXT, item.getVehicleName() + "\n" + status + "\n" + uri);
        startActivity(Intent.createChooser(send, "Share via"));
    }


    /**
     * Request for the truck list of every group, keyed by device id.
     */
    private Vehicle.GetTruckMb getTruckMb() {
        Vehicle.GetTruckMb getTruckMb = new Vehicle.GetTruckMb();
        getTruckMb.setSsid(SecurityController.getDeviceId(DtcMobileApplication.getAppContext()));
        getTruckMb.setGroup("all");
        return getTruckMb;
    }


    /**
     * Touch is turned off before the load; onDestroyView turns it back on. The two variants differ
     * only in which presenter load they call.
     */
    public void callTruckMb() {
        try {
            this.activity.disableTouch();
            // call service
            this.presenter = new DashboardMainPresenter(activity, this, getTruckMb());
            this.presenter.loadTruckMb();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void callTruckMb2() {
        try {
            this.activity.disableTouch();
            // call service
            this.presenter = new DashboardMainPresenter(this.activity, this, getTruckMb());
            this.presenter.loadTruckMb2();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plain holder for one status strip entry. setDataStatus fills only value and status, so
     * rotation and statusId stay null here.
     */
    public static class DataOfStatus {
        String value;
        String status;
        String rotation;
        String statusId;

        public String getStatusId() {
            return statusId;
        }

        public void setStatusId(String statusId) {
            this.statusId = statusId;
        }

        public String getRotation() {
            return rotation;
        }

        public void setRotation(String rotation) {
            this.rotation = rotation;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public List<RealtimeEvent.RealtimeEventTable> getVehicleFromFilterList() {
        return vehicleFromFilterList;
    }

    public void setVehicleFromFilterList(List<RealtimeEvent.RealtimeEventTable> vehicleFromFilterList) {
        this.vehicleFromFilterList = vehicleFromFilterList;
    }

    /**
     * Each run sets the title to the dashboard name with the current count, then decrements it; on
     * reaching 0 it resets to 30 and starts a background reload. Trace: the title reads (30), (29)
     * and so on down to (1), and the run that shows (1) triggers the reload, giving one reload per
     * 30 runs. It is an inner class so it can call callServiceBackground.
     */
    public class CountUpRunnable extends ViewRefreshHandler.ViewRunnable<TextView> {
        private int count = 30;
        private MainActivity mainActivity;

        /**
         * The view and params go to ViewRefreshHandler.ViewRunnable. run itself writes the toolbar
         * title through mainActivity rather than to the view.
         */
        CountUpRunnable(TextView view, Bundle params, MainActivity mainActivity) {
            super(view, params);
            this.mainActivity = mainActivity;
        }

        @Override
        protected void run(TextView view, Bundle params) {
            this.mainActivity.setupTitleToolbar(String.format("%s %s%s%s", this.mainActivity.getString(R.string.dashboard), "(", count, ")"));
            if (--count == 0) {
                count += 30;
                callServiceBackground();
            }
        }
    }

    /**
     * Opens a dialog holding four WebViews, each loading a live URL built from the vehicle's
     * camera server, DVR id, a channel value, user and password. The per-user slot choices saved
     * in the first display setting pick each slot's channel, with fallbacks when a saved index is
     * out of range. Requires a user row and at least one display setting, since dis.get(0) is read
     * directly.
     */
    public void setLive(RealtimeEvent.RealtimeEventTable item) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.setContentView(R.layout.dialog_live);
        WebView camera1 = dialog.findViewById(R.id.camera1);
        WebView camera2 = dialog.findViewById(R.id.camera2);
        WebView camera3 = dialog.findViewById(R.id.camera3);
        WebView camera4 = dialog.findViewById(R.id.camera4);
        TextView ch1 = dialog.findViewById(R.id.channel1);
        TextView ch2 = dialog.findViewById(R.id.channel2);
        TextView ch3 = dialog.findViewById(R.id.channel3);
        TextView ch4 = dialog.findViewById(R.id.channel4);
        ImageView cl = dialog.findViewById(R.id.close);
        // The channel count text must be numeric. For example, "2" gives ch = {"1", "2"}; a null
        // count gives four labels.
        if (item.getCamera_channel()!=null){
            ch = new String[Integer.parseInt(item.getCamera_channel())];
        }else {
            ch = new String[4];
        }

        for (int i = 0; i < ch.length; i++) {
            ch[i] = String.valueOf(i + 1);
        }
        WebView body_came = dialog.findViewById(R.id.body_came);
        TextView name = dialog.findViewById(R.id.name);
        TextView depart = dialog.findViewById(R.id.depart);
        String dvrId = item.getDvrData();
        String server = item.getCameraServer();
        Integer.parseInt(item.getCameraPort());
        String user = item.getCameraUser();
        String password = item.getCameraPwd();
        User.UserTable userTable = this.taskController.getItemFromUserTable();
        Log.e("USER", userTable.getUserLogIn());
        List<DisplaySetting.DisplayUserSetting> dis = this.taskController.tkDisplaySetting.getDisplayUserSetting(getContext(), userTable.getUserLogIn());
        Log.e("USER", dis.get(0).getUser());
        // A saved slot index larger than the vehicle's channel count is reset to that slot's
        // default index (0 to 3) and saved. An equal value is kept and handled by the fallback
        // below. Trace: count "2" with ch3 saved as "2" keeps "2"; then 2 < 2 fails, so slot 3
        // uses ch[2 % 2] = "1".
        if (dis.get(0).getCh1()!=null&&item.getCamera_channel()!=null&&Integer.parseInt(dis.get(0).getCh1()) > Integer.parseInt(item.getCamera_channel())) {
            dis.get(0).setCh1("0");
            this.taskController.tkDisplaySetting.createItemToDisplaySetting(getContext(), dis.get(0));
        }
        if (dis.get(0).getCh2()!=null&&item.getCamera_channel()!=null&&Integer.parseInt(dis.get(0).getCh2()) > Integer.parseInt(item.getCamera_channel())) {
            dis.get(0).setCh2("1");
            this.taskController.tkDisplaySetting.createItemToDisplaySetting(getContext(), dis.get(0));
        }
        if (dis.get(0).getCh3()!=null&&item.getCamera_channel()!=null&&Integer.parseInt(dis.get(0).getCh3()) > Integer.parseInt(item.getCamera_channel())) {
            dis.get(0).setCh3("2");
            this.taskController.tkDisplaySetting.createItemToDisplaySetting(getContext(), dis.get(0));
        }
        if (dis.get(0).getCh4()!=null&&item.getCamera_channel()!=null&&Integer.parseInt(dis.get(0).getCh4()) > Integer.parseInt(item.getCamera_channel())) {
            dis.get(0).setCh4("3");
            this.taskController.tkDisplaySetting.createItemToDisplaySetting(getContext(), dis.get(0));
        }
        // Value placed after "@" in the URL for a slot index. Entry i is 2 to the power i, e.g.
        // index 2 gives 4; only indices 0 to 10 exist.
        int channel[] = {1, 2, 4, 8, 16, 32, 64, 128, 256, 512, 1024};
        camera1.setWebViewClient(new Browser_Home());
        camera1.setWebChromeClient(new ChromeClient());
        camera1.getSettings().setPluginState(android.webkit.WebSettings.PluginState.ON_DEMAND); // Enable plugin
        camera1.getSettings().setJavaScriptEnabled(true); // Enable javascript
        camera1.getSettings().setDomStorageEnabled(true);
        // Returning true consumes every touch, so the stream page cannot be scrolled or tapped.
        camera1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // With no saved choice, slot 1 shows label "1" with value 1. Slots 2 to 4 use values 2, 4
        // and 8 in the same way.
        if (dis.get(0).getCh1() == null) {
            String url = "http://" + server + "/live/" + dvrId + "@" + 1 + "/" + user + "/" + password;
            camera1.loadUrl(url);
            ch1.setText("1");
        } else {
            // A saved index below the channel count selects label ch[i] and value channel[i], e.g.
            // "1" gives label "2" and value 2. Otherwise the slot falls back to the first channel.
            if (Integer.parseInt(dis.get(0).getCh1()) < ch.length) {
                ch1.setText(ch[Integer.parseInt(dis.get(0).getCh1())]);
            } else {
                ch1.setText(ch[0]);
            }
            if (Integer.parseInt(dis.get(0).getCh1()) < ch.length) {
                String url = "http://" + server + "/live/" + dvrId + "@" + channel[Integer.parseInt(dis.get(0).getCh1())] + "/" + user + "/" + password;
                camera1.loadUrl(url);
            } else {
                String url = "http://" + server + "/live/" + dvrId + "@" + channel[Integer.parseInt(ch[0]) - 1] + "/" + user + "/" + password;
                camera1.loadUrl(url);
            }
        }
        camera2.setWebViewClient(new Browser_Home());
        camera2.setWebChromeClient(new ChromeClient());
        camera2.getSettings().setPluginState(android.webkit.WebSettings.PluginState.ON_DEMAND); // Enable plugin
        camera2.getSettings().setJavaScriptEnabled(true); // Enable javascript
        camera2.getSettings().setDomStorageEnabled(true);
        camera2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        if (dis.get(0).getCh2() == null) {
            String url = "http://" + server + "/live/" + dvrId + "@" + 2 + "/" + user + "/" + password;
            camera2.loadUrl(url);
            ch2.setText("2");
        } else {
            if (Integer.parseInt(dis.get(0).getCh2()) < ch.length) {
                ch2.setText(ch[Integer.parseInt(dis.get(0).getCh2())]);
            } else {
                // The fallback wraps the slot's own position by the channel count. With two
                // channels, slot 2 gets ch[1 % 2] = "2" and value channel[2 - 1] = 2.
                ch2.setText(ch[1 % ch.length]);
            }
            if (Integer.parseInt(dis.get(0).getCh2()) < ch.length) {
                String url = "http://" + server + "/live/" + dvrId + "@" + channel[Integer.parseInt(dis.get(0).getCh2())] + "/" + user + "/" + password;
                camera2.loadUrl(url);
            } else {
                String url = "http://" + server + "/live/" + dvrId + "@" + channel[Integer.parseInt(ch[1 % ch.length]) - 1] + "/" + user + "/" + password;
                camera2.loadUrl(url);
            }
        }
        camera3.setWebViewClient(new Browser_Home());
        camera3.setWebChromeClient(new ChromeClient());
        camera3.getSettings().setPluginState(android.webkit.WebSettings.PluginState.ON_DEMAND); // Enable plugin
        camera3.getSettings().setJavaScriptEnabled(true); // Enable javascript
        camera3.getSettings().setDomStorageEnabled(true);
        camera3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        if (dis.get(0).getCh3() == null) {
            String url = "http://" + server + "/live/" + dvrId + "@" + 4 + "/" + user + "/" + password;
            camera3.loadUrl(url);
            ch3.setText("3");
        } else {
            if (Integer.parseInt(dis.get(0).getCh3()) < ch.length) {
                ch3.setText(ch[Integer.parseInt(dis.get(0).getCh3())]);
            } else {
                // With three or fewer channels, slot 3's fallback repeats an earlier channel, e.g.
                // two channels give ch[0] = "1".
                ch3.setText(ch[2 % ch.length]);
            }
            if (Integer.parseInt(dis.get(0).getCh3()) < ch.length) {
                String url = "http://" + server + "/live/" + dvrId + "@" + channel[Integer.parseInt(dis.get(0).getCh3())] + "/" + user + "/" + password;
                camera3.loadUrl(url);
            } else {
                String url = "http://" + server + "/live/" + dvrId + "@" + channel[Integer.parseInt(ch[2 % ch.length]) - 1] + "/" + user + "/" + password;
                camera3.loadUrl(url);
            }
        }
        camera4.setWebViewClient(new Browser_Home());
        camera4.setWebChromeClient(new ChromeClient());
        camera4.getSettings().setPluginState(android.webkit.WebSettings.PluginState.ON_DEMAND); // Enable plugin
        camera4.getSettings().setJavaScriptEnabled(true); // Enable javascript
        camera4.getSettings().setDomStorageEnabled(true);
        camera4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        if (dis.get(0).getCh4() == null) {
            String url = "http://" + server + "/live/" + dvrId + "@" + 8 + "/" + user + "/" + password;
            camera4.loadUrl(url);
            ch4.setText("4");
        } else {
            if (Integer.parseInt(dis.get(0).getCh4()) < ch.length) {
                String url = "http://" + server + "/live/" + dvrId + "@" + channel[Integer.parseInt(dis.get(0).getCh4())] + "/" + user + "/" + password;
                camera4.loadUrl(url);
                ch4.setText(ch[Integer.parseInt(dis.get(0).getCh4())]);
            } else {
                ch4.setText(ch[3 % ch.length]);
                String url = "http://" + server + "/live/" + dvrId + "@" + channel[Integer.parseInt(ch[3 % ch.length]) - 1] + "/" + user + "/" + password;
                camera4.loadUrl(url);
            }
        }
        // The single-stream view and its captions are hidden in this four-camera layout.
        body_came.setVisibility(View.GONE);
        name.setVisibility(View.GONE);
        depart.setVisibility(View.GONE);

        // Close first destroys the hidden stream view. It then cancels the dialog, which runs the
        // cancel listener below, and after that clears and destroys the four camera views.
        cl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        // Back press or an outside touch also cancels the dialog; this listener stops and destroys
        // each camera view.
        dialog.setOnCancelListener(dialogInterface -> {
            camera1.stopLoading();
            camera1.destroy();
            camera2.stopLoading();
            camera2.destroy();
            camera3.stopLoading();
            camera3.destroy();
            camera4.stopLoading();
            camera4.destroy();
        });
        // Tapping a slot label lets the user pick another channel for that slot. The slot string
        // tells popUpLive which saved setting to update.
        ch1.setOnClickListener(view -> popUpLive(ch1, camera1, item, "1"));
        ch2.setOnClickListener(view -> popUpLive(ch2, camera2, item, "2"));
        ch3.setOnClickListener(view -> popUpLive(ch3, camera3, item, "3"));
        ch4.setOnClickListener(view -> popUpLive(ch4, camera4, item, "4"));
        dialog.show();
    }

    /**
     * Lists channels 1 to n from the shared ch array, using menu ids 0 to n-1. A pick saves the id
     * as the slot's index in the first display setting, then reloads that slot's WebView with
     * channel[id] and relabels it. Slot strings other than "1" to "3" update slot 4; the password
     * comes from getDecodePwd.
     */
    public void popUpLive(TextView ch, WebView camera, RealtimeEvent.RealtimeEventTable item, String maneChannels) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        PopupMenu popup = new PopupMenu(getContext(), ch);
        // Refills the labels; their count still comes from the array length set by the last
        // setLive call.
        for (int i = 0; i < this.ch.length; i++) {
            this.ch[i] = String.valueOf(i + 1);
        }
        for (int i = 0; i < this.ch.length; i++) {
            popup.getMenu().add(0, i, 0, this.ch[i]);
        }
        int channel[] = {1, 2, 4, 8, 16, 32, 64, 128, 256, 512, 1024};
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem menuItem) {
                User.UserTable userTable = taskController.getItemFromUserTable();
                List<DisplaySetting.DisplayUserSetting> dis = taskController.tkDisplaySetting.getDisplayUserSetting(getContext(), userTable.getUserLogIn());
                // The saved index is what setLive reads back the next time the dialog opens, so
                // the choice persists per user.
                if (maneChannels.equals("1")) {//Edit Database Profile
                    dis.get(0).setCh1(String.valueOf(menuItem.getItemId()));
                    taskController.tkDisplaySetting.createItemToDisplaySetting(getContext(), dis.get(0));
                } else if (maneChannels.equals("2")) {
                    dis.get(0).setCh2(String.valueOf(menuItem.getItemId()));
                    taskController.tkDisplaySetting.createItemToDisplaySetting(getContext(), dis.get(0));
                } else if (maneChannels.equals("3")) {
                    dis.get(0).setCh3(String.valueOf(menuItem.getItemId()));
                    taskController.tkDisplaySetting.createItemToDisplaySetting(getContext(), dis.get(0));
                } else {
                    dis.get(0).setCh4(String.valueOf(menuItem.getItemId()));
                    taskController.tkDisplaySetting.createItemToDisplaySetting(getContext(), dis.get(0));
                }
                String dvrId = item.getDvrData();
                String server = item.getCameraServer();
                Integer.parseInt(item.getCameraPort());

                String user = item.getCameraUser();
                String password = item.getDecodePwd();
                // The WebView load and the label change are posted to the UI thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String url = "http://" + server + "/live/" + dvrId + "@" + channel[menuItem.getItemId()] + "/" + user + "/" + password;
                        camera.loadUrl(url);
                        ch.setText(DashboardMainFragment.this.ch[menuItem.getItemId()]);
                    }
                });
                return true;
            }
        });

        popup.show();
    }

    /**
     * Setting a WebViewClient keeps page loads inside each camera WebView instead of passing URLs
     * to another app. The overrides only call through to the parent class.
     */
    private class Browser_Home extends WebViewClient {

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
     * Handles full-screen video. onShowCustomView lays the player view over the whole window,
     * hides the system bars and saves the previous UI flags and orientation. onHideCustomView
     * restores them and tells the WebView the view is gone.
     */
    private class ChromeClient extends WebChromeClient {
        private View mCustomView;
        private WebChromeClient.CustomViewCallback mCustomViewCallback;
        protected FrameLayout mFullscreenContainer;
        private int mOriginalOrientation;
        private int mOriginalSystemUiVisibility;

        ChromeClient() {
        }

        /**
         * No poster is given until a custom view is showing; after that the dash_video_poster
         * drawable is decoded.
         */
        public Bitmap getDefaultVideoPoster() {
            if (mCustomView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(getContext().getResources(), R.drawable.dash_video_poster);
        }

        /**
         * Valid only after onShowCustomView, since it uses the saved view and callback and then
         * clears both.
         */
        public void onHideCustomView() {
            ((FrameLayout) getActivity().getWindow().getDecorView()).removeView(this.mCustomView);
            this.mCustomView = null;
            getActivity().getWindow().getDecorView().setSystemUiVisibility(this.mOriginalSystemUiVisibility);
            getActivity().setRequestedOrientation(this.mOriginalOrientation);
            this.mCustomViewCallback.onCustomViewHidden();
            this.mCustomViewCallback = null;
        }

        public void onShowCustomView(View paramView, WebChromeClient.CustomViewCallback paramCustomViewCallback) {
            // A second show request while one is already up leaves full screen instead of stacking
            // views.
            if (this.mCustomView != null) {
                onHideCustomView();
                return;
            }
            this.mCustomView = paramView;
            this.mOriginalSystemUiVisibility = getActivity().getWindow().getDecorView().getSystemUiVisibility();
            this.mOriginalOrientation = getActivity().getRequestedOrientation();
            this.mCustomViewCallback = paramCustomViewCallback;
            ((FrameLayout) getActivity().getWindow().getDecorView()).addView(this.mCustomView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // The immersive flags hide the status and navigation bars while laying out as if they
            // were absent.
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
    }

    /**
     * Asks for confirmation before calling the vehicle at this position. "Yes" on API 23 and above
     * checks the microphone permission: if it is missing, it only requests it, so the user must
     * tap call again once granted. If granted, or on older versions, it opens the intercom sheet;
     * "No" does nothing.
     */
    public void popUpCall(int position) {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (getContext().checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(getActivity(), permissions, REQUEST_RECORD_AUDIO_PERMISSION);
                            } else {
                                setIntercom(getVehicleFromFilterList().get(position));
                            }
                        } else {
                            setIntercom(getVehicleFromFilterList().get(position));
                        }
                        break;
                }
            }
        };


        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(getContext().getString(R.string.you_want_to_call)).setPositiveButton(getContext().getString(R.string.yes), dialogClickListener)
                .setNegativeButton(getContext().getString(R.string.no), dialogClickListener).show();
    }

    /**
     * Shows a bottom sheet that back or an outside tap cannot dismiss. It holds a live view on
     * channel 1 and a talk view, with a peek height of 30% of the screen, e.g. 2000 px gives 2000
     * - 1400 = 600. Close and the hidden state both dismiss the sheet, stop the live view and stop
     * whichever talk path started.
     */
    public void setIntercom(RealtimeEvent.RealtimeEventTable item) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        dialogView = (getLayoutInflater()).inflate(R.layout.bottom_sheet_monitor_call, null);
        final BottomSheetDialog dialog = new BottomSheetDialog(dialogView.getContext());
        dialog.setContentView(dialogView);
        dialog.setCancelable(false);
        // The behaviour comes from the sheet's parent, which exists only after setContentView.
        BottomSheetBehavior mBottomSheetBehavior = BottomSheetBehavior.from((View) dialogView.getParent());
        display.getSize(size);
        mBottomSheetBehavior.setPeekHeight(size.y - (size.y * 70 / 100));
        WebView camera = dialog.findViewById(R.id.liveView);
        WebView webView = dialog.findViewById(R.id.talk);
        ConstraintLayout close = dialog.findViewById(R.id.constraintLayout3);
        TextView ch = dialog.findViewById(R.id.ch);

        String dvrId = item.getDvrData();
        String server = item.getCameraServer();
        String user = item.getCameraUser();
        String password = item.getDecodePwd();

        Intercom inter = new Intercom(getActivity(), getContext(), camera, webView);
        inter.liveView(dvrId, server, user, password, "1");
        User.UserTable userTable = this.taskController.getItemFromUserTable();
        List<DisplaySetting.DisplayUserSetting> dis = this.taskController.tkDisplaySetting.getDisplayUserSetting(getContext(), userTable.getUserLogIn());

        // When the first display setting enables intercom, a new FuhoGK thread takes the
        // microphone audio and starts at once; otherwise Intercom.callIntercom handles talking.
        // The choice is kept in the fuhoGK field for the stop paths.
        if (dis.get(0).getIntercom()) {
            fuhoGK = new FuhoGK();
            fuhoGK.getMicAudio(dvrId, server, 24680, user, password, true);
            fuhoGK.start();
        } else {
            fuhoGK = null;
            inter.callIntercom(dvrId, server, user, password);
        }

        // The channel picker parses the camera channel count at tap time, so that count must be
        // numeric. The label starts at "1" to match the initial live view.
        ch.setOnClickListener(view -> inter.popUp(ch, Integer.parseInt(item.getCamera_channel()), dvrId, server, user, password));
        ch.setText("1");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sheet is dismissed before streams and talk are stopped. With FuhoGK, the
                // thread is interrupted and then told to stop talking.
                dialog.dismiss();
                inter.stopLive();
                if (fuhoGK != null) {
                    fuhoGK.interrupt();
                    fuhoGK.stopTalk();
                } else {
                    inter.stopTalk();
                }
            }
        });
        mBottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int i) {
                switch (i) {
                    // Reaching the hidden state is treated the same as pressing the close button.
                    case BottomSheetBehavior.STATE_HIDDEN:
                        dialog.dismiss();
                        inter.stopLive();
                        if (fuhoGK != null) {
                            fuhoGK.interrupt();
                            fuhoGK.stopTalk();
                        } else {
                            inter.stopTalk();
                        }
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View view, float v) {

            }
        });

        dialog.show();

    }
}
