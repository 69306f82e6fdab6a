/*
 * Refreshes a list while freezing the screen. refreshOnTheFreezingList cancels pending network
 * work, turns off change notification (which shows the loading view), re-inits and reloads with
 * the stored load params. The releaseScreen overloads then drop old data and turn notification
 * back on, which hides the loading view. They act only while the loading view is showing.
 */
package com.minolio.base.presentation.common.presenter;

import androidx.annotation.NonNull;

import com.minolio.base.presentation.BaseListPresenter;

import unnamed.ListModel;
import unnamed.ListRefreshable;
import unnamed.LoadingView;
import unnamed.BridgeCallback;

public abstract class FreezingListRefreshPresenter<V extends LoadingView> extends BaseListPresenter<V> implements ListRefreshable<V> {

    public FreezingListRefreshPresenter(@NonNull V view, ListModel listModel, BridgeCallback bridge) {
        super(view, listModel, bridge);
    }

    public void releaseScreen() {
        releaseScreen(0);
    }

    /**
     * minPosition
     * 부터 마지막위치까지 삭제
     */
    public void releaseScreen(int minPosition) {
        releaseScreen(minPosition, getModel().getItemLastPosition());
    }

    /**
     * remove
     */
    public void releaseScreen(int minPosition, int maxPosition) {
        if (getView().isShowingLoadingView()) {
            // A position of 0 or less clears everything at once. Otherwise, for example,
            // releaseScreen(5) removes items from 5 through the model's last position.
            if (minPosition > 0) {
                removeData_fromTo(minPosition, maxPosition);
            } else {
                clearAndNotifyOnChange();
            }
            setNotifyOnChange(true);
        }
    }

    @Override
    public void cancelNetwork() {
        super.cancelNetwork();
        getView().hideLoadingView();
    }

    @Override
    public void refreshOnTheFreezingList() {
        // cancelNetwork hides the loading view, so setNotifyOnChange(false) must come after it to
        // show the view again.
        cancelNetwork();
        setNotifyOnChange(false);

        init();
        loadData(mLoadDataParams);
    }

    @Override
    public void setNotifyOnChange(boolean enabled) {
        super.setNotifyOnChange(enabled);
        if (!enabled) {
            getView().showLoadingView();
        } else {
            getView().hideLoadingView();
        }
    }
}
