package unnamed;

import com.api.abcmm.GetCommonData;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.style.barcode.ReqBarcodeScan;
import com.minolio.base.data.entity.style.barcode.SearchBarcodeData2;

/**
 * Looks up the product of a scanned (or typed) barcode for the mall on top and hands the answer
 * to one callback.
 */
public class BarcodeSearchManager {

	/**
	 * Gets the scan result, or null when the request failed or came back without data.
	 */
	public interface SearchCallback {
		void onResult(SearchBarcodeData2 result);
	}

	private final SearchCallback callback;

	private BarcodeSearchManager(SearchCallback callback) {
		this.callback = callback;
	}

	/**
	 * A manager that reports to callback; each search gets its own.
	 */
	public static BarcodeSearchManager getInstance(SearchCallback callback) {
		return new BarcodeSearchManager(callback);
	}

	public void requestBarcodeSearch(String barcode) {
		String siteNo = MallManager.getTopDisplayMall().getSiteNo();

		RequestParams params = RequestParams.create();
		params.put("barcode", barcode);
		params.put("infloSiteNo", siteNo);

		new ReqBarcodeScan().send(new ApiRequest.MallSiteInfo(siteNo), params, new RequestCallback.Adapter<ReqBarcodeScan, GetCommonData<SearchBarcodeData2>>() {
			@Override
			public void onResultSuccess(boolean bCacheData, ReqBarcodeScan request, GetCommonData<SearchBarcodeData2> response) {
				deliver(response == null ? null : response.getData());
			}

			@Override
			public boolean onResultError(ReqBarcodeScan request, GetCommonData<SearchBarcodeData2> response) {
				deliver(null);
				return true;
			}

			@Override
			public void onRetryCancel() {
				deliver(null);
			}
		});
	}

	private void deliver(SearchBarcodeData2 result) {
		if (callback != null) {
			callback.onResult(result);
		}
	}
}
