/*
 * Draws a line chart of each event's ECU fuel value over the filter's time range and shows the
 * group, vehicle, fuel value and time of one event in text views. Event rows come from the report
 * fuel graph event table through TaskController; the time window and names come from the filter
 * held by the attached activity. X values are event times in seconds counted from the filter
 * start, and the axis formatter adds that start back for its labels. Each chart entry carries its
 * event id, so tapping a point reloads that row and updates the litre and time text.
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

public class UsageFuelGraphFragment extends Fragment implements OnChartValueSelectedListener {

    /**
     * Set in onAttach by casting the host; it must supply getReportFuelGraphEventFilter before
     * onCreateView runs.
     */
    private MainActivity activity;
    private LineChart lineChart;
    private TextView tvGroup;
    private TextView tvVehicle;
    private TextView tvLiter;
    private TextView tvDateTime;
    private TaskController taskController;
    private Typeface typeface;
    private String languageId;
    /**
     * The Thai and English label patterns differ only in date order; both format in the device's
     * default time zone.
     */
    private final SimpleDateFormat simpleDateFormatThai = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
    private final SimpleDateFormat simpleDateFormatEnglish = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

    private ReportFuelGraphEvent.ReportFuelGraphEventFilter reportFuelGraphEventFilter;

    public static UsageFuelGraphFragment newInstance() {
        return new UsageFuelGraphFragment();
    }
    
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_usage_fuel_graph, container, false);
        bindView(view);
        // Must run after bindView and before setupView, because the view setup reads the filter
        // and typeface loaded here.
        setupInstance();
        setupView();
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

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void bindView(View view) {
        lineChart = view.findViewById(R.id.line_chart);
        tvGroup = view.findViewById(R.id.tv_group);
        tvVehicle = view.findViewById(R.id.tv_vehicle);
        tvLiter = view.findViewById(R.id.tv_liter);
        tvDateTime = view.findViewById(R.id.tv_date_time);
    }

    private void setupInstance() {
        taskController = new TaskController();
        languageId = taskController.getLanguageIdFromUserTable();

        reportFuelGraphEventFilter = activity.getReportFuelGraphEventFilter();
        typeface = Typeface.createFromAsset(activity.getAssets(), "Kanit-Regular.ttf");
    }

    private void setupView() {
        setupTextView();
        setupLineChart();
    }

    /**
     * Expects at least one event row; the first row in table order gives the litre and time shown
     * before any point is tapped.
     */
    private void setupTextView() {
        List<ReportFuelGraphEvent.ReportFuelGraphEventTable> reportFuelGraphEventTableList =
                taskController.getAllItemFromReportFuelGraphEventTable();

        ReportFuelGraphEvent.ReportFuelGraphEventTable reportFuelGraphEventTable =
                reportFuelGraphEventTableList.get(0);

        // Appends a comma to the group name, so a group "A" reads "A," ahead of the vehicle name
        // shown in its own view.
        tvGroup.setText(String.format("%s%s",
                reportFuelGraphEventFilter.getGroupName(), ","));
        tvVehicle.setText(reportFuelGraphEventFilter.getVehicleName());
        tvLiter.setText(String.valueOf(reportFuelGraphEventTable.getEcuFuelCollect()));
        tvDateTime.setText(getDateTimeByLanguageId(reportFuelGraphEventTable));
    }

    private String getDateTimeByLanguageId(ReportFuelGraphEvent.ReportFuelGraphEventTable reportFuelGraphEventTable) {
        String dateTime = "";
        // "th" picks the Thai-formatted stored time; any other id, including unknown ones, falls
        // through to the English one.
        switch (languageId) {
            case "th":
                dateTime = reportFuelGraphEventTable.getDateTimeFormatThai();
                break;

            default:
            case "en":
                dateTime = reportFuelGraphEventTable.getDateTimeFormatEnglish();
                break;
        }
        return dateTime;
    }

    private void setupLineChart() {
        setupChartStyle();
        setupXAxisStyle();
        setupYAxisStyle();
        setupChartData();
    }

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

    private void setupXAxisStyle() {
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setTypeface(typeface);
        xAxis.setTextSize(8f);
        xAxis.setDrawGridLines(true);
        xAxis.setCenterAxisLabels(true);
        xAxis.setGranularity(1f);
        xAxis.setLabelRotationAngle(16f);
        // The axis runs from 0 (the filter start) to end minus start; a start of 1,700,000,000 and
        // an end of 1,700,086,400 give 0 to 86,400.
        xAxis.setAxisMinimum(0f);
        xAxis.setAxisMaximum(findEndSecond());
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        // X values are seconds relative to the filter start time
        xAxis.setValueFormatter(new ValueFormatter()
        {
            @Override
            public String getFormattedValue(float value)
            {
                // Undoes the offset: with start 1,700,000,000, the value 600 formats the moment
                // 1,700,000,600 seconds after the epoch.
                long millisSecond = TimeUnit.SECONDS.toMillis((long) value);
                return getSimpleDateFormatByLanguageId().format(new Date(millisSecond
                        + TimeUnit.SECONDS.toMillis(getReferenceSecond())));
            }
        });
    }

    private SimpleDateFormat getSimpleDateFormatByLanguageId() {
        SimpleDateFormat simpleDateFormat = null;
        switch (languageId) {
            case "th":
                simpleDateFormat = simpleDateFormatThai;
                break;
            default:
            case "en":
                simpleDateFormat = simpleDateFormatEnglish;
                break;
        }
        return simpleDateFormat;
    }

    private void setupYAxisStyle() {
        YAxis yAxisRight = lineChart.getAxisRight();
        yAxisRight.setEnabled(false);

        YAxis yAxisLeft = lineChart.getAxisLeft();
        yAxisLeft.setTypeface(typeface);
        yAxisLeft.setTextColor(getResources().getColor(R.color.colorRed));
        yAxisLeft.setDrawGridLines(true);
        yAxisLeft.setGranularityEnabled(true);
        // The Y range is fixed at 0 to 100 whatever the data holds, so larger values are drawn
        // outside the visible range.
        yAxisLeft.setAxisMinimum(0f);
        yAxisLeft.setAxisMaximum(100f);
        yAxisLeft.setTextSize(8f);
    }

    private void setupChartData() {
        LineData lineData = generateUsageFuelGraph();
        lineChart.setData(lineData);
        lineChart.invalidate();
        lineChart.animateX(760);
    }

    private LineData generateUsageFuelGraph() {

        List<Entry> entryList = new ArrayList<>();

        List<ReportFuelGraphEvent.ReportFuelGraphEventTable> reportFuelGraphEventTables =
                taskController.getAllItemFromReportFuelGraphEventTable();

        for (ReportFuelGraphEvent.ReportFuelGraphEventTable event : reportFuelGraphEventTables) {

            // Parses the stored default-format time to epoch seconds and subtracts the filter
            // start; keeping x small lets a float hold it to the second, since near 1.7e9 a float
            // is only precise to 128 seconds.
            float x = TimeController.dateTimeToUnixEpochByLanguageId(
                    "default",
                    event.getDateTimeFormatDefault()) - getReferenceSecond();
            float y = (float) event.getEcuFuelCollect();
            // The event id is stored as the entry's data so that onValueSelected can find the
            // tapped row.
            String eventId = event.getEventId();

            entryList.add(new Entry(x, y, eventId));
        }

        List<ILineDataSet> lineDataSets = new ArrayList<>();
        lineDataSets.add(setUsageFuelLineDataSet(entryList));

        return new LineData(lineDataSets);
    }

    private LineDataSet setUsageFuelLineDataSet(List<Entry> entryList) {
        // Sorts the passed list in place by x, since the chart library expects entries in x order
        // for drawing and highlighting.
        Collections.sort(entryList, new EntryXComparator());
        LineDataSet lineDataSet = new LineDataSet(entryList, getString(R.string.usage_fuel));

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

    /**
     * The filter's start time in epoch seconds; every x value and axis label is measured from it.
     */
    private long getReferenceSecond() {
        return reportFuelGraphEventFilter.getStartDateTimeUnixEpoch();
    }

    private float findEndSecond() {
        return reportFuelGraphEventFilter.getEndDateTimeUnixEpoch() - getReferenceSecond();
    }

    @Override
    public void onValueSelected(Entry entry, Highlight highlight) {
        ReportFuelGraphEvent.ReportFuelGraphEventTable reportFuelGraphEventTable =
                taskController.getItemFromReportFuelGraphEventTableByEventId(entry.getData().toString());

        tvLiter.setText(String.format("%.1f",
                reportFuelGraphEventTable.getEcuFuelCollect()));
        tvDateTime.setText(getDateTimeByLanguageId(reportFuelGraphEventTable));
    }


    @Override
    public void onNothingSelected() {

    }
}
