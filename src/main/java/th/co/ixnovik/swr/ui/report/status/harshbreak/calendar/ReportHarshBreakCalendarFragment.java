/*
 * Shows a calendar limited to the shared filter's start and end dates. Days whose formatted date
 * appears in the date list from TaskController are marked selected, and the other days are
 * disabled. A header shows the group, the vehicle, the event row count and the date range. Tapping
 * a day writes it into the filter in three formats, then either moves the host to the detail page
 * or shows a no-data dialog. The host reference is set in onAttach, and the filter and date list
 * are read once when the view is created.
 */
package th.co.ixnovik.swr.ui.report.status.harshbreak.calendar;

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
import th.co.ixnovik.swr.model.reportharshbreakevent.ReportHarshBreakEvent;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.utils.DialogController;
import th.co.ixnovik.swr.utils.GlobalValue;
import th.co.ixnovik.swr.utils.TaskController;
import th.co.ixnovik.swr.utils.TimeController;

public class ReportHarshBreakCalendarFragment extends Fragment {

    public static ReportHarshBreakCalendarFragment newInstance() {
        return new ReportHarshBreakCalendarFragment();
    }

    /**
     * Set in onAttach, which runs before onCreateView, so setupInstance can already read the
     * filter from it.
     */
    private MainActivity activity;

    private TaskController taskController;

    /**
     * The same object the host returns, so date edits in updateSelectDateToReportHarshBreakFilter
     * change the host's filter directly.
     */
    private ReportHarshBreakEvent.ReportHarshBreakEventFilter reportHarshBreakEventFilter;

    /**
     * Date strings matched by equality against CALENDAR_FORMAT_DEFAULT output, so both sides must
     * use that format.
     */
    private List<String> dateList;

    private CalendarView calendarView;

    private TextView tvGroup;
    private TextView tvVehicle;
    private TextView tvNumberOfEvent;
    private TextView tvStartDateTimeAndEndDateTime;

    private String languageId;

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
        View view = inflater.inflate(R.layout.fragment_report_harsh_break_calendar, container, false);

        bindView(view);
        // Must run after bindView and before setupView, because the header and calendar need the
        // filter and dateList.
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
    }

    private void setupInstance() {
        taskController = new TaskController();

        languageId = taskController.getLanguageIdFromUserTable();

        reportHarshBreakEventFilter = activity.getReportHarshBreakEventFilter();

        dateList = taskController.getDateFromReportHarshBreakEventTable();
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
        List<ReportHarshBreakEvent.ReportHarshBreakEventTable> tableList = taskController.getAllItemFromReportHarshBreakEventTable();
        // A count of 0 or 1 picks R.string.event, and 2 or more picks R.string.events.
        String event = getString(tableList.size() > 1 ? R.string.events : R.string.event);
        tvGroup.setText(String.format("%s%s", reportHarshBreakEventFilter.getGroupName(), ","));
        tvVehicle.setText(reportHarshBreakEventFilter.getVehicleName());
        tvNumberOfEvent.setText(String.format("%s %s", tableList.size(), event));
        tvStartDateTimeAndEndDateTime.setText(String.format("%s %s %s", getStartDateFromLanguageId(), "-", getEndDateFromLanguageId()));
    }

    private String getStartDateFromLanguageId() {
        // Keeps the first 16 characters of the formatted date-time, so the formatter's output must
        // be at least 16 characters long or substring throws.
        return TimeController.unixEpochToDateTimeByLanguageId(languageId, reportHarshBreakEventFilter.getStartDateTimeUnixEpoch()).substring(0, 16);
    }

    private String getEndDateFromLanguageId() {
        return TimeController.unixEpochToDateTimeByLanguageId(languageId, reportHarshBreakEventFilter.getEndDateTimeUnixEpoch()).substring(0, 16);
    }

    private void setupCalendar() {
        setupDate();
    }

    private void setupDate() {
        Calendar startDateCalendar = Calendar.getInstance();
        // Epoch seconds become milliseconds. The L suffix makes the product long, so seconds
        // values above about 2,147,483 do not overflow int arithmetic.
        startDateCalendar.setTimeInMillis(reportHarshBreakEventFilter.getStartDateTimeUnixEpoch() * 1000L);

        Calendar endDateCalendar = Calendar.getInstance();
        endDateCalendar.setTimeInMillis(reportHarshBreakEventFilter.getEndDateTimeUnixEpoch() * 1000L);

        calendarView.setMinimumDate(startDateCalendar);
        calendarView.setMaximumDate(endDateCalendar);

        // Any exception from setDate is ignored, and setup continues with the range limits already
        // set.
        try {
            calendarView.setDate(startDateCalendar);

        } catch (Exception e) {

        }

        calendarView.clearAnimation();

        List<Calendar> selectDates = new ArrayList<>();
        List<Calendar> disabledDates = new ArrayList<>();

        Calendar startCalendar = DateUtils.getCalendar();
        startCalendar.setTimeInMillis(reportHarshBreakEventFilter.getStartDateTimeUnixEpoch() * 1000L);

        Calendar endCalendar = DateUtils.getCalendar();
        endCalendar.setTimeInMillis(reportHarshBreakEventFilter.getEndDateTimeUnixEpoch() * 1000L);
        // The end is moved one day later before the loop compares against it. For example, start
        // Mon 08:00 and end Thu 08:00 give an end of Fri 08:00, so the loop runs for Mon, Tue, Wed
        // and Thu.
        endCalendar.add(Calendar.DATE, 1);

        String dateString = "";
        int i = 0;
        while (startCalendar.getTimeInMillis() < endCalendar.getTimeInMillis()) {
            // A fresh Calendar per pass, built from start plus i days, keeps each list entry a
            // separate object. startCalendar only serves as the loop counter.
            Calendar calendar = DateUtils.getCalendar();
            calendar.setTimeInMillis(reportHarshBreakEventFilter.getStartDateTimeUnixEpoch() * 1000L);
            calendar.add(Calendar.DATE, i);

            dateString = GlobalValue.CALENDAR_FORMAT_DEFAULT.format(new Date(calendar.getTimeInMillis()));

            // Days with data become selected and all others disabled, so only days with data stay
            // tappable.
            if (dateList.contains(dateString)) {
                selectDates.add(calendar);
            } else {
                disabledDates.add(calendar);
            }

            i++;
            startCalendar.add(Calendar.DATE, 1);
        }

        calendarView.setSelectedDates(selectDates);
        calendarView.setDisabledDays(disabledDates);

        calendarView.setOnDayClickListener(new OnDayClickListener() {
            @Override
            public void onDayClick(EventDay eventDay) {
                updateSelectDateToReportHarshBreakFilter(eventDay.getCalendar());
            }
        });
    }

    private void updateSelectDateToReportHarshBreakFilter(Calendar calendar) {
        String dateString = GlobalValue.CALENDAR_FORMAT_DEFAULT.format(new Date(calendar.getTimeInMillis()));

        // All three formats are written before the data check, so the shared filter holds the
        // tapped day even when the error dialog is shown.
        reportHarshBreakEventFilter.setSelectDateFormatDefault(GlobalValue.CALENDAR_FORMAT_DEFAULT.format(new Date(calendar.getTimeInMillis())));
        reportHarshBreakEventFilter.setSelectDateFormatThai(GlobalValue.CALENDAR_FORMAT_THAI.format(new Date(calendar.getTimeInMillis())));
        reportHarshBreakEventFilter.setSelectDateFormatEnglish(GlobalValue.CALENDAR_FORMAT_ENGLISH.format(new Date(calendar.getTimeInMillis())));

        if (dateList.contains(dateString)) {
            // The detail page reads the selected date from the host's filter, so the filter is set
            // before navigating.
            activity.setReportHarshBreakEventFilter(reportHarshBreakEventFilter);
            activity.toReportHarshBreakDetailFragment();
        } else {
            DialogController.displayErrorDialog(getContext(), "no_data_available", getString(R.string.no_data_available));
        }
    }
}
