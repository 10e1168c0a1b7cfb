/*
 * Handles the no-group vehicle count in the presenter's load chain. On "ok" it writes the "no"
 * group row, and on "error" it goes straight to loadDefaultGroup without setting the error flag.
 * onCompleted hides loading if the presenter's error flag is set, and otherwise starts
 * loadDefaultGroup unless onNext already did.
 */
package th.co.ixnovik.swr.ui.login;

import android.util.Log;

import java.util.List;

import rx.Observer;

import th.co.ixnovik.swr.model.group.Group;

class LoadNoGroupObserver implements Observer<List<Group.NoGroup.NoGroupResult>> {
    final LogInPresenter presenter;
    private boolean defaultGroupLoaded;

    LoadNoGroupObserver(LogInPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        if (presenter.error) {
            presenter.hideLoading();
        } else if (!defaultGroupLoaded) {
            Log.e("check4","loadNoGroup--table");

            presenter.loadDefaultGroup();
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.whenBug(e, "cannot loadNoGroup");
    }

    @Override
    public void onNext(List<Group.NoGroup.NoGroupResult> noGroupResultList) {
        String response = noGroupResultList.get(0).getResponse();
        String msg = noGroupResultList.get(0).getMsg();
        long numberOfVehicle = noGroupResultList.get(0).getRows();

        switch (response) {
            case "ok":
                presenter.createNoGroupToGroupTable(numberOfVehicle);
                Log.e("check4","loadNoGroup--ok");
                break;
            case "error":
                // Set before the call so that onCompleted sees it and does not start
                // loadDefaultGroup a second time.
                defaultGroupLoaded = true;
                presenter.loadDefaultGroup();
                break;
        }
    }
}
