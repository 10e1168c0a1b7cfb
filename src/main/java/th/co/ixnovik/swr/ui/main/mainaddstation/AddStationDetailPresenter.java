/*
 * Each instance holds one request body, chosen by its constructor, so addStation goes with the
 * area constructor and addStationPoly with the polygon one. Both calls show a loading dialog, send
 * the request on a new thread and deliver the reply on the main thread. onNext hands the first
 * result's response and message to checkResponse. onCompleted or onError dismisses the dialog.
 */
package th.co.ixnovik.swr.ui.main.mainaddstation;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.api.ApiService;
import th.co.ixnovik.swr.model.addstation.AddStation;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.utils.DialogController;

/**
 * Sends the station form to the server: a point station (add_station_area) or a polygon station
 * (add_station_polygon). After an "ok" reply the stations are reloaded and the form closes.
 */
public class AddStationDetailPresenter {
    /**
     * A new ApiService is created for each presenter, so instances share no connection state in
     * this code.
     */
    private ApiService apiService;
    private MainActivity activity;
    private AddStationDetailFragment fragment;
    private AddStation.AddStationArea addStationArea;
    private AddStation.AddStationPolyRequest addStationPolyRequest;
    /**
     * Shared by both calls; it is created when a request starts and dismissed by hideLoading.
     */
    private ProgressDialog progressDialog;

    public AddStationDetailPresenter(MainActivity activity, AddStationDetailFragment fragment, AddStation.AddStationArea addStationArea) {
        this.activity = activity;
        this.fragment = fragment;
        this.addStationArea = addStationArea;
        apiService = new ApiService();
    }

    public AddStationDetailPresenter(MainActivity activity, AddStationDetailFragment fragment, AddStation.AddStationPolyRequest addStationPolyRequest) {
        this.activity = activity;
        this.fragment = fragment;
        this.addStationPolyRequest = addStationPolyRequest;
        apiService = new ApiService();
    }

    /**
     * The try block only catches exceptions raised while building or subscribing. Network and
     * parsing failures arrive in onError instead.
     */
    public void addStation() {
        try {
            // Needs the fragment to be attached, since getContext is read twice here.
            progressDialog = DialogController.displayLoading(fragment.getContext(), fragment.getContext().getString(R.string.progress_loading));
            apiService.getApi()
                    .add_station(addStationArea)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<AddStation.AddStationAreaResult>>() {
                        @Override
                        public void onCompleted() {
                            hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            whenBug(fragment.getContext(), e);
                        }

                        @Override
                        public void onNext(List<AddStation.AddStationAreaResult> results) {
                            // Only the first element of the reply list is read; any further
                            // entries are ignored.
                            checkResponse(results.get(0).getResponse(), results.get(0).getMsg());
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as addStation, but it sends the polygon request through add_station_poly.
     */
    public void addStationPoly() {
        try {
            progressDialog = DialogController.displayLoading(fragment.getContext(), fragment.getContext().getString(R.string.progress_loading));
            apiService.getApi()
                    .add_station_poly(addStationPolyRequest)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<AddStation.AddStationPolyResult>>() {
                        @Override
                        public void onCompleted() {
                            hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            whenBug(fragment.getContext(), e);
                        }

                        @Override
                        public void onNext(List<AddStation.AddStationPolyResult> results) {
                            checkResponse(results.get(0).getResponse(), results.get(0).getMsg());
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On "ok" it shows a centred toast, asks MainActivity to reload stations and closes the form.
     * On "error" it shows a dialog. Any other value shows nothing, and the loading dialog is still
     * closed by onCompleted.
     */
    private void checkResponse(String response, String msg) {
        switch (response) {
            case "ok":
                Toast toast = Toast.makeText(fragment.getContext(), fragment.getString(R.string.save_data_successfully), Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                activity.callServiceStation();
                // Stations are reloaded before the form is popped, so the previous screen shows
                // the new station list.
                fragment.popBackStack();
                break;
            case "error":
                whenError(fragment.getContext(), response, msg);
                break;
        }
    }

    /**
     * Dismisses the loading dialog itself because onCompleted is not called after onError. The
     * message is logged through String.valueOf so a null message prints as "null".
     */
    private void whenBug(Context context, Throwable throwable) {
        hideLoading();
        DialogController.checkOnError(context, throwable);
        Log.e("error", String.valueOf(throwable.getMessage()));
    }

    /**
     * The title is the raw response word, for example "error", and the body is the server message.
     */
    private void whenError(Context context, String title, String message) {
        DialogController.displayErrorDialog(context, title, message);
    }

    /**
     * The null check covers the case where hideLoading runs before any dialog was shown.
     */
    private void hideLoading() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }
}
