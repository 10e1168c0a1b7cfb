/*
 * Shows a summary of the shared report filter: group, vehicle, date range, event count and total
 * lost time. Below it is a calendar limited to the filter's start and end dates. Days whose
 * CALENDAR_FORMAT_DEFAULT string appears in the stored date list are selected, and all other days
 * are disabled. The count and the total come from every row of the local event table. Tapping a
 * day writes that day into the filter in three formats, then either moves the host to the detail
 * page or shows a no-data dialog. All setup runs in onCreateView, so the host must already be
 * attached and hold a filter with start and end set.
 */
package th.co.ixnovik.swr.ui.report.status.gpslost.calendar;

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
import th.co.ixnovik.swr.model.reportgpslostevent.ReportGpsLostEvent;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.utils.DialogController;
import th.co.ixnovik.swr.utils.GlobalValue;
import th.co.ixnovik.swr.utils.TaskController;
import th.co.ixnovik.swr.utils.TimeController;

public class ReportGpsLostCalendarFragment extends Fragment {

    // Variable
    private TaskController taskController;
    private String languageId;

    // Object
    private MainActivity activity;
    /**
     * Start and end values are Unix epoch seconds; they are multiplied by 1000 wherever a Calendar
     * needs milliseconds.
     */
    private ReportGpsLostEvent.ReportGpsLostEventFilter reportGpsLostEventFilter;
    /**
     * Date strings in CALENDAR_FORMAT_DEFAULT form. Membership in this list decides both which
     * days are selectable and whether a tap moves on to the detail page.
     */
    private List<String> dateList;

    // UI
    private CalendarView calendarView;

    // TextView
    private TextView tvGroup;
    private TextView tvVehicle;
    private TextView tvStartDateTimeAndEndDateTime;
    private TextView tvNumberOfEvent;
    private TextView tvTotalTimeSummary;

    public ReportGpsLostCalendarFragment() {
    }

    public static ReportGpsLostCalendarFragment newInstance() {
        return new ReportGpsLostCalendarFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is cast to MainActivity. Later code calls getReportGpsLostEventFilter,
        // setupTitleToolbar, setReportGpsLostEventFilter and toReportGpsLostDetailFragment on it.
        activity = (MainActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_gps_lost_calendar, container, false);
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
        tvStartDateTimeAndEndDateTime = view.findViewById(R.id.tv_start_date_time_and_end_date_time);
        tvNumberOfEvent = view.findViewById(R.id.tv_number_of_event);
        tvTotalTimeSummary = view.findViewById(R.id.tv_total_time_summary);
    }

    private void setupInstance() {
        taskController = new TaskController();
        languageId = taskController.getLanguageIdFromUserTable();
        // This is the same filter object the host activity holds, so the changes made in
        // updateSelectDateToReportGpsLostFilter are visible there directly.
        reportGpsLostEventFilter = activity.getReportGpsLostEventFilter();
        dateList = taskController.getDateFromReportGpsLostEventTable();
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
        List<ReportGpsLostEvent.ReportGpsLostEventTable> reportGpsLostEventTableList = taskController.getAllItemFromReportGpsLostEventTable();
        String event = "";
        // The plural label is used only above one event; zero and one both take the singular.
        if (reportGpsLostEventTableList.size() > 1) {
            event = getString(R.string.events);
        } else {
            event = getString(R.string.event);
        }
        // A comma is appended to the group name so it reads joined to the vehicle text that
        // follows.
        tvGroup.setText(String.format("%s%s", reportGpsLostEventFilter.getGroupName(), ","));
        tvVehicle.setText(reportGpsLostEventFilter.getVehicleName());
        tvNumberOfEvent.setText(String.format("%s %s", reportGpsLostEventTableList.size(), event));
        tvStartDateTimeAndEndDateTime.setText(String.format("%s %s %s", getStartDateFromLanguageId(), "-", getEndDateFromLanguageId()));
        tvTotalTimeSummary.setText(sumTotalTime(reportGpsLostEventTableList));
    }

    private String getStartDateFromLanguageId() {
        String startDate = TimeController.unixEpochToDateTimeByLanguageId(languageId, reportGpsLostEventFilter.getStartDateTimeUnixEpoch());
        // Keeps the first 16 characters of the formatted date-time. The formatted string must be
        // at least that long, or substring throws.
        startDate = startDate.substring(0, 16);
        return startDate;
    }

    private String getEndDateFromLanguageId() {
        String endDate = TimeController.unixEpochToDateTimeByLanguageId(languageId, reportGpsLostEventFilter.getEndDateTimeUnixEpoch());
        endDate = endDate.substring(0, 16);
        return endDate;
    }

    /**
     * Adds every row's time value as minutes, for example 90 + 45 = 135. TimeController then
     * splits the total into day, hour and minute parts, which are joined with their labels.
     */
    private String sumTotalTime(List<ReportGpsLostEvent.ReportGpsLostEventTable> reportGpsLostEventTableList) {
        double minuteValue = 0;
        for (ReportGpsLostEvent.ReportGpsLostEventTable reportGpsLostEventTable : reportGpsLostEventTableList) {
            minuteValue += reportGpsLostEventTable.getTimeValue();
        }
        String day = TimeController.convertMinuteToDayHourMinute(minuteValue, "day");
        String hour = TimeController.convertMinuteToDayHourMinute(minuteValue, "hour");
        String minute = TimeController.convertMinuteToDayHourMinute(minuteValue, "minute");
        String totalTimeSummary = String.format("%s %s %s %s %s %s %s %s", getString(R.string.summary), getString(R.string.time), day, getString(R.string.day), hour, getString(R.string.hour), minute, getString(R.string.min));
        return totalTimeSummary;
    }

    private void setupCalendar() {
        setupDate();
    }

    private void setupDate() {
        /** Set min & max date */
        Calendar minDate = Calendar.getInstance();
        // The L suffix makes the seconds-to-milliseconds product a long.
        minDate.setTimeInMillis(reportGpsLostEventFilter.getStartDateTimeUnixEpoch() * 1000L);

        Calendar maxDate = Calendar.getInstance();
        maxDate.setTimeInMillis(reportGpsLostEventFilter.getEndDateTimeUnixEpoch() * 1000L);
        calendarView.setMinimumDate(minDate);
        calendarView.setMaximumDate(maxDate);
        // Any exception from setDate is swallowed, so the calendar keeps its default page.
        try {
            calendarView.setDate(minDate);
        } catch (Exception e) {

        }
        calendarView.clearAnimation();

        /** Set Select date & Disable date */
        List<Calendar> selectedDates = new ArrayList<>();
        List<Calendar> disabledDates = new ArrayList<>();
        Calendar startDate = DateUtils.getCalendar();
        startDate.setTimeInMillis(reportGpsLostEventFilter.getStartDateTimeUnixEpoch() * 1000L);
        Calendar endDate = DateUtils.getCalendar();
        endDate.setTimeInMillis(reportGpsLostEventFilter.getEndDateTimeUnixEpoch() * 1000L);
        // Pushing the end forward one day makes the loop include the end day. With a start of day
        // 1 10:00 and an end of day 3 08:00, the bound becomes day 4 08:00. The loop then runs for
        // days 1, 2 and 3 and stops at day 4 10:00.
        endDate.add(Calendar.DAY_OF_MONTH, 1);
        int countDay = 0;
        while (startDate.getTimeInMillis() < endDate.getTimeInMillis()) {
            // Each day is a new Calendar built from the start epoch plus countDay, so every list
            // entry is a separate object. Adding startDate itself would put the same mutable
            // instance in the list many times.
            Calendar calendar = DateUtils.getCalendar();
            calendar.setTimeInMillis(reportGpsLostEventFilter.getStartDateTimeUnixEpoch() * 1000L);
            calendar.add(Calendar.DAY_OF_MONTH, countDay);
            Date eventDay = new Date(calendar.getTimeInMillis());
            String strDate = GlobalValue.CALENDAR_FORMAT_DEFAULT.format(eventDay);
            if (dateList.contains(strDate)) {
                selectedDates.add(calendar);
            } else {
                disabledDates.add(calendar);
            }
            ++countDay;
            startDate.add(Calendar.DAY_OF_MONTH, 1);
        }
        calendarView.setSelectedDates(selectedDates);
        calendarView.setDisabledDays(disabledDates);

        // Taps on disabled days may still reach this listener; the dateList check in
        // updateSelectDateToReportGpsLostFilter handles them.
        calendarView.setOnDayClickListener(new OnDayClickListener() {
            @Override
            public void onDayClick(EventDay eventDay) {
                updateSelectDateToReportGpsLostFilter(eventDay.getCalendar());
            }
        });
    }

    /**
     * All three formats are written into the shared filter before the data check. Tapping a day
     * without data therefore still changes the filter's selected date, even though the page stays
     * here and a dialog is shown.
     */
    private void updateSelectDateToReportGpsLostFilter(Calendar calendar) {
        String strDate = GlobalValue.CALENDAR_FORMAT_DEFAULT.format(new Date(calendar.getTimeInMillis()));
        reportGpsLostEventFilter.setSelectDateFormatDefault(GlobalValue.CALENDAR_FORMAT_DEFAULT.format(new Date(calendar.getTimeInMillis())));
        reportGpsLostEventFilter.setSelectDateFormatThai(GlobalValue.CALENDAR_FORMAT_THAI.format(new Date(calendar.getTimeInMillis())));
        reportGpsLostEventFilter.setSelectDateFormatEnglish(GlobalValue.CALENDAR_FORMAT_ENGLISH.format(new Date(calendar.getTimeInMillis())));
        if (dateList.contains(strDate)) {
            activity.setReportGpsLostEventFilter(reportGpsLostEventFilter);
            activity.toReportGpsLostDetailFragment();
        } else {
            DialogController.displayErrorDialog(getContext(), "no_data_available", getString(R.string.no_data_available));
        }
    }
}
