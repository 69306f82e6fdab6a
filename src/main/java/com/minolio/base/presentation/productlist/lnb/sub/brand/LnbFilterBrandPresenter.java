/*
 * Holds the state behind the brand filter view. The constructor passes the view and bridge to the
 * base presenter, then keeps the display mall's site number, the DtlInfo and the
 * SearchResultInteractor.
 */
package com.minolio.base.presentation.productlist.lnb.sub.brand;

import com.minolio.base.presentation.AbstractPresenter;

import unnamed.BridgeCallback;
import unnamed.BrandPresenter;
import unnamed.BrandView;
import com.minolio.feature.legacy.data.entity.DtlInfo;
import unnamed.SearchResultInteractor;

public class LnbFilterBrandPresenter extends AbstractPresenter<BrandView> implements BrandPresenter {
	private final DtlInfo mDtlInfo;
	private final String mReqSiteNo;
	private final SearchResultInteractor mSearchResultInteractor;

	public LnbFilterBrandPresenter(BrandView view, BridgeCallback bridge, DtlInfo dtlInfo, SearchResultInteractor searchResultInteractor) {
		super(view, bridge);
		// The bridge must already return a display mall here, because its site number is read at
		// construction.
		mReqSiteNo = bridge.getDisplayMall().getSiteNo();
		mDtlInfo = dtlInfo;
		mSearchResultInteractor = searchResultInteractor;
	}
}
