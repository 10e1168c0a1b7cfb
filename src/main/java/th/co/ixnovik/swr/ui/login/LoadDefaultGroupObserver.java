/*
 * Handles the default-group reply in the presenter's load chain. On "ok" each returned group is
 * written as a group row, and on "error" whenError flags the presenter. When it completes with the
 * presenter's error flag unset it moves on to loadGetMember; with the flag set it does nothing
 * more.
 */
package th.co.ixnovik.swr.ui.login;

import android.util.Log;

import java.util.List;

import rx.Observer;

import th.co.ixnovik.swr.model.group.Group;

class LoadDefaultGroupObserver implements Observer<List<Group.DefaultGroup.DefaultGroupResult>> {
    final LogInPresenter presenter;

    LoadDefaultGroupObserver(LogInPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

        if (!presenter.error) {
            Log.e("check5","loadDefaultGroup--table");

            presenter.loadGetMember();
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.whenBug(e, "cannot loadDefaultGroup");
    }

    @Override
    public void onNext(List<Group.DefaultGroup.DefaultGroupResult> defaultGroupResultList) {
        // Only the first list entry is read, so an empty list makes get(0) throw.
        String response = defaultGroupResultList.get(0).getResponse();
        String msg = defaultGroupResultList.get(0).getMsg();

        switch (response) {
            case "ok":
                presenter.createDefaultGroupToGroupTable(defaultGroupResultList.get(0).getDefaultGroupResultDataList());
                Log.e("check5","loadDefaultGroup--ok");
                break;
            case "error":
                presenter.whenError(response, msg);
                break;
        }
    }
}
