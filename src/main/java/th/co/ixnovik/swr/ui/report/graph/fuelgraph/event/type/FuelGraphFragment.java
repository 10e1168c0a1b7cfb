/*
 * Shows one vehicle's fuel report: a text header plus an MPAndroidChart line chart of oil percent
 * over time, split into one filled series per status and one series of station markers.
 * onCreateView runs bindView, setupInstance and setupView in that order, because the header and
 * chart code read the views, taskController, languageId, the filter and the typeface set up by the
 * first two. Every x value is in seconds since the filter's start epoch. The axis runs from 0 to
 * findEndSecond, and its formatter adds the start back to print a date. Tapping a point looks up
 * its row by the eventId stored in the Entry and refreshes the header.
 */
package th.co.ixnovik.swr.ui.report.graph.fuelgraph.event.type;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.EntryXComparator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.reportfuelgraphevent.ReportFuelGraphEvent;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.utils.TaskController;
import th.co.ixnovik.swr.utils.TimeController;

/**
 * Implements OnChartValueSelectedListener so the chart can call onValueSelected; setupChartStyle
 * registers this instance as the listener.
 */
public class FuelGraphFragment extends Fragment implements OnChartValueSelectedListener  {

    /**
     * These stay null until bindView runs inside onCreateView, so nothing may touch them before
     * the view exists.
     */
    private TextView tvGroup, tvVehicle, tvPercent, tvDateTime, tvStation, tvLocation;
    private LineChart lineChart;

    /**
     * Cast from the host in onAttach; setupInstance depends on it for the filter and the assets,
     * so the fragment must be hosted by MainActivity or the cast throws ClassCastException.
     */
    private MainActivity activity;

    /**
     * "th" selects the Thai branches of every language switch; any other non-null value, "en"
     * included, falls to the English branches. A null value would make those String switches throw
     * NullPointerException.
     */
    private String languageId;

    /**
     * Read once in setupInstance and never refreshed. It supplies the group and vehicle names for
     * the header, and the start and end epoch seconds that bound the x axis.
     */
    private ReportFuelGraphEvent.ReportFuelGraphEventFilter reportFuelGraphEventFilter;

    /**
     * Loaded from an asset in setupInstance and applied only to the axis labels.
     */
    private Typeface typeface;

    /**
     * The Thai pattern puts the day first and the English pattern the year first;
     * getSimpleDateFormatByLanguageId chooses between them for the x-axis labels.
     */
    private final SimpleDateFormat simpleDateFormatThai = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
    private final SimpleDateFormat simpleDateFormatEnglish = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
    /**
     * Created in setupInstance; it is the source of the language id and of every report row, both
     * for the initial header and for chart taps.
     */
    private TaskController taskController;

    /**
     * Android re-creates fragments through this public no-argument constructor, so it must stay.
     */
    public FuelGraphFragment() {
        // Required empty public constructor
    }

    /**
     * Passes no arguments; all input is read from the activity and TaskController when the view is
     * created.
     */
    public static FuelGraphFragment newInstance() {
        return new FuelGraphFragment();
    }

    /**
     * super.onAttach must run first so that getActivity returns the host on the next line.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MainActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View fragmentFuelGraph = inflater.inflate(R.layout.fragment_fuel_graph, container, false);

        // Order matters: views must be bound and the instance state filled before setupView reads
        // either.
        bindView(fragmentFuelGraph);
        setupInstance();
        setupView();

        return fragmentFuelGraph;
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

    /**
     * Looks up each widget by id in the inflated layout; a missing id leaves that field null and
     * the later setText calls would throw.
     */
    private void bindView(View fragmentFuelGraph) {
        lineChart = fragmentFuelGraph.findViewById(R.id.line_chart);
        tvGroup = fragmentFuelGraph.findViewById(R.id.tv_group);
        tvVehicle = fragmentFuelGraph.findViewById(R.id.tv_vehicle);
        tvPercent = fragmentFuelGraph.findViewById(R.id.tv_percent);
        tvDateTime = fragmentFuelGraph.findViewById(R.id.tv_date_time);
        tvStation = fragmentFuelGraph.findViewById(R.id.tv_station);
        tvLocation = fragmentFuelGraph.findViewById(R.id.tv_location);
    }

    private void setupInstance() {
        // A fresh controller is made per view creation; every later table read in this fragment
        // goes through it.
        taskController = new TaskController();
        languageId = taskController.getLanguageIdFromUserTable(); // en,th
        reportFuelGraphEventFilter = activity.getReportFuelGraphEventFilter();
        // Typeface.createFromAsset throws a RuntimeException if the font file is absent from the
        // assets.
        typeface = Typeface.createFromAsset(activity.getAssets(), "Kanit-Regular.ttf");
    }

    private void setupView() {
        // The header is filled before the chart so it shows the first row even before any point is
        // tapped.
        updateTextView();
        setupLineChart();
    }

    /**
     * The initial header always describes row 0 of the table, so at least one row must exist or
     * get(0) throws IndexOutOfBoundsException. The group name carries a trailing comma and the
     * station text a leading comma, so the pieces read as one comma-separated line.
     */
    private void updateTextView() {
        ReportFuelGraphEvent.ReportFuelGraphEventTable reportFuelGraphEventTable = taskController.getAllItemFromReportFuelGraphEventTable().get(0);
        tvGroup.setText(String.format("%s%s", reportFuelGraphEventFilter.getGroupName(), ","));
        tvVehicle.setText(reportFuelGraphEventFilter.getVehicleName());
        tvPercent.setText(String.format("%s", reportFuelGraphEventTable.getOilPercent()));
        tvDateTime.setText(getDateTimeByLanguageId(reportFuelGraphEventTable));
        // Visibility is set before the text, and the text is still written when the view is GONE.
        tvStation.setVisibility(getViewStationNameByCondition(reportFuelGraphEventTable));
        tvStation.setText(String.format("%s %s %s", ",", getString(R.string.station), reportFuelGraphEventTable.getStationName()));
        tvLocation.setText(getLocationByLanguageId(reportFuelGraphEventTable));
    }

    /**
     * A null or empty station name hides the station view; any other text shows it.
     */
    private int getViewStationNameByCondition(ReportFuelGraphEvent.ReportFuelGraphEventTable reportFuelGraphEventTable) {
        if (reportFuelGraphEventTable.getStationName() != null && !reportFuelGraphEventTable.getStationName().equals("")){
            return View.VISIBLE;
        } else {
            return View.GONE;
        }
    }

    /**
     * Joins the three place names with single spaces; String.format renders a null part as the
     * word "null".
     */
    private String getLocationByLanguageId(ReportFuelGraphEvent.ReportFuelGraphEventTable reportFuelGraphEventTable) {
        switch (languageId) {
            case "th":
                return String.format("%s %s %s",
                        reportFuelGraphEventTable.getSubDistrictNameThai(),
                        reportFuelGraphEventTable.getDistrictNameThai(),
                        reportFuelGraphEventTable.getProvinceNameThai());
            case "en":
            default:
                return String.format("%s %s %s",
                        reportFuelGraphEventTable.getSubDistrictNameEnglish(),
                        reportFuelGraphEventTable.getDistrictNameEnglish(),
                        reportFuelGraphEventTable.getProvinceNameEnglish());
        }
    }

    /**
     * Picks one of the row's two pre-formatted date strings; nothing is formatted here.
     */
    private String getDateTimeByLanguageId(ReportFuelGraphEvent.ReportFuelGraphEventTable reportFuelGraphEventTable) {
        switch (languageId) {
            case "th":
                return reportFuelGraphEventTable.getDateTimeFormatThai();
            case "en":
            default:
                return reportFuelGraphEventTable.getDateTimeFormatEnglish();
        }
    }

    /**
     * Data comes last because generateFuelGraph may replace the left-axis maximum of 100 that
     * setupYAxisStyle sets.
     */
    private void setupLineChart() {
        setupChartStyle();
        setupXAxisStyle();
        setupYAxisStyle();
        setupChartData();
    }

    /**
     * Enables touch, drag, scale and pinch zoom with a white background, hides the description
     * label, and registers this fragment for value selection.
     */
    private void setupChartStyle() {
        lineChart.getDescription().setEnabled(false);
        lineChart.setTouchEnabled(true);
        lineChart.setDragDecelerationFrictionCoef(0.8f);
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(true);
        lineChart.setDrawGridBackground(false);
        lineChart.setHighlightPerDragEnabled(true);
        lineChart.setPinchZoom(true);
        lineChart.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        lineChart.setOnChartValueSelectedListener(this);
    }

    /**
     * The axis spans 0 to findEndSecond, the filter's whole window in seconds, no matter where the
     * first and last rows fall. A granularity of 1 keeps labels at least one second apart when
     * zoomed in.
     */
    private void setupXAxisStyle() {
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setTypeface(typeface);
        xAxis.setTextSize(8f);
        xAxis.setDrawGridLines(true);
        xAxis.setCenterAxisLabels(true);
        xAxis.setGranularity(1f);
        xAxis.setLabelRotationAngle(16f);
        xAxis.setAxisMinimum(0f);
        xAxis.setAxisMaximum(findEndSecond());
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Worked example: a value of 3600 becomes 3,600,000 ms; adding the start second S
                // back gives the instant one hour after S, printed in the device's default time
                // zone.
                long timeUnixToDateTimeMillis = TimeUnit.SECONDS.toMillis((long) value);
                Date convertToDate = new Date(timeUnixToDateTimeMillis + TimeUnit.SECONDS.toMillis(getReferenceSecond()));
                return getSimpleDateFormatByLanguageId().format(convertToDate);
            }
        });
    }

    /**
     * Returns one of two shared instances chosen by languageId, so labels follow the user's
     * language.
     */
    private SimpleDateFormat getSimpleDateFormatByLanguageId() {
        switch (languageId) {
            case "th":
                return simpleDateFormatThai;
            case "en":
            default:
                return simpleDateFormatEnglish;
        }
    }

    /**
     * Only the left axis is shown, and every data set binds to it. Its range 0 to 100 is a default
     * that generateFuelGraph may replace.
     */
    private void setupYAxisStyle() {
        YAxis rightYAxis = lineChart.getAxisRight();
        rightYAxis.setEnabled(false);

        YAxis leftYAxis = lineChart.getAxisLeft();
        leftYAxis.setTypeface(typeface);
        leftYAxis.setTextColor(getResources().getColor(R.color.colorRed));
        leftYAxis.setDrawGridLines(true);
        leftYAxis.setGranularityEnabled(true);
        leftYAxis.setAxisMinimum(0);
        leftYAxis.setAxisMaximum(100); // default
        leftYAxis.setTextSize(8f);
    }

    /**
     * setData replaces any earlier data, invalidate requests a redraw, and animateX reveals the
     * lines left to right over 760 ms.
     */
    private void setupChartData() {
        lineChart.setData(generateFuelGraph());
        lineChart.invalidate();
        lineChart.animateX(760);
    }

    /**
     * Builds six entry lists from every stored row. Each row puts a point at its oil percent on
     * the series of its statusId and a zero point on the other four status series, so each filled
     * area drops to the axis where another status takes over. The inner switch on lastStatusId
     * adds a joining point on the previous status series so neighbouring areas meet. Insertion
     * order across rows does not matter, because each data-set helper sorts its list by x.
     */
    private LineData generateFuelGraph() {
        List<ReportFuelGraphEvent.ReportFuelGraphEventTable> reportFuelGraphEventTableList = taskController.getAllItemFromReportFuelGraphEventTable();

        List<Entry> runningEntryList = new ArrayList<>();
        List<Entry> idleEntryList = new ArrayList<>();
        List<Entry> stopEntryList = new ArrayList<>();
        List<Entry> overspeedEntryList = new ArrayList<>();
        List<Entry> otherEntryList = new ArrayList<>();
        List<Entry> stationEntryList = new ArrayList<>();

        // Both start at 0, meaning no earlier row; the status "30" back-fill treats a previous row
        // at x = 0, or one at 0 percent, the same as none.
        float previousTimeUnixSecond = 0;
        float previousOilPercent = 0;
        for (int i = 0; i < reportFuelGraphEventTableList.size(); i++) {

            // Runs only for the first row. When oilConfig1 has at least six comma-separated
            // fields, the sixth is parsed as the left-axis maximum. For example, "a,b,c,d,e,80"
            // gives a maximum of 80; five fields or fewer keep 100, and a non-numeric sixth field
            // makes Float.valueOf throw NumberFormatException.
            if (i == 0) {
                String[] oilConfig1Split = reportFuelGraphEventTableList.get(0).getOilConfig1().split(",");
                if (oilConfig1Split.length > 5) {
                    lineChart.getAxisLeft().setAxisMaximum(Float.valueOf(oilConfig1Split[5]));
                }
            }

            // statusId and lastStatusId must be non-null, since switching on a null String throws
            // NullPointerException.
            String statusId = reportFuelGraphEventTableList.get(i).getStatusId();
            String lastStatusId = reportFuelGraphEventTableList.get(i).getLastStatusId();
            String stationName = reportFuelGraphEventTableList.get(i).getStationName();

            // x is measured from the filter start, so a row 90 s after the start plots at 90. A
            // float holds whole seconds exactly only up to 16,777,216, about 194 days, which
            // relative values stay well inside.
            float timeUnixSecond = TimeController.dateTimeToUnixEpochByLanguageId("default", reportFuelGraphEventTableList.get(i).getDateTimeFormatDefault()) - getReferenceSecond();
            float oilPercent = (float) reportFuelGraphEventTableList.get(i).getOilPercent();
            String eventId = reportFuelGraphEventTableList.get(i).getEventId();

            // Each event is plotted on the series of its status and, depending on the previous status,
            // joined to that series; the other series are pinned to zero at this time.
            switch (statusId) {
                // When the previous status was "31"/"32" or "33"/"34", points are back-filled at
                // the previous row's time. A zero goes on that earlier series and the previous
                // percent on running, so the running area begins at the previous row. For "41" or
                // an unlisted status, the join point goes on that series at the current time.
                case "30":
                    switch (lastStatusId) {
                        case "31":
                        case "32":
                            if (previousTimeUnixSecond > 0) {
                                idleEntryList.add(new Entry(previousTimeUnixSecond, 0, eventId));
                                if (previousOilPercent > 0) {
                                    runningEntryList.add(new Entry(previousTimeUnixSecond, previousOilPercent, eventId));
                                }
                            }
                            break;
                        case "33":
                        case "34":
                            if (previousTimeUnixSecond > 0) {
                                stopEntryList.add(new Entry(previousTimeUnixSecond, 0, eventId));
                                if (previousOilPercent > 0) {
                                    runningEntryList.add(new Entry(previousTimeUnixSecond, previousOilPercent, eventId));
                                }
                            }
                            break;
                        case "41":
                            overspeedEntryList.add(new Entry(timeUnixSecond, oilPercent, eventId));
                            break;
                        case "30":
                            break;
                        default:
                            otherEntryList.add(new Entry(timeUnixSecond, oilPercent, eventId));
                            break;
                    }
                    runningEntryList.add(new Entry(timeUnixSecond, oilPercent, eventId));
                    idleEntryList.add(new Entry(timeUnixSecond, 0, eventId));
                    stopEntryList.add(new Entry(timeUnixSecond, 0, eventId));
                    overspeedEntryList.add(new Entry(timeUnixSecond, 0, eventId));
                    otherEntryList.add(new Entry(timeUnixSecond, 0, eventId));
                    // For the first row a point at x = 0 stretches its own series back to the left
                    // edge at the same percent; every status branch repeats this for its own
                    // series.
                    if (i == 0) {
                        runningEntryList.add(new Entry(0, oilPercent, eventId));
                    }
                    break;
                case "31":
                    switch (lastStatusId) {
                        case "30":
                            runningEntryList.add(new Entry(timeUnixSecond, oilPercent, eventId));
                            idleEntryList.add(new Entry(timeUnixSecond, 0, eventId));
                            break;
                        case "33":
                        case "34":
                            stopEntryList.add(new Entry(timeUnixSecond, oilPercent, eventId));
                            idleEntryList.add(new Entry(timeUnixSecond, 0, eventId));
                            break;
                        case "41":
                            overspeedEntryList.add(new Entry(timeUnixSecond, oilPercent, eventId));
                            idleEntryList.add(new Entry(timeUnixSecond, 0, eventId));
                            break;
                        case "31":
                        case "32":
                            break;
                        default:
                            otherEntryList.add(new Entry(timeUnixSecond, oilPercent, eventId));
                            idleEntryList.add(new Entry(timeUnixSecond, 0, eventId));
                            break;
                    }
                    idleEntryList.add(new Entry(timeUnixSecond, oilPercent, eventId));
                    runningEntryList.add(new Entry(timeUnixSecond, 0, eventId));
                    stopEntryList.add(new Entry(timeUnixSecond, 0, eventId));
                    overspeedEntryList.add(new Entry(timeUnixSecond, 0, eventId));
                    otherEntryList.add(new Entry(timeUnixSecond, 0, eventId));
                    if (i == 0) {
                        idleEntryList.add(new Entry(0, oilPercent, eventId));
                    }
                    break;
                // Unlike "31", the idle point is added first and no idle zero is added at this
                // time, so a change into this status has no vertical rise on idle.
                case "32":
                    idleEntryList.add(new Entry(timeUnixSecond, oilPercent, eventId));
                    switch (lastStatusId) {
                        case "30":
                            runningEntryList.add(new Entry(timeUnixSecond, oilPercent, eventId));
                            break;
                        case "33":
                        case "34":
                            stopEntryList.add(new Entry(timeUnixSecond, oilPercent, eventId));
                            break;
                        case "41":
                            overspeedEntryList.add(new Entry(timeUnixSecond, oilPercent, eventId));
                            break;
                        case "31":
                        case "32":
                            break;
                        default:
                            otherEntryList.add(new Entry(timeUnixSecond, oilPercent, eventId));
                            break;
                    }
                    runningEntryList.add(new Entry(timeUnixSecond, 0, eventId));
                    stopEntryList.add(new Entry(timeUnixSecond, 0, eventId));
                    overspeedEntryList.add(new Entry(timeUnixSecond, 0, eventId));
                    otherEntryList.add(new Entry(timeUnixSecond, 0, eventId));
                    if (i == 0) {
                        idleEntryList.add(new Entry(0, oilPercent, eventId));
                    }
                    break;
                // For the last row only, when TimeController.CheckToDay returns true for its time,
                // the stop series is carried to findEndSecond at the same percent. The area then
                // reaches the right edge of the axis instead of ending at the row.
                case "33":
                    switch (lastStatusId) {
                        case "30":
                            runningEntryList.add(new Entry(timeUnixSecond, oilPercent, eventId));
                            stopEntryList.add(new Entry(timeUnixSecond, 0, eventId));
                            break;
                        case "31":
                            idleEntryList.add(new Entry(timeUnixSecond, oilPercent, eventId));
                            stopEntryList.add(new Entry(timeUnixSecond, 0, eventId));
                            // fall through
                        case "32":
                            idleEntryList.add(new Entry(timeUnixSecond, oilPercent, eventId));
                            stopEntryList.add(new Entry(timeUnixSecond, 0, eventId));
                            break;
                        case "41":
                            overspeedEntryList.add(new Entry(timeUnixSecond, oilPercent, eventId));
                            stopEntryList.add(new Entry(timeUnixSecond, 0, eventId));
                            break;
                        case "33":
                        case "34":
                            break;
                        default:
                            otherEntryList.add(new Entry(timeUnixSecond, oilPercent, eventId));
                            stopEntryList.add(new Entry(timeUnixSecond, 0, eventId));
                            break;
                    }
                    stopEntryList.add(new Entry(timeUnixSecond, oilPercent, eventId));
                    runningEntryList.add(new Entry(timeUnixSecond, 0, eventId));
                    idleEntryList.add(new Entry(timeUnixSecond, 0, eventId));
                    overspeedEntryList.add(new Entry(timeUnixSecond, 0, eventId));
                    otherEntryList.add(new Entry(timeUnixSecond, 0, eventId));
                    if (i == 0) {
                        stopEntryList.add(new Entry(0, oilPercent, eventId));
                    }
                    if (i == reportFuelGraphEventTableList.size() - 1) {
                        if (TimeController.CheckToDay("default", reportFuelGraphEventTableList.get(i).getDateTimeFormatDefault())) {
                            stopEntryList.add(new Entry(findEndSecond(), oilPercent, eventId));
                        }
                    }
                    break;
                // Same extension rule as "33" for the last row; here the stop point is added
                // before the join point.
                case "34":
                    stopEntryList.add(new Entry(timeUnixSecond, oilPercent, eventId));
                    switch (lastStatusId) {
                        case "30":
                            runningEntryList.add(new Entry(timeUnixSecond, oilPercent, eventId));
                            break;
                        case "31":
                        case "32":
                            idleEntryList.add(new Entry(timeUnixSecond, oilPercent, eventId));
                            break;
                        case "41":
                            overspeedEntryList.add(new Entry(timeUnixSecond, oilPercent, eventId));
                            break;
                        case "33":
                        case "34":
                            break;
                        default:
                            otherEntryList.add(new Entry(timeUnixSecond, oilPercent, eventId));
                            break;
                    }
                    runningEntryList.add(new Entry(timeUnixSecond, 0, eventId));
                    idleEntryList.add(new Entry(timeUnixSecond, 0, eventId));
                    overspeedEntryList.add(new Entry(timeUnixSecond, 0, eventId));
                    otherEntryList.add(new Entry(timeUnixSecond, 0, eventId));
                    if (i == 0) {
                        stopEntryList.add(new Entry(0, oilPercent, eventId));
                    }
                    if (i == reportFuelGraphEventTableList.size() - 1) {
                        if (TimeController.CheckToDay("default", reportFuelGraphEventTableList.get(i).getDateTimeFormatDefault())) {
                            stopEntryList.add(new Entry(findEndSecond(), oilPercent, eventId));
                        }
                    }
                    break;
                // The overspeed point is added first, then a join on the previous status series; a
                // previous status of "41" adds nothing more.
                case "41":
                    overspeedEntryList.add(new Entry(timeUnixSecond, oilPercent, eventId));
                    switch (lastStatusId) {
                        case "30":
                            runningEntryList.add(new Entry(timeUnixSecond, oilPercent, eventId));
                            break;
                        case "31":
                        case "32":
                            idleEntryList.add(new Entry(timeUnixSecond, oilPercent, eventId));
                            break;
                        case "33":
                        case "34":
                            stopEntryList.add(new Entry(timeUnixSecond, oilPercent, eventId));
                            break;
                        case "41":
                            break;
                        default:
                            otherEntryList.add(new Entry(timeUnixSecond, oilPercent, eventId));
                            break;
                    }
                    runningEntryList.add(new Entry(timeUnixSecond, 0, eventId));
                    idleEntryList.add(new Entry(timeUnixSecond, 0, eventId));
                    stopEntryList.add(new Entry(timeUnixSecond, 0, eventId));
                    otherEntryList.add(new Entry(timeUnixSecond, 0, eventId));
                    if (i == 0) {
                        overspeedEntryList.add(new Entry(0, oilPercent, eventId));
                    }
                    break;
                // Catches every statusId not listed above. An unlisted lastStatusId adds no join
                // point here, because the point just added to the other list already sits at this
                // time.
                default:
                    otherEntryList.add(new Entry(timeUnixSecond, oilPercent, eventId));
                    switch (lastStatusId) {
                        case "30":
                            runningEntryList.add(new Entry(timeUnixSecond, oilPercent, eventId));
                            break;
                        case "31":
                        case "32":
                            idleEntryList.add(new Entry(timeUnixSecond, oilPercent, eventId));
                            break;
                        case "33":
                        case "34":
                            stopEntryList.add(new Entry(timeUnixSecond, oilPercent, eventId));
                            break;
                        case "41":
                            overspeedEntryList.add(new Entry(timeUnixSecond, oilPercent, eventId));
                            break;
                        default:
                            break;
                    }
                    runningEntryList.add(new Entry(timeUnixSecond, 0, eventId));
                    idleEntryList.add(new Entry(timeUnixSecond, 0, eventId));
                    stopEntryList.add(new Entry(timeUnixSecond, 0, eventId));
                    overspeedEntryList.add(new Entry(timeUnixSecond, 0, eventId));
                    if (i == 0) {
                        otherEntryList.add(new Entry(0, oilPercent, eventId));
                    }
                    break;
            }

            // Any non-empty station name adds a marker at a fixed height of 35 on the left axis at
            // the row's time; stationName must be non-null here.
            if (!stationName.equals("")) {
                stationEntryList.add(new Entry(timeUnixSecond, 35, eventId));
            }
            // Saved after the switch so the next row's "30" back-fill can use this row's time and
            // percent.
            previousOilPercent = oilPercent;
            previousTimeUnixSecond = timeUnixSecond;
        }

        // The order of adds fixes each data set's index in the LineData.
        List<ILineDataSet> iLineDataSetList = new ArrayList<>();
        iLineDataSetList.add(setRunningStatusLineDataSet(runningEntryList));
        iLineDataSetList.add(setIdleStatusLineDataSet(idleEntryList));
        iLineDataSetList.add(setStopStatusLineDataSet(stopEntryList));
        iLineDataSetList.add(setOverspeedStatusLineDataSet(overspeedEntryList));
        iLineDataSetList.add(setOtherStatusLineDataSet(otherEntryList));
        iLineDataSetList.add(setStationLineDataSet(stationEntryList));

        return new LineData(iLineDataSetList);
    }

    /**
     * Sorts the list in place by x, because MPAndroidChart expects ascending x for drawing and
     * highlighting. The idle, stop, overspeed and other helpers below match this one except for
     * label and colour. Fill alpha 100 out of 255 keeps overlapping areas visible.
     */
    private LineDataSet setRunningStatusLineDataSet(List<Entry> values) {
        Collections.sort(values, new EntryXComparator());

        LineDataSet lineDataSet = new LineDataSet(values, getString(R.string.running));
        lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDataSet.setDrawFilled(true);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setLineWidth(1.6f);
        lineDataSet.setDrawValues(false);
        lineDataSet.setColor(getResources().getColor(R.color.colorCarGreen));
        lineDataSet.setFillColor(getResources().getColor(R.color.colorCarGreen));
        lineDataSet.setFillAlpha(100);
        lineDataSet.setDrawHorizontalHighlightIndicator(false);

        return lineDataSet;
    }

    private LineDataSet setIdleStatusLineDataSet(List<Entry> values) {
        Collections.sort(values, new EntryXComparator());

        LineDataSet lineDataSet = new LineDataSet(values, getString(R.string.idle));
        lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDataSet.setDrawFilled(true);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setLineWidth(1.6f);
        lineDataSet.setDrawValues(false);
        lineDataSet.setColor(getResources().getColor(R.color.colorCarYellow));
        lineDataSet.setFillColor(getResources().getColor(R.color.colorCarYellow));
        lineDataSet.setFillAlpha(100);
        lineDataSet.setDrawHorizontalHighlightIndicator(false);

        return lineDataSet;
    }

    private LineDataSet setStopStatusLineDataSet(List<Entry> values) {
        Collections.sort(values, new EntryXComparator());

        LineDataSet lineDataSet = new LineDataSet(values, getString(R.string.stop));
        lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDataSet.setDrawFilled(true);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setLineWidth(1.6f);
        lineDataSet.setDrawValues(false);
        lineDataSet.setColor(getResources().getColor(R.color.colorCarRed));
        lineDataSet.setFillColor(getResources().getColor(R.color.colorCarRed));
        lineDataSet.setFillAlpha(100);
        lineDataSet.setDrawHorizontalHighlightIndicator(false);

        return lineDataSet;
    }

    private LineDataSet setOverspeedStatusLineDataSet(List<Entry> values) {
        Collections.sort(values, new EntryXComparator());

        LineDataSet lineDataSet = new LineDataSet(values, getString(R.string.overspeed));
        lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDataSet.setDrawFilled(true);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setLineWidth(1.6f);
        lineDataSet.setDrawValues(false);
        lineDataSet.setColor(getResources().getColor(R.color.colorCarPink));
        lineDataSet.setFillColor(getResources().getColor(R.color.colorCarPink));
        lineDataSet.setFillAlpha(100);
        lineDataSet.setDrawHorizontalHighlightIndicator(false);

        return lineDataSet;
    }

    private LineDataSet setOtherStatusLineDataSet(List<Entry> values) {
        Collections.sort(values, new EntryXComparator());

        LineDataSet lineDataSet = new LineDataSet(values, getString(R.string.other));
        lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDataSet.setDrawFilled(true);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setLineWidth(1.6f);
        lineDataSet.setDrawValues(false);
        lineDataSet.setColor(getResources().getColor(R.color.colorCarRedD));
        lineDataSet.setFillColor(getResources().getColor(R.color.colorCarRedD));
        lineDataSet.setFillAlpha(100);
        lineDataSet.setDrawHorizontalHighlightIndicator(false);

        return lineDataSet;
    }

    /**
     * A transparent, zero-width line with 4 dp circles, so only the points show. The null label
     * keeps this set out of the legend.
     */
    private LineDataSet setStationLineDataSet(List<Entry> values) {
        Collections.sort(values, new EntryXComparator());

        LineDataSet lineDataSet = new LineDataSet(values, null);
        lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDataSet.setDrawFilled(false);
        lineDataSet.setDrawCircles(true);
        lineDataSet.setLineWidth(0f);
        lineDataSet.setCircleRadius(4f);    // dp
        lineDataSet.setDrawValues(false);
        lineDataSet.setCircleColor(getResources().getColor(R.color.colorPrimary));
        lineDataSet.setColor(getResources().getColor(android.R.color.transparent));
        lineDataSet.setDrawHorizontalHighlightIndicator(false);

        return lineDataSet;
    }

    /**
     * Filter start in epoch seconds; subtracted from every x in generateFuelGraph and added back
     * in the axis formatter.
     */
    private long getReferenceSecond() {
        return reportFuelGraphEventFilter.getStartDateTimeUnixEpoch();
    }

    /**
     * For example, a window from S to S + 86400 gives an axis maximum of 86400.
     */
    private float findEndSecond() {
        return reportFuelGraphEventFilter.getEndDateTimeUnixEpoch() - getReferenceSecond();
    }

    /**
     * Every Entry is built with eventId as its data, zero points included, so tapping any point,
     * even an axis-level one, looks up that row and refreshes every header field except group and
     * vehicle.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
        ReportFuelGraphEvent.ReportFuelGraphEventTable reportFuelGraphEventTable = taskController.getItemFromReportFuelGraphEventTableByEventId(e.getData().toString());
        tvStation.setVisibility(getViewStationNameByCondition(reportFuelGraphEventTable));
        tvPercent.setText(String.format("%s", reportFuelGraphEventTable.getOilPercent()));
        tvDateTime.setText(getDateTimeByLanguageId(reportFuelGraphEventTable));
        tvStation.setText(String.format("%s %s %s", getString(R.string.comma), getString(R.string.station), reportFuelGraphEventTable.getStationName()));
        tvLocation.setText(getLocationByLanguageId(reportFuelGraphEventTable));
    }

    /**
     * Clearing the selection leaves the header showing the last tapped row.
     */
    @Override
    public void onNothingSelected() {

    }

}
