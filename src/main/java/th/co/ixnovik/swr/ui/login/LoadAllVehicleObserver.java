/*
 * Handles the all-vehicles reply as one step of the presenter's login load chain. On "ok" it
 * rebuilds the "all" group row from the reported vehicle count, and on "error" it flags the
 * presenter through whenError. On completion it hides loading after any failure, or otherwise
 * starts loadNoGroup.
 */
package th.co.ixnovik.swr.ui.login;

import android.util.Log;

import java.util.List;

import rx.Observer;

import th.co.ixnovik.swr.model.group.Group;

class LoadAllVehicleObserver implements Observer<List<Group.AllVehicle.AllVehicleResult>> {

    final LogInPresenter presenter;

    LoadAllVehicleObserver(LogInPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        if (presenter.error) {
            presenter.hideLoading();
        } else {
            Log.e("check3","loadAllVehicle--table");

            presenter.loadNoGroup();
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.whenBug(e, "cannot loadAllVehicle");
    }

    @Override
    public void onNext(List<Group.AllVehicle.AllVehicleResult> allVehicleResultList) {
        String response = allVehicleResultList.get(0).getResponse();
        String msg = allVehicleResultList.get(0).getMsg();
        long numberOfVehicle = allVehicleResultList.get(0).getRows();

        switch (response) {
            case "ok":
                // Emptying the group table first leaves only the rows written by this step and by
                // the later no-group and default-group steps.
                presenter.taskController.deleteAllItemOnGroupTable();
                presenter.createAllVehicleToGroupTable(numberOfVehicle);
                Log.e("check3","loadAllVehicle--ok");
                break;
            case "error":
                presenter.whenError(response, msg);
                break;
        }
    }
}
