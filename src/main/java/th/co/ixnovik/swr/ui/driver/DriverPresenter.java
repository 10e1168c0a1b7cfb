/*
 * Fetches the driver list from the API for the driver screen, replaces the local driver table with
 * the returned records, then tells DriverFragment to refresh its adapter. loadEmployee_mb checks
 * connectivity, shows a loading dialog and subscribes with the network work on a new thread and
 * the callbacks on the main thread. onNext acts on the first result's response, and onCompleted
 * hides the dialog and refreshes the list unless whenError or whenBug has set the shared error
 * flag.
 */
package th.co.ixnovik.swr.ui.driver;

import android.app.ProgressDialog;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.api.ApiService;
import th.co.ixnovik.swr.model.DriverModel;
import th.co.ixnovik.swr.utils.DialogController;
import th.co.ixnovik.swr.utils.NetworkUtils;
import th.co.ixnovik.swr.utils.TaskController;

public class DriverPresenter {

    private ApiService apiService;
    private DriverFragment context;
    private DialogController dialogController;
    private DriverModel.DriverRequest driverRequest;
    private TaskController taskController;

    private ProgressDialog progressDialog;
    /**
     * Set by whenError and whenBug, and read in onCompleted to decide whether the fragment's list
     * is refreshed.
     */
    private boolean error;
    private boolean success;

    public DriverPresenter(DriverFragment context, DriverModel.DriverRequest driverRequest) {
        this.context = context;
        this.driverRequest = driverRequest;
        apiService = new ApiService();
        dialogController = new DialogController();
        taskController = new TaskController();
    }

    public void loadEmployee_mb() {
        try {
            // When offline only a dialog is shown; no request is made and the adapter is not
            // refreshed.
            if (!NetworkUtils.isConnected(context.getContext())) {
                DialogController.dialogNormal(context.getContext(), context.getString(R.string.error), context.getString(R.string.please_check_your_connection));
            } else {
                progressDialog = DialogController.displayLoading(context.getContext(), context.getString(R.string.progress_loading));

                apiService.getApi().get_employee_mb(driverRequest)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<DriverModel.DriverResult>>() {
                            @Override
                            public void onCompleted() {
                                // Rx calls onCompleted after onNext, so by now the table has been
                                // rewritten or the error flag set; a response value other than
                                // "ok" or "error" leaves the flag false, and the list is refreshed
                                // with the table untouched.
                                hideLoading();
                                if (!error) {
                                    context.updateAdapter();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // After onError, Rx does not call onCompleted, so whenBug has to
                                // hide the dialog itself.
                                whenBug(e);
                            }

                            @Override
                            public void onNext(List<DriverModel.DriverResult> driverResults) {
                                // Only the first element of the list is read; its response is
                                // matched against "ok" and "error", and any other value matches no
                                // case.
                                String result = driverResults.get(0).getResponse();
                                String message = driverResults.get(0).getMsg();

                                switch (result) {
                                    case "ok":
                                        createItemToDriverTable(driverResults.get(0).getDriverData());
                                        break;
                                    case "error":
                                        whenError(result, message);
                                        break;
                                }
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void createItemToDriverTable(List<DriverModel.DriverResult.DriverData> driverDataList) {
        try {
            // Rows are written only if DeleteAll reports success; on false nothing is inserted.
            boolean isClear = taskController.driverTable.DeleteAll();
            if (isClear) {
                for (DriverModel.DriverResult.DriverData driverData : driverDataList) {
                    // Each API record is copied field by field into a new DriverTable row before
                    // being stored.
                    DriverModel.DriverTable driverTable = new DriverModel.DriverTable();
                    driverTable.setEmployee_id(driverData.getEmployee_id());
                    driverTable.setDriver_name(driverData.getDriver_name());
                    driverTable.setDriver_comment(driverData.getDriver_comment());
                    driverTable.setDriver_mobile(driverData.getDriver_mobile());
                    driverTable.setTruck_id(driverData.getTruck_id());
                    driverTable.setTruck_name(driverData.getTruck_name());
                    driverTable.setEmployee_code(driverData.getEmployee_code());
                    driverTable.setDriver_id(driverData.getDriver_id());
                    driverTable.setPersonalcard(driverData.getPersonalcard());

                    taskController.driverTable.createOrUpdateItemToDriverTable(driverTable);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void whenBug(Throwable e) {
        error = true;
        hideLoading();
        DialogController.checkOnError(context.getContext(), e);
    }

    private void whenError(String title, String message) {
        // Unlike whenBug, this leaves the loading dialog open; onCompleted, which follows onNext,
        // dismisses it.
        error = true;
        DialogController.displayErrorDialog(context.getContext(), title, message);
    }

    private void hideLoading() {
        try {
            // Guards against being called before loadEmployee_mb has shown a dialog; exceptions
            // from dismiss are only logged.
            if (null != progressDialog) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
