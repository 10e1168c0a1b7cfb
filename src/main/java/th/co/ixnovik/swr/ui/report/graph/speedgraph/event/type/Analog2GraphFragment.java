/*
 * Draws a line chart of the analog-2 reading for each stored speed-graph event, with a header
 * showing the active report filter and a detail panel for one event. onCreateView binds the views,
 * then setupInstance loads the language id, the filter (taken from the MainActivity cached in
 * onAttach) and the font, then setupView fills the panel from the first stored row and builds the
 * chart. Chart x values are seconds counted from the filter's start epoch, so the axis spans 0 to
 * end minus start and the label formatter adds the start back before formatting. Each point
 * carries its event id, and tapping a point looks that row up and refreshes the panel.
 */
package th.co.ixnovik.swr.ui.report.graph.speedgraph.event.type;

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
import th.co.ixnovik.swr.model.reportspeedgraphevent.ReportSpeedGraphEvent;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.utils.TaskController;
import th.co.ixnovik.swr.utils.TimeController;

public class Analog2GraphFragment extends Fragment implements OnChartValueSelectedListener {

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

    /**
     * Only the x-axis label formatter uses these two patterns, picked by languageId: Thai labels
     * put the day first, and every other language puts the year first.
     */
    private final SimpleDateFormat simpleDateFormatThai = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
    private final SimpleDateFormat simpleDateFormatEnglish = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
    private TaskController taskController;
    private Typeface typeface;
    private String languageId;
    private ReportSpeedGraphEvent.ReportSpeedGraphEventFilter reportSpeedGraphEventFilter;

    /**
     * Takes no arguments, because all data comes from the host activity and TaskController.
     */
    public static Analog2GraphFragment newInstance() {
        return new Analog2GraphFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be MainActivity, and setupInstance later reads the filter
        // through this field.
        activity = (MainActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_analog2_graph, container, false);

        // The order matters: setupView reads taskController, languageId, the filter and the
        // typeface, which setupInstance sets, and it writes into views that bindView has to find
        // first.
        bindView(view);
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

        // The font file is loaded from the app's assets and shared by the x-axis and left y-axis
        // labels.
        typeface = Typeface.createFromAsset(activity.getAssets(), "Kanit-Regular.ttf");
    }

    private void setupView() {
        updateTextView();
        setupLineChart();
    }

    private void updateTextView() {
        // The panel starts on the first row returned, so the table must hold at least one row by
        // the time the view is created.
        ReportSpeedGraphEvent.ReportSpeedGraphEventTable reportSpeedGraphEventTable = taskController.getAllItemFromReportSpeedGraphEventTable().get(0);

        // A comma is appended to the group name so the header reads as "group, vehicle" across the
        // two views.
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
        // Keeps only the first 16 characters of TimeController's formatted string for the range
        // header.
        return TimeController.unixEpochToDateTimeByLanguageId(languageId, reportSpeedGraphEventFilter.getStartDateTimeUnixEpoch()).substring(0, 16);
    }

    private String getEndDateFromLanguageId() {
        return TimeController.unixEpochToDateTimeByLanguageId(languageId, reportSpeedGraphEventFilter.getEndDateTimeUnixEpoch()).substring(0, 16);
    }

    private String getDateTimeByLanguageId(ReportSpeedGraphEvent.ReportSpeedGraphEventTable reportSpeedGraphEventTable) {
        String dateTime;
        // Any id other than "th", including "en", falls through to the English-format string
        // stored on the row.
        switch (languageId) {
            case "th": {
                dateTime = reportSpeedGraphEventTable.getDateTimeFormatThai();
                break;
            }
            case "en": {
                dateTime = reportSpeedGraphEventTable.getDateTimeFormatEnglish();
                break;
            }
            default: {
                dateTime = reportSpeedGraphEventTable.getDateTimeFormatEnglish();
                break;
            }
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
        // A friction of 0.8 lets a fling keep scrolling briefly after the finger lifts, instead of
        // stopping at once.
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
        final XAxis xAxis = lineChart.getXAxis();
        xAxis.setTypeface(typeface);
        xAxis.setTextSize(8f);
        xAxis.setDrawGridLines(true);
        xAxis.setCenterAxisLabels(true);
        // A granularity of 1 keeps labels on whole seconds, which matches the truncation in the
        // formatter below.
        xAxis.setGranularity(1f);
        xAxis.setLabelRotationAngle(16f);
        xAxis.setAxisMinimum(0f);
        // Fixing the bounds to the filter window shows the whole requested period, even where no
        // events fall near its edges.
        xAxis.setAxisMaximum(findEndSecond());
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // x values are seconds relative to the filter's start time
                long valueLong = (long) value;
                // The cast truncates the value to whole seconds, so 90.7 becomes 90. The filter
                // start is then added back: with a start of 1,000,000 s, the label shows the
                // instant 1,000,090 s after the epoch.
                long millis = TimeUnit.SECONDS.toMillis(valueLong);
                return getSimpleDateFormatByLanguageId().format(new Date(millis + TimeUnit.SECONDS.toMillis(getReferenceSecond())));
            }
        });
    }

    private SimpleDateFormat getSimpleDateFormatByLanguageId() {
        SimpleDateFormat simpleDateFormat;
        // The same fallback rule as getDateTimeByLanguageId, so axis labels and panel text use the
        // same date order.
        switch (languageId) {
            case "th": {
                simpleDateFormat = simpleDateFormatThai;
                break;
            }
            case "en": {
                simpleDateFormat = simpleDateFormatEnglish;
                break;
            }
            default: {
                simpleDateFormat = simpleDateFormatEnglish;
                break;
            }
        }
        return simpleDateFormat;
    }

    private void setupYAxisStyle() {
        YAxis axisRight = lineChart.getAxisRight();
        // Only the left axis is shown, because the single data set is bound to LEFT.
        axisRight.setEnabled(false);

        YAxis axisLeft = lineChart.getAxisLeft();
        axisLeft.setTypeface(typeface);
        axisLeft.setTextColor(getResources().getColor(R.color.colorRed));
        axisLeft.setDrawGridLines(true);
        axisLeft.setGranularityEnabled(true);
        // The y range is fixed at -127 to 127, so analog-2 values outside it fall beyond the
        // visible plot area.
        axisLeft.setAxisMinimum(-127f);
        axisLeft.setAxisMaximum(127f);
        axisLeft.setTextSize(8f);
    }

    /**
     * The data is set after the axis setup, and invalidate forces a redraw before the 760 ms
     * left-to-right reveal animation.
     */
    private void setupChartData() {
        LineData data = generateAnalog2Graph();
        lineChart.setData(data);
        lineChart.invalidate();
        lineChart.animateX(760);
    }

    private LineData generateAnalog2Graph() {
        List<Entry> analog2Points = new ArrayList<>();
        List<ReportSpeedGraphEvent.ReportSpeedGraphEventTable> listReportSpeedGraphEventTable = taskController.getAllItemFromReportSpeedGraphEventTable();
        for (ReportSpeedGraphEvent.ReportSpeedGraphEventTable reportSpeedGraphEventTable : listReportSpeedGraphEventTable) {
            // The row's time is parsed to epoch seconds and the start is subtracted before the
            // float cast. Epoch seconds near two billion would otherwise lose whole seconds in a
            // float, while a small offset stays exact. For example, start 1,000,000 and row
            // 1,000,090 give x = 90.
            float xValue = (float) (TimeController.dateTimeToUnixEpochByLanguageId("default", reportSpeedGraphEventTable.getDateTimeFormatDefault()) - getReferenceSecond());
            float yValue = (float) reportSpeedGraphEventTable.getAnalog2();
            // The event id stored as entry data is the only link from a tapped point back to its
            // row in onValueSelected.
            Object tag = reportSpeedGraphEventTable.getEventId();
            analog2Points.add(new Entry(xValue, yValue, tag));
        }

        List<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(setAnalog2LineDataSet(analog2Points));

        return new LineData(dataSets);
    }

    private LineDataSet setAnalog2LineDataSet(List<Entry> entries) {
        // LineChart expects entries in ascending x order, so the list is sorted in place here,
        // because rows from the table may come back in any time order.
        Collections.sort(entries, new EntryXComparator());

        // The string resource becomes the data set's legend label.
        LineDataSet set1 = new LineDataSet(entries, getString(R.string.analog_2_graph));
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setDrawValues(false);

        set1.setColor(getResources().getColor(R.color.colorRed));
        set1.setCircleColor(getResources().getColor(R.color.colorRed));
        set1.setLineWidth(1f);
        set1.setCircleRadius(4f);
        // A small hole radius draws each event as a ring, which marks where the actual samples sit
        // on the line.
        set1.setCircleHoleRadius(1.6f);

        return set1;
    }

    /**
     * The filter's start epoch is the zero point shared by the entry x values, the axis maximum
     * and the label formatter.
     */
    private long getReferenceSecond() {
        return reportSpeedGraphEventFilter.getStartDateTimeUnixEpoch();
    }

    /**
     * The axis length is the filter window in seconds: start 1,000,000 and end 1,003,600 give
     * 3600.
     */
    private float findEndSecond() {
        return reportSpeedGraphEventFilter.getEndDateTimeUnixEpoch() - getReferenceSecond();
    }

    @Override
    public void onValueSelected(Entry valueEntry, Highlight highlight) {
        // The tag is turned back into a string for the lookup, which relies on every entry having
        // been built with a non-null event id.
        ReportSpeedGraphEvent.ReportSpeedGraphEventTable reportSpeedGraphEventTable = taskController.getItemFromReportSpeedGraphEventTableByEventId(valueEntry.getData().toString());

        // Only the per-event fields are refreshed; the group, vehicle and range header stay as set
        // in updateTextView.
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
