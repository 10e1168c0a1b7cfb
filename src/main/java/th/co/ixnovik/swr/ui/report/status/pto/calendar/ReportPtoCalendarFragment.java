/*
 * Shows the calendar step of the PTO report: a summary of the loaded PTO events and a calendar
 * limited to the filter's date range. When the view is built, it loads the filter from the host
 * activity and, from the local event table, the event rows and the list of dates that have events.
 * Days whose formatted date is in that list are marked selected, and every other day in the range
 * is disabled. Tapping a day writes it in three formats into the filter; if the day has events,
 * the filter is handed back and the detail page opens, otherwise an error dialog is shown.
 */
package th.co.ixnovik.swr.ui.report.status.pto.calendar;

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
import th.co.ixnovik.swr.model.reportptoevent.ReportPtoEvent;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.utils.DialogController;
import th.co.ixnovik.swr.utils.GlobalValue;
import th.co.ixnovik.swr.utils.TaskController;
import th.co.ixnovik.swr.utils.TimeController;

public class ReportPtoCalendarFragment extends Fragment {
    private TaskController taskController;
    private String languageId;

    private MainActivity activity;

    private CalendarView calendarView;
    private TextView tvGroup;
    private TextView tvVehicle;
    private TextView tvNumberOfEvent;
    private TextView tvStartDateTimeAndEndDateTime;
    private TextView tvTotalTimeSummary;

    /**
     * Dates that have events, as strings; lookups compare them with CALENDAR_FORMAT_DEFAULT
     * output, so both must use that same format.
     */
    private List<String> dateList;
    private ReportPtoEvent.ReportPtoEventFilter reportPtoEventFilter;

    public static ReportPtoCalendarFragment newInstance() {
        return new ReportPtoCalendarFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Must be hosted by MainActivity; any other host throws ClassCastException here.
        activity = (MainActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_pto_calendar
                , container, false);

        // Order matters: the views must be bound and the filter and date list loaded before
        // setupView fills them in.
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
        calendarView = view.findViewById(R.id.calendar_view2);
        tvGroup = view.findViewById(R.id.tv_group);
        tvVehicle = view.findViewById(R.id.tv_vehicle);
        tvNumberOfEvent = view.findViewById(R.id.tv_number_of_event);
        tvStartDateTimeAndEndDateTime = view.findViewById(R.id.tv_start_date_time_and_end_date_time);
        tvTotalTimeSummary = view.findViewById(R.id.tv_total_time_summary);
    }

    private void setupInstance() {
        taskController = new TaskController();
        languageId = taskController.getLanguageIdFromUserTable();
        // The filter must already hold the group name, vehicle name and start and end epoch
        // values, because setupView reads all of them.
        reportPtoEventFilter = activity.getReportPtoEventFilter();
        dateList = taskController.getDateFromReportPtoEventTable();
    }

    private void setupView() {
        /*
        Setup View
         */
        updateToolbar();
        updateTextView();
        setupCalendar();
    }

    private void updateToolbar() {
        activity.setupTitleToolbar(getString(R.string.select_day));
    }

    private void updateTextView() {
        List<ReportPtoEvent.ReportPtoEventTable> reportPtoEventTables = taskController.getAllItemFromReportPtoEventTable();
        // The plural label is used only above one event, so both 0 and 1 use the singular string.
        String event = getString(reportPtoEventTables.size() > 1 ? R.string.events : R.string.event);
        // The group name gets a trailing comma to separate it from the vehicle name.
        tvGroup.setText(String.format("%s%s", reportPtoEventFilter.getGroupName(), ","));
        tvVehicle.setText(reportPtoEventFilter.getVehicleName());
        tvNumberOfEvent.setText(String.format("%s %s", reportPtoEventTables.size(), event));
        tvStartDateTimeAndEndDateTime.setText(String.format("%s %s %s",
                getStartDateFromLanguageId(),
                "-",
                getEndDateFromLanguageId()));
        tvTotalTimeSummary.setText(sumTotalTime(reportPtoEventTables));
    }

    private String getStartDateFromLanguageId() {
        String date;
        // Keeps the first 16 characters of the formatted date-time, so the formatter's output must
        // be at least that long or substring throws StringIndexOutOfBoundsException.
        String startDate = TimeController.unixEpochToDateTimeByLanguageId(languageId, reportPtoEventFilter.getStartDateTimeUnixEpoch());
        date = startDate.substring(0, 16);
        return date;
    }

    private String getEndDateFromLanguageId() {
        String date;
        // The same 16-character cut is applied to the end of the range.
        String endDate = TimeController.unixEpochToDateTimeByLanguageId(languageId, reportPtoEventFilter.getEndDateTimeUnixEpoch());
        date = endDate.substring(0, 16);
        return date;
    }

    /**
     * Adds up getTimeValue of every row as a total in minutes and passes that same total to the
     * converter once per unit; an empty list gives a total of 0.
     */
    private String sumTotalTime(List<ReportPtoEvent.ReportPtoEventTable> reportPtoEventTables) {
        double sumTotalTimeInMinute = 0;
        for (ReportPtoEvent.ReportPtoEventTable reportPtoEventTable : reportPtoEventTables) {
            sumTotalTimeInMinute += reportPtoEventTable.getTimeValue();
        }

        String day = TimeController.convertMinuteToDayHourMinute(sumTotalTimeInMinute, "day");
        String hour = TimeController.convertMinuteToDayHourMinute(sumTotalTimeInMinute, "hour");
        String minute = TimeController.convertMinuteToDayHourMinute(sumTotalTimeInMinute, "minute");
        String totalTime = String.format("%s %s %s %s %s %s %s %s",
                getString(R.string.summary),
                getString(R.string.time),
                day,
                getString(R.string.day),
                hour,
                getString(R.string.hour),
                minute,
                getString(R.string.min));
        return totalTime;
    }

    private void setupCalendar() {
        setupDate();
    }

    private void setupDate() {
        Calendar startDate = Calendar.getInstance();
        // Filter times are in Unix seconds and Calendar needs milliseconds, hence the factor
        // 1000L, which also keeps the multiplication in long arithmetic.
        startDate.setTimeInMillis(reportPtoEventFilter.getStartDateTimeUnixEpoch() * 1000L);
        Calendar endDate = Calendar.getInstance();
        endDate.setTimeInMillis(reportPtoEventFilter.getEndDateTimeUnixEpoch() * 1000L);

        calendarView.setMinimumDate(startDate);
        calendarView.setMaximumDate(endDate);
        try {
            calendarView.setDate(startDate);
        } catch (Exception e) {
            // the calendar keeps its current page if the date cannot be shown
        }
        calendarView.clearAnimation();

        final List<Calendar> selectDate = new ArrayList<>();
        final List<Calendar> disableDate = new ArrayList<>();
        Calendar calendarStartDate = DateUtils.getCalendar();
        calendarStartDate.setTimeInMillis(reportPtoEventFilter.getStartDateTimeUnixEpoch() * 1000L);
        Calendar calendarEndDate = DateUtils.getCalendar();
        calendarEndDate.setTimeInMillis(reportPtoEventFilter.getEndDateTimeUnixEpoch() * 1000L);
        // The end bound is moved one day later so the last day is still visited when its time of
        // day is earlier than the start's. Example: start 1 Mar 08:00 and end 3 Mar 07:00 give a
        // bound of 4 Mar 07:00, so the loop visits 1, 2 and 3 Mar and stops at 4 Mar 08:00.
        calendarEndDate.add(Calendar.DAY_OF_MONTH, 1);
        int count = 0;
        // days with events are selected, all other days in range are disabled
        while (calendarStartDate.getTimeInMillis() < calendarEndDate.getTimeInMillis()) {
            // A new Calendar is built for each day, start plus count days, because the lists keep
            // references and reusing one instance would turn every entry into the same day.
            Calendar calendar = DateUtils.getCalendar();
            calendar.setTimeInMillis(reportPtoEventFilter.getStartDateTimeUnixEpoch() * 1000L);
            calendar.add(Calendar.DAY_OF_MONTH, count);
            String dateItem = GlobalValue.CALENDAR_FORMAT_DEFAULT.format(new Date(calendar.getTimeInMillis()));
            if (dateList.contains(dateItem)) {
                selectDate.add(calendar);
            } else {
                disableDate.add(calendar);
            }
            count++;
            calendarStartDate.add(Calendar.DAY_OF_MONTH, 1);
        }

        calendarView.setSelectedDates(selectDate);
        calendarView.setDisabledDays(disableDate);

        calendarView.setOnDayClickListener(new OnDayClickListener() {
            @Override
            public void onDayClick(EventDay eventDay) {
                updateSelectDateToReportPtoFilter(eventDay.getCalendar());
            }
        });
    }

    private void updateSelectDateToReportPtoFilter(Calendar calendar) {
        // All three formats are stored even when the day has no events, so the filter's
        // selected-date fields change on every tap.
        String dateItem = GlobalValue.CALENDAR_FORMAT_DEFAULT.format(new Date(calendar.getTimeInMillis()));
        reportPtoEventFilter.setSelectDateFormatDefault(GlobalValue.CALENDAR_FORMAT_DEFAULT.format(new Date(calendar.getTimeInMillis())));
        reportPtoEventFilter.setSelectDateFormatThai(GlobalValue.CALENDAR_FORMAT_THAI.format(new Date(calendar.getTimeInMillis())));
        reportPtoEventFilter.setSelectDateFormatEnglish(GlobalValue.CALENDAR_FORMAT_ENGLISH.format(new Date(calendar.getTimeInMillis())));
        // Only days found in dateList go on to the detail page, which matches the days marked as
        // selected in setupDate.
        if (dateList.contains(dateItem)) {
            activity.setReportPtoEventFilter(reportPtoEventFilter);
            activity.toReportPtoDetailFragment();
        } else {
            DialogController.displayErrorDialog(getContext(), "no_data_available", getString(R.string.no_data_available));
        }
    }
}
