/*
 * Hosts the notification screen: it sets the toolbar title, shows two tab pages (grouped by
 * vehicle and by status) in a ViewPager, sends an operation log for the screen, then loads
 * notification events. onAttach stores the host activity, onCreateView builds the views and sends
 * the log, and onActivityCreated starts the load. Both actions share the presenter field, each
 * creating a new presenter for its own job. After a successful load the presenter calls
 * updateView, which turns on the activity's notification badge.
 */
package th.co.ixnovik.swr.ui.main.mainnotification;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import th.co.ixnovik.swr.DtcMobileApplication;
import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.log.GetIp;
import th.co.ixnovik.swr.model.log.KeepLog;
import th.co.ixnovik.swr.model.notification.NotificationEvent;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.ui.main.mainnotification.status.NotificationStatusFragment;
import th.co.ixnovik.swr.ui.main.mainnotification.vehicle.NotificationVehicleFragment;
import th.co.ixnovik.swr.utils.SecurityController;

public class MainNotificationFragment extends Fragment {

    /**
     * Set in onAttach by a cast, so the host must be a MainActivity or the cast throws.
     */
    private MainActivity activity;
    private MainNotificationPresenter presenter;

    /*
     * Main View
     * */
    private TabLayout tabLayout;
    private ViewPager viewPager;

    /*
     * Adapter
     * */
    private FragmentPageAdapter adapter;

    /*
     * Other
     * */
    private static final int PAGE_NUMBER = 2;
    /**
     * Created in bindView. setLog reads the device IP from it, so callLog must run after bindView.
     */
    private GetIp getIp;

    // Required empty public constructor
    public MainNotificationFragment() { }

    public static MainNotificationFragment newInstance() {
        MainNotificationFragment fragment = new MainNotificationFragment();
        return fragment;
    }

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
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_main_notification, container, false);
        // Views are bound and the adapter is created before setupView, because setupViewPager
        // needs both viewPager and adapter.
        bindView(v);
        setupInstance();
        setupView();
        // callLog sends the page's log through a logging presenter in the presenter field.
        // callService in onActivityCreated runs later and replaces it with the loading presenter.
        callLog();
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The load is started here, after the view is built, so the presenter's dialogs and the
        // later updateView have an attached fragment and activity.
        callService();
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

    /*
     * Initial Component
     * */
    private void bindView(View v) {
        tabLayout = v.findViewById(R.id.tabs);
        viewPager = v.findViewById(R.id.view_pager);
        getIp = new GetIp();
    }

    private void setupInstance() {
        // Uses the child fragment manager, so the two page fragments are owned by this fragment
        // rather than the activity.
        adapter = new FragmentPageAdapter(getChildFragmentManager());
    }

    private void setupView() {
        updateToolbar();
        setupViewPager();
        setupTabLayout();
    }

    private void updateToolbar() {
        activity.setupTitleToolbar(getString(R.string.notification));
    }

    private void setupViewPager() {
        viewPager.setAdapter(adapter);
        // With PAGE_NUMBER 2 the limit is 1, so both pages stay loaded while the user swipes
        // between them.
        viewPager.setOffscreenPageLimit(adapter.getCount() - 1);
    }

    private void setupTabLayout() {
        // Tab labels come from getPageTitle on the adapter.
        tabLayout.setupWithViewPager(viewPager);
    }

    private void callService() {
        try {
            // Any exception while building the request or starting the load is only printed. The
            // user sees no message.
            presenter = new MainNotificationPresenter(this, getNotificationEventRequestToService());
            presenter.loadNotificationEvent();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The request carries only the device id from SecurityController.
     */
    private NotificationEvent.NotificationEventRequest getNotificationEventRequestToService() {
        String ssid = SecurityController.getDeviceId(DtcMobileApplication.getAppContext());
        return new NotificationEvent.NotificationEventRequest(ssid);
    }

    /**
     * Called by the presenter only when the events were stored and the old ones pruned.
     */
    public void updateView() {
        activity.setupNotificationBadge(true);
    }

    // For log
    private void callLog() {
        try {
            presenter = new MainNotificationPresenter(this, setLog());
            presenter.sendLog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the log entry from the device id, this screen's fixed code and the device IP.
     */
    public KeepLog.OperationLog setLog(){
        KeepLog.OperationLog operationLog = new KeepLog.OperationLog();
        String ssid = SecurityController.getDeviceId(DtcMobileApplication.getAppContext());
        operationLog.setSsid(ssid);
        operationLog.setScreen_code("117");
        operationLog.setClient_ip(getIp.getIPdevice());
        return operationLog;
    }

    /*
     * Component Adapter
     * */
    private class FragmentPageAdapter extends FragmentPagerAdapter {

        public FragmentPageAdapter(FragmentManager m) {
            super(m);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 is the vehicle page and 1 the status page. getCount returns 2, so the
            // pager asks only for these two.
            if (position == 0) {
                return new NotificationVehicleFragment();
            } else if (position == 1) {
                return new NotificationStatusFragment();
            } else {
                return null;
            }
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 0) {
                return getString(R.string.group_by_vehicle);
            } else if (position == 1) {
                return getString(R.string.group_by_status);
            } else {
                return null;
            }
        }

        @Override
        public int getCount() {
            return PAGE_NUMBER;
        }

    }

}
