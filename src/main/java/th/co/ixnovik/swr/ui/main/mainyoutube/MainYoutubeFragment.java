/*
 * Shows the how-to video page inside a WebView: it sets the toolbar title and loads the address
 * kept in the string resources.
 */
package th.co.ixnovik.swr.ui.main.mainyoutube;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.ui.main.MainActivity;

/**
 * The More menu's video page: the how-to videos shown in a WebView.
 */
public class MainYoutubeFragment extends Fragment {

    private MainActivity activity;

    public MainYoutubeFragment() {}

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (MainActivity) getActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.core_fragment_main_youtube, container, false);
        activity.hideBar(false);
        activity.setupTitleToolbar(getString(R.string.core_video));
        WebView webView = view.findViewById(R.id.core_wv_video);
        // JavaScript is turned on so the video page's scripts can run.
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes links open inside this WebView instead of handing them to an
        // outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getString(R.string.core_video_url));
        return view;
    }
}
