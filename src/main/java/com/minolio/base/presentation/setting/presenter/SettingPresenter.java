/*
 * Sends settings requests through the repository, each tagged by a "type" parameter: "add" with a
 * list of card codes, or "list" to load the current data. Each request uses the display mall from
 * the base presenter. A successful, non-null result goes to the matching view method. Errors fall
 * to the base callback's handling.
 */
package com.minolio.base.presentation.setting.presenter;

import androidx.annotation.NonNull;

import com.google.gson.JsonArray;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.setting.PushCardInfo;
import com.minolio.base.presentation.AbstractPresenter;

import unnamed.PresenterResultCallback;
import unnamed.RequestParams;
import unnamed.SettingRepository;
import unnamed.SettingContract;
import unnamed.SettingView;
import unnamed.BridgeCallback;

public class SettingPresenter extends AbstractPresenter<SettingView> implements SettingContract {

	/**
	 * Carries out both requests; the presenter only builds parameters and routes results.
	 */
	private SettingRepository mBaseInteractor;

	public SettingPresenter(@NonNull SettingView view, SettingRepository baseInteractor, BridgeCallback iBridgeCallback) {
		super(view, iBridgeCallback);
		this.mBaseInteractor = baseInteractor;
	}

	@Override
	public void addData(JsonArray cardCdList) {
		RequestParams params = RequestParams.create();
		// The "type" value picks the operation; addData sends "add" with the codes, loadData sends
		// "list" with no other keys.
		params.put("type", "add");
		params.put("cardCdList", cardCdList);
		mBaseInteractor.requestData(getDisplayMall(), params, new PresenterResultCallback<GetCommonData<PushCardInfo>>() {
			@Override
			public boolean onResultError(RequestParams data, GetCommonData<PushCardInfo> result) throws AbstractPresenter.NetworkException {
				// Defers to the base callback's error handling and returns its boolean unchanged.
				return super.onResultError(data, result);
			}

			@Override
			public void onResultSuccess(boolean isCacheData, RequestParams data, GetCommonData<PushCardInfo> result) throws AbstractPresenter.NetworkException {
				// A null result is dropped, so the view gets no call and keeps its current state.
				if (result == null) {
					return;
				}
				getView().setAdditionSuccess(result);
			}
		});
	}

	@Override
	public void loadData() {
		RequestParams params = RequestParams.create();
		params.put("type", "list");
		mBaseInteractor.requestData(getDisplayMall(), params, new PresenterResultCallback<GetCommonData<PushCardInfo>>() {
			@Override
			public boolean onResultError(RequestParams data, GetCommonData<PushCardInfo> result) throws AbstractPresenter.NetworkException {
				return super.onResultError(data, result);
			}

			@Override
			public void onResultSuccess(boolean isCacheData, RequestParams data, GetCommonData<PushCardInfo> result) throws AbstractPresenter.NetworkException {
				if (result == null) {
					return;
				}
				getView().setLoadedData(result);
			}
		});
	}
}
