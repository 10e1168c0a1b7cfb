/*
 * Shows the calendar page of the overspeed report. The page reads the shared filter from its host
 * activity and the stored overspeed events from TaskController. It sums up the filter (group,
 * vehicle, date range, condition, event count and total time) in text views. It limits the
 * calendar to the filter's date range, highlights the days that have events and disables the rest.
 * Tapping a day writes that date into the shared filter in three formats, then either opens the
 * detail page or shows a no-data dialog.
 */
package th.co.ixnovik.swr.ui.report.status.overspeed.calendar;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.applandeo.materialcalendarview.CalendarView;
import com.applandeo.materialcalendarview.EventDay;
import com.applandeo.materialcalendarview.listeners.OnDayClickListener;
import com.applandeo.materialcalendarview.utils.DateUtils;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.reportoverspeedevent.ReportOverspeedEvent;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.utils.DialogController;
import th.co.ixnovik.swr.utils.GlobalValue;
import th.co.ixnovik.swr.utils.TaskController;
import th.co.ixnovik.swr.utils.TimeController;

public class ReportOverspeedCalendarFragment extends Fragment {

    /**
     * Host activity cast to MainActivity in onAttach; setupInstance, updateToolbar and
     * updateSelectDateToReportOverspeedFilter all call through it.
     */
    private MainActivity activity;
    private CalendarView calendarView;
    private TextView tvStartDateTimeAndEndDateTime;
    private TextView tvNumberOfEvent;
    private TextView tvGroup;
    private TextView tvVehicle;
    private TextView tvTotalTimeSummary;
    private TextView tvCondition;

    private TaskController taskController;
    private String languageId;
    private ReportOverspeedEvent.ReportOverspeedEventFilter reportOverspeedEventFilter;
    /**
     * Event dates as strings from the event table. Calendar days are formatted with
     * CALENDAR_FORMAT_DEFAULT and matched against these strings, so both must use that same
     * format.
     */
    private List<String> dateList;

    public static ReportOverspeedCalendarFragment newInstance() {
        return new ReportOverspeedCalendarFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreateView, so this field is already set when setupInstance reads
        // the filter from it.
        activity = (MainActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_overspeed_calendar, container, false);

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
        tvStartDateTimeAndEndDateTime = view.findViewById(R.id.tv_start_date_time_and_end_date_time);
        tvNumberOfEvent = view.findViewById(R.id.tv_number_of_event);
        tvGroup = view.findViewById(R.id.tv_group);
        tvVehicle = view.findViewById(R.id.tv_vehicle);
        tvTotalTimeSummary = view.findViewById(R.id.tv_total_time_summary);
        tvCondition = view.findViewById(R.id.tv_condition);
    }

    private void setupInstance() {
        taskController = new TaskController();
        languageId = taskController.getLanguageIdFromUserTable();
        // This holds the activity's own filter reference, so setters called on it here change the
        // object the activity shares with the other pages.
        reportOverspeedEventFilter = activity.getReportOverspeedEventFilter();
        dateList = taskController.getDateFromReportOverspeedEventTable();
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
        final List<ReportOverspeedEvent.ReportOverspeedEventTable> reportOverspeedEventTableList = taskController.getAllItemFromReportOverspeedEventTable();
        // Plural only above one: 3 rows give "3 events", while 1 row and 0 rows both use the
        // singular string.
        final String eventText = (reportOverspeedEventTableList.size() > 1) ? getString(R.string.events) : getString(R.string.event);

        // A comma is added after the group name so that the vehicle text view can follow it.
        tvGroup.setText(String.format("%s%s", reportOverspeedEventFilter.getGroupName(), ","));
        tvVehicle.setText(reportOverspeedEventFilter.getVehicleName());
        tvNumberOfEvent.setText(String.format("%s %s", reportOverspeedEventTableList.size(), eventText));
        tvStartDateTimeAndEndDateTime.setText(String.format("%s %s %s", getStartDateFromLanguageId(), "-", getEndDateFromLanguageId()));
        tvTotalTimeSummary.setText(sumTotalTime(reportOverspeedEventTableList));
        tvCondition.setText(String.format("%s %s %s", getString(R.string.condition), reportOverspeedEventFilter.getCondition(), getString(R.string.min)));
    }

    private String getStartDateFromLanguageId() {
        final String dateTime = TimeController.unixEpochToDateTimeByLanguageId(languageId, reportOverspeedEventFilter.getStartDateTimeUnixEpoch());
        // Keeps the first 16 characters of the formatted date-time, so the formatted string must
        // be at least that long.
        return dateTime.substring(0, 16);
    }

    private String getEndDateFromLanguageId() {
        final String dateTime = TimeController.unixEpochToDateTimeByLanguageId(languageId, reportOverspeedEventFilter.getEndDateTimeUnixEpoch());
        return dateTime.substring(0, 16);
    }

    private String sumTotalTime(List<ReportOverspeedEvent.ReportOverspeedEventTable> reportOverspeedEventTableList) {
        // Starts at 0, so an empty event list gives zero for every part of the summary.
        double totalTime = 0;
        for (ReportOverspeedEvent.ReportOverspeedEventTable reportOverspeedEventTable : reportOverspeedEventTableList) {
            totalTime = totalTime + reportOverspeedEventTable.getTimeValue();
        }
        // The same total is passed three times to convertMinuteToDayHourMinute, once for each key:
        // "day", "hour" and "minute".
        return String.format("%s %s%s %s %s %s %s %s%s",
                getString(R.string.summary),
                getString(R.string.time),
                TimeController.convertMinuteToDayHourMinute(totalTime, "day"),
                getString(R.string.day),
                TimeController.convertMinuteToDayHourMinute(totalTime, "hour"),
                getString(R.string.hour),
                TimeController.convertMinuteToDayHourMinute(totalTime, "minute"),
                getString(R.string.min),
                ","
        );
    }

    private void setupCalendar() {
        setupDate();
    }

    private void setupDate() {

        final Calendar minimumDate = Calendar.getInstance();
        // The filter stores epoch seconds, and Calendar wants milliseconds, hence the multiply by
        // 1000L; the L keeps the product in long.
        minimumDate.setTimeInMillis(reportOverspeedEventFilter.getStartDateTimeUnixEpoch() * 1000L);

        final Calendar maximumDate = Calendar.getInstance();
        maximumDate.setTimeInMillis(reportOverspeedEventFilter.getEndDateTimeUnixEpoch() * 1000L);

        calendarView.setMinimumDate(minimumDate);
        calendarView.setMaximumDate(maximumDate);
        // Any exception from setDate is swallowed, so the calendar keeps its own starting month
        // and the rest of the setup still runs.
        try {
            calendarView.setDate(minimumDate);
        } catch (Exception e) {
            // Ignored.
        }
        calendarView.clearAnimation();

        final List<Calendar> selectableCalendarDays = new ArrayList<>();
        final List<Calendar> calendarDisabledDays = new ArrayList<>();

        Calendar startCalendar = DateUtils.getCalendar();
        startCalendar.setTimeInMillis(reportOverspeedEventFilter.getStartDateTimeUnixEpoch() * 1000L);

        Calendar endCalendar = DateUtils.getCalendar();
        endCalendar.setTimeInMillis(reportOverspeedEventFilter.getEndDateTimeUnixEpoch() * 1000L);
        // The loop end is one day past the filter end and exclusive. For example, start Mon 08:00
        // and end Wed 08:00 give an end of Thu 08:00, so the loop sees Mon, Tue and Wed.
        endCalendar.add(Calendar.DAY_OF_MONTH, 1);

        int i = 0;

        final DateFormat format = GlobalValue.CALENDAR_FORMAT_DEFAULT;

        // Days with events are selected, all other days in the range are disabled
        for (Calendar date = startCalendar; date.getTimeInMillis() < endCalendar.getTimeInMillis(); date.add(Calendar.DATE, 1)) {

            // A new Calendar is built for each day (start plus i days) because the loop variable
            // changes on every pass, and a list holding it would end up with copies of one date.
            final Calendar calendar = DateUtils.getCalendar();
            calendar.setTimeInMillis(reportOverspeedEventFilter.getStartDateTimeUnixEpoch() * 1000L);
            calendar.add(Calendar.DAY_OF_MONTH, i);
            i++;

            final Date currentDateTime = new Date(calendar.getTimeInMillis());
            final String sDate = format.format(currentDateTime);
            // Days found in dateList are shown as selected; every other day in the range is
            // disabled.
            if (dateList.contains(sDate)) {
                selectableCalendarDays.add(calendar);
            } else {
                calendarDisabledDays.add(calendar);
            }
        }

        calendarView.setSelectedDates(selectableCalendarDays);
        calendarView.setDisabledDays(calendarDisabledDays);

        calendarView.setOnDayClickListener(new OnDayClickListener() {
            @Override
            public void onDayClick(@NonNull EventDay eventDay) {
                // The listener hands on the tapped day's Calendar; the check for whether that day
                // has events happens in the method it calls.
                updateSelectDateToReportOverspeedFilter(eventDay.getCalendar());
            }
        });
    }

    private void updateSelectDateToReportOverspeedFilter(Calendar calendar) {
        final DateFormat format = GlobalValue.CALENDAR_FORMAT_DEFAULT;
        final Date currentDateTime = new Date(calendar.getTimeInMillis());
        final String sDate = format.format(currentDateTime);

        // The three select-date setters run before the dateList check, so the shared filter holds
        // the tapped date even when the no-data dialog is shown.
        reportOverspeedEventFilter.setSelectDateFormatDefault(GlobalValue.CALENDAR_FORMAT_DEFAULT.format(new Date(calendar.getTimeInMillis())));
        reportOverspeedEventFilter.setSelectDateFormatThai(GlobalValue.CALENDAR_FORMAT_THAI.format(new Date(calendar.getTimeInMillis())));
        reportOverspeedEventFilter.setSelectDateFormatEnglish(GlobalValue.CALENDAR_FORMAT_ENGLISH.format(new Date(calendar.getTimeInMillis())));
        if (dateList.contains(sDate)) {
            // This stores back the same filter object, then moves the activity to page 2, the
            // detail page.
            activity.setReportOverspeedEventFilter(reportOverspeedEventFilter);
            activity.toReportOverspeedDetailFragment();
        } else {
            DialogController.displayErrorDialog(getContext(), "no_data_available", getString(R.string.no_data_available));
        }
    }

}
