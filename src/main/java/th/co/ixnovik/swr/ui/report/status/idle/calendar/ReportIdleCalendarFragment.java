/*
 * Shows a summary of the idle report and a calendar limited to the filter's date range, where only
 * days that have stored idle events can be picked. When the view is created, it takes the shared
 * filter from the host activity and loads event rows and event dates through TaskController. It
 * then fills the summary labels and marks each day in the range as selected or disabled. Tapping a
 * day writes that date in three formats onto the filter. A day with events hands the filter back
 * to the activity and opens the detail page; any other day shows an error dialog.
 */
package th.co.ixnovik.swr.ui.report.status.idle.calendar;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.applandeo.materialcalendarview.CalendarView;
import com.applandeo.materialcalendarview.EventDay;
import com.applandeo.materialcalendarview.listeners.OnDayClickListener;
import com.applandeo.materialcalendarview.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.reportidleevent.ReportIdleEvent;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.utils.DialogController;
import th.co.ixnovik.swr.utils.GlobalValue;
import th.co.ixnovik.swr.utils.TaskController;
import th.co.ixnovik.swr.utils.TimeController;

public class ReportIdleCalendarFragment extends Fragment {
    /**
     * Set in onAttach by casting the host to MainActivity. Every call back to the host goes
     * through this field, so the host must be of that type or the cast throws ClassCastException.
     */
    private MainActivity activity;

    private CalendarView calendarView;
    private TextView tvStartDateTimeAndEndDateTime;
    private TextView tvNumberOfEvent;
    private TextView tvGroup;
    private TextView tvVehicle;
    private TextView tvTotalTimeSummary;
    private TextView tvCondition;

    private ReportIdleEvent.ReportIdleEventFilter reportIdleEventFilter;

    /**
     * Dates that have idle events. A day is matched only when its CALENDAR_FORMAT_DEFAULT string
     * equals one of these entries exactly.
     */
    private List<String> dateList;

    private TaskController taskController;
    private String languageId;

    /**
     * Creates a new instance of this fragment.
     *
     * @return a new instance of fragment ReportIdleCalendarFragment.
     */
    public static ReportIdleCalendarFragment newInstance() {
        return new ReportIdleCalendarFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (MainActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: setupView reads the filter and dateList that setupInstance loads, and
        // both use the views bound just before.
        View view = inflater.inflate(R.layout.fragment_report_idle_calendar, container, false);
        this.bindView(view);
        this.setupInstance();
        this.setupView();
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
        calendarView = view.findViewById(R.id.calendar_view2);
        tvStartDateTimeAndEndDateTime = view.findViewById(R.id.tv_start_date_time_and_end_date_time);
        tvNumberOfEvent = view.findViewById(R.id.tv_number_of_event);
        tvGroup = view.findViewById(R.id.tv_group);
        tvVehicle = view.findViewById(R.id.tv_vehicle);
        tvTotalTimeSummary = view.findViewById(R.id.tv_total_time_summary);
        tvCondition = view.findViewById(R.id.tv_condition);
    }

    private void setupInstance() {
        this.taskController = new TaskController();
        this.languageId = this.taskController.getLanguageIdFromUserTable();
        // The filter must already hold start and end epochs, because the labels and the calendar
        // range are built from them.
        this.reportIdleEventFilter = activity.getReportIdleEventFilter();
        this.dateList = this.taskController.getDateFromReportIdleEventTable();
    }

    private void setupView() {
        this.setupToolbar();
        this.setupTextView();
        this.setupCalendar();
    }

    private void setupToolbar() {
        activity.setupTitleToolbar(getString(R.string.select_day));
    }

    private void setupTextView() {
        List<ReportIdleEvent.ReportIdleEventTable> reportIdleEventTableList = this.taskController.getAllItemFromReportIdleEventTable();
        // More than one row uses the plural string; zero or one uses the singular.
        String event = reportIdleEventTableList.size() > 1 ? this.getString(R.string.events) : this.getString(R.string.event);
        // A comma is appended to the group name so the group and vehicle labels read as one
        // phrase.
        tvGroup.setText(String.format("%s%s", this.reportIdleEventFilter.getGroupName(), ","));
        tvVehicle.setText(this.reportIdleEventFilter.getVehicleName());
        tvNumberOfEvent.setText(String.format("%s %s", reportIdleEventTableList.size(), event));
        tvStartDateTimeAndEndDateTime.setText(String.format("%s %s %s", getStartDateFromLanguageId(), "-", getEndDateFromLanguageId()));
        tvTotalTimeSummary.setText(this.sumTotalTime(reportIdleEventTableList));
        tvCondition.setText(String.format("%s %s %s", this.getString(R.string.condition), this.reportIdleEventFilter.getCondition(), this.getString(R.string.min)));
    }

    private String getStartDateFromLanguageId() {
        // Keeps only the first 16 characters of the localized date-time text. A shorter string
        // would throw StringIndexOutOfBoundsException.
        return TimeController.unixEpochToDateTimeByLanguageId(this.languageId, reportIdleEventFilter.getStartDateTimeUnixEpoch()).substring(0, 16);
    }

    private String getEndDateFromLanguageId() {
        return TimeController.unixEpochToDateTimeByLanguageId(this.languageId, reportIdleEventFilter.getEndDateTimeUnixEpoch()).substring(0, 16);
    }

    private String sumTotalTime(List<ReportIdleEvent.ReportIdleEventTable> reportIdleEventTableList) {
        // Adds up the time value of every row as minutes. For example, rows of 30.5 and 90 give
        // 120.5.
        double totalMin = 0;
        for (ReportIdleEvent.ReportIdleEventTable table : reportIdleEventTableList) {
            totalMin += table.getTimeValue();
        }

        // The same total is passed three times, once per unit key, to get the day, hour and minute
        // parts.
        String day = TimeController.convertMinuteToDayHourMinute(totalMin, "day");
        String hour = TimeController.convertMinuteToDayHourMinute(totalMin, "hour");
        String minute = TimeController.convertMinuteToDayHourMinute(totalMin, "minute");

        return String.format("%s %s %s %s %s %s %s %s",
                this.getString(R.string.summary),
                this.getString(R.string.time),
                day, this.getString(R.string.day),
                hour, this.getString(R.string.hour),
                minute, this.getString(R.string.minute));
    }

    private void setupCalendar() {
        this.setupDate();
    }

    private void setupDate() {
        Calendar calendarStartDate = Calendar.getInstance();
        // The filter stores epoch seconds, so they are multiplied by 1000 to get milliseconds.
        calendarStartDate.setTimeInMillis(this.reportIdleEventFilter.getStartDateTimeUnixEpoch() * 1000L);

        Calendar calendarEndDate = Calendar.getInstance();
        calendarEndDate.setTimeInMillis(this.reportIdleEventFilter.getEndDateTimeUnixEpoch() * 1000L);

        calendarView.setMinimumDate(calendarStartDate);
        calendarView.setMaximumDate(calendarEndDate);
        // Any exception from setDate is swallowed so the day marking below still runs.
        try {
            calendarView.setDate(calendarStartDate);
        } catch (Exception ignored) {
        }
        calendarView.clearAnimation();
        List<Calendar> selectedDates = new ArrayList<>();
        List<Calendar> disabledDates = new ArrayList<>();

        Calendar min = DateUtils.getCalendar();
        min.setTimeInMillis(this.reportIdleEventFilter.getStartDateTimeUnixEpoch() * 1000L);
        Calendar max = DateUtils.getCalendar();
        max.setTimeInMillis(this.reportIdleEventFilter.getEndDateTimeUnixEpoch() * 1000L);
        // Moving max one day forward makes the loop include the end day. For example, with start
        // at day 1 10:00 and end at day 3 09:00, max becomes day 4 09:00. The loop runs for day 1,
        // day 2 and day 3 at 10:00, then stops at day 4 10:00.
        max.add(Calendar.DATE, 1);
        int dayCount = 0;
        // Days with events are selectable, all other days in the range are disabled
        while (min.getTimeInMillis() < max.getTimeInMillis()) {
            // Each day gets a new Calendar built from start plus dayCount. Adding min itself would
            // put one object into the lists many times, since min keeps moving.
            Calendar calendar = DateUtils.getCalendar();
            calendar.setTimeInMillis(this.reportIdleEventFilter.getStartDateTimeUnixEpoch() * 1000L);
            calendar.add(Calendar.DATE, dayCount);
            String date = GlobalValue.CALENDAR_FORMAT_DEFAULT.format(new Date(calendar.getTimeInMillis()));
            if (this.dateList.contains(date)) {
                selectedDates.add(calendar);
            } else {
                disabledDates.add(calendar);
            }
            dayCount++;
            min.add(Calendar.DATE, 1);
        }
        calendarView.setSelectedDates(selectedDates);
        calendarView.setDisabledDays(disabledDates);
        calendarView.setOnDayClickListener(new OnDayClickListener() {
            @Override
            public void onDayClick(EventDay eventDay) {
                updateSelectDateToReportIdleFilter(eventDay.getCalendar());
            }
        });
    }

    private void updateSelectDateToReportIdleFilter(Calendar calendar) {
        String date = GlobalValue.CALENDAR_FORMAT_DEFAULT.format(new Date(calendar.getTimeInMillis()));
        // The three date formats are written to the filter before the check, so tapping a day
        // without data still leaves its dates on the filter object.
        this.reportIdleEventFilter.setSelectDateFormatDefault(GlobalValue.CALENDAR_FORMAT_DEFAULT.format(new Date(calendar.getTimeInMillis())));
        this.reportIdleEventFilter.setSelectDateFormatThai(GlobalValue.CALENDAR_FORMAT_THAI.format(new Date(calendar.getTimeInMillis())));
        this.reportIdleEventFilter.setSelectDateFormatEnglish(GlobalValue.CALENDAR_FORMAT_ENGLISH.format(new Date(calendar.getTimeInMillis())));
        // Only a day found in dateList passes the filter to the activity and opens page 2. Any
        // other day shows the "no_data_available" dialog.
        if (this.dateList.contains(date)) {
            this.activity.setReportIdleEventFilter(this.reportIdleEventFilter);
            this.activity.toReportIdleDetailFragment();
        } else {
            DialogController.displayErrorDialog(this.getContext(),
                    "no_data_available",
                    this.getString(R.string.no_data_available));
        }
    }
}
