/*
 * Shows the calendar page of the harsh acceleration report. It summarises the current filter
 * (group, vehicle, event count and date range) and lets the user pick one day between the filter's
 * start and end. The filter object comes from the host activity, cast to MainActivity, and the
 * dates that have events come from the local event table through TaskController. Each day in the
 * range is marked selected when its default-format string is in that list and disabled otherwise.
 * Picking a day writes three formatted versions of it into the filter and opens the detail page,
 * or shows an error dialog when the day has no events.
 */
package th.co.ixnovik.swr.ui.report.status.harshacceleration.calendar;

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
import th.co.ixnovik.swr.model.reportharshaccelerationevent.ReportHarshAccelerationEvent;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.utils.DialogController;
import th.co.ixnovik.swr.utils.GlobalValue;
import th.co.ixnovik.swr.utils.TaskController;
import th.co.ixnovik.swr.utils.TimeController;

public class ReportHarshAccelerationCalendarFragment extends Fragment {
    private CalendarView                                          calendarView;
    private MainActivity                                          activity;
    private TextView                                              tvGroup;
    private TextView                                              tvVehicle;
    private TextView                                              tvNumberOfEvent;
    private TextView                                              tvStartDateTimeAndEndDateTime;
    private String                                                languageId;
    private TaskController                                        taskController;
    private ReportHarshAccelerationEvent.ReportHarshAccelerationEventFilter reportHarshAccelerationEventFilter;
    /**
     * Date strings of days that have events. A day only matches if its string is in the same
     * CALENDAR_FORMAT_DEFAULT form used below.
     */
    private List<String>                                          dateList;

    /**
     * Takes no arguments; all input comes from the host activity and the local tables.
     */
    public static ReportHarshAccelerationCalendarFragment newInstance() {
        return new ReportHarshAccelerationCalendarFragment();
    }

    @Override
    public void onAttach(@NonNull final Context context) {
        super.onAttach(context);
        // The host must be a MainActivity or this cast throws ClassCastException. The field is
        // first used in onCreateView, which runs after onAttach.
        activity = (MainActivity) getActivity();
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup     container,
                             @Nullable Bundle        savedInstanceState) {
        // Views are bound first, then the filter and dates are loaded, and only then are the texts
        // and calendar filled, because setupView reads both.
        final View view = inflater.inflate(R.layout.fragment_report_harsh_acceleration_calendar, container, false);
        bindView(view);
        setupInstance();
        setupView();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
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
        calendarView                  = view.findViewById(R.id.calendar_view2);
        tvGroup                       = view.findViewById(R.id.tv_group);
        tvVehicle                     = view.findViewById(R.id.tv_vehicle);
        tvNumberOfEvent               = view.findViewById(R.id.tv_number_of_event);
        tvStartDateTimeAndEndDateTime = view.findViewById(R.id.tv_start_date_time_and_end_date_time);
    }

    private void setupInstance() {
        taskController                  = new TaskController();
        languageId                      = taskController.getLanguageIdFromUserTable();
        // Holds the activity's filter object itself, so the chosen day is later written straight
        // into it.
        reportHarshAccelerationEventFilter    = activity.getReportHarshAccelerationEventFilter();
        dateList                        = taskController.getDateFromReportHarshAccelerationEventTable();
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
        final List<ReportHarshAccelerationEvent.ReportHarshAccelerationEventTable> reportHarshAccelerationEventTableList = taskController.getAllItemFromReportHarshAccelerationEventTable();
        // The word depends on the row count: 0 or 1 rows use R.string.event, and 2 or more use
        // R.string.events. The number shown counts every row in the table.
        final String event                          = !(reportHarshAccelerationEventTableList.size() > 1) ? getString(R.string.event) : getString(R.string.events);

        // The group name is shown with a trailing comma, ahead of the vehicle name.
        tvGroup.setText(String.format("%s%s", reportHarshAccelerationEventFilter.getGroupName(), ","));
        tvVehicle.setText(reportHarshAccelerationEventFilter.getVehicleName());
        tvNumberOfEvent.setText(String.format("%s %s", reportHarshAccelerationEventTableList.size(), event));
        tvStartDateTimeAndEndDateTime.setText(String.format("%s %s %s", getStartDateFromLanguageId(), "-", getEndDateFromLanguageId()));
    }

    private String getStartDateFromLanguageId() {
        // The formatted date-time is cut to its first 16 characters; a shorter result would throw
        // StringIndexOutOfBoundsException.
        return TimeController.unixEpochToDateTimeByLanguageId(languageId, reportHarshAccelerationEventFilter.getStartDateTimeUnixEpoch()).substring(0, 16);
    }

    private String getEndDateFromLanguageId() {
        return TimeController.unixEpochToDateTimeByLanguageId(languageId, reportHarshAccelerationEventFilter.getEndDateTimeUnixEpoch()).substring(0, 16);
    }

    private void setupCalendar() {
        setupDate();
    }

    private void setupDate() {
        // Define date for selecting and viewing
        final Calendar minDate    = Calendar.getInstance();
        // Filter times are Unix epoch seconds, so they are multiplied by 1000L to get
        // milliseconds, for example 86400 becomes 86400000. The long literal keeps the product in
        // long arithmetic.
        minDate.setTimeInMillis(reportHarshAccelerationEventFilter.getStartDateTimeUnixEpoch() * 1000L);

        final Calendar maxDate    = Calendar.getInstance();
        maxDate.setTimeInMillis(reportHarshAccelerationEventFilter.getEndDateTimeUnixEpoch() * 1000L);

        calendarView.setMinimumDate(minDate);
        calendarView.setMaximumDate(maxDate);

        // Set the date to start on calendar
        try {
            calendarView.setDate(minDate);
        } catch (Exception e) {
            // The calendar keeps its current page if the date cannot be set
        }
        calendarView.clearAnimation();

        // Split every day of the range into days with data and disabled days
        final List<Calendar> selectedDates         = new ArrayList<>();
        final List<Calendar> disabledDates         = new ArrayList<>();
        final Calendar       startCalendar         = DateUtils.getCalendar();

        startCalendar.setTimeInMillis(reportHarshAccelerationEventFilter.getStartDateTimeUnixEpoch() * 1000L);

        final Calendar       endCalendar           = DateUtils.getCalendar();

        endCalendar.setTimeInMillis(reportHarshAccelerationEventFilter.getEndDateTimeUnixEpoch() * 1000L);
        // The end is moved one day later so the loop also visits the end day. When end is exactly
        // two days after start, steps i = 0, 1 and 2 pass the test, so three days are classified.
        endCalendar.add(Calendar.DATE, 1);

        int i = 0;
        while (startCalendar.getTimeInMillis() < endCalendar.getTimeInMillis()) {
            // A new Calendar is built for each day because the lists keep references; reusing one
            // object would leave every entry pointing at the last day.
            final Calendar calendar = DateUtils.getCalendar();
            calendar.setTimeInMillis(reportHarshAccelerationEventFilter.getStartDateTimeUnixEpoch() * 1000L);
            calendar.add(Calendar.DAY_OF_MONTH, i);
            final String date = GlobalValue.CALENDAR_FORMAT_DEFAULT.format(new Date(calendar.getTimeInMillis()));

            // Days are matched by string equality against dateList, so the time of day in the
            // filter's start does not affect the match.
            if (dateList.contains(date)) {
                selectedDates.add(calendar);
            } else {
                disabledDates.add(calendar);
            }

            i++;
            startCalendar.add(Calendar.DATE, 1);
        }

        calendarView.setSelectedDates(selectedDates);
        calendarView.setDisabledDays(disabledDates);

        // Every day click goes through updateSelectDateToReportHarshAccelerationFilter, which
        // checks dateList again before navigating.
        calendarView.setOnDayClickListener(new OnDayClickListener() {
            @Override
            public void onDayClick(EventDay eventDay) {
                updateSelectDateToReportHarshAccelerationFilter(eventDay.getCalendar());
            }
        });
    }

    private void updateSelectDateToReportHarshAccelerationFilter(Calendar calendar) {
        // date is the default-format string that is matched against dateList. The Thai and English
        // forms are stored in the filter next to it.
        final String date = GlobalValue.CALENDAR_FORMAT_DEFAULT.format(new Date(calendar.getTimeInMillis()));
        reportHarshAccelerationEventFilter.setSelectDateFormatDefault(GlobalValue.CALENDAR_FORMAT_DEFAULT.format(new Date(calendar.getTimeInMillis())));
        reportHarshAccelerationEventFilter.setSelectDateFormatThai(GlobalValue.CALENDAR_FORMAT_THAI.format(new Date(calendar.getTimeInMillis())));
        reportHarshAccelerationEventFilter.setSelectDateFormatEnglish(GlobalValue.CALENDAR_FORMAT_ENGLISH.format(new Date(calendar.getTimeInMillis())));

        // Navigation only happens for days with events. The filter is handed back to the activity
        // before the detail page opens, so that page can read the chosen date from it.
        if (dateList.contains(date)) {
            activity.setReportHarshAccelerationEventFilter(reportHarshAccelerationEventFilter);
            activity.toReportHarshAccelerationDetailFragment();
        } else {
            DialogController.displayErrorDialog(getContext(), "no_data_available", getString(R.string.no_data_available));
        }
    }
}
