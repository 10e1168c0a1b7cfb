/*
 * Runs one landmark search for FindLandMarkFragment against a web service and feeds the result
 * back to it. getLandMark shows a loading dialog, makes the request on a new thread and observes
 * it on the main thread. Each emitted row set is stored on both the fragment and the activity's
 * add-station instance. On completion the dialog closes and the fragment builds its adapter. On
 * error the dialog closes and DialogController reports the failure.
 */
package th.co.ixnovik.swr.ui.main.mainaddstation.findlandmark;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.api.ApiService;
import th.co.ixnovik.swr.model.landmark.LandMark;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.utils.DialogController;

public class FindLandMarkPresenter {

    private MainActivity activity;
    private FindLandMarkFragment fragment;
    private ApiService apiService;
    /**
     * Holds the search keyword, not an address; it is passed as the second argument of
     * getLandMark.
     */
    private String url;
    /**
     * Created in getLandMark and dismissed by hideLoading on completion or on error.
     */
    private ProgressDialog progressDialog;

    public FindLandMarkPresenter(MainActivity activity, FindLandMarkFragment fragment, String url) {
        this.activity = activity;
        this.fragment = fragment;
        this.url = url;
        // the system property swr.landmark.url points the landmark search at another server (the backend stand-in in stubs/)
        apiService = new ApiService(System.getProperty("swr.landmark.url", "https://www.deemap.com/DeeMap2WS_GC_dtc-ws/"));
    }

    public void getLandMark() {
        progressDialog = DialogController.displayLoading(fragment.getContext(), fragment.getContext().getString(R.string.progress_loading));

        // observeOn makes the callbacks below run on the main thread, where the fragment's views
        // may be touched.
        apiService.getApi().getLandMark("0", url, "0", "YOUR_API_KEY")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LandMark.Row>() {
                    @Override
                    public void onCompleted() {
                        hideLoading();
                        // setupAdapter sees the stored rows because onCompleted comes after every
                        // onNext.
                        fragment.setupAdapter();
                    }

                    @Override
                    public void onError(Throwable e) {
                        whenBug(fragment.getContext(), e);
                    }

                    @Override
                    public void onNext(LandMark.Row row) {
                        // If several row sets arrive, the last one overwrites the earlier ones on
                        // both the fragment and the shared instance.
                        fragment.setLandMarkResultList(row.getRows());
                        activity.getAddStationInstance().setLandMarkResultList(row.getRows());
                    }
                });
    }

    private void whenBug(Context context, Throwable e) {
        hideLoading();
        DialogController.checkOnError(context, e);
        // String.valueOf makes a throwable without a message log the text "null".
        Log.e("error", String.valueOf(e.getMessage()));
    }

    private void whenError(Context context, String title, String message){
        DialogController.displayErrorDialog(context, title, message);
    }

    private void hideLoading(){
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
