/*
 * Shows a line chart of speed and RPM for one vehicle's report events, with a header for the
 * filter's group, vehicle and date range, and a detail panel for a single event. onCreateView runs
 * bindView, setupInstance and setupView in that order, and setupInstance fetches the language id
 * and the filter held by MainActivity before any text or chart step reads them. Each stored event
 * becomes two chart entries that share an x value, counted in seconds from the filter's start, and
 * carry the event id. Tapping a point looks that id up again and refills the detail panel.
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
import th.co.ixnovik.swr.model.reportspeedgraphevent.ReportSpeedGraphEvent.ReportSpeedGraphEventFilter;
import th.co.ixnovik.swr.model.reportspeedgraphevent.ReportSpeedGraphEvent.ReportSpeedGraphEventTable;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.utils.TaskController;
import th.co.ixnovik.swr.utils.TimeController;

public class SpeedGraphFragment extends Fragment implements OnChartValueSelectedListener {
    /**
     * The two patterns differ only in field order; getSimpleDateFormatByLanguageId picks one for
     * the x-axis labels, and both format in the device's default time zone because none is set.
     */
    private final SimpleDateFormat simpleDateFormatThai = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
    private final SimpleDateFormat simpleDateFormatEnglish = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
    /**
     * Set in onAttach and read by setupInstance, so the host must be a MainActivity or the cast
     * fails with ClassCastException.
     */
    private MainActivity activity;
    private LineChart lineChart;
    private TextView tvGroup;
    private TextView tvVehicle;
    private TextView tvStartDateTimeAndEndDateTime;
    private TextView tvDateTime;
    private TextView tvSpeed;
    private TextView tvRpm;
    private TextView tvAnalog1;
    private TextView tvAnalog2;
    private Typeface typeface;
    private ReportSpeedGraphEventFilter reportSpeedGraphEventFilter;
    private TaskController taskController;
    /**
     * "th" selects the Thai formats and every other value falls back to English, in both switch
     * methods below.
     */
    private String languageId;

    public static SpeedGraphFragment newInstance() {
        return new SpeedGraphFragment();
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
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_speed_graph, container, false);
        // bindView must come first because setupView writes into the bound views, and
        // setupInstance must run before setupView because the text and chart steps read
        // languageId, the filter and the typeface.
        bindView(view);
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
        languageId = taskController.getLanguageIdFromUserTable();
        reportSpeedGraphEventFilter = activity.getReportSpeedGraphEventFilter();
        // Loaded once from the app's assets and applied to the labels of the x axis and both y
        // axes.
        typeface = Typeface.createFromAsset(activity.getAssets(), "Kanit-Regular.ttf");

    }

    private void setupView() {
        updateTextView();
        setupLineChart();
    }

    private void updateTextView() {
        // The detail panel starts with the first stored row; an empty table makes get(0) throw
        // IndexOutOfBoundsException.
        ReportSpeedGraphEventTable reportSpeedGraphEventTable = taskController.getAllItemFromReportSpeedGraphEventTable().get(0);

        // Appends a comma so the group reads as a prefix to the vehicle name shown in the next
        // view.
        tvGroup.setText(String.format("%s%s", reportSpeedGraphEventFilter.getGroupName(), ","));
        tvVehicle.setText(reportSpeedGraphEventFilter.getVehicleName());
        tvStartDateTimeAndEndDateTime.setText(String.format("%s %s %s", getStartDateFromLanguageId(), "-", getEndDateFromLanguageId()));

        tvDateTime.setText(getDateTimeByLanguageId(reportSpeedGraphEventTable));
        tvSpeed.setText(String.valueOf(reportSpeedGraphEventTable.getSpeed()));
        tvRpm.setText(String.valueOf(reportSpeedGraphEventTable.getEcuRpm()));
        tvAnalog1.setText(String.valueOf(reportSpeedGraphEventTable.getAnalog1()));
        tvAnalog2.setText(String.valueOf(reportSpeedGraphEventTable.getAnalog2()));
    }

    private String getStartDateFromLanguageId() {
        // Keeps only the first 16 characters of the formatted text, so a 19-character "dd/MM/yyyy
        // HH:mm:ss" result would lose ":ss"; a result shorter than 16 characters throws
        // StringIndexOutOfBoundsException.
        return TimeController.unixEpochToDateTimeByLanguageId(languageId, reportSpeedGraphEventFilter.getStartDateTimeUnixEpoch()).substring(0, 16);
    }

    private String getEndDateFromLanguageId() {
        return TimeController.unixEpochToDateTimeByLanguageId(languageId, reportSpeedGraphEventFilter.getEndDateTimeUnixEpoch()).substring(0, 16);
    }

    private String getDateTimeByLanguageId(ReportSpeedGraphEventTable reportSpeedGraphEventTable) {
        // The row stores a ready-made string per language, so this returns one of them and does no
        // formatting of its own.
        switch (languageId) {
            case "th":
                return reportSpeedGraphEventTable.getDateTimeFormatThai();
            case "en":
                return reportSpeedGraphEventTable.getDateTimeFormatEnglish();
            default:
                return reportSpeedGraphEventTable.getDateTimeFormatEnglish();
        }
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
        // Registering this fragment routes taps on a point to onValueSelected.
        lineChart.setOnChartValueSelectedListener(this);
    }

    private void setupXAxisStyle() {
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setTypeface(typeface);
        xAxis.setTextSize(8f);
        xAxis.setDrawGridLines(true);
        xAxis.setCenterAxisLabels(true);
        // One unit on this axis is one second from the filter's start, so labels never fall closer
        // together than a second.
        xAxis.setGranularity(1f);
        xAxis.setLabelRotationAngle(16);
        xAxis.setAxisMinimum(0f);
        // The axis runs from 0 to end minus start; for example, a start of 1000 and an end of 4600
        // give an axis from 0 to 3600.
        xAxis.setAxisMaximum(findEndSecond());
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float curSecond) {
                // The cast drops the fractional second, and adding the start back turns the
                // relative value into an absolute time; for example, 90.7 with a start of 1000
                // formats the instant (90 + 1000) × 1000 ms.
                long timeMillis = TimeUnit.SECONDS.toMillis((long) curSecond);

                return getSimpleDateFormatByLanguageId().format(new Date(timeMillis + TimeUnit.SECONDS.toMillis(getReferenceSecond())));
            }
        });
    }

    private SimpleDateFormat getSimpleDateFormatByLanguageId() {
        switch (languageId) {
            case "th":
                return simpleDateFormatThai;
            case "en":
                return simpleDateFormatEnglish;
            default:
                return simpleDateFormatEnglish;
        }
    }

    /**
     * Both ranges are fixed rather than fitted to the data: speed uses the left axis from 0 to 100
     * and RPM uses the right axis from 0 to 5000, and the colors match their data sets.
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

        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setTypeface(typeface);
        rightAxis.setTextColor(getResources().getColor(R.color.colorPrimary));
        rightAxis.setDrawGridLines(false);
        rightAxis.setGranularityEnabled(false);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setAxisMaximum(5000f);
        rightAxis.setTextSize(8f);
    }

    /**
     * The data must be set before invalidate so that the redraw and the 760 ms horizontal
     * animation use the new data sets.
     */
    private void setupChartData() {
        // Set data.
        lineChart.setData(generateSpeedGraph());
        // Refresh.
        lineChart.invalidate();
        // Animate.
        lineChart.animateX(760);
    }

    /**
     * Builds both series from a single pass over every stored row, which gives the speed and RPM
     * lines identical x positions.
     */
    private LineData generateSpeedGraph() {
        List<Entry> speedEntries = new ArrayList<>();
        List<Entry> rpmEntries = new ArrayList<>();

        List<ReportSpeedGraphEventTable> reportSpeedGraphEventTableList = taskController.getAllItemFromReportSpeedGraphEventTable();
        for (int i = 0; i < reportSpeedGraphEventTableList.size(); ++i) {
            // Parses the row's default-format date to epoch seconds and subtracts the start, so an
            // event 125 seconds after the start lands at x = 125; the relative value stays small
            // enough for float precision.
            float x = TimeController.dateTimeToUnixEpochByLanguageId("default", reportSpeedGraphEventTableList.get(i).getDateTimeFormatDefault()) - getReferenceSecond();
            float speedY = (float) reportSpeedGraphEventTableList.get(i).getSpeed();
            float rpmY = (float) reportSpeedGraphEventTableList.get(i).getEcuRpm();
            // The event id rides on each entry as its data object so that onValueSelected can find
            // the full row, including the analog values, whichever line is tapped.
            String data = reportSpeedGraphEventTableList.get(i).getEventId();

            Entry speedEntry = new Entry(x, speedY, data);
            speedEntries.add(speedEntry);

            Entry rpmEntry = new Entry(x, rpmY, data);
            rpmEntries.add(rpmEntry);
        }

        List<ILineDataSet> iLineDataSetList = new ArrayList<>();

        iLineDataSetList.add(setSpeedLineDataSet(speedEntries));
        iLineDataSetList.add(setRpmLineDataSet(rpmEntries));

        return new LineData(iLineDataSetList);
    }

    private LineDataSet setSpeedLineDataSet(List<Entry> speedEntries) {
        // The rows are not sorted here, and MPAndroidChart expects a line data set's entries in
        // ascending x order to draw and highlight correctly.
        Collections.sort(speedEntries, new EntryXComparator());

        LineDataSet speedInfoLineDataSet = new LineDataSet(speedEntries, getString(R.string.speed_km_hr));

        // Binds speed to the left axis, so its values are read against the 0–100 scale.
        speedInfoLineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        speedInfoLineDataSet.setDrawValues(false);
        speedInfoLineDataSet.setColor(getResources().getColor(R.color.colorSecondary));
        speedInfoLineDataSet.setCircleColor(getResources().getColor(R.color.colorSecondary));
        speedInfoLineDataSet.setLineWidth(3f);
        speedInfoLineDataSet.setCircleRadius(4f);
        speedInfoLineDataSet.setCircleHoleRadius(2.2f);

        return speedInfoLineDataSet;
    }

    private LineDataSet setRpmLineDataSet(List<Entry> rpmEntries) {
        Collections.sort(rpmEntries, new EntryXComparator());

        LineDataSet rpmInfoLineDataSet = new LineDataSet(rpmEntries, getString(R.string.round_minute));

        // Binds RPM to the right axis with its 0–5000 scale, which keeps engine speed from
        // flattening the speed line.
        rpmInfoLineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        rpmInfoLineDataSet.setDrawValues(false);
        rpmInfoLineDataSet.setColor(getResources().getColor(R.color.colorPrimary));
        rpmInfoLineDataSet.setCircleColor(getResources().getColor(R.color.colorPrimary));
        rpmInfoLineDataSet.setLineWidth(3f);
        rpmInfoLineDataSet.setCircleRadius(4f);
        rpmInfoLineDataSet.setCircleHoleRadius(2.2f);

        return rpmInfoLineDataSet;
    }

    /**
     * The filter's start in epoch seconds serves as x = 0 for both entry creation and label
     * formatting; the two must share this origin or labels and points drift apart.
     */
    private long getReferenceSecond() {
        return reportSpeedGraphEventFilter.getStartDateTimeUnixEpoch();
    }

    /**
     * Gives the x position of the filter's end, which is the span of the report in seconds.
     */
    private float findEndSecond() {
        return reportSpeedGraphEventFilter.getEndDateTimeUnixEpoch() - getReferenceSecond();
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // Fetches the row again by the id stored on the entry, rather than reading values from the
        // entry, because the entry holds only x, one y value and the id.
        ReportSpeedGraphEventTable reportSpeedGraphEventTable = taskController.getItemFromReportSpeedGraphEventTableByEventId(e.getData().toString());
        tvDateTime.setText(getDateTimeByLanguageId(reportSpeedGraphEventTable));
        tvSpeed.setText(String.valueOf(reportSpeedGraphEventTable.getSpeed()));
        tvRpm.setText(String.valueOf(reportSpeedGraphEventTable.getEcuRpm()));
        tvAnalog1.setText(String.valueOf(reportSpeedGraphEventTable.getAnalog1()));
        tvAnalog2.setText(String.valueOf(reportSpeedGraphEventTable.getAnalog2()));
    }

    @Override
    public void onNothingSelected() {

    }
}
