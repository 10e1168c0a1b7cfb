package th.co.ixnovik.swr.ui.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static th.co.ixnovik.swr.ui.dashboard.DashFlow.await;
import static th.co.ixnovik.swr.ui.dashboard.DashFlow.shown;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import com.jalviria.vehicle.NoNativeFfmpeg;

import standin.camera.CameraStandIn;
import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.displaysetting.DisplaySetting;
import th.co.ixnovik.swr.model.realtimeevent.RealtimeEvent;
import th.co.ixnovik.swr.ui.dashboard.DashFlow;
import th.co.ixnovik.swr.ui.history.map.HistoryMapFragment;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.ui.main.mainmonitor.MainMonitorFragment;
import th.co.ixnovik.swr.ui.monitor.map.MonitorMapFragment;
import th.co.ixnovik.swr.ui.monitor.vehicle.MonitorVehicleFragment;
import th.co.ixnovik.swr.utils.TaskController;

@RunWith(RobolectricTestRunner.class)
public class MonitorTest {
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        activity = DashFlow.start();
    }

    @After
    public void tearDown() {
        DashFlow.stop();
    }

    private RecyclerView list(int id) {
        RecyclerView list = activity.findViewById(id);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        return list;
    }

    private View rowWith(RecyclerView list, int textId, String text) {
        View[] row = new View[1];
        await(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView t = list.getChildAt(i).findViewById(textId);
                if (t != null && t.getText().toString().contains(text)) row[0] = list.getChildAt(i);
            }
            return row[0] != null;
        });
        return row[0];
    }

    private List<String> vehicles(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_vehicle)).getText().toString());
        }
        return names;
    }

    /** Monitor tab -> group -> vehicle list of that group. */
    private MonitorVehicleFragment openGroup(String group) {
        activity.toMainMonitorFragment();
        shown(activity, MainMonitorFragment.class);
        rowWith(list(R.id.recycler_view), R.id.tv_group, group).performClick();
        return shown(activity, MonitorVehicleFragment.class);
    }

    @Test
    public void groupOpensItsVehicleListWhichSortsRefreshesAndShowsSuspended() {
        MonitorVehicleFragment fragment = openGroup("Bangkok North");
        RecyclerView list = list(R.id.recycler_view);
        await(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        assertTrue(vehicles(list).containsAll(List.of("Truck 01", "Truck 02")));

        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.action_sort_by_status_ascending));
        List<RealtimeEvent.RealtimeEventTable> shownRows = activity.getRealtimeEventFromFilterList();
        for (int i = 1; i < shownRows.size(); i++) {
            assertTrue(shownRows.get(i - 1).getStatusNameEnglish().compareToIgnoreCase(shownRows.get(i).getStatusNameEnglish()) <= 0);
        }

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        int left = Integer.parseInt(toolbar.getTitle().toString().replaceAll("\\D", ""));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("Vehicles (" + (left - 3) + ")", toolbar.getTitle().toString());

        // suspend: suspended (flag_delete 1, 2) first
        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.action_suspend));
        List<RealtimeEvent.RealtimeEventTable> bySuspend = activity.getRealtimeEventFromFilterList();
        for (int i = 1; i < bySuspend.size(); i++) {
            assertTrue(bySuspend.get(i - 1).getFlag_delete().compareTo(bySuspend.get(i).getFlag_delete()) >= 0);
        }
        assertEquals(bySuspend.size(), list(R.id.recycler_view).getAdapter().getItemCount());
    }

    @Test
    public void liveButtonOffersLiveCamerasAndCall() {
        openGroup("Bangkok North");
        rowWith(list(R.id.recycler_view), R.id.tv_vehicle, "Truck 02").findViewById(R.id.live_button).performClick();
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, choice.getListView().getAdapter().getCount());
        shadowOf(choice.getListView()).performItemClick(0);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog live = ShadowDialog.getLatestDialog();
        assertEquals("http://127.0.0.2/live/DVR1002@1/fleetcam/cam1002", shadowOf((WebView) live.findViewById(R.id.camera1)).getLastLoadedUrl());
        assertEquals("http://127.0.0.2/live/DVR1002@2/fleetcam/cam1002", shadowOf((WebView) live.findViewById(R.id.camera2)).getLastLoadedUrl());
        assertEquals("1", ((TextView) live.findViewById(R.id.channel1)).getText().toString());
    }

    /** Live button -> call -> yes: with the intercom setting on, each vehicle's camera gets the talk until the sheet closes. */
    @Test
    @Config(instrumentedPackages = "org.bytedeco.javacpp", shadows = {NoNativeFfmpeg.ShadowLoader.class, NoNativeFfmpeg.ShadowAvcodec.class,
            NoNativeFfmpeg.ShadowTalkGK.class})
    public void liveButtonCallTalksToTheCameraWithTheIntercomSetting() throws Exception {
        CameraStandIn.Running cam = CameraStandIn.start(0, 24680);
        try {
            shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
            TaskController tasks = new TaskController();
            DisplaySetting.DisplayUserSetting setting = tasks.tkDisplaySetting.getDisplayUserSetting(activity, "demo").get(0);
            setting.setIntercom(true);
            tasks.tkDisplaySetting.createItemToDisplaySetting(activity, setting);
            openGroup("Bangkok North");
            for (String vehicle : new String[] {"Truck 01", "Truck 02"}) {
                rowWith(list(R.id.recycler_view), R.id.tv_vehicle, vehicle).findViewById(R.id.live_button).performClick();
                shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1); // call
                shadowOf(Looper.getMainLooper()).idle();
                ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof android.app.AlertDialog).reduce((a, b) -> b).get()
                        .findViewById(android.R.id.button1).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                Dialog sheet = ShadowDialog.getLatestDialog();
                int before = cam.talkSeqs.size();
                await(() -> cam.talkSeqs.size() >= before + 3);
                assertEquals(null, shadowOf((WebView) sheet.findViewById(R.id.talk)).getLastLoadedUrl()); // no web intercom
                sheet.findViewById(R.id.constraintLayout3).performClick();
                Thread.sleep(400); // what was on the way
                int after = cam.talkSeqs.size();
                Thread.sleep(400);
                assertEquals(after, cam.talkSeqs.size()); // the talk ends with the sheet
            }
            assertEquals("[talk:DVR1001:0, talk:DVR1002:0]", cam.requests("talk").toString());
        } finally {
            cam.stop();
        }
    }

    @Test
    public void liveButtonWithOnlyCallAllowedAsksToCall() throws Exception {
        DashFlow.stop();
        activity = DashFlow.start("viewer", "view5678",
                data -> data.replace("\"P21002\": \"0000\", \"P21004\": \"1000\"", "\"P21002\": \"1111\", \"P21004\": \"0000\""));
        openGroup("Bangkok North");
        rowWith(list(R.id.recycler_view), R.id.tv_vehicle, "Truck 02").findViewById(R.id.live_button).performClick();
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(1, choice.getListView().getAdapter().getCount());
        shadowOf(choice.getListView()).performItemClick(0);
        shadowOf(Looper.getMainLooper()).idle();
        // the question, whatever loading dialog the list's refresh shows over it
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof android.app.AlertDialog
                && activity.getString(R.string.you_want_to_call).equals(String.valueOf(shadowOf((android.app.AlertDialog) d).getMessage()))));
    }

    @Test
    public void vehicleOpensTheMapWithMarkersBottomSheetShortcutsAndMenu() {
        openGroup("Bangkok North");
        rowWith(list(R.id.recycler_view), R.id.tv_vehicle, "Truck 02").performClick();
        MonitorMapFragment map = shown(activity, MonitorMapFragment.class);
        GoogleMap[] google = new GoogleMap[1];
        ((SupportMapFragment) map.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> google[0] = m);
        await(() -> google[0] != null && !google[0].getMarkers().isEmpty());
        await(() -> "Truck 02".equals(((TextView) activity.findViewById(R.id.tv_vehicle_or_station)).getText().toString()));

        // speed dial: live camera of the vehicle in the sheet
        com.leinardi.android.speeddial.SpeedDialView dial = activity.findViewById(R.id.speed_dial);
        ((com.leinardi.android.speeddial.FabWithLabelView) dial.findViewById(R.id.fab_live_camera)).getFab().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://127.0.0.2/live/DVR1002@1/fleetcam/cam1002", shadowOf((WebView) activity.findViewById(R.id.camera1)).getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.scroll).getVisibility());

        RealtimeEvent.RealtimeEventTable truck = new TaskController().getItemFromRealtimeEventTableByBlackBoxId("BB1002");
        map.onOptionsItemSelected(new RoboMenuItem(R.id.action_to_share_location));
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://maps.google.com/maps?daddr=" + truck.getEventLatitude() + "," + truck.getEventLongitude(), send.getStringExtra(Intent.EXTRA_TEXT));

        Intent nav = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?daddr=" + truck.getEventLatitude() + "," + truck.getEventLongitude() + "&mode=driving"));
        nav.setPackage("com.google.android.apps.maps");
        ResolveInfo maps = new ResolveInfo();
        maps.activityInfo = new ActivityInfo();
        maps.activityInfo.packageName = "com.google.android.apps.maps";
        maps.activityInfo.name = "Maps";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(nav, maps);
        map.onOptionsItemSelected(new RoboMenuItem(R.id.action_to_google_maps));
        assertEquals(nav.getData(), shadowOf(activity).getNextStartedActivity().getData());

        activity.findViewById(R.id.tv_history).performClick();
        shown(activity, HistoryMapFragment.class);
        assertEquals("BB1002", activity.getHistoryEventFilter().getBlackBoxId());
    }
}
