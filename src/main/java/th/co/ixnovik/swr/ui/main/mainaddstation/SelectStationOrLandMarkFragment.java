/*
 * A plain menu screen with two buttons that ask MainActivity to open either the station list or
 * the landmark search; it keeps no state of its own beyond the views.
 */
package th.co.ixnovik.swr.ui.main.mainaddstation;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.ui.main.MainActivity;

/**
 * Lets the user choose between the saved station list and the landmark search. The chosen screen
 * is placed in container_search inside this fragment's layout.
 */
public class SelectStationOrLandMarkFragment extends Fragment {
    /**
     * Taken from the host in onAttach, so the host must be MainActivity.
     */
    private MainActivity activity;
    private Button btStationList;
    private Button btFindLandMark;

    public SelectStationOrLandMarkFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MainActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rep_fragment_select_station_or_landmark, container, false);
        bindView(view);
        setupInstance();
        return view;
    }

    private void bindView(View view) {
        btStationList = view.findViewById(R.id.rep_bt_station_list);
        btFindLandMark = view.findViewById(R.id.rep_bt_find_landmark);
    }

    /**
     * Navigation is left to MainActivity; the buttons only forward the tap.
     */
    private void setupInstance() {
        activity.setupTitleToolbar(getString(R.string.select_station));
        btStationList.setOnClickListener(v -> activity.toStationListFragment());
        btFindLandMark.setOnClickListener(v -> activity.toFindLandMarkFragment());
    }
}
