/*
 * Plays back up to eight recorded camera channels for one history event, each in its own WebView
 * tile, at a playback URL built from the vehicle row and the event's time. onCreateView binds the
 * views, setupInstance loads the user, the history events, the vehicle rows and the chosen event
 * through TaskController and wires the clicks, then setupView picks the channel for each tile and
 * hideView removes tiles beyond the vehicle's channel count. The channel order comes from the
 * user's saved history_camera list when one exists, and defaults to channels 1 to 8 otherwise.
 * Tapping a tile's label opens a channel picker that reloads only that tile. The two buttons
 * either save the order the labels show now or reload the default order and clear the saved one.
 * Channels appear as bit values 1 << (n - 1) in URLs and as "chN" text in labels.
 */
package th.co.ixnovik.swr.ui.history.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import java.util.List;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.displaysetting.DisplaySetting;
import th.co.ixnovik.swr.model.historyevent.HistoryEvent;
import th.co.ixnovik.swr.model.user.User;
import th.co.ixnovik.swr.model.vehicle.Vehicle;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.utils.TaskController;
import th.co.ixnovik.swr.utils.TimeController;

/**
 * Fragment hosted by MainActivity, as the cast in onAttach shows; data is loaded into fields
 * during onCreateView and read later by the click handlers and the picker.
 */
public class HistoryCamera extends Fragment {
    private MainActivity activity;
    /**
     * Playback tiles; tile n is paired with label chn, and hideView, popUp and setUpCh all rely on
     * that pairing.
     */
    private WebView w1, w2, w3, w4, w5, w6, w7, w8;
    /**
     * Tile labels; after setupView each holds "ch" plus the channel its tile plays, and
     * setUpCh(true) reads these texts back to build the saved setting, so their format is part of
     * the stored data.
     */
    private TextView ch1, ch2, ch3, ch4, ch5, ch6, ch7, ch8;
    private ConstraintLayout back;
    private TextView bt_default, bt_preferences;
    private TextView tv_ch;
    /**
     * Event id taken from the arguments; it selects the history event whose time sets where
     * playback starts.
     */
    private String id;
    /**
     * Current user; its id keys the display-setting reads and writes.
     */
    public User.UserTable userTable;
    /**
     * When the framework recreates the page it uses this constructor and restores the saved
     * arguments, so id still reaches onCreate.
     */
    public HistoryCamera() {
    }

    /**
     * Putting id in the arguments bundle, not just a field, is what lets it survive recreation;
     * onCreate reads it back under the same "id" key.
     */
    public HistoryCamera(String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        setArguments(args);
    }

    /**
     * Creates the page with an empty id, so the event lookup in setupInstance runs with "".
     */
    public static HistoryCamera newInstance() {
        HistoryCamera fragment =  new  HistoryCamera("");
        return fragment;
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MainActivity) getActivity();
        // A page restored with the screen is attached before the activity sets its toolbar.
        if (activity.getSupportActionBar() != null) activity.getSupportActionBar().hide();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null if the page was built with the no-argument constructor and never
        // given arguments; this line then throws NullPointerException.
        id = getArguments().getString("id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_history_camera, container, false);
        // Order matters: views must be bound before setupInstance attaches listeners and sets
        // tv_ch, and setupInstance must fill taskController, truckTable and historyEventByEventId
        // before setupView builds any URL from them.
        bindView(v);
        setupInstance();
        setupView();
        return v;
    }

    private void bindView(View v) {
        w1 = v.findViewById(R.id.w1);
        w2 = v.findViewById(R.id.w2);
        w3 = v.findViewById(R.id.w3);
        w4 = v.findViewById(R.id.w4);
        w5 = v.findViewById(R.id.w5);
        w6 = v.findViewById(R.id.w6);
        w7 = v.findViewById(R.id.w7);
        w8 = v.findViewById(R.id.w8);
        ch1 = v.findViewById(R.id.ch1);
        ch2 = v.findViewById(R.id.ch2);
        ch3 = v.findViewById(R.id.ch3);
        ch4 = v.findViewById(R.id.ch4);
        ch5 = v.findViewById(R.id.ch5);
        ch6 = v.findViewById(R.id.ch6);
        ch7 = v.findViewById(R.id.ch7);
        ch8 = v.findViewById(R.id.ch8);
        back = v.findViewById(R.id.back);
        bt_default = v.findViewById(R.id.bt_default);
        bt_preferences = v.findViewById(R.id.bt_preferences);
        tv_ch = v.findViewById(R.id.tv_ch);
    }

    /**
     * Vehicle rows for the black box of the first stored history event; only element 0 is read,
     * for camera server, DVR data, credentials and channel count.
     */
    private List<Vehicle.TruckTable> truckTable;
    private HistoryEvent.HistoryEventTable historyEventByEventId;
    /**
     * Holds every stored history event; only the first is used, and only to find the black box id.
     */
    private List<HistoryEvent.HistoryEventTable> HistoryEventTable ;
    private TaskController taskController;
    private void setupInstance() {
        taskController = new TaskController();
        userTable = taskController.getItemFromUserTable();
        // At least one stored history event and one vehicle row are required: get(0) on an empty
        // list throws IndexOutOfBoundsException and the view is never returned.
        HistoryEventTable = taskController.getAllItemFromHistoryEventTable();
        truckTable = taskController.getAllItemFromHistory(HistoryEventTable.get(0).getBlackBoxId());
        // The event picked by id supplies the time in each playback URL: video1..video8 use its
        // Unix epoch value, while popUp and setUpCh use its default-format text.
        historyEventByEventId = taskController.getItemFromHistoryEventTableByEventId(id);
        // Back pops the fragment back stack, returning to the page that pushed this one.
        back.setOnClickListener(v -> getFragmentManager().popBackStack());
        // bt_default calls setUpCh(false), which reloads channels 1 to 8 and clears the saved
        // order; bt_preferences calls setUpCh(true), which saves the order the labels show now.
        bt_default.setOnClickListener(view -> {
            setUpCh(false);
        });
        bt_preferences.setOnClickListener(view -> {
            setUpCh(true);
        });
        // Shows the vehicle's channel count text as stored, for example "4".
        tv_ch.setText(truckTable.get(0).getCamera_channel());
        // Each label opens the picker for its own tile and label, so a pick replaces the stream in
        // that tile only.
        ch1.setOnClickListener(view -> {
            popUp(truckTable,ch1,w1,historyEventByEventId);
        });
        ch2.setOnClickListener(view -> popUp(truckTable,ch2,w2,historyEventByEventId));
        ch3.setOnClickListener(view -> popUp(truckTable,ch3,w3,historyEventByEventId));
        ch4.setOnClickListener(view -> popUp(truckTable,ch4,w4,historyEventByEventId));
        ch5.setOnClickListener(view -> popUp(truckTable,ch5,w5,historyEventByEventId));
        ch6.setOnClickListener(view -> popUp(truckTable,ch6,w6,historyEventByEventId));
        ch7.setOnClickListener(view -> popUp(truckTable,ch7,w7,historyEventByEventId));
        ch8.setOnClickListener(view -> popUp(truckTable,ch8,w8,historyEventByEventId));
    }

    private void setupView() {
        // Reads the user's display settings; only the first row is consulted.
        List<DisplaySetting.DisplayUserSetting> displayUserSetting =  taskController.tkDisplaySetting.getDisplayUserSetting(getContext(),userTable.getUserId());
        // Channel n is addressed by the bit value 1 << (n - 1)
        int ch[] = {1,2,4,8,16,32,64,128,256,512,1024,2048,4096};
        // Default layout when there is no settings row or its history_camera is null or "": tile n
        // plays ch[n - 1], so tiles 1 to 8 get 1, 2, 4, ..., 128.
        if(displayUserSetting.size() > 0){
            if(displayUserSetting.get(0).getHistory_camera() == null || displayUserSetting.get(0).getHistory_camera().equals("")) {
                video1(ch[0]);
                video2(ch[1]);
                video3(ch[2]);
                video4(ch[3]);
                video5(ch[4]);
                video6(ch[5]);
                video7(ch[6]);
                video8(ch[7]);
                ch1.setText("ch1");
                ch2.setText("ch2");
                ch3.setText("ch3");
                ch4.setText("ch4");
                ch5.setText("ch5");
                ch6.setText("ch6");
                ch7.setText("ch7");
                ch8.setText("ch8");
            }else {
                // The saved value is a comma list of channel numbers, one per tile, as written by
                // setUpCh(true). For "3,1,2,4,5,6,7,8" tile 1 gets ch[2] = 4 and label "ch3", tile
                // 2 gets ch[0] = 1 and label "ch1". The list needs at least eight entries, each a
                // number from 1 to 13; fewer entries throw ArrayIndexOutOfBoundsException and
                // non-numbers throw NumberFormatException.
                String[] vehicle_channels = displayUserSetting.get(0).getHistory_camera().split(",");
                video1(ch[Integer.parseInt(vehicle_channels[0]) - 1]);
                video2(ch[Integer.parseInt(vehicle_channels[1]) - 1]);
                video3(ch[Integer.parseInt(vehicle_channels[2]) - 1]);
                video4(ch[Integer.parseInt(vehicle_channels[3]) - 1]);
                video5(ch[Integer.parseInt(vehicle_channels[4]) - 1]);
                video6(ch[Integer.parseInt(vehicle_channels[5]) - 1]);
                video7(ch[Integer.parseInt(vehicle_channels[6]) - 1]);
                video8(ch[Integer.parseInt(vehicle_channels[7]) - 1]);
                // Labels are set after the video calls, which leave bare digits, so the final text
                // is always in "chN" form.
                ch1.setText("ch" + vehicle_channels[0]);
                ch2.setText("ch" + vehicle_channels[1]);
                ch3.setText("ch" + vehicle_channels[2]);
                ch4.setText("ch" + vehicle_channels[3]);
                ch5.setText("ch" + vehicle_channels[4]);
                ch6.setText("ch" + vehicle_channels[5]);
                ch7.setText("ch" + vehicle_channels[6]);
                ch8.setText("ch" + vehicle_channels[7]);
            }
        }else {
            video1(ch[0]);
            video2(ch[1]);
            video3(ch[2]);
            video4(ch[3]);
            video5(ch[4]);
            video6(ch[5]);
            video7(ch[6]);
            video8(ch[7]);
            ch1.setText("ch1");
            ch2.setText("ch2");
            ch3.setText("ch3");
            ch4.setText("ch4");
            ch5.setText("ch5");
            ch6.setText("ch6");
            ch7.setText("ch7");
            ch8.setText("ch8");
        }
        // Runs last, after all eight tiles have started loading.
        hideView();
    }

    public void hideView() {
        int item = -1;
        // Maps the channel count text "1".."8" to index 0..7; any other text gives -1.
        switch (truckTable.get(0).getCamera_channel()) {
            case "1":
                item = 0;
                break;
            case "2":
                item = 1;
                break;
            case "3":
                item = 2;
                break;
            case "4":
                item = 3;
                break;
            case "5":
                item = 4;
                break;
            case "6":
                item = 5;
                break;
            case "7":
                item = 6;
                break;
            case "8":
                item = 7;
                break;
            default:
                item = -1;
                break;
        }
        // Hides every tile and label after position index + 1: "3" gives index 2, hiding w4..w8
        // and ch4..ch8 so three tiles stay. Index 7 ("8") and -1 match no case and leave all eight
        // visible.
        switch (item) {
            case 0:
                w2.setVisibility(View.GONE);
                ch2.setVisibility(View.GONE);
                w3.setVisibility(View.GONE);
                ch3.setVisibility(View.GONE);
                w4.setVisibility(View.GONE);
                ch4.setVisibility(View.GONE);
                w5.setVisibility(View.GONE);
                ch5.setVisibility(View.GONE);
                w6.setVisibility(View.GONE);
                ch6.setVisibility(View.GONE);
                w7.setVisibility(View.GONE);
                ch7.setVisibility(View.GONE);
                w8.setVisibility(View.GONE);
                ch8.setVisibility(View.GONE);
                break;
            case 1:
                w3.setVisibility(View.GONE);
                ch3.setVisibility(View.GONE);
                w4.setVisibility(View.GONE);
                ch4.setVisibility(View.GONE);
                w5.setVisibility(View.GONE);
                ch5.setVisibility(View.GONE);
                w6.setVisibility(View.GONE);
                ch6.setVisibility(View.GONE);
                w7.setVisibility(View.GONE);
                ch7.setVisibility(View.GONE);
                w8.setVisibility(View.GONE);
                ch8.setVisibility(View.GONE);
                break;
            case 2:
                w4.setVisibility(View.GONE);
                ch4.setVisibility(View.GONE);
                w5.setVisibility(View.GONE);
                ch5.setVisibility(View.GONE);
                w6.setVisibility(View.GONE);
                ch6.setVisibility(View.GONE);
                w7.setVisibility(View.GONE);
                ch7.setVisibility(View.GONE);
                w8.setVisibility(View.GONE);
                ch8.setVisibility(View.GONE);
                break;
            case 3:
                w5.setVisibility(View.GONE);
                ch5.setVisibility(View.GONE);
                w6.setVisibility(View.GONE);
                ch6.setVisibility(View.GONE);
                w7.setVisibility(View.GONE);
                ch7.setVisibility(View.GONE);
                w8.setVisibility(View.GONE);
                ch8.setVisibility(View.GONE);
                break;
            case 4:
                w6.setVisibility(View.GONE);
                ch6.setVisibility(View.GONE);
                w7.setVisibility(View.GONE);
                ch7.setVisibility(View.GONE);
                w8.setVisibility(View.GONE);
                ch8.setVisibility(View.GONE);
                break;
            case 5:
                w7.setVisibility(View.GONE);
                ch7.setVisibility(View.GONE);
                w8.setVisibility(View.GONE);
                ch8.setVisibility(View.GONE);
                break;
            case 6:
                w8.setVisibility(View.GONE);
                ch8.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Loads channel bit value ch into tile 1. The path holds the camera server, "playback", the
     * DVR data joined to the channel by "@", a seconds value, the first 16 characters of the event
     * time from TimeController.unixEpochToRemote called with "default", then the camera user and
     * password. video2..video8 repeat this for their own tile and label.
     */
    public void video1(int ch) {
        // Setting a WebViewClient keeps page loads inside this tile rather than handing the URL to
        // another app; ChromeClient handles fullscreen video.
        w1.setWebViewClient(new Browser_Home());
        w1.setWebChromeClient(new ChromeClient());
        w1.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
        // JavaScript and DOM storage are switched on for the playback page loaded below.
        w1.getSettings().setJavaScriptEnabled(true);
        w1.getSettings().setDomStorageEnabled(true);

        // The player ignores all touches
        w1.setOnTouchListener(new  View.OnTouchListener(){
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });


        // Current Unix time in whole seconds; tile 1 adds nothing, while tiles 2 to 8 add 2 to 8
        // seconds.
        long value = System.currentTimeMillis()/1000;
        String uri = "http://"+truckTable.get(0).getCameraServer() +"/playback/"
                +truckTable.get(0).getDvrData() +"@"+ch+"/"
                +value+"/"
                +TimeController.unixEpochToRemote(("default"),historyEventByEventId.getDateTimeUnixEpoch()).substring(0,16)+"/"
                +truckTable.get(0).getCameraUser()+"/"
                +truckTable.get(0).getCameraPwd();
        w1.loadUrl(uri);
        // Temporary label; setupView overwrites it with "ch" text right after this call, and
        // setUpCh does not call this method.
        ch1.setText("1");
    }

    public void video2(int ch) {
        w2.setWebViewClient(new Browser_Home());
        w2.setWebChromeClient(new ChromeClient());
        w2.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
        w2.getSettings().setJavaScriptEnabled(true);
        w2.getSettings().setDomStorageEnabled(true);

        w2.setOnTouchListener(new  View.OnTouchListener(){
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });


        // Same as tile 1 plus 2 seconds; tiles 3 to 8 add 3 to 8, so each tile's URL carries a
        // different value.
        long value = (System.currentTimeMillis()/1000)+2;
        String uri = "http://"+truckTable.get(0).getCameraServer() +"/playback/"
                +truckTable.get(0).getDvrData() +"@"+ch+"/"
                +value+"/"
                +TimeController.unixEpochToRemote(("default"),historyEventByEventId.getDateTimeUnixEpoch()).substring(0,16)+"/"
                +truckTable.get(0).getCameraUser()+"/"
                +truckTable.get(0).getCameraPwd();
        w2.loadUrl(uri);
        ch2.setText("2");
    }

    public void video3(int ch) {
        w3.setWebViewClient(new Browser_Home());
        w3.setWebChromeClient(new ChromeClient());
        w3.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
        w3.getSettings().setJavaScriptEnabled(true);
        w3.getSettings().setDomStorageEnabled(true);

        w3.setOnTouchListener(new  View.OnTouchListener(){
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });


        long value = (System.currentTimeMillis()/1000)+3;
        String uri = "http://"+truckTable.get(0).getCameraServer() +"/playback/"
                +truckTable.get(0).getDvrData() +"@"+ch+"/"
                +value+"/"
                +TimeController.unixEpochToRemote(("default"),historyEventByEventId.getDateTimeUnixEpoch()).substring(0,16)+"/"
                +truckTable.get(0).getCameraUser()+"/"
                +truckTable.get(0).getCameraPwd();
        w3.loadUrl(uri);
        ch3.setText("3");
    }

    public void video4(int ch) {
        w4.setWebViewClient(new Browser_Home());
        w4.setWebChromeClient(new ChromeClient());
        w4.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
        w4.getSettings().setJavaScriptEnabled(true);
        w4.getSettings().setDomStorageEnabled(true);

        w4.setOnTouchListener(new  View.OnTouchListener(){
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        long value = (System.currentTimeMillis()/1000)+4;
        String uri = "http://"+truckTable.get(0).getCameraServer() +"/playback/"
                +truckTable.get(0).getDvrData() +"@"+ch+"/"
                +value+"/"
                +TimeController.unixEpochToRemote(("default"),historyEventByEventId.getDateTimeUnixEpoch()).substring(0,16)+"/"
                +truckTable.get(0).getCameraUser()+"/"
                +truckTable.get(0).getCameraPwd();
        w4.loadUrl(uri);
        ch4.setText("4");
    }

    public void video5(int ch) {
        w5.setWebViewClient(new Browser_Home());
        w5.setWebChromeClient(new ChromeClient());
        w5.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
        w5.getSettings().setJavaScriptEnabled(true);
        w5.getSettings().setDomStorageEnabled(true);

        w5.setOnTouchListener(new  View.OnTouchListener(){
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });


        long value = (System.currentTimeMillis()/1000)+5;
        String uri = "http://"+truckTable.get(0).getCameraServer() +"/playback/"
                +truckTable.get(0).getDvrData() +"@"+ch+"/"
                +value+"/"
                +TimeController.unixEpochToRemote(("default"),historyEventByEventId.getDateTimeUnixEpoch()).substring(0,16)+"/"
                +truckTable.get(0).getCameraUser()+"/"
                +truckTable.get(0).getCameraPwd();
        w5.loadUrl(uri);
        ch5.setText("5");
    }

    public void video6(int ch) {
        w6.setWebViewClient(new Browser_Home());
        w6.setWebChromeClient(new ChromeClient());
        w6.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
        w6.getSettings().setJavaScriptEnabled(true);
        w6.getSettings().setDomStorageEnabled(true);

        w6.setOnTouchListener(new  View.OnTouchListener(){
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });


        long value = (System.currentTimeMillis()/1000)+6;
        String uri = "http://"+truckTable.get(0).getCameraServer() +"/playback/"
                +truckTable.get(0).getDvrData() +"@"+ch+"/"
                +value+"/"
                +TimeController.unixEpochToRemote(("default"),historyEventByEventId.getDateTimeUnixEpoch()).substring(0,16)+"/"
                +truckTable.get(0).getCameraUser()+"/"
                +truckTable.get(0).getCameraPwd();
        w6.loadUrl(uri);
        ch6.setText("6");
    }

    public void video7(int ch) {
        w7.setWebViewClient(new Browser_Home());
        w7.setWebChromeClient(new ChromeClient());
        w7.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
        w7.getSettings().setJavaScriptEnabled(true);
        w7.getSettings().setDomStorageEnabled(true);

        w7.setOnTouchListener(new  View.OnTouchListener(){
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });


        long value = (System.currentTimeMillis()/1000)+7;
        String uri = "http://"+truckTable.get(0).getCameraServer() +"/playback/"
                +truckTable.get(0).getDvrData() +"@"+ch+"/"
                +value+"/"
                +TimeController.unixEpochToRemote(("default"),historyEventByEventId.getDateTimeUnixEpoch()).substring(0,16)+"/"
                +truckTable.get(0).getCameraUser()+"/"
                +truckTable.get(0).getCameraPwd();
        w7.loadUrl(uri);
        ch7.setText("7");
    }

    public void video8(int ch) {
        w8.setWebViewClient(new Browser_Home());
        w8.setWebChromeClient(new ChromeClient());
        w8.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
        w8.getSettings().setJavaScriptEnabled(true);
        w8.getSettings().setDomStorageEnabled(true);

        w8.setOnTouchListener(new  View.OnTouchListener(){
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });


        long value = (System.currentTimeMillis()/1000)+8;
        String uri = "http://"+truckTable.get(0).getCameraServer() +"/playback/"
                +truckTable.get(0).getDvrData() +"@"+ch+"/"
                +value+"/"
                +TimeController.unixEpochToRemote(("default"),historyEventByEventId.getDateTimeUnixEpoch()).substring(0,16)+"/"
                +truckTable.get(0).getCameraUser()+"/"
                +truckTable.get(0).getCameraPwd();
        w8.loadUrl(uri);
        ch8.setText("8");
    }

    /**
     * Adds nothing to the base WebViewClient; setting it at all is what keeps loads in the tile.
     */
    private class Browser_Home extends WebViewClient {
        Browser_Home() { }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        // page finishes to load
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }

    /**
     * Handles fullscreen video from a tile: the player's view is laid over the whole window, and
     * the earlier system UI flags and orientation are kept so onHideCustomView can put them back.
     */
    private class ChromeClient extends WebChromeClient {
        private View mCustomView;
        private WebChromeClient.CustomViewCallback mCustomViewCallback;
        protected FrameLayout mFullscreenContainer;
        private int mOriginalOrientation;
        private int mOriginalSystemUiVisibility;


        ChromeClient() {}


        /**
         * No poster while no fullscreen view is showing; otherwise the dash_video_poster drawable
         * is decoded from resources.
         */
        public Bitmap getDefaultVideoPoster()
        {
            if (mCustomView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(getContext().getResources(), R.drawable.dash_video_poster);
        }

        /**
         * Reverses onShowCustomView: removes the overlay, restores the saved UI flags and
         * orientation, then notifies the player through the saved callback. It needs a prior
         * onShowCustomView, since mCustomViewCallback is only set there.
         */
        public void onHideCustomView() {
            ((FrameLayout)getActivity().getWindow().getDecorView()).removeView(this.mCustomView);
            this.mCustomView = null;
            getActivity().getWindow().getDecorView().setSystemUiVisibility(this.mOriginalSystemUiVisibility);
            getActivity().setRequestedOrientation(this.mOriginalOrientation);
            this.mCustomViewCallback.onCustomViewHidden();
            this.mCustomViewCallback = null;
        }

        public void onShowCustomView(View paramView, WebChromeClient.CustomViewCallback paramCustomViewCallback)
        {
            // A second show request while one overlay is up closes the current one instead of
            // stacking two.
            if (this.mCustomView != null)
            {
                onHideCustomView();
                return;
            }
            this.mCustomView = paramView;
            // Captured before the flags change below, so the hide path restores the exact earlier
            // state.
            this.mOriginalSystemUiVisibility = getActivity().getWindow().getDecorView().getSystemUiVisibility();
            this.mOriginalOrientation = getActivity().getRequestedOrientation();
            this.mCustomViewCallback = paramCustomViewCallback;
            ((FrameLayout)getActivity().getWindow().getDecorView()).addView(this.mCustomView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // Immersive flags hide the status and navigation bars while keeping the layout stable.
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }

    }

    /**
     * Shows a menu of "ch1".."chN" anchored at the tapped label, where N is the vehicle's channel
     * count; item id i stands for channel i + 1. A pick reloads only webView and relabels tv_ch.
     * The parameters shadow the same-named fields and receive the same values from setupInstance.
     */
    public void popUp(List<Vehicle.TruckTable> truckTable,TextView tv_ch,WebView webView,HistoryEvent.HistoryEventTable historyEventByEventId) {
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(point);
        Log.e("CAMERA CH", truckTable.get(0).getCamera_channel());
        PopupMenu  popup   = new PopupMenu(getContext(),   tv_ch);
        // The count text must parse as an integer; "4" gives item ids 0..3 labelled ch1..ch4.
        String[] ch = new String[Integer.parseInt(truckTable.get(0).getCamera_channel())];
        for(int i = 0 ; i < Integer.parseInt(truckTable.get(0).getCamera_channel());i++){
            ch[i] = "ch" +(i+1);
        }
        for(int i = 0 ; i < Integer.parseInt(truckTable.get(0).getCamera_channel());i++){
            popup.getMenu().add(Menu.NONE, i, Menu.NONE, ch[i]);
        }
        // Maps a menu id to its bit value: id 2, shown as ch3, gives index[2] = 4. It has 13
        // entries, so ids 0..12 resolve.
        int index[] = {1,2,4,8,16,32,64,128,256,512,1024,2048,4096};
        popup.setOnMenuItemClickListener(new   PopupMenu.OnMenuItemClickListener() {

            public boolean onMenuItemClick(final   MenuItem item) {
                // Unlike video1..video8, this URL uses the event's default-format time with the
                // space replaced by "T", and adds no offset to the seconds value.
                long value = (System.currentTimeMillis()/1000);
                String uri2 = "http://" + truckTable.get(0).getCameraServer() + "/playback/"
                        +truckTable.get(0).getDvrData() + "@"+index[item.getItemId()] +"/"
                        +value+"/"
                        +historyEventByEventId.getDateTimeFormatDefault().replace(" ","T")  + "/"
                        +truckTable.get(0).getCameraUser() + "/"
                        +truckTable.get(0).getCameraPwd();
                webView.loadUrl(uri2);
                // The label becomes, for example, "ch3", the same form setupView writes, so a
                // later save reads back "3".
                tv_ch.setText(ch[item.getItemId()]);
                return true;
            }
        });

        popup.show();
    }
    /**
     * true saves the current label order as the user's history_camera; false reloads the default
     * channels and clears the saved order.
     */
    public void setUpCh(boolean status){
        if(status){
            // Strips "ch" from each label and joins with commas: labels ch3, ch1, ch2, ch4..ch8
            // give "3,1,2,4,5,6,7,8", which setupView parses on the next visit. Labels hidden by
            // hideView are read too, so the string always has eight entries.
            String vehicle_channel = ch1.getText().toString().replace("ch","") +","
                    + ch2.getText().toString().replace("ch","") +","
                    + ch3.getText().toString().replace("ch","") +","
                    + ch4.getText().toString().replace("ch","") +","
                    + ch5.getText().toString().replace("ch","") +","
                    + ch6.getText().toString().replace("ch","") +","
                    + ch7.getText().toString().replace("ch","") +","
                    + ch8.getText().toString().replace("ch","");

            Log.e("CEMERA_CH",vehicle_channel );

            List<DisplaySetting.DisplayUserSetting> displayUserSettings = taskController.tkDisplaySetting.getDisplayUserSetting(getContext(), userTable.getUserId());
            // A fresh setting is built when the user has none, so the first save still stores the
            // order; either way the user id is set before saving.
            DisplaySetting.DisplayUserSetting displayUserSetting = displayUserSettings.size() > 0 ? displayUserSettings.get(0) : new DisplaySetting.DisplayUserSetting();
            displayUserSetting.setUser(userTable.getUserId());
            displayUserSetting.setHistory_camera(vehicle_channel);

            taskController.tkDisplaySetting.createItemToDisplaySetting(getContext(),displayUserSetting);

            dialogNormal(getContext(),getString(R.string.success),getString(R.string.custom_settings_saved_successfully));

        }else{
            // Default reload: tiles 1 to 8 get bit values 1, 2, 4, ..., 128, meaning channels 1 to
            // 8, with the same URL shape as popUp. Tiles hidden by hideView are reloaded as well.
            long value = (System.currentTimeMillis()/1000);
            String uri2 = "http://" + truckTable.get(0).getCameraServer() + "/playback/"
                    + truckTable.get(0).getDvrData() + "@1/"
                    +value+"/"
                    +historyEventByEventId.getDateTimeFormatDefault().replace(" ","T") + "/"
                    +truckTable.get(0).getCameraUser() + "/"
                    +truckTable.get(0).getCameraPwd();
            w1.loadUrl(uri2);
            ch1.setText("ch1");

            long value2 = (System.currentTimeMillis()/1000);
            String uri3 = "http://" + truckTable.get(0).getCameraServer() + "/playback/"
                    + truckTable.get(0).getDvrData() + "@2/"
                    +value2+"/"
                    +historyEventByEventId.getDateTimeFormatDefault().replace(" ","T") + "/"
                    +truckTable.get(0).getCameraUser() + "/"
                    +truckTable.get(0).getCameraPwd();
            w2.loadUrl(uri3);
            ch2.setText("ch2");

            long value3 = (System.currentTimeMillis()/1000);
            String uri4 = "http://" + truckTable.get(0).getCameraServer() + "/playback/"
                    + truckTable.get(0).getDvrData() + "@4/"
                    +value3+"/"
                    +historyEventByEventId.getDateTimeFormatDefault().replace(" ","T") + "/"
                    +truckTable.get(0).getCameraUser() + "/"
                    +truckTable.get(0).getCameraPwd();
            w3.loadUrl(uri4);
            ch3.setText("ch3");

            long value4 = (System.currentTimeMillis()/1000);
            String uri5 = "http://" + truckTable.get(0).getCameraServer() + "/playback/"
                    + truckTable.get(0).getDvrData() + "@8/"
                    +value4+"/"
                    +historyEventByEventId.getDateTimeFormatDefault().replace(" ","T") + "/"
                    +truckTable.get(0).getCameraUser() + "/"
                    +truckTable.get(0).getCameraPwd();
            w4.loadUrl(uri5);
            ch4.setText("ch4");

            long value5 = (System.currentTimeMillis()/1000);
            String uri6 = "http://" + truckTable.get(0).getCameraServer() + "/playback/"
                    + truckTable.get(0).getDvrData() + "@16/"
                    +value5+"/"
                    +historyEventByEventId.getDateTimeFormatDefault().replace(" ","T") + "/"
                    +truckTable.get(0).getCameraUser() + "/"
                    +truckTable.get(0).getCameraPwd();
            w5.loadUrl(uri6);
            ch5.setText("ch5");

            long value6= (System.currentTimeMillis()/1000);
            String uri7= "http://" + truckTable.get(0).getCameraServer() + "/playback/"
                    + truckTable.get(0).getDvrData() + "@32/"
                    +value6+"/"
                    +historyEventByEventId.getDateTimeFormatDefault().replace(" ","T") + "/"
                    +truckTable.get(0).getCameraUser() + "/"
                    +truckTable.get(0).getCameraPwd();
            w6.loadUrl(uri7);
            ch6.setText("ch6");

            long value7 = (System.currentTimeMillis()/1000);
            String uri8 = "http://" + truckTable.get(0).getCameraServer() + "/playback/"
                    + truckTable.get(0).getDvrData() + "@64/"
                    +value7+"/"
                    +historyEventByEventId.getDateTimeFormatDefault().replace(" ","T") + "/"
                    +truckTable.get(0).getCameraUser() + "/"
                    +truckTable.get(0).getCameraPwd();
            w7.loadUrl(uri8);
            ch7.setText("ch7");

            long value8 = (System.currentTimeMillis()/1000);
            String uri9 = "http://" + truckTable.get(0).getCameraServer() + "/playback/"
                    + truckTable.get(0).getDvrData() + "@128/"
                    +value8+"/"
                    +historyEventByEventId.getDateTimeFormatDefault().replace(" ","T") + "/"
                    +truckTable.get(0).getCameraUser() + "/"
                    +truckTable.get(0).getCameraPwd();
            w8.loadUrl(uri9);
            ch8.setText("ch8");
            // Clearing history_camera to "" makes setupView choose the default layout next time;
            // with no settings row there is nothing to clear.
            List<DisplaySetting.DisplayUserSetting> displayUserSettings = taskController.tkDisplaySetting.getDisplayUserSetting(getContext(), userTable.getUserId());
            if (displayUserSettings.size() > 0) {
                displayUserSettings.get(0).setHistory_camera("");
                taskController.tkDisplaySetting.createItemToDisplaySetting(getContext(), displayUserSettings.get(0));
            }
            dialogNormal(getContext(),getString(R.string.success),getString(R.string.default_settings_saved_successfully));
        }

    }
    /**
     * Shows a non-cancelable message dialog with one OK button that dismisses it. Any exception
     * from building or showing it is caught and printed, so it never reaches the caller.
     */
    public static void dialogNormal(Context context, String title, String message) {
        try {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context,R.style.ProgressDialogTheme);
            dialogBuilder.setTitle(title);
            dialogBuilder.setMessage(message);
            dialogBuilder.setCancelable(false);
            dialogBuilder.setPositiveButton(R.string.ok,(dialog, which) -> {
                dialog.dismiss();
            });
            AlertDialog alertDialog = dialogBuilder.create();
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
