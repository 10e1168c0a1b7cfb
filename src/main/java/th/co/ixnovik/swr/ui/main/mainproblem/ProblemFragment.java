/*
 * Sends a problem report to the administrator. A tap on send checks that the topic and the detail
 * are both filled in. It then builds a request carrying the device id and confirms the network is
 * up. The call runs on a new thread while a loading dialog is shown, and its result is delivered
 * on the main thread. An "ok" answer shows a toast and pops the back stack; any other answer opens
 * an error dialog. The subscription and the dialog are kept in fields so that onDestroyView can
 * cancel the call and close the dialog.
 */
package th.co.ixnovik.swr.ui.main.mainproblem;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import th.co.ixnovik.swr.DtcMobileApplication;
import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.api.ApiService;
import th.co.ixnovik.swr.model.contract.ContractAdmin;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.utils.DialogController;
import th.co.ixnovik.swr.utils.NetworkUtils;
import th.co.ixnovik.swr.utils.SecurityController;

/**
 * The More menu's "problem" page: a topic and a detail sent to the administrator through
 * contact_admin. An "ok" answer thanks the user and goes back to the menu.
 */
public class ProblemFragment extends Fragment {

    private MainActivity activity;
    private EditText etTopic, etDetail;
    private Button btnSend;
    private ProgressDialog progressDialog;
    private Subscription sendSubscription;

    public ProblemFragment() {}

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // onAttach runs before onCreateView, so setupView can already use this field. The cast
        // requires the fragment to be hosted by MainActivity; any other host throws
        // ClassCastException here.
        activity = (MainActivity) getActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.core_fragment_problem, container, false);
        bindView(view);
        setupView();
        return view;
    }

    private void bindView(View view) {
        etTopic = view.findViewById(R.id.core_et_topic);
        etDetail = view.findViewById(R.id.core_et_detail);
        btnSend = view.findViewById(R.id.core_btn_send);
    }

    private void setupView() {
        activity.hideBar(false);
        activity.setupTitleToolbar(getString(R.string.core_problem));
        btnSend.setOnClickListener(v -> attemptSend());
    }

    private void attemptSend() {
        // Both fields are trimmed, so input made only of spaces counts as empty. The topic is
        // checked first, and only the first empty field gets the error and the focus.
        String topic = etTopic.getText().toString().trim();
        String detail = etDetail.getText().toString().trim();
        if (TextUtils.isEmpty(topic)) {
            etTopic.setError(getString(R.string.core_please_fill_in));
            etTopic.requestFocus();
        } else if (TextUtils.isEmpty(detail)) {
            etDetail.setError(getString(R.string.core_please_fill_in));
            etDetail.requestFocus();
        } else {
            // The device id goes into the request's first field.
            String ssid = SecurityController.getDeviceId(DtcMobileApplication.getAppContext());
            sendProblem(new ContractAdmin.ProblemRequest(ssid, topic, detail));
        }
    }

    private void sendProblem(ContractAdmin.ProblemRequest request) {
        // When offline, only a dialog is shown: no loading dialog appears and no request is made.
        if (!NetworkUtils.isConnected(getContext())) {
            DialogController.dialogNormal(getContext(), getString(R.string.error), getString(R.string.please_check_your_connection));
            return;
        }
        progressDialog = DialogController.displayLoading(getContext(), getString(R.string.progress_loading));
        // subscribeOn keeps the network call off the UI thread. observeOn brings the callbacks
        // back to the main thread, which the toast, the dialogs and the fragment transaction need.
        sendSubscription = new ApiService().getApi().send_contract(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ContractAdmin.ProblemResult>>() {
                    @Override
                    public void onCompleted() {
                        // In RxJava 1 a stream ends with either onCompleted or onError, so both of
                        // them close the loading dialog.
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        DialogController.checkOnError(getContext(), e);
                    }

                    @Override
                    public void onNext(List<ContractAdmin.ProblemResult> results) {
                        // Only the first result in the list is read. Calling "ok".equals with a
                        // null response still lands in the error branch.
                        ContractAdmin.ProblemResult result = results.get(0);
                        if ("ok".equals(result.getResponse())) {
                            Toast.makeText(getContext(), getString(R.string.core_problem_sent), Toast.LENGTH_LONG).show();
                            // Popping the back stack returns to the screen this page was opened
                            // from.
                            activity.getSupportFragmentManager().popBackStack();
                        } else {
                            DialogController.displayErrorDialog(getContext(), result.getResponse(), result.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing stops any late callback from reaching views and a context that are gone.
        if (sendSubscription != null && !sendSubscription.isUnsubscribed()) {
            sendSubscription.unsubscribe();
        }
        // The dialog is closed here too, because an unsubscribed call never reaches onCompleted or
        // onError.
        hideLoading();
        super.onDestroyView();
    }

    private void hideLoading() {
        // The dialog is null if no send has started, for example when the network check failed.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
