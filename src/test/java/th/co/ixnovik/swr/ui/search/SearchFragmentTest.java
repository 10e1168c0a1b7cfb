/*
 * Tests the vehicle search screen opened by a downward drag on the toolbar. Each user sees only
 * their own vehicles, the adapter's filter narrows the rows, and the row buttons share a vehicle,
 * open the live dialog or start a call. Every test logs in through the CoreRig made in setUp and
 * closed in tearDown. openSearch must run before rows or onlyRow, because those read the list the
 * search screen lays out. The call and live-video tests start a local CameraStandIn server and
 * shadow the native decoder, so the bytes handed to it can be inspected in
 * NoNativeFfmpeg.decoderInput.
 */
package th.co.ixnovik.swr.ui.search;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.util.DataSource;

import com.jalviria.vehicle.NoNativeFfmpeg;
import com.jalviria.vehicle.vehicleDecodeGKLive;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import standin.camera.CameraStandIn;
import th.co.ixnovik.swr.TestBackend;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.ui.login.CoreRig;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.ui.report.RepRig;

/** Search: the drag opens the vehicle list the user may see, the query filters it, a row shares a vehicle. */
@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {

    private CoreRig rig;

    @Before
    public void setUp() throws Exception {
        rig = new CoreRig();
    }

    @After
    public void tearDown() throws Exception {
        rig.close();
    }

    /**
     * Returns only once the search fragment holds the main container and its filtered vehicle list
     * is non-empty, so callers can count or filter it at once.
     */
    private static SearchFragment openSearch(MainActivity main) {
        CoreRig.awaitDashboardLoaded(main);
        main.ahBottomNavigation.setCurrentItem(1); // Monitor: the dashboard gives the gesture back
        CoreRig.await(() -> true);
        View toolbar = main.findViewById(R.id.toolbar);
        long t = SystemClock.uptimeMillis();
        // A down at y 10 and a move to y 60 at the toolbar's horizontal middle, 10 ms apart, form
        // a 50-pixel downward drag.
        toolbar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, toolbar.getWidth() / 2f, 10, 0));
        toolbar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, toolbar.getWidth() / 2f, 60, 0));
        CoreRig.await(() -> main.getSupportFragmentManager().findFragmentById(R.id.container_main) instanceof SearchFragment);
        SearchFragment search = (SearchFragment) main.getSupportFragmentManager().findFragmentById(R.id.container_main);
        CoreRig.await(() -> search.getVehicleFromFilterList() != null && !search.getVehicleFromFilterList().isEmpty());
        return search;
    }

    /**
     * Lays the list out so findViewByPosition returns row views.
     */
    private static RecyclerView rows(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.recyclerView);
        return RepRig.layOut(list);
    }

    @Test
    public void eachUserSearchesOnlyTheirVehicles() {
        MainActivity demo = rig.logInToMain("demo", "demo1234").get();
        // The demo login sees four vehicles.
        assertEquals(4, openSearch(demo).getVehicleFromFilterList().size());
    }

    @Test
    public void queryFiltersAndShareSendsTheVehicle() {
        MainActivity main = rig.logInToMain("viewer", "view5678").get();
        SearchFragment search = openSearch(main);
        assertEquals(2, search.getVehicleFromFilterList().size()); // BB1002, BB1003
        RecyclerView list = rows(main);
        ((android.widget.Filterable) list.getAdapter()).getFilter().filter("van");
        CoreRig.await(() -> list.getAdapter().getItemCount() == 1);
        RepRig.layOut(list);
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.share).performClick();
        // The share button starts a chooser wrapping a send intent; the subject must begin with
        // the vehicle's name.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("Van 03"));
    }

    /**
     * Narrows the list to the query and returns the single row left. The await does not end unless
     * exactly one row matches.
     */
    private static View onlyRow(MainActivity main, String query) {
        RecyclerView list = rows(main);
        ((android.widget.Filterable) list.getAdapter()).getFilter().filter(query);
        CoreRig.await(() -> list.getAdapter().getItemCount() == 1);
        RepRig.layOut(list);
        return list.getLayoutManager().findViewByPosition(0);
    }

    /** Live: channels stored on a 4-camera vehicle fall back on a 2-camera one to the channel the label names. */
    @Test
    public void liveOnAVehicleWithFewerCamerasShowsTheChannelItNames() {
        MainActivity main = rig.logInToMain("demo", "demo1234").get();
        openSearch(main);
        // On the first vehicle, both channel 1 and channel 3 are set to menu item 2, which is
        // channel 3.
        onlyRow(main, "Truck 01").findViewById(R.id.dvr).performClick();
        android.app.Dialog live = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        for (int channel : new int[]{R.id.channel1, R.id.channel3}) {
            live.findViewById(channel).performClick();
            ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(2, 0); // channel 3
        }
        // Idling the main looper lets the channel choices take effect before the dialog closes.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        live.findViewById(R.id.close).performClick();
        // On a vehicle with two channels, each stored channel 3 falls back to the channel its
        // label names. The first view shows "1" and loads channel @1; the third view shows "2" and
        // loads channel @2.
        onlyRow(main, "Truck 02").findViewById(R.id.dvr).performClick();
        android.app.Dialog second = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("1", ((TextView) second.findViewById(R.id.channel1)).getText().toString());
        assertEquals("http://127.0.0.2/live/DVR1002@1/fleetcam/cam1002",
                shadowOf((android.webkit.WebView) second.findViewById(R.id.camera1)).getLastLoadedUrl());
        assertEquals("2", ((TextView) second.findViewById(R.id.channel3)).getText().toString());
        assertEquals("http://127.0.0.2/live/DVR1002@2/fleetcam/cam1002",
                shadowOf((android.webkit.WebView) second.findViewById(R.id.camera3)).getLastLoadedUrl());
    }

    /** Call: live video and audio of channel 1 and talk to the camera; the picker moves the video to channel 2; close ends both. */
    @Test
    @Config(instrumentedPackages = "org.bytedeco.javacpp", shadows = {NoNativeFfmpeg.ShadowLoader.class, NoNativeFfmpeg.ShadowAvcodec.class,
            NoNativeFfmpeg.ShadowGetVideoThreadGK.class, NoNativeFfmpeg.ShadowTalkGK.class})
    public void callShowsLiveVideoPlaysAudioTalksAndSwitchesChannel() throws Exception {
        CameraStandIn.Running cam = CameraStandIn.start(0);
        try {
            // Rewrites the fleet data so camera_port points at the port the local camera server
            // got.
            TestBackend.start(data -> data.replace("\"camera_port\": \"6605\"", "\"camera_port\": \"" + cam.port() + "\""));
            MainActivity main = rig.logInToMain("demo", "demo1234").get();
            // Grants RECORD_AUDIO, which the talk stream needs.
            shadowOf(main.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
            // Registers empty media info for the default ringtone URI, so ShadowMediaPlayer
            // accepts that data source.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(main, android.provider.Settings.System.DEFAULT_RINGTONE_URI),
                    new ShadowMediaPlayer.MediaInfo());
            AtomicInteger loud = new AtomicInteger();
            // Reads the PCM as 16-bit little-endian samples: the low byte is masked to 0–255 and
            // the high byte is shifted up. For example, 0xA0 and 0x0F give 0x0FA0 = 4000, which is
            // not counted because the test is strictly above 4000. More than 100 loud samples show
            // audio is playing.
            ShadowAudioTrack.addAudioDataListener((track, pcm, format) -> {
                for (int i = 0; i + 1 < pcm.length; i += 2) if (Math.abs((short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8))) > 4000) loud.incrementAndGet();
            });
            // Clears captured input so only this call's frames are checked.
            NoNativeFfmpeg.decoderInput.clear();
            openSearch(main);
            ((android.widget.Filterable) rows(main).getAdapter()).getFilter().filter("Truck 01");
            CoreRig.await(() -> rows(main).getAdapter().getItemCount() == 1);
            rows(main).getLayoutManager().findViewByPosition(0).findViewById(R.id.call).performClick();
            android.app.Dialog call = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            // Waits for the loading view to go, at least three decoded frames, over 100 loud
            // samples and three talk sequences at the camera.
            CoreRig.await(() -> call.findViewById(R.id.call_loading).getVisibility() == View.GONE
                    && NoNativeFfmpeg.decoderInput.size() >= 3 && loud.get() > 100 && cam.talkSeqs.size() >= 3);
            // only the H.264 frames reach the decoder, the first from its SPS on
            assertArrayEquals(new byte[] {0, 0, 0, 1, 0x67}, Arrays.copyOf(NoNativeFfmpeg.decoderInput.get(0), 5));
            // Holds the list's lock while iterating, since frames may still be added during the
            // loop. Every frame must start with the four-byte start code.
            synchronized (NoNativeFfmpeg.decoderInput) {
                for (byte[] f : NoNativeFfmpeg.decoderInput) assertArrayEquals(new byte[] {0, 0, 0, 1}, Arrays.copyOf(f, 4));
            }
            // Each stream is requested exactly once: video and audio on channel 1, talk on 0.
            assertEquals("[video:DVR1001:1]", cam.requests("video").toString());
            assertEquals("[audio:DVR1001:1]", cam.requests("audio").toString());
            assertEquals("[talk:DVR1001:0]", cam.requests("talk").toString());

            call.findViewById(R.id.ch).performClick();
            // The channel picker offers four entries. Menu id 1 selects channel 2, as the label
            // checked below confirms.
            assertEquals(4, ShadowPopupMenu.getLatestPopupMenu().getMenu().size());
            ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(1, 0);
            // Switching adds a second video request, and frames must flow on it.
            CoreRig.await(() -> cam.requests("video").size() == 2 && cam.videoFramesSent() > 0);
            assertEquals("[video:DVR1001:1, video:DVR1001:2]", cam.requests("video").toString());
            assertEquals("2", ((TextView) call.findViewById(R.id.ch)).getText().toString());
            // The talk sequence count must grow after the switch, so talking carried on.
            int talked = cam.talkSeqs.size();
            CoreRig.await(() -> cam.talkSeqs.size() > talked); // the talk goes on across the switch

            call.findViewById(R.id.constraintLayout3).performClick();
            assertTrue(!call.isShowing());
            // At most one connection may stay open while video and audio close. After 400 ms no
            // further video frames or talk sequences may appear, so talking has ended too.
            CoreRig.await(() -> cam.openConnections() <= 1); // video and audio closed
            int video = cam.videoFramesSent(), talk = cam.talkSeqs.size();
            Thread.sleep(400);
            assertEquals(video, cam.videoFramesSent());
            assertEquals(talk, cam.talkSeqs.size());
        } finally {
            // Stops the server even when an assertion fails.
            cam.stop();
        }
    }

    /** Live video keeps pace with the camera: each frame sent reaches the decoder, with no backlog growing behind it. */
    @Test
    @Config(instrumentedPackages = "org.bytedeco.javacpp", shadows = {NoNativeFfmpeg.ShadowLoader.class, NoNativeFfmpeg.ShadowAvcodec.class,
            NoNativeFfmpeg.ShadowGetVideoThreadGK.class})
    public void liveVideoKeepsPaceWithTheCamera() throws Exception {
        CameraStandIn.Running cam = CameraStandIn.start(0);
        // Drives the live decoder directly against the local server for channel 0, with no screen
        // involved.
        vehicleDecodeGKLive live = new vehicleDecodeGKLive("DVR1001", 0, CameraStandIn.HOST, cam.port(), "fleetcam", "cam1001");
        try {
            NoNativeFfmpeg.decoderInput.clear();
            live.start(); // returns once the first SPS has sized the picture
            // Once 40 frames are sent, at least sent minus 5 must have reached the decoder (35 of
            // 40). The margin covers frames still in flight.
            CoreRig.await(() -> cam.videoFramesSent() >= 40);
            int sent = cam.videoFramesSent(), decoded = NoNativeFfmpeg.decoderInput.size();
            assertTrue("decoded " + decoded + " of " + sent, decoded >= sent - 5);
        } finally {
            // The decoder stops before the server it reads from.
            live.stop();
            cam.stop();
        }
    }
}
