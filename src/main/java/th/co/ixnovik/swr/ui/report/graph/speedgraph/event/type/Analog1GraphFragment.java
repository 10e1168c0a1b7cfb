/*
 * Draws the analog-1 value of each speed-graph event row from TaskController's table as one red
 * line over the time window of the host's filter, with a readout of speed, RPM and both analog
 * inputs for a single event. The x axis counts seconds from the filter's start epoch, and the axis
 * formatter adds that start back to print clock times in the pattern for the user's language. Each
 * point carries its row's eventId, which onValueSelected uses to load that row into the readout.
 * onCreateView binds views, then reads the language, filter and typeface before any styling or
 * data step uses them.
 */
package th.co.ixnovik.swr.ui.report.graph.speedgraph.event.type;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import th.co.ixnovik.swr.model.reportspeedgraphevent.ReportSpeedGraphEvent;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.utils.TaskController;
import th.co.ixnovik.swr.utils.TimeController;

public class Analog1GraphFragment extends Fragment implements OnChartValueSelectedListener {

    ///////////////////////////// Implementation Class /////////////////////////////
    // Android
    private MainActivity activity;
    /**
     * Loaded from the Kanit asset in setupInstance and applied to the axis labels, so
     * setupInstance must run before the axis setup.
     */
    private Typeface typeface;
    private LineChart lineChart;
    private TextView tvGroup;
    private TextView tvVehicle;
    private TextView tvStartDateTimeAndEndDateTime;
    private TextView tvDateTime;
    private TextView tvSpeed;
    private TextView tvRpm;
    private TextView tvAnalog1;
    private TextView tvAnalog2;

    // Model
    private ReportSpeedGraphEvent.ReportSpeedGraphEventFilter reportSpeedGraphEventFilter;

    // Controller
    private TaskController taskController;

    // Variable
    private final SimpleDateFormat simpleDateFormatThai = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
    /**
     * The Thai pattern puts the day first and the English one puts the year first;
     * getSimpleDateFormatByLanguageId picks between them for the x-axis labels.
     */
    private final SimpleDateFormat simpleDateFormatEnglish = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
    /**
     * Read from the user table in setupInstance; it selects the readout date string and the axis
     * pattern.
     */
    private String languageId;

    ///////////////////////////// Instance /////////////////////////////
    public static Analog1GraphFragment newInstance() {
        // Takes no arguments; all data comes from the host activity's filter and the local tables.
        return new Analog1GraphFragment();
    }

    ///////////////////////////// Life Cycle /////////////////////////////
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Must be hosted by MainActivity. Any other host fails this cast.
        activity = (MainActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attach set to false because the fragment manager adds the view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_analog1_graph, container, false);
        bindView(view);
        // Must come before setupView, because the text and chart setup read the filter, languageId
        // and typeface set here.
        setupInstance();
        setupView();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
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

    ///////////////////////////// Setup Method /////////////////////////////
    // Bind view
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

    // Setup instance
    private void setupInstance() {
        // Controller
        taskController = new TaskController();

        // Model
        languageId = taskController.getLanguageIdFromUserTable();
        // Holds a reference to the host's filter, whose fields the group and vehicle picker flows
        // have already filled.
        reportSpeedGraphEventFilter = activity.getReportSpeedGraphEventFilter();

        // Set initial typeface
        typeface = Typeface.createFromAsset(activity.getAssets(), "Kanit-Regular.ttf");
    }

    // Setup view
    private void setupView() {
        updateTextView();
        setupLineChart();
    }

    // Update textView
    private void updateTextView() {
        // The readout first shows the first row the table returns; an empty list makes get(0)
        // throw.
        ReportSpeedGraphEvent.ReportSpeedGraphEventTable table = taskController.getAllItemFromReportSpeedGraphEventTable().get(0);
        // The group name is followed by a comma, for example "North,", and the vehicle name sits
        // in its own view.
        tvGroup.setText(String.format("%s%s", reportSpeedGraphEventFilter.getGroupName(), ","));
        tvVehicle.setText(reportSpeedGraphEventFilter.getVehicleName());
        tvStartDateTimeAndEndDateTime.setText(String.format("%s %s %s", getStartDateFromLanguageId(), "-", getEndDateFromLanguageId()));
        tvDateTime.setText(getDateTimeByLanguageId(table));
        tvSpeed.setText(String.valueOf(table.getSpeed()));
        tvRpm.setText(String.valueOf(table.getEcuRpm()));
        tvAnalog1.setText(String.valueOf(table.getAnalog1()));
        tvAnalog2.setText(String.valueOf(table.getAnalog2()));
    }

    // Get start date by languageId
    private String getStartDateFromLanguageId() {
        // Keeps the first 16 characters of the converted start time, so the converted string must
        // be at least that long or substring throws.
        return TimeController.unixEpochToDateTimeByLanguageId(languageId, reportSpeedGraphEventFilter.getStartDateTimeUnixEpoch()).substring(0, 16);
    }

    // Get end date by languageId
    private String getEndDateFromLanguageId() {
        return TimeController.unixEpochToDateTimeByLanguageId(languageId, reportSpeedGraphEventFilter.getEndDateTimeUnixEpoch()).substring(0, 16);
    }

    /*
    <th>
        - dateTimeFormatThai
    <en>
        - dateTimeFormatEnglish
    <default>
        - dateTimeFormatEnglish
     */
    private String getDateTimeByLanguageId(ReportSpeedGraphEvent.ReportSpeedGraphEventTable table) {
        String dateTime;
        switch (languageId) {
            case "th":
                dateTime = table.getDateTimeFormatThai();
                break;
            case "en":
                dateTime = table.getDateTimeFormatEnglish();
                break;
            default:
                dateTime = table.getDateTimeFormatEnglish();
                break;
        }
        return dateTime;
    }

    // Setup lineChart
    private void setupLineChart() {
        setupChartStyle();
        setupXAxisStyle();
        setupYAxisStyle();
        setupChartData();
    }

    // Chart style
    private void setupChartStyle() {
        // Disable description of lineChart
        lineChart.getDescription().setEnabled(false);

        // Enable touch gestures
        lineChart.setTouchEnabled(true);
        // Sets how quickly a fling slows down after a drag.
        lineChart.setDragDecelerationFrictionCoef(0.8f);

        // Enable scaling and dragging
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(true);
        lineChart.setDrawGridBackground(false);
        lineChart.setHighlightPerDragEnabled(true);

        // If disabled, scaling can be done on x- and y-axis separately
        lineChart.setPinchZoom(true);

        // Set background color
        lineChart.setBackgroundColor(getResources().getColor(R.color.colorWhite));

        // Set tap event
        lineChart.setOnChartValueSelectedListener(this);
    }

    // Setup XAxis style
    private void setupXAxisStyle() {
        XAxis xAxis = lineChart.getXAxis();

        // Set XAxis style
        xAxis.setTypeface(typeface);
        xAxis.setTextSize(8f);
        xAxis.setDrawGridLines(true);
        xAxis.setCenterAxisLabels(true);
        xAxis.setGranularity(1f); // One second
        xAxis.setLabelRotationAngle(16f);

        // Set initial time & end time on chart
        xAxis.setAxisMinimum(0f);
        // The axis maximum is the window length in seconds. For example, a start of 1000 and an
        // end of 4600 give 3600, while the minimum of 0 marks the filter start.
        xAxis.setAxisMaximum(findEndSecond());

        // Set position XAxis
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        // Set format date time for XAxis
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Turns the offset back into an absolute time. With a start of 1000 and a value of
                // 90, this gives 90,000 ms plus 1,000,000 ms, that is Date(1,090,000).
                long timeMillis = TimeUnit.SECONDS.toMillis((long) value);
                // Looks up the pattern for each label, so the labels follow the languageId read in
                // setupInstance.
                return getSimpleDateFormatByLanguageId().format(new Date(timeMillis + TimeUnit.SECONDS.toMillis(getReferenceSecond())));
            }
        });
    }

    /*
        <th>
            - simpleDateFormatThai
        <en>
            - simpleDateFormatEnglish
        <default>
            - simpleDateFormatEnglish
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
                break;
        }
        return simpleDateFormat;
    }

    // Setup YAxis style
    private void setupYAxisStyle() {
        // Disable yAxisRight
        lineChart.getAxisRight().setEnabled(false);

        // Set yAxisLeft style
        YAxis yAxisLeft = lineChart.getAxisLeft();
        yAxisLeft.setTypeface(typeface);
        yAxisLeft.setTextColor(getResources().getColor(R.color.colorRed));
        yAxisLeft.setDrawGridLines(true);
        yAxisLeft.setGranularityEnabled(true);

        // Set initial value on chart
        yAxisLeft.setAxisMinimum(-127f);
        yAxisLeft.setAxisMaximum(127f);
        yAxisLeft.setTextSize(8f);
    }

    // Setup chart data
    private void setupChartData() {
        // Set data
        LineData data = generateAnalog1Graph();

        // Update graph
        lineChart.setData(data);
        lineChart.invalidate();

        // Reveals the line from left to right over 760 ms after the data has been set.
        lineChart.animateX(760);
    }

    // Generate analog1 graph
    private LineData generateAnalog1Graph() {
        // Queries the table again instead of reusing the list from updateTextView.
        List<ReportSpeedGraphEvent.ReportSpeedGraphEventTable> tableList = taskController.getAllItemFromReportSpeedGraphEventTable();
        List<Entry> entryList = new ArrayList<>();

        for (ReportSpeedGraphEvent.ReportSpeedGraphEventTable table : tableList) {
            // Parses the row's default-format timestamp with the "default" language whatever the
            // UI language is, then subtracts the start epoch. An event 90 s after the start
            // therefore lands at x = 90.
            float x = TimeController.dateTimeToUnixEpochByLanguageId("default", table.getDateTimeFormatDefault()) - getReferenceSecond();
            float y = (float) table.getAnalog1();
            // The eventId is kept as the entry's data so that onValueSelected can find the same
            // row when the point is tapped.
            String eventId = table.getEventId();
            entryList.add(new Entry(x, y, eventId));
        }

        List<ILineDataSet> iLineDataSetList = new ArrayList<>();
        iLineDataSetList.add(setAnalog1LineDataSet(entryList));

        return new LineData(iLineDataSetList);
    }

    // Set analog1 lineDataSet
    private LineDataSet setAnalog1LineDataSet(List<Entry> entryList) {
        // Sorts entries by ascending x before building the set, since rows arrive in table order
        // and the line chart draws entries in list order.
        Collections.sort(entryList, new EntryXComparator());

        LineDataSet analog1LineDataSet = new LineDataSet(entryList, getString(R.string.analog_1_graph));
        analog1LineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);

        // No value labels are drawn on the points; the readout shows values for a tapped point
        // instead.
        analog1LineDataSet.setDrawValues(false);

        analog1LineDataSet.setColor(getResources().getColor(R.color.colorRed));
        analog1LineDataSet.setCircleColor(getResources().getColor(R.color.colorRed));

        analog1LineDataSet.setLineWidth(1f);
        analog1LineDataSet.setCircleRadius(4f);
        analog1LineDataSet.setCircleHoleRadius(1.6f);

        return analog1LineDataSet;
    }

    ///////////////////////////// Method /////////////////////////////
    // Reference second on chart
    private long getReferenceSecond() {
        // Filter start in seconds, as the SECONDS conversion in the axis formatter assumes. Both
        // the x mapping and the formatter use this value, so they must stay the same.
        return reportSpeedGraphEventFilter.getStartDateTimeUnixEpoch();
    }

    // Find end second on chart
    private float findEndSecond() {
        // Converted to float for the axis maximum, measured from the same reference as each
        // entry's x.
        return reportSpeedGraphEventFilter.getEndDateTimeUnixEpoch() - getReferenceSecond();
    }

    ///////////////////////////// Override Method /////////////////////////////
    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // e.getData() is the eventId stored in generateAnalog1Graph; if no row matches, table is
        // null and the calls below throw.
        ReportSpeedGraphEvent.ReportSpeedGraphEventTable table = taskController.getItemFromReportSpeedGraphEventTableByEventId(e.getData().toString());
        tvDateTime.setText(getDateTimeByLanguageId(table));
        tvSpeed.setText(String.valueOf(table.getSpeed()));
        tvRpm.setText(String.valueOf(table.getEcuRpm()));
        tvAnalog1.setText(String.valueOf(table.getAnalog1()));
        tvAnalog2.setText(String.valueOf(table.getAnalog2()));
    }

    /**
     * Left empty, so the readout keeps showing the last tapped event when the selection is
     * cleared.
     */
    @Override
    public void onNothingSelected() {

    }
}
