package th.co.ixnovik.swr.utils;

import android.app.Activity;
import android.content.Context;
import android.view.MenuItem;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupMenu;
import android.widget.TextView;

/**
 * Live view and talk to a vehicle's DVR through the pages of its camera server. The live page of a
 * channel goes into liveView (http://server/live/dvr@mask/user/pwd, mask = 1 for channel 1, 2 for
 * channel 2, 4 for channel 3, ...), the talk page into the talk WebView.
 */
public class Intercom {

    private Activity activity;
    private Context context;
    private WebView liveView;
    private WebView talk;

    public Intercom(Activity activity, Context context, WebView liveView, WebView talk) {
        this.activity = activity;
        this.context = context;
        this.liveView = liveView;
        this.talk = talk;
        setupWebView(liveView);
        setupWebView(talk);
    }

    private void setupWebView(WebView webView) {
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onPermissionRequest(PermissionRequest request) {
                // the talk page asks for the microphone; the app holds RECORD_AUDIO already
                request.grant(request.getResources());
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
    }

    /**
     * channel is the channel number as shown, "1" for the first.
     */
    public void liveView(String dvrId, String server, String user, String pwd, String channel) {
        int mask = 1 << (Integer.parseInt(channel) - 1);
        liveView.loadUrl("http://" + server + "/live/" + dvrId + "@" + mask + "/" + user + "/" + pwd);
    }

    public void callIntercom(String dvrId, String server, String user, String pwd) {
        talk.loadUrl("http://" + server + "/talk/" + dvrId + "/" + user + "/" + pwd);
    }

    /**
     * Lists channels 1..channelCount under anchor; the chosen one plays in liveView and its number
     * is shown on anchor.
     */
    public void popUp(TextView anchor, int channelCount, String dvrId, String server, String user, String pwd) {
        PopupMenu popup = new PopupMenu(context, anchor);
        for (int i = 1; i <= channelCount; i++) {
            popup.getMenu().add(0, i, 0, String.valueOf(i));
        }
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                String channel = String.valueOf(menuItem.getItemId());
                liveView(dvrId, server, user, pwd, channel);
                anchor.setText(channel);
                return true;
            }
        });
        popup.show();
    }

    public void stopLive() {
        liveView.stopLoading();
        liveView.loadUrl("about:blank");
        liveView.destroy();
    }

    public void stopTalk() {
        talk.stopLoading();
        talk.loadUrl("about:blank");
        talk.destroy();
    }
}
