/*
 * Keeps the map's default info window frame: getInfoWindow returns null, so the map asks
 * getInfoContents, which returns one view inflated once in the constructor and shared by every
 * marker.
 */
package th.co.ixnovik.swr.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.ui.main.MainActivity;

public class WindowInfoAdapter implements GoogleMap.InfoWindowAdapter {

    private MainActivity activity;
    private Context context;
    private View window;

    public WindowInfoAdapter(MainActivity mainActivity, Context context) {

        activity = mainActivity;
        this.context = context;
        window = LayoutInflater.from(context).inflate(R.layout.window_info_adapter, null);

    }


    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {

        return window;
    }
}
