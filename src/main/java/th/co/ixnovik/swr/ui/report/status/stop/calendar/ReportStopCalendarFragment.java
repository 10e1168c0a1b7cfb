/*
 * Shows a calendar page for the stop-event report. It reads the shared filter from the host
 * activity and summarises the stored stop events: their count, total time, the filter's date
 * range, group, vehicle and condition. The calendar is limited to the filter's range. Days that
 * have stored events are marked selected and the other days are disabled. Tapping a day writes
 * that date into the filter in three formats. The host then opens the detail page if the day has
 * data, otherwise an error dialog appears and the calendar is rebuilt.
 */
package th.co.ixnovik.swr.ui.report.status.stop.calendar;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import th.co.ixnovik.swr.model.reportstopevent.ReportStopEvent;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.utils.DialogController;
import th.co.ixnovik.swr.utils.GlobalValue;
import th.co.ixnovik.swr.utils.TaskController;
import th.co.ixnovik.swr.utils.TimeController;

public class ReportStopCalendarFragment extends Fragment {
    private TaskController taskController;
    private String languageId;

    /**
     * The host activity supplies the filter, the toolbar title and navigation to the detail page.
     */
    private MainActivity activity;

    private CalendarView calendarView;
    private TextView tvStartDateTimeAndEndDateTime,
            tvNumberOfEvent,
            tvGroup,
            tvVehicle,
            tvTotalTimeSummary,
            tvCondition;

    private ReportStopEvent.ReportStopEventFilter reportStopEventFilter;

    /**
     * Dates that have stored stop events, as strings. They are compared with
     * CALENDAR_FORMAT_DEFAULT output by exact string equality.
     */
    private List<String> dateList;

    public static ReportStopCalendarFragment newInstance() {
        return new ReportStopCalendarFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a MainActivity; any other host makes this cast throw
        // ClassCastException.
        this.activity = (MainActivity) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_stop_calendar, container, false);

        bindView(view);
        // setupInstance must come before setupView, because the text views and the calendar read
        // the filter and dateList.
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
        reportStopEventFilter = activity.getReportStopEventFilter();
        dateList = taskController.getDateFromReportStopEventTable();
    }

    private void setupView() {
        updateToolbar();
        updateTextView();
        setupCalendar();
    }

    private void updateToolbar() {
        // Update the toolbar title for the current language.
        activity.setupTitleToolbar(getString(R.string.select_day));
    }

    private void updateTextView() {
        // Takes every stored row, not only the rows for one day, so the count and the total cover
        // the whole report.
        List<ReportStopEvent.ReportStopEventTable> reportStopEventTableList = taskController.getAllItemFromReportStopEventTable();

        // The plural label is used only for more than one row, so zero rows give "0" with the
        // singular label.
        String eventOrEvents = getString(reportStopEventTableList.size() > 1 ? R.string.events : R.string.event);

        tvGroup.setText(String.format("%s%s", reportStopEventFilter.getGroupName(), ","));
        tvVehicle.setText(reportStopEventFilter.getVehicleName());
        tvNumberOfEvent.setText(String.format("%s %s", reportStopEventTableList.size(), eventOrEvents));
        tvStartDateTimeAndEndDateTime.setText(String.format("%s %s %s", getStartDateFromLanguageId(), "-", getEndDateFromLanguageId()));
        tvTotalTimeSummary.setText(sumTotalTime(reportStopEventTableList));
        tvCondition.setText(String.format("%s %s %s", getString(R.string.condition), reportStopEventFilter.getCondition(), getString(R.string.min)));
    }

    private String getStartDateFromLanguageId() {
        String date = TimeController.unixEpochToDateTimeByLanguageId(languageId, reportStopEventFilter.getStartDateTimeUnixEpoch());
        // Keeps the first 16 characters of the formatted date-time. A shorter string makes
        // substring throw StringIndexOutOfBoundsException.
        return date.substring(0, 16);
    }

    private String getEndDateFromLanguageId() {
        String date = TimeController.unixEpochToDateTimeByLanguageId(languageId, reportStopEventFilter.getEndDateTimeUnixEpoch());
        return date.substring(0, 16);
    }

    /**
     * Adds up each row's time value as minutes; an empty list gives 0. The same total is then
     * passed three times to TimeController, once each for the day, hour and minute parts.
     */
    private String sumTotalTime(List<ReportStopEvent.ReportStopEventTable> reportStopEventTableList) {
        String summary;
        double totalMinute = 0;

        for (ReportStopEvent.ReportStopEventTable reportStopEventTable : reportStopEventTableList) {
            totalMinute += reportStopEventTable.getTimeValue();
        }
        String day = TimeController.convertMinuteToDayHourMinute(totalMinute, "day");
        String hour = TimeController.convertMinuteToDayHourMinute(totalMinute, "hour");
        String minute = TimeController.convertMinuteToDayHourMinute(totalMinute, "minute");

        summary = String.format("%s %s %s %s %s %s %s %s%s",
                getString(R.string.summary),
                getString(R.string.distance),
                day,
                getString(R.string.day),
                hour,
                getString(R.string.hour),
                minute,
                getString(R.string.min),
                ",");

        return summary;
    }

    private void setupCalendar() {
        setupDate();
    }

    private void setupDate() {
        Calendar minDate = Calendar.getInstance();
        // Filter times are epoch seconds. The long literal makes the product a long, so the
        // millisecond value cannot overflow int arithmetic.
        minDate.setTimeInMillis(reportStopEventFilter.getStartDateTimeUnixEpoch() * 1000L);

        Calendar maxDate = Calendar.getInstance();
        maxDate.setTimeInMillis(reportStopEventFilter.getEndDateTimeUnixEpoch() * 1000L);

        calendarView.setMinimumDate(minDate);
        calendarView.setMaximumDate(maxDate);

        try {
            calendarView.setDate(minDate);
        } catch (Exception exception) {
            // A date outside the allowed range is ignored.
        }

        calendarView.clearAnimation();

        List<Calendar> enableSelectDateList = new ArrayList<>();
        List<Calendar> disableSelectDateList = new ArrayList<>();

        Calendar startDate = DateUtils.getCalendar();
        startDate.setTimeInMillis(reportStopEventFilter.getStartDateTimeUnixEpoch() * 1000L);
        Calendar endDate = DateUtils.getCalendar();
        endDate.setTimeInMillis(reportStopEventFilter.getEndDateTimeUnixEpoch() * 1000L);
        // One day is added so the loop also reaches the end date. Example: a start of 08:00 on day
        // 1 and an end of 07:00 on day 3 give an end of 07:00 on day 4, so the loop visits days 1,
        // 2 and 3 at 08:00.
        endDate.add(Calendar.DAY_OF_MONTH, 1);
        int position = 0;
        // Days with stop events stay selectable, the others are disabled.
        while (startDate.getTimeInMillis() < endDate.getTimeInMillis()) {
            // A new Calendar is built for every day, because the lists keep references and the
            // shared startDate keeps moving.
            Calendar item = DateUtils.getCalendar();
            item.setTimeInMillis(reportStopEventFilter.getStartDateTimeUnixEpoch() * 1000L);
            item.add(Calendar.DAY_OF_MONTH, position);

            String dateValue = GlobalValue.CALENDAR_FORMAT_DEFAULT.format(new Date(item.getTimeInMillis()));
            if (dateList.contains(dateValue)) {
                enableSelectDateList.add(item);
            } else {
                disableSelectDateList.add(item);
            }
            position++;
            startDate.add(Calendar.DAY_OF_MONTH, 1);

        }

        // Days with events are shown as selected, and every other visited day is disabled.
        calendarView.setSelectedDates(enableSelectDateList);
        calendarView.setDisabledDays(disableSelectDateList);

        calendarView.setOnDayClickListener(new OnDayClickListener() {
            @Override
            public void onDayClick(EventDay eventDay) {
                updateSelectDateToReportStopFilter(eventDay.getCalendar());
            }
        });
    }

    /**
     * The tapped day is written into the filter in the default, Thai and English formats before
     * the data check, so these fields change even for days without data.
     */
    private void updateSelectDateToReportStopFilter(Calendar calendar) {
        String dateValue = GlobalValue.CALENDAR_FORMAT_DEFAULT.format(new Date(calendar.getTimeInMillis()));
        reportStopEventFilter.setSelectDateFormatDefault(GlobalValue.CALENDAR_FORMAT_DEFAULT.format(new Date(calendar.getTimeInMillis())));
        reportStopEventFilter.setSelectDateFormatThai(GlobalValue.CALENDAR_FORMAT_THAI.format(new Date(calendar.getTimeInMillis())));
        reportStopEventFilter.setSelectDateFormatEnglish(GlobalValue.CALENDAR_FORMAT_ENGLISH.format(new Date(calendar.getTimeInMillis())));

        if (dateList.contains(dateValue)) {
            // The filter goes back to the host before the detail page is opened, so that page can
            // read the chosen day.
            activity.setReportStopEventFilter(reportStopEventFilter);
            activity.toReportStopDetailFragment();
        } else {
            DialogController.displayErrorDialog(getContext(), "no_data_available", getString(R.string.no_data_available));
            // setupDate runs again in full and resets the range, the selected and disabled days,
            // and the click listener.
            setupDate();
        }
    }
}
