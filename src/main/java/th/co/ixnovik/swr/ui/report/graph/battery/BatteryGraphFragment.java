/*
 * Shows a battery-percentage line chart for the group, vehicle and date range held by the hosting
 * MainActivity, with header text and a readout for one history row. onCreateView binds the views,
 * then sets up the TaskController, language id, filter and typeface, and only then fills the
 * header and chart, because both read those fields. generateBatteryGraph walks the history rows in
 * table order and splits them into one filled data set per status, plus a set of station markers.
 * Each entry carries its row index as data. The x axis counts seconds from the filter's start
 * time, and its label formatter adds the start back to print a date.
 */
package th.co.ixnovik.swr.ui.report.graph.battery;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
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
import th.co.ixnovik.swr.model.historyevent.HistoryEvent;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.utils.TaskController;
import th.co.ixnovik.swr.utils.TimeController;

/**
 * The fragment is its own chart selection listener: setupChartStyle registers it, so a tap on a
 * point lands in onValueSelected.
 */
public class BatteryGraphFragment extends Fragment implements OnChartValueSelectedListener {

    /* UI componentds */
    private LineChart lineChart;
    /**
     * Filled once in updateTextView with the group name followed by a comma.
     */
    private TextView tvGroup;
    private TextView tvVehicle;
    /**
     * Shows the filter's start and end, each cut to 16 characters, joined by " - ".
     */
    private TextView tvStartDateTimeAndEndDateTime;
    /**
     * Set from the first history row on creation, then from the selected row on each tap.
     */
    private TextView tvDateTime;
    /**
     * Receives the battery percent value of the first row or the selected row, not a speed
     * reading.
     */
    private TextView tvSpeed;
    private TextView tvRpm;
    private TextView tvAnalog1;
    private TextView tvAnalog2;

    /* dependency instance */
    private final SimpleDateFormat simpleDateFormatThai = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
    /**
     * Both formatters use the default locale and time zone. getSimpleDateFormatByLanguageId
     * returns the day-first pattern for "th" and this year-first pattern for every other id.
     */
    private final SimpleDateFormat simpleDateFormatEnglish = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

    /**
     * Assigned in onAttach by casting the host, so the fragment must be hosted by MainActivity;
     * any other host throws ClassCastException.
     */
    private MainActivity activity;
    private TaskController taskController;
    /**
     * Read once in setupInstance; its start and end unix-epoch seconds set the origin and the
     * right edge of the x axis.
     */
    private HistoryEvent.BatteryReportFilter batteryReportFilter;
    private Typeface typeface;

    /**
     * Compared with "th" and "en" in the switch statements; any other id takes the default branch.
     */
    private String languageId;

    /**
     * Takes no arguments; everything the fragment shows comes from the activity's filter and the
     * local history table.
     */
    public static BatteryGraphFragment newInstance() {
        return new BatteryGraphFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Caching the activity here makes it available before onCreateView, which reads the
        // filter, assets and toolbar through it.
        activity = (MainActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_battery_graph, container, false);

        // The order is required: setupView reads the views from bindView and the controller,
        // filter and typeface from setupInstance.
        bindView(view);
        setupInstance();
        setupView();

        return view;
    }

    /**
     * Every lookup uses the inflated fragment view, so this must run after inflation and before
     * any setText or chart call.
     */
    private void bindView(View view) {
        lineChart = view.findViewById(R.id.line_chart);
        tvGroup = view.findViewById(R.id.tv_group);
        tvVehicle = view.findViewById(R.id.tv_vehicle);
        tvStartDateTimeAndEndDateTime = view.findViewById(R.id.tv_start_date_time_and_end_date_time);
        tvDateTime = view.findViewById(R.id.tv_date_time);
        tvSpeed = view.findViewById(R.id.tv_speed);
        tvRpm = view.findViewById(R.id.tv_rpm);
        tvAnalog1 = view.findViewById(R.id.tv_analog1);
        tvAnalog2 = view.findViewById(R.id.tv_analog2);
    }

    private void setupInstance() {
        taskController = new TaskController();
        // The language id picks the date formatter and is passed to TimeController when the header
        // dates are formatted.
        languageId = taskController.getLanguageIdFromUserTable();

        // The filter is fetched from the activity, not from fragment arguments, so it reflects
        // whatever the activity holds when the view is created.
        batteryReportFilter = activity.getBatteryReportFilter();

        // Loaded once and shared by both axes; createFromAsset throws if the font file is missing
        // from assets.
        typeface = Typeface.createFromAsset(activity.getAssets(), "Kanit-Regular.ttf");
    }

    private void setupView() {
        updateToolbar();
        updateTextView();
        setupLineChart();
    }

    private void updateToolbar() {
        // Sets the activity's toolbar title each time the view is created, so returning to this
        // fragment restores its title.
        activity.setupTitleToolbar(getString(R.string.battery_graph_report));
    }

    private void updateTextView() {
        // Reads every row from the table; generateBatteryGraph and onValueSelected read it again
        // and rely on the same order.
        List<HistoryEvent.HistoryEventTable> historyEventTableList = taskController.getAllItemFromHistoryEventTable();

        // Appends a comma to the group name, so a group "Fleet A" shows as "Fleet A,".
        tvGroup.setText(String.format("%s%s", batteryReportFilter.getGroupName(), ","));
        tvVehicle.setText(batteryReportFilter.getVehicleName());
        tvStartDateTimeAndEndDateTime.setText(String.format("%s %s %s", getStartDateFromLanguageId(), "-", getEndDateFromLanguageId()));
        // Fields are filled only when there is at least one row. With zero rows, the date
        // and value views keep their layout text.
        if (historyEventTableList.size() > 0) {
            // Row 0 gives the initial readout, the same row a tap on the first chart point would
            // select.
            tvDateTime.setText(getDateTimeByLanguageId(historyEventTableList.get(0)));
            tvSpeed.setText(String.valueOf(historyEventTableList.get(0).getBatt_percent_car()));
        }

    }

    /**
     * Formats the start epoch for the current language and keeps only its first 16 characters. The
     * converted string must be at least 16 characters long, or substring throws
     * StringIndexOutOfBoundsException.
     */
    private String getStartDateFromLanguageId() {
        String startDate = TimeController.unixEpochToDateTimeByLanguageId(languageId, batteryReportFilter.getStartDateTimeUnixEpoch());

        // Keep the first 16 characters (date and time without seconds)
        startDate = startDate.substring(0, 16);

        return startDate;
    }

    /**
     * Same as the start date, but for the end epoch; a 19-character text such as dd/MM/yyyy
     * HH:mm:ss becomes dd/MM/yyyy HH:mm.
     */
    private String getEndDateFromLanguageId() {
        String endDate = TimeController.unixEpochToDateTimeByLanguageId(languageId, batteryReportFilter.getEndDateTimeUnixEpoch());

        // Keep the first 16 characters (date and time without seconds)
        endDate = endDate.substring(0, 16);

        return endDate;
    }

    /**
     * All three branches return the row's getDateTimeFormatDefault text, so the readout shows the
     * same string whatever the language id.
     */
    private String getDateTimeByLanguageId(HistoryEvent.HistoryEventTable historyEventTable) {
        String dateTime;

        switch (languageId) {
            case "th":
                dateTime = historyEventTable.getDateTimeFormatDefault();
                break;

            case "en":
                dateTime = historyEventTable.getDateTimeFormatDefault();
                break;

            default:
                dateTime = historyEventTable.getDateTimeFormatDefault();
        }

        return dateTime;
    }

    /**
     * Axis limits are set before the data is attached; the x maximum comes from the filter, not
     * from the rows.
     */
    private void setupLineChart() {
        setupChartStyle();
        setupXAxisStyle();
        setupYAxisStyle();
        setupChartData();
    }

    private void setupChartStyle() {
        lineChart.getDescription().setEnabled(false);
        lineChart.setTouchEnabled(true);

        // enable scaling and dragging
        lineChart.setDragDecelerationFrictionCoef(0.8f);
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(true);
        lineChart.setDrawGridBackground(false);
        // Dragging a finger across the chart moves the highlight, and each highlight change calls
        // onValueSelected again.
        lineChart.setHighlightPerDragEnabled(true);
        // if disabled, scaling can be done on x- and y-axis separately
        lineChart.setPinchZoom(true);
        // set an alternative background color
        lineChart.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        // Without this listener the readout stays on row 0 whatever point is tapped.
        lineChart.setOnChartValueSelectedListener(this);
    }

    /**
     * The x axis works in seconds relative to the filter start, so x = 0 is the start time and
     * values stay small enough for float.
     */
    private void setupXAxisStyle() {
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setTypeface(typeface);
        xAxis.setTextSize(8f);
        xAxis.setDrawGridLines(true);
        xAxis.setCenterAxisLabels(true);
        // A granularity of 1 keeps label steps at least one second apart when zoomed in.
        xAxis.setGranularity(1f);
        xAxis.setLabelRotationAngle(16f);
        // The axis is pinned to the filter window, so rows outside it fall off either edge. For a
        // start of 1,000,000 and an end of 1,086,400, the axis runs from 0 to 86,400.
        xAxis.setAxisMinimum(0);
        xAxis.setAxisMaximum(findEndSecond());
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        // Converts an axis value back to wall-clock time. A label at 3,600 becomes the start epoch
        // plus 3,600 seconds, in milliseconds, formatted with the language's pattern.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The cast to long drops any fraction, so labels are shown to the whole second.
                long timeMillis = TimeUnit.SECONDS.toMillis((long)value);

                return getSimpleDateFormatByLanguageId()
                        .format(new Date(timeMillis + TimeUnit.SECONDS.toMillis(getReferenceSecond())));
            }
        });
    }

    /**
     * Returns one of the two shared formatter fields rather than a new instance, so every label
     * reuses the same object.
     */
    private SimpleDateFormat getSimpleDateFormatByLanguageId() {
        SimpleDateFormat simpleDateFormat;

        switch (languageId) {
            case "th":
                simpleDateFormat = simpleDateFormatThai;
                break;

            case "en":
                simpleDateFormat = simpleDateFormatEnglish;
                break;

            default:
                simpleDateFormat = simpleDateFormatEnglish;
        }

        return simpleDateFormat;
    }

    /**
     * The first value of the x-axis.
     *
     * @return unix epoch start date time.
     */
    private long getReferenceSecond() {
        return batteryReportFilter.getStartDateTimeUnixEpoch();
    }

    /**
     * The last value of the x-axis.
     *
     * @return seconds from the start date time to the end date time.
     */
    private float findEndSecond() {
        // The long difference becomes a float. It stays exact up to 16,777,216 seconds, about 194
        // days; longer windows round to the nearest representable second count.
        return batteryReportFilter.getEndDateTimeUnixEpoch() - getReferenceSecond();
    }

    private float findEndSecond2() {
        return findEndSecond() + 1 - getReferenceSecond();
    }

    /**
     * Every data set built here is bound to the left axis, fixed at 0–100 to match a battery
     * percentage.
     */
    private void setupYAxisStyle() {
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setTypeface(typeface);
        leftAxis.setTextColor(getResources().getColor(R.color.colorSecondary));
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisMaximum(100f);
        leftAxis.setTextSize(8f);

        // The right axis gets its own fixed 0–5000 range and colour, independent of the left axis.
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setTypeface(typeface);
        rightAxis.setTextColor(getResources().getColor(R.color.colorPrimary));
        rightAxis.setDrawGridLines(false);
        rightAxis.setGranularityEnabled(false);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setAxisMaximum(5000f);
        rightAxis.setTextSize(8f);
    }

    private void setupChartData() {
        // add data
        lineChart.setData(generateBatteryGraph());
        // don't forget to refresh the drawing
        lineChart.invalidate();

        // Animates the x direction over 760 ms, drawing the series from left to right.
        lineChart.animateX(760);
    }

    /**
     * Builds step-shaped filled areas, one per status. At each row the current status's list gets
     * the battery percent, and every other status list gets 0 at the same x. When the status
     * changes, the previous status's list also gets a point at that x, so the old fill ends with a
     * vertical edge. The setters then sort each list by x. Collections.sort is stable, so points
     * with equal x keep the order added here, and that order decides whether an edge rises or
     * falls.
     */
    private LineData generateBatteryGraph() {
        String statusId;
        String prevStatusId;
        String stationName;
        float time;
        float battPercent;
        // Both start at 0, so the prevTime > 0 checks in the running case skip the back-filled
        // points when there is no earlier row with a positive x.
        float prevTime = 0;
        float prevBattPercent = 0;

        // The index i stored in every Entry points into this list; onValueSelected reloads the
        // table and relies on the same order and size.
        List<HistoryEvent.HistoryEventTable> historyEventTableList = taskController.getAllItemFromHistoryEventTable();
        List<Entry> runningEntryList = new ArrayList<>();
        List<Entry> idleEntryList = new ArrayList<>();
        List<Entry> stopEntryList = new ArrayList<>();
        List<Entry> overspeedEntryList = new ArrayList<>();
        List<Entry> otherEntryList = new ArrayList<>();
        List<Entry> stationEntryList = new ArrayList<>();
        // prevIndex holds the index of the previous row, or -1 before the first row. So row 0
        // compares against its own status, and from row 1 on prevStatusId is taken from row i - 1.
        int prevIndex = -1;

        for (int i = 0; i < historyEventTableList.size(); i++) {
            statusId = String.valueOf(historyEventTableList.get(i).getStatusId());
            if (prevIndex < 0) {
                prevStatusId = String.valueOf(historyEventTableList.get(i).getStatusId());
            } else {
                prevStatusId = String.valueOf(historyEventTableList.get(prevIndex).getStatusId());
            }

            stationName = historyEventTableList.get(i).getStationName();
            // The row time is parsed as a default-format date and made relative to the filter
            // start, so a row two hours after the start gets x = 7,200.
            time = TimeController.dateTimeToUnixEpochByLanguageId("default", historyEventTableList.get(i).getDateTimeFormatDefault()) - getReferenceSecond();
            // The stored battery value must be numeric text; parseFloat throws
            // NumberFormatException otherwise.
            battPercent = Float.parseFloat(historyEventTableList.get(i).getBatt_percent_car());

            Log.e("STATUS", statusId + "  " + historyEventTableList.get(i).getDateTimeFormatDefault());

            // Status ids: 30 running, 31/32 idle, 33/34 stop, 41 overspeed, anything else other
            switch (statusId) {
                // Running. If the previous row was idle or stop, their lists get 0 at the previous
                // row's x, and running gets the previous percent there, so the green fill starts
                // where the earlier status began. Those back-filled points still carry index i, so
                // a tap on them selects the current row.
                case "30":

                    switch (prevStatusId) {
                        case "30":
                            break;
                        case "31":
                        case "32":
                            if (prevTime > 0) {
                                idleEntryList.add(new Entry(prevTime, 0, i));
                                if (prevBattPercent > 0) {
                                    runningEntryList.add(new Entry(prevTime, prevBattPercent, i));
                                }
                            }
                            break;
                        case "33":
                        case "34":
                            if (prevTime > 0) {
                                stopEntryList.add(new Entry(prevTime, 0, i));
                                if (prevBattPercent > 0) {
                                    runningEntryList.add(new Entry(prevTime, prevBattPercent, i));
                                }
                            }
                            break;
                        case "41":
                            overspeedEntryList.add(new Entry(time, battPercent, i));
                            break;
                        default:
                            otherEntryList.add(new Entry(time, battPercent, i));
                            break;
                    }
                    // Running takes the real percent and the other four lists drop to 0 at this x,
                    // which closes any fill they had open.
                    runningEntryList.add(new Entry(time, battPercent, i));
                    idleEntryList.add(new Entry(time, 0, i));
                    stopEntryList.add(new Entry(time, 0, i));
                    overspeedEntryList.add(new Entry(time, 0, i));
                    otherEntryList.add(new Entry(time, 0, i));

                    // For the first row an extra running point is added at x = 0, so the fill
                    // reaches the left edge of the axis instead of starting at the first row's
                    // time.
                    if (i == 0) {
                        runningEntryList.add(new Entry(0, battPercent, i));
                    }

                    break;

                // Idle. For a change from another status, the old status gets the percent and idle
                // gets 0 at this x first. After the stable sort, idle then jumps from 0 to the
                // percent at the same x, a vertical rising edge.
                case "31":

                    switch (prevStatusId) {
                        case "30":
                            runningEntryList.add(new Entry(time, battPercent, i));
                            idleEntryList.add(new Entry(time, 0, i));
                            break;
                        case "31":
                        case "32":
                            break;
                        case "33":
                        case "34":
                            stopEntryList.add(new Entry(time, battPercent, i));
                            idleEntryList.add(new Entry(time, 0, i));
                            break;
                        case "41":
                            overspeedEntryList.add(new Entry(time, battPercent, i));
                            idleEntryList.add(new Entry(time, 0, i));
                            break;
                        default:
                            otherEntryList.add(new Entry(time, battPercent, i));
                            idleEntryList.add(new Entry(time, 0, i));
                            break;
                    }
                    idleEntryList.add(new Entry(time, battPercent, i));
                    // Added after the running point at the same x, so after a change from running,
                    // the green line falls straight to 0 here.
                    runningEntryList.add(new Entry(time, 0, i));
                    stopEntryList.add(new Entry(time, 0, i));
                    overspeedEntryList.add(new Entry(time, 0, i));
                    otherEntryList.add(new Entry(time, 0, i));

                    if (i == 0) {
                        idleEntryList.add(new Entry(0, battPercent, i));
                    }

                    break;

                // Idle, second code. The idle percent point is added before the switch and no idle
                // 0 comes first, so the idle line runs from the earlier row's 0 point up to this
                // percent.
                case "32":

                    idleEntryList.add(new Entry(time, battPercent, i));
                    switch (prevStatusId) {
                        case "30":
                            runningEntryList.add(new Entry(time, battPercent, i));
                            break;
                        case "31":
                        case "32":
                            break;
                        case "33":
                        case "34":
                            stopEntryList.add(new Entry(time, battPercent, i));
                            break;
                        case "41":
                            overspeedEntryList.add(new Entry(time, battPercent, i));
                            break;
                        default:
                            otherEntryList.add(new Entry(time, battPercent, i));
                            break;
                    }
                    runningEntryList.add(new Entry(time, 0, i));
                    stopEntryList.add(new Entry(time, 0, i));
                    overspeedEntryList.add(new Entry(time, 0, i));
                    otherEntryList.add(new Entry(time, 0, i));

                    if (i == 0) {
                        idleEntryList.add(new Entry(0, battPercent, i));
                    }

                    break;

                // Stop. For each previous status the old list gets the percent and stop gets 0 at
                // this x. The stop percent added after the switch then makes the red edge rise
                // vertically.
                case "33":

                    switch (prevStatusId) {
                        case "30":
                            runningEntryList.add(new Entry(time, battPercent, i));
                            stopEntryList.add(new Entry(time, 0, i));
                            break;
                        case "31":
                            idleEntryList.add(new Entry(time, battPercent, i));
                            stopEntryList.add(new Entry(time, 0, i));
                            // falls through
                        case "32":
                            idleEntryList.add(new Entry(time, battPercent, i));
                            stopEntryList.add(new Entry(time, 0, i));
                            break;
                        case "33":
                        case "34":
                            break;
                        case "41":
                            overspeedEntryList.add(new Entry(time, battPercent, i));
                            stopEntryList.add(new Entry(time, 0, i));
                            break;
                        default:
                            otherEntryList.add(new Entry(time, battPercent, i));
                            stopEntryList.add(new Entry(time, 0, i));
                            break;
                    }
                    stopEntryList.add(new Entry(time, battPercent, i));
                    runningEntryList.add(new Entry(time, 0, i));
                    idleEntryList.add(new Entry(time, 0, i));
                    overspeedEntryList.add(new Entry(time, 0, i));
                    otherEntryList.add(new Entry(time, 0, i));

                    if (i == 0) {
                        stopEntryList.add(new Entry(0, battPercent, i));
                    }

                    // For the last row, when TimeController.CheckToDay returns true for its time,
                    // a stop point at the axis end holds the percent level, so the red fill
                    // reaches the right edge.
                    if (i == (historyEventTableList.size() - 1)) {
                        if (TimeController.CheckToDay("default", historyEventTableList.get(i).getDateTimeFormatDefault())) {
                            stopEntryList.add(new Entry(findEndSecond(), battPercent, i));
                            Log.e("DDDDDD", "" + findEndSecond());
                        }
                    }

                    break;

                // Stop, second code. Stop gets the percent before the switch, and the other lists
                // get their points afterwards.
                case "34":

                    stopEntryList.add(new Entry(time, battPercent, i));
                    switch (prevStatusId) {
                        case "30":
                            runningEntryList.add(new Entry(time, battPercent, i));
                            break;
                        case "31":
                        case "32":
                            idleEntryList.add(new Entry(time, battPercent, i));
                            break;
                        case "33":
                        case "34":
                            break;
                        case "41":
                            overspeedEntryList.add(new Entry(time, battPercent, i));
                            break;
                        default:
                            otherEntryList.add(new Entry(time, battPercent, i));
                            break;
                    }
                    runningEntryList.add(new Entry(time, 0, i));
                    idleEntryList.add(new Entry(time, 0, i));
                    overspeedEntryList.add(new Entry(time, 0, i));
                    otherEntryList.add(new Entry(time, 0, i));

                    if (i == 0) {
                        stopEntryList.add(new Entry(0, battPercent, i));
                    }

                    // As with code 33, the last row reaching the axis end adds a point, but here
                    // the point's y is 0, so the red line slopes down to zero at the right edge.
                    if (i == (historyEventTableList.size() - 1)) {
                        if (TimeController.CheckToDay("default", historyEventTableList.get(i).getDateTimeFormatDefault())) {
                            stopEntryList.add(new Entry(findEndSecond(), 0, i));
                            Log.e("DDDDDD/", "" + findEndSecond());
                        }
                    }

                    break;

                // Overspeed. It follows the same pattern: its own percent first, then the previous
                // status's list, then zeros in the remaining lists.
                case "41":

                    overspeedEntryList.add(new Entry(time, battPercent, i));
                    switch (prevStatusId) {
                        case "30":
                            runningEntryList.add(new Entry(time, battPercent, i));
                            break;
                        case "31":
                        case "32":
                            idleEntryList.add(new Entry(time, battPercent, i));
                            break;
                        case "33":
                        case "34":
                            stopEntryList.add(new Entry(time, battPercent, i));
                            break;
                        case "41":
                            break;
                        default:
                            otherEntryList.add(new Entry(time, battPercent, i));
                            break;
                    }
                    runningEntryList.add(new Entry(time, 0, i));
                    idleEntryList.add(new Entry(time, 0, i));
                    stopEntryList.add(new Entry(time, 0, i));
                    otherEntryList.add(new Entry(time, 0, i));

                    if (i == 0) {
                        overspeedEntryList.add(new Entry(0, battPercent, i));
                    }

                    break;

                // Any unlisted status code goes to the "other" set. When the previous code was
                // also unlisted, no extra transition point is added.
                default:

                    otherEntryList.add(new Entry(time, battPercent, i));
                    switch (prevStatusId) {
                        case "30":
                            runningEntryList.add(new Entry(time, battPercent, i));
                            break;
                        case "31":
                        case "32":
                            idleEntryList.add(new Entry(time, battPercent, i));
                            break;
                        case "33":
                        case "34":
                            stopEntryList.add(new Entry(time, battPercent, i));
                            break;
                        case "41":
                            overspeedEntryList.add(new Entry(time, battPercent, i));
                            break;
                        default:
                            break;
                    }
                    runningEntryList.add(new Entry(time, 0, i));
                    idleEntryList.add(new Entry(time, 0, i));
                    stopEntryList.add(new Entry(time, 0, i));
                    overspeedEntryList.add(new Entry(time, 0, i));

                    if (i == 0) {
                        otherEntryList.add(new Entry(0, battPercent, i));
                    }

                    break;
            }

            // Rows with a non-empty station name get a marker at a fixed height of 35 on the
            // percent axis, independent of the battery value.
            if (!stationName.equals("")) {
                stationEntryList.add(new Entry(time, 35, i));
            }

            // The values are saved only after all branches have run, so each row compares against
            // the previous row, never against itself.
            prevTime = time;
            prevIndex = i;
            prevBattPercent = battPercent;
        }

        // The list order is the drawing order: running first, station markers last, so the markers
        // are drawn over the fills.
        List<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(setRunningStatusLineDataSet(runningEntryList));
        dataSets.add(setIdleStatusLineDataSet(idleEntryList));
        dataSets.add(setStopStatusLineDataSet(stopEntryList));
        dataSets.add(setOverspeedStatusLineDataSet(overspeedEntryList));
        dataSets.add(setOtherStatusLineDataSet(otherEntryList));
        dataSets.add(setStationLineDataSet(stationEntryList));

        return new LineData(dataSets);
    }

    /**
     * Sorts in place by x, because the chart needs entries in ascending x to draw the line and to
     * find the touched entry.
     */
    private LineDataSet setRunningStatusLineDataSet(List<Entry> entryList) {
        Collections.sort(entryList, new EntryXComparator());
        LineDataSet lineDataSet = new LineDataSet(entryList, getString(R.string.running));

        lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDataSet.setDrawFilled(true);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setLineWidth(1.6f);
        lineDataSet.setDrawValues(false);
        lineDataSet.setColor(getResources().getColor(R.color.colorCarGreen));
        lineDataSet.setFillColor(getResources().getColor(R.color.colorCarGreen));
        // A fill alpha of 100 out of 255 lets overlapping status fills stay visible through each
        // other.
        lineDataSet.setFillAlpha(100);

        // Only the vertical highlight line is drawn, marking the tapped time without a horizontal
        // line across the percent axis.
        lineDataSet.setDrawHorizontalHighlightIndicator(false);
        return lineDataSet;
    }

    private LineDataSet setIdleStatusLineDataSet(List<Entry> entryList) {
        Collections.sort(entryList, new EntryXComparator());
        LineDataSet lineDataSet = new LineDataSet(entryList, getString(R.string.idle));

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

    private LineDataSet setStopStatusLineDataSet(List<Entry> entryList) {
        Collections.sort(entryList, new EntryXComparator());
        LineDataSet lineDataSet = new LineDataSet(entryList, getString(R.string.stop));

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

    private LineDataSet setOverspeedStatusLineDataSet(List<Entry> entryList) {
        Collections.sort(entryList, new EntryXComparator());
        LineDataSet lineDataSet = new LineDataSet(entryList, getString(R.string.overspeed));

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

    private LineDataSet setOtherStatusLineDataSet(List<Entry> entryList) {
        Collections.sort(entryList, new EntryXComparator());
        LineDataSet lineDataSet = new LineDataSet(entryList, getString(R.string.other));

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
     * Marker set with no legend label: a transparent line and filled circles of radius 4, so only
     * the dots at height 35 show.
     */
    private LineDataSet setStationLineDataSet(List<Entry> entryList) {
        Collections.sort(entryList, new EntryXComparator());
        LineDataSet lineDataSet = new LineDataSet(entryList, null);

        lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDataSet.setDrawFilled(false);
        lineDataSet.setDrawCircles(true);
        lineDataSet.setLineWidth(0f);
        lineDataSet.setCircleRadius(4f);
        lineDataSet.setDrawValues(false);
        lineDataSet.setCircleColor(getResources().getColor(R.color.colorPrimary));
        lineDataSet.setColor(getResources().getColor(android.R.color.transparent));

        lineDataSet.setDrawHorizontalHighlightIndicator(false);
        return lineDataSet;
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        List<HistoryEvent.HistoryEventTable> historyEventTableList = taskController.getAllItemFromHistoryEventTable();

        tvDateTime.setText(getDateTimeByLanguageId(historyEventTableList.get((int)(e.getData()))));
        tvSpeed.setText(String.valueOf(historyEventTableList.get((int)(e.getData())).getBatt_percent_car()));
    }

    @Override
    public void onNothingSelected() {

    }
}
