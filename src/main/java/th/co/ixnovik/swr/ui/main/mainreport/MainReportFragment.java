/*
 * Shows the report menu: each row asks the hosting MainActivity to open one report screen and then
 * sends an operation log naming that screen. onCreateView binds the rows, calls the activity's
 * hideBar(false), reads the logged-in user's display settings to decide whether the battery row
 * shows, and sets the toolbar title. Each log method stores a screen code in a field, builds an
 * OperationLog from it plus the device id and IP, and hands it to a new MainReportPresenter, which
 * posts it on a background thread.
 */
package th.co.ixnovik.swr.ui.main.mainreport;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import java.util.List;

import th.co.ixnovik.swr.DtcMobileApplication;
import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.displaysetting.DisplaySetting;
import th.co.ixnovik.swr.model.log.GetIp;
import th.co.ixnovik.swr.model.log.KeepLog;
import th.co.ixnovik.swr.model.user.User;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.utils.SecurityController;
import th.co.ixnovik.swr.utils.TaskController;

/**
 * Keeps no report data itself; its only state is the host activity, the battery row, the IP helper
 * and the last screen code and presenter used for logging.
 */
public class MainReportFragment extends Fragment {

    /**
     * Set in onAttach and used by every click handler and setup step, so the fragment must be
     * hosted by MainActivity or the cast there throws ClassCastException.
     */
    private MainActivity activity;
    /**
     * Kept as a field, unlike the other rows, because setupView hides it after bindView has looked
     * it up.
     */
    private ConstraintLayout ist_report_battery_graph;
    private MainReportPresenter presenter;
    private GetIp getIp;
    /**
     * Written by each log method just before setLog copies it into the log, so it always holds the
     * code of the most recent click.
     */
    private String screen_code;

    public MainReportFragment() {

    }

    public static MainReportFragment newInstance() {
        MainReportFragment fragment = new MainReportFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs before onCreateView, so activity is ready when setupInstance and setupView use it.
        activity = (MainActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu would not be called and the menu would not be cleared.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_report, container, false);
        // Order matters: bindView creates getIp and assigns the battery row, which setupView and
        // setLog depend on.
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

        // Report all
        View list_report_daily = view.findViewById(R.id.list_report_daily);
        View list_report_trip = view.findViewById(R.id.list_report_trip);
        View list_report_stop = view.findViewById(R.id.list_report_stop);
        View list_report_idle = view.findViewById(R.id.list_report_idle);
        View list_report_overspeed = view.findViewById(R.id.list_report_overspeed);
        View list_report_gps_lost = view.findViewById(R.id.list_report_gps_lost);
        View list_report_pto = view.findViewById(R.id.list_report_pto);
        View list_report_harsh_acceleration = view.findViewById(R.id.list_report_harsh_acceleration);
        View list_report_harsh_break = view.findViewById(R.id.list_report_harsh_break);
        View list_report_station_to_station = view.findViewById(R.id.list_report_station_to_station);
        View list_report_in_station = view.findViewById(R.id.list_report_in_station);

        // Report graph
        View list_report_speed_graph = view.findViewById(R.id.list_report_speed_graph);
        View list_report_fuel_graph = view.findViewById(R.id.list_report_fuel_graph);
        ist_report_battery_graph = view.findViewById(R.id.list_report_battery_graph);

        // Each handler asks for navigation first and then logs; sendLog only subscribes on a new
        // thread and returns, so the click does not wait for the network.
        list_report_daily.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.toReportDailyActivity();
                dailtLog();
            }
        });

        list_report_trip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.toReportTripActivity();
                tripLog();
            }
        });

        list_report_stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.toReportStopActivity();
                stopLog();
            }
        });

        list_report_idle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.toReportIdleActivity();
                idleLog();
            }
        });

        list_report_overspeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.toReportOverspeedActivity();
                overSpeedLog();
            }
        });

        list_report_gps_lost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.toReportGpsLostActivity();
                gpsLostLog();
            }
        });

        list_report_pto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.toReportPtoActivity();
                ptoLog();
            }
        });

        list_report_harsh_acceleration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.toReportHarshAccelerationActivity();
                accelLog();
            }
        });

        list_report_harsh_break.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.toReportHarshBreakActivity();
                hardBreakLog();
            }
        });

        list_report_station_to_station.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.toReportStationToStationActivity();
                stationLog();
            }
        });

        list_report_in_station.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.toReportInStationActivity();
                inStationLog();
            }
        });

        list_report_speed_graph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.toReportSpeedGraphActivity();
                speedTempLog();
            }
        });

        list_report_fuel_graph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.toReportFuelGraphActivity();
                fuelLog();
            }
        });

        // The battery row only navigates; it sets no screen code and sends no log.
        ist_report_battery_graph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.toBatteryReport();
            }
        });

        // setLog reads getIp, so no log method may run before bindView has created it.
        getIp = new GetIp();

    }

    private void setupInstance() {
        activity.hideBar(false);
    }

    private void setupView() {
        TaskController taskController = new TaskController();
        // The stored user's login name selects which display settings apply.
        User.UserTable userTable = taskController.getItemFromUserTable();

        String userLogIn = userTable.getUserLogIn();
        List<DisplaySetting.DisplayUserSetting> displayUserSettingList = taskController.tkDisplaySetting.getDisplayUserSetting(getContext(), userLogIn);

        // Only the first setting is checked; an empty list leaves the battery row visible, and
        // getBattery() false sets it to GONE so it also takes no layout space.
        if (displayUserSettingList.size() > 0) {
            if (!displayUserSettingList.get(0).getBattery())
                ist_report_battery_graph.setVisibility(View.GONE);
        }

        updateToolbar();
    }

    /**
     * Called by MainReportPresenter after a notification load succeeds; it does nothing here.
     */
    public void updateView() {

    }

    private void updateToolbar() {
        activity.setupTitleToolbar(getString(R.string.report));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes every item that the activity or earlier fragments put in the menu, so this
        // screen shows no options.
        menu.clear();
    }

    /**
     * Builds the log from the current screen_code, the device id from SecurityController and the
     * device IP; callers must set screen_code first, e.g. tripLog sets "105" and the log then
     * carries "105".
     */
    public KeepLog.OperationLog setLog() {
        KeepLog.OperationLog data = new KeepLog.OperationLog();
        data.setSsid(SecurityController.getDeviceId(DtcMobileApplication.getAppContext()));
        data.setScreen_code(screen_code);
        data.setClient_ip(getIp.getIPdevice());
        return data;
    }

    // Report all
    public void dailtLog() {
        // Every log method sets its own code (104 to 116, one per row), then builds a new
        // presenter and sends the log with sendLog.
        screen_code = "104";
        // The field is replaced on every click and only points at the latest presenter; each
        // presenter carries its own log object.
        presenter = new MainReportPresenter(this, setLog());
        presenter.sendLog();
    }

    public void tripLog() {
        screen_code = "105";
        presenter = new MainReportPresenter(this, setLog());
        presenter.sendLog();
    }

    public void stopLog() {
        screen_code = "106";
        presenter = new MainReportPresenter(this, setLog());
        presenter.sendLog();
    }

    public void idleLog() {
        screen_code = "107";
        presenter = new MainReportPresenter(this, setLog());
        presenter.sendLog();
    }

    public void overSpeedLog() {
        screen_code = "108";
        presenter = new MainReportPresenter(this, setLog());
        presenter.sendLog();
    }

    public void gpsLostLog() {
        screen_code = "109";
        presenter = new MainReportPresenter(this, setLog());
        presenter.sendLog();
    }

    public void ptoLog() {
        screen_code = "110";
        presenter = new MainReportPresenter(this, setLog());
        presenter.sendLog();
    }

    public void accelLog() {
        screen_code = "111";
        presenter = new MainReportPresenter(this, setLog());
        presenter.sendLog();
    }

    public void hardBreakLog() {
        screen_code = "112";
        presenter = new MainReportPresenter(this, setLog());
        presenter.sendLog();
    }

    public void stationLog() {
        screen_code = "113";
        presenter = new MainReportPresenter(this, setLog());
        presenter.sendLog();
    }

    public void inStationLog() {
        screen_code = "114";
        presenter = new MainReportPresenter(this, setLog());
        presenter.sendLog();
    }

    // Report graph
    public void speedTempLog() {
        screen_code = "115";
        presenter = new MainReportPresenter(this, setLog());
        presenter.sendLog();
    }

    public void fuelLog() {
        screen_code = "116";
        presenter = new MainReportPresenter(this, setLog());
        presenter.sendLog();
    }
}
