/*
 * Lets the user write an SMS to the driver chosen in MainActivity and optionally attach up to two
 * stations as a Google Maps driving-directions link. Each station slot opens SelectStationActivity
 * with its own request code, 14 or 15, and onActivityResult stores the returned station and
 * updates that slot. The second slot is usable only once the first has a station. The slots' alpha
 * values, 0.9 for usable and 0.3 for not, are the state deleteStation reads to decide what to
 * clear. sendSMS builds the message from the typed text plus the station link and hands it to an
 * SMS app.
 */
package th.co.ixnovik.swr.ui.driver.sms;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import org.parceler.Parcels;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.select.SelectStationItem;
import th.co.ixnovik.swr.model.station.Station;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.ui.select.station.SelectStationActivity;
import th.co.ixnovik.swr.utils.TaskController;

public class DriverSmsFragment extends Fragment {

    public static DriverSmsFragment newInstance() {
        return new DriverSmsFragment();
    }

    private MainActivity activity;
    private ConstraintLayout list_stationAttached1;
    TextView tv_driver_name;
    TextView tv_mobile;
    EditText et_message;
    Button btn_send;
    Button btn_delete;
    TextView tv_stationAttached1;
    TextView tv_stationAttached2;
    private ConstraintLayout list_stationAttached2;

    /**
     * station2 is only ever non-null while station1 is, because slot 2 is enabled only after slot
     * 1 is filled and station1 is cleared only while slot 2 is disabled.
     */
    Station.StationTable station1;
    Station.StationTable station2;

    private TaskController taskController;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a MainActivity whose driverFromFilter is set before onCreateView, since
        // setupView reads the driver's name and mobile from it.
        activity = ((MainActivity) getActivity());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_driver_sms, container, false);
        // Views are bound first because setupInstance attaches listeners to them and setupView
        // writes into them.
        bindView(view);
        setupInstance();
        setupView();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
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

    private void bindView(View v) {
        tv_driver_name = (TextView) v.findViewById(R.id.tv_driver_name);
        tv_mobile = (TextView) v.findViewById(R.id.tv_mobile);
        et_message = (EditText) v.findViewById(R.id.et_message);
        btn_send = (Button) v.findViewById(R.id.btn_send);
        btn_delete = (Button) v.findViewById(R.id.btn_delete);

        tv_stationAttached1 = (TextView) v.findViewById(R.id.tv_stationAttached1);
        tv_stationAttached2 = (TextView) v.findViewById(R.id.tv_stationAttached2);
        list_stationAttached1 = (ConstraintLayout) v.findViewById(R.id.list_stationAttached1);
        list_stationAttached2 = (ConstraintLayout) v.findViewById(R.id.list_stationAttached2);
    }

    private void setupInstance() {
        taskController = new TaskController();
        // The slot number doubles as the request code, which onActivityResult uses to tell which
        // slot the returned station belongs to.
        list_stationAttached1.setOnClickListener(v -> toSelectStationActivity(14));
        list_stationAttached2.setOnClickListener(v -> toSelectStationActivity(15));

        list_stationAttached1.setEnabled(true);
        list_stationAttached1.setAlpha(0.9f);
        list_stationAttached2.setEnabled(false);
        list_stationAttached2.setAlpha(0.3f);

        btn_send.setOnClickListener(v -> sendSMS());
        btn_delete.setOnClickListener(v -> deleteStation());

        station1 = null;
        station2 = null;
    }

    private void setupView() {
        updateToolbar();
        tv_driver_name.setText(activity.driverFromFilter.getDriver_name());
        tv_mobile.setText(activity.driverFromFilter.getDriver_mobile());
    }

    private void updateToolbar() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 3 with data is handled; the station comes back wrapped by Parceler
        // under the "station" extra.
        if (resultCode == 3) {
            if (data != null) {

                Station.StationTable station = Parcels.unwrap(data.getParcelableExtra("station"));

                if (requestCode == 14) {

                    station1 = station;
                    tv_stationAttached1.setText(station.getStationName());

                    // Picking the first station unlocks the second slot.
                    list_stationAttached2.setEnabled(true);
                    list_stationAttached2.setAlpha(0.9f);

                } else if (requestCode == 15) {

                    station2 = station;
                    tv_stationAttached2.setText(station.getStationName());

                }
            }
        }
    }

    private void toSelectStationActivity(int station_type) {
        // The same selection item is sent for both slots, wrapped with Parceler under the
        // "activity" extra.
        SelectStationItem item = new SelectStationItem("", "", "", "all", "");
        item.setShowAllStation(false);
        Intent i = new Intent(getContext(), SelectStationActivity.class);
        i.putExtra("activity", Parcels.wrap(item));
        startActivityForResult(i, station_type);
    }

    private void sendSMS() {
        Intent i = new Intent(Intent.ACTION_VIEW);
        String msgList = "";
        if (station2 != null) {

            String stationNames = this.station1.getStationName() + "," + this.station2.getStationName();

            msgList = stationNames +
                    " " +
                    "https://www.google.com/maps/dir/?api=1&travelmode=driving&layer=traffic&destination=" +
                    station2.getStationLatitude() +
                    "," +
                    station2.getStationLongitude() +
                    "&waypoints=" +
                    this.station1.getStationLatitude() +
                    "," +
                    this.station1.getStationLongitude();

        } else {

            if (station1 != null) {

                msgList = station1.getStationName() +
                        " " +
                        "https://www.google.com/maps/dir/?api=1&travelmode=driving&layer=traffic&destination=" +
                        station1.getStationLatitude() +
                        "," +
                        station1.getStationLongitude();

            }
        }

        //send SMS
        i.setDataAndType(Uri.parse("smsto:"), "vnd.android-dir/mms-sms");
        i.putExtra("address", new String(tv_mobile.getText().toString()));
        // The typed text is followed directly by the station text, with no separator added.
        i.putExtra("sms_body", et_message.getText().toString() + msgList);
        try {
            // If no app handles the SMS intent, a short toast is shown instead.
            startActivity(i);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(getContext(), "SMS faild, please try again later.", Toast.LENGTH_SHORT).show();
        }
    }

    private void deleteStation() {
        // Delete clears the last usable slot: with slot 2 enabled it clears and disables slot 2,
        // otherwise it clears station1. For example, after picking only station 1, the first press
        // just disables slot 2 and the second press clears station 1.
        if (list_stationAttached2.getAlpha() == 0.9f) {
            list_stationAttached2.setEnabled(false);
            list_stationAttached2.setAlpha(0.3f);
            station2 = null;
            tv_stationAttached2.setText(getText(R.string.select));
        } else if (list_stationAttached1.getAlpha() == 0.9f) {
            station1 = null;
            tv_stationAttached1.setText(getText(R.string.select));
        }
    }
}
