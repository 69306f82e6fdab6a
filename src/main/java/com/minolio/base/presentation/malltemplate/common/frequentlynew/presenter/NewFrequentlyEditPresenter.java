/*
 * Sends the two requests for the frequently-bought category settings: saving an edited category
 * list and loading the initial list. Each method picks its request class from the mall's site
 * number: "6002" selects the Traders request, "7009" selects the EMorning request, and any other
 * value selects the Emall request. The loading view is shown before sending and hidden in both the
 * success and the error callback. A successful save calls updateSuccess, and a successful load
 * passes the first result's category list to ctgListChanged.
 */
package com.minolio.base.presentation.malltemplate.common.frequentlynew.presenter;

import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.base.newfrequently.ReqNewEMorningFreqCtgEdit;
import com.minolio.base.data.datastore.base.newfrequently.ReqNewEMorningFreqCtgInit;
import com.minolio.base.data.datastore.base.newfrequently.ReqNewEmallFreqCtgEdit;
import com.minolio.base.data.datastore.base.newfrequently.ReqNewEmallFreqCtgInit;
import com.minolio.base.data.datastore.base.newfrequently.ReqNewTradersFreqCtgEdit;
import com.minolio.base.data.datastore.base.newfrequently.ReqNewTradersFreqCtgInit;
import com.minolio.base.data.entity.DispCtgList;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.common.newfrequently.NewFreqCtgList;
import com.api.abcmm.result.Result;
import com.minolio.base.presentation.AbstractPresenter;

import java.util.ArrayList;

import unnamed.BridgeCallback;
import unnamed.DataRequest;
import unnamed.Logger;
import unnamed.NewFrequentlyEditContract;
import unnamed.NewFrequentlyEditView;
import unnamed.RequestParams;

public class NewFrequentlyEditPresenter extends AbstractPresenter<NewFrequentlyEditView> implements NewFrequentlyEditContract {

	private final String TAG = getClass().getSimpleName();
	
	public NewFrequentlyEditPresenter(NewFrequentlyEditView view, BridgeCallback callback) {
		super(view, callback);
	}

	@Override
	public void loadEditCtgData(ArrayList<DispCtgList> updateCtgList) {

		Logger.e(TAG, "loadEditCtgData()");
		getView().showLoadingView();

		RequestParams params = RequestParams.create();
		// The whole category list goes under the single key "dispCtgId"; RequestParams decides how
		// it is serialized.
		params.put("dispCtgId", updateCtgList);

		ApiRequest dataRequest = null;
		String siteNo = getDisplayMall().getSiteNo();
		// A switch on a String throws if siteNo is null. For example, "7009" selects
		// ReqNewEMorningFreqCtgEdit, while "1234" falls to the default and selects
		// ReqNewEmallFreqCtgEdit.
		switch (siteNo) {

			case "6002":
				dataRequest = new ReqNewTradersFreqCtgEdit();
				break;

			case "7009":
				dataRequest = new ReqNewEMorningFreqCtgEdit();
				break;

			default :
				dataRequest = new ReqNewEmallFreqCtgEdit();
				break;
		}

		dataRequest.send(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), params, new DataRequest.ResultCallback<ApiRequest, Result>() {

			@Override
			public boolean onResultError(ApiRequest request, Result data) {
				getView().hideLoadingView();
				// After the loading view is hidden, the base callback's error handling runs and
				// its return value is passed on.
				return super.onResultError(request, data);
			}

			@Override
			public void onResultSuccess(boolean cache, ApiRequest request, Result data) {
				// The view is told of the successful save before the loading view is hidden.
				getView().updateSuccess();
				getView().hideLoadingView();
			}

		});
	}


	@Override
	public void loadInitCtgData() {
		Logger.e(TAG, "loadInitCtgData()");
		getView().showLoadingView();


		// The init request is sent with an empty parameter set.
		RequestParams params = RequestParams.create();

		ApiRequest dataRequest = null;
		String siteNo = getDisplayMall().getSiteNo();
		switch (siteNo) {

			case "6002":
				dataRequest = new ReqNewTradersFreqCtgInit();
				break;

			case "7009":
				dataRequest = new ReqNewEMorningFreqCtgInit();
				break;

			default :
				dataRequest = new ReqNewEmallFreqCtgInit();
				break;
		}

		dataRequest.send(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), params, new DataRequest.ResultCallback<ApiRequest, GetCommonData<NewFreqCtgList>>() {

			@Override
			public boolean onResultError(ApiRequest request, GetCommonData<NewFreqCtgList> data) {
				getView().hideLoadingView();
				return super.onResultError(request, data);
			}

			@Override
			public void onResultSuccess(boolean cache, ApiRequest request, GetCommonData<NewFreqCtgList> data) {
				// Only the first entry of the result list is used, and a null or empty list leaves
				// the view's categories unchanged.
				if (data != null && data.getData() != null) {
					NewFreqCtgList ctgList = data.getData();

					if (ctgList.getResultList() != null && ctgList.getResultList().size() > 0) {
						getView().ctgListChanged(ctgList.getResultList().get(0).getDispCtgList());
					}
				}
				// The loading view is hidden whether or not any usable data arrived.
				getView().hideLoadingView();
			}

		});
	}

}
