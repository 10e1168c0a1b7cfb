/*
 * Shows the calendar step of the daily report. It reads the shared filter from the host activity
 * and summarizes every stored daily event: count, date range, total time and total distance. Each
 * day in the filter's range is marked selected if it has events and disabled if not. Tapping a day
 * writes that date in three formats into the filter; a day with events moves the host to the
 * detail page, any other day shows an error dialog. Setup runs in onCreateView as bindView, then
 * setupInstance, then setupView, because views and the filter must exist before the texts and
 * calendar are filled.
 */
package th.co.ixnovik.swr.ui.report.summary.daily.calendar;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.utils.DialogController;
import th.co.ixnovik.swr.utils.GlobalValue;
import th.co.ixnovik.swr.utils.TaskController;
import th.co.ixnovik.swr.utils.TimeController;

public class ReportDailyCalendarFragment extends Fragment {

    //Basic Component
    private CalendarView calendarView;
    private TextView tvGroup;
    private TextView tvVehicle;
    private TextView tvNumberOfEvent;
    private TextView tvStartDateTimeAndEndDateTime;
    private TextView tvTotalTimeSummary;
    private TextView tvDistanceSummary;
    //Upper Level Component
    private MainActivity activity;
    //Basic Value
    private String languageId;
    //Data Manager
    private TaskController taskController;
    //Incoming Data
    private ReportDailyEvent.ReportDailyEventFilter reportDailyEventFilter;
    //IOP Value
    private List<String> dateList;

    public static ReportDailyCalendarFragment newInstance() {
        return new ReportDailyCalendarFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for reading the filter, setting the toolbar title and switching pages; the cast
        // needs the host to be of this type.
        activity = (MainActivity) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_daily_calendar, container, false);
        // Order matters: views are bound, then the filter and date list are loaded, then setupView
        // fills both.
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
        calendarView = (CalendarView) view.findViewById(R.id.calendar_view2);
        tvGroup = (TextView) view.findViewById(R.id.tv_group);
        tvVehicle = (TextView) view.findViewById(R.id.tv_vehicle);
        tvNumberOfEvent = (TextView) view.findViewById(R.id.tv_number_of_event);
        tvStartDateTimeAndEndDateTime = (TextView) view.findViewById(R.id.tv_start_date_time_and_end_date_time);
        tvTotalTimeSummary = (TextView) view.findViewById(R.id.tv_total_time_summary);
        tvDistanceSummary = (TextView) view.findViewById(R.id.tv_distance_summary);
    }

    private void setupInstance() {
        //Instance Value
        taskController = new TaskController();
        languageId = taskController.getLanguageIdFromUserTable();
        reportDailyEventFilter = activity.getReportDailyEventFilter();
        // The event days are strings, checked against CALENDAR_FORMAT_DEFAULT output in setupDate
        // and on tap, so both sides must use that same format.
        dateList = taskController.getDateFromReportDailyEventTable();
    }

    private void setupView() {
        updateToolbar();
        updateTextView();
        setupCalendar();
    }

    private void updateToolbar() {
        activity.setupTitleToolbar(getString(R.string.select_day));
    }

    private void updateTextView() {
        //Basic Value
        List<ReportDailyEvent.ReportDailyEventTable> reportDailyEventTableList = taskController.getAllItemFromReportDailyEventTable();
        // Only counts above one get the plural label; zero and one both use the singular, e.g. "0
        // event", "1 event", "2 events".
        String event = reportDailyEventTableList.size() > 1 ? getString(R.string.events) : getString(R.string.event);
        tvGroup.setText(String.format("%s%s", reportDailyEventFilter.getGroupName(), ",\'"));
        tvVehicle.setText(reportDailyEventFilter.getVehicleName());
        tvNumberOfEvent.setText(String.format("%s %s", reportDailyEventTableList.size(), event));
        // The filter's start and end times, each trimmed by the helpers below.
        tvStartDateTimeAndEndDateTime.setText(String.format("%s %s %s", getStartDateFromLanguageId(), "-", getEndDateFromLanguageId()));
        tvTotalTimeSummary.setText(sumTotalTime(reportDailyEventTableList));
        tvDistanceSummary.setText(String.format("%s %.2f %s", getString(R.string.distance), sumDistance(reportDailyEventTableList), getString(R.string.km)));
    }

    private String getStartDateFromLanguageId() {
        // Keeps only the first 16 characters of the formatted date-time string.
        return TimeController.unixEpochToDateTimeByLanguageId(languageId, reportDailyEventFilter.getStartDateTimeUnixEpoch()).substring(0, 16);
    }

    private String getEndDateFromLanguageId() {
        return TimeController.unixEpochToDateTimeByLanguageId(languageId, reportDailyEventFilter.getEndDateTimeUnixEpoch()).substring(0, 16);
    }

    /**
     * Adds up each event's time value as minutes (an empty list gives 0), then asks TimeController
     * for day, hour and minute strings. It joins them with labels and ends with a comma.
     */
    private String sumTotalTime(List<ReportDailyEvent.ReportDailyEventTable> reportDailyEventTableList) {
        //Basic Value
        double totalTimeInMinute = 0;
        //Logic CODE
        for (ReportDailyEvent.ReportDailyEventTable each : reportDailyEventTableList)
            totalTimeInMinute = totalTimeInMinute + each.getTimeValue();
        String day, hour, minute;
        day = TimeController.convertMinuteToDayHourMinute(totalTimeInMinute, "day");
        hour = TimeController.convertMinuteToDayHourMinute(totalTimeInMinute, "hour");
        minute = TimeController.convertMinuteToDayHourMinute(totalTimeInMinute, "minute");
        // Nine slots: the summary and time labels, then value and label pairs for day, hour and
        // minute, then the trailing comma.
        String time = String.format("%s %s %s %s %s %s %s %s%s", getString(R.string.summary), getString(R.string.time), day, getString(R.string.day), hour, getString(R.string.hour), minute, getString(R.string.min), ",");
        return time;
    }

    /**
     * Plain sum of each event's distance; an empty list gives 0.0, which the %.2f format in
     * updateTextView shows as "0.00", and 3.5 as "3.50".
     */
    private double sumDistance(List<ReportDailyEvent.ReportDailyEventTable> reportDailyEventTableList) {
        //Basic Value
        double totalDistance = 0;
        //Logic CODE
        for (ReportDailyEvent.ReportDailyEventTable each : reportDailyEventTableList)
            totalDistance = totalDistance + each.getDistanceSummary();
        return totalDistance;
    }

    private void setupCalendar() {
        setupDate();
    }

    private void setupDate() {
        //Basic Value
        Calendar startDate = Calendar.getInstance();
        // The filter holds epoch seconds and Calendar wants milliseconds; the long literal keeps
        // the product in long arithmetic.
        startDate.setTimeInMillis(reportDailyEventFilter.getStartDateTimeUnixEpoch() * 1000L);
        Calendar endDate = Calendar.getInstance();
        endDate.setTimeInMillis(reportDailyEventFilter.getEndDateTimeUnixEpoch() * 1000L);
        calendarView.setMinimumDate(startDate);
        calendarView.setMaximumDate(endDate);
        // Any exception from moving the view to the start date is dropped, and the min/max bounds
        // above stay in place.
        try {
            calendarView.setDate(startDate);
        } catch (Exception e) {
        }
        calendarView.clearAnimation();
        List<Calendar> selectedDates = new ArrayList<>();
        List<Calendar> disabledDates = new ArrayList<>();
        Calendar startCalendar = DateUtils.getCalendar();
        startCalendar.setTimeInMillis(reportDailyEventFilter.getStartDateTimeUnixEpoch() * 1000L);
        Calendar endCalendar = DateUtils.getCalendar();
        endCalendar.setTimeInMillis(reportDailyEventFilter.getEndDateTimeUnixEpoch() * 1000L);
        // The loop bound moves one day past the end so the end day itself is visited. Start Mon
        // 08:00 and end Wed 08:00 give a bound of Thu 08:00, so the loop runs three passes: Mon,
        // Tue, Wed.
        endCalendar.add(Calendar.DATE, 1);
        //Basic Value
        int day = 0;
        // Days with events are selected, all other days in the range are disabled
        while (startCalendar.getTimeInMillis() < endCalendar.getTimeInMillis()) {
            // A new Calendar each pass is needed because the lists keep the object itself; reusing
            // one instance would make every entry the same day.
            Calendar calendar = DateUtils.getCalendar();
            calendar.setTimeInMillis(reportDailyEventFilter.getStartDateTimeUnixEpoch() * 1000L);
            // The day is computed from the start plus the counter, while startCalendar only bounds
            // the loop. Both advance by one day per pass.
            calendar.add(Calendar.DATE, day);
            day++;
            // Formatted the same way as the entries in dateList so contains() can match them.
            String date = GlobalValue.CALENDAR_FORMAT_DEFAULT.format(new Date(calendar.getTimeInMillis()));
            if (dateList.contains(date))
                selectedDates.add(calendar);
            else
                disabledDates.add(calendar);
            startCalendar.add(Calendar.DATE, 1);
        }
        calendarView.setSelectedDates(selectedDates);
        calendarView.setDisabledDays(disabledDates);
        // Only taps on enabled days are expected here; the check in
        // updateSelectDateToReportDailyFilter still guards days without data.
        calendarView.setOnDayClickListener(new OnDayClickListener() {
            @Override
            public void onDayClick(EventDay eventDay) {
                Calendar selectCalendar = eventDay.getCalendar();
                updateSelectDateToReportDailyFilter(selectCalendar);
            }
        });
    }

    private void updateSelectDateToReportDailyFilter(Calendar selectCalendar) {
        // The date is formatted into the default, Thai and English forms; the default form is also
        // used to check for data.
        String date = GlobalValue.CALENDAR_FORMAT_DEFAULT.format(new Date(selectCalendar.getTimeInMillis()));
        reportDailyEventFilter.setSelectDateFormatDefault(GlobalValue.CALENDAR_FORMAT_DEFAULT.format(new Date(selectCalendar.getTimeInMillis())));
        reportDailyEventFilter.setSelectDateFormatThai(GlobalValue.CALENDAR_FORMAT_THAI.format(new Date(selectCalendar.getTimeInMillis())));
        reportDailyEventFilter.setSelectDateFormatEnglish(GlobalValue.CALENDAR_FORMAT_ENGLISH.format(new Date(selectCalendar.getTimeInMillis())));
        // The filter is the same object the activity holds, so the three dates are already visible
        // there; the setter hands it back before the page changes.
        if (dateList.contains(date)) {
            activity.setReportDailyEventFilter(reportDailyEventFilter);
            activity.toReportDailyDetailFragment();
        } else
            DialogController.displayErrorDialog(getContext(), "no_data_available", getString(R.string.no_data_available));
    }
}
