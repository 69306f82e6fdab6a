/*
 * Fetches the brand index for the mall's site and writes it into lists owned by the view. loadData
 * sends the request, and only on success does fill clear and refill both lists through the view's
 * add methods before updateView is called. The view's pages read those same lists when they
 * redraw, so the presenter keeps no rows of its own.
 */
package unnamed;

import com.api.abcmm.GetCommonData;
import com.melvetix.data.DisplayMall;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.outlet.ReqOutletBrandLayer;
import com.minolio.base.data.entity.outlet.BrandInitialList;
import com.minolio.base.data.entity.outlet.OutletBrandLayer;
import com.minolio.base.data.entity.outlet.OutletBrandList;

/**
 * Loads a mall's brand index (ReqOutletBrandLayer, the shared brand index) into a brand layer: the
 * best brands as the popular page's rows, and every initial's header (VIEW_TYPE_INITIAL, the
 * initial) followed by its brands (VIEW_TYPE_BRAND, an OutletBrandList each) as the all-brands
 * page's rows; then the view is told to draw them.
 */
public class BrandLayerPresenterImpl<V extends BrandLayerView> implements BrandLayerPresenter {
    /**
     * Row types stored in each ListItem. BrandInnerAdapter styles VIEW_TYPE_INITIAL rows as bold
     * headers and every other row as a brand.
     */
    public static final int VIEW_TYPE_INITIAL = 0;
    public static final int VIEW_TYPE_BRAND = 1;

    private final V view;
    private final DisplayMall displayMall;

    public BrandLayerPresenterImpl(V view, DisplayMall displayMall) {
        this.view = view;
        this.displayMall = displayMall;
    }

    @Override
    public void loadData() {
        RequestParams params = RequestParams.create();
        // Without a mall, no siteNo is sent and the site info carries null.
        if (displayMall != null) {
            params.put("siteNo", displayMall.getSiteNo());
        }
        new ReqOutletBrandLayer().send(new ApiRequest.MallSiteInfo(displayMall != null ? displayMall.getSiteNo() : null), params,
                new DataRequest.ResultCallback<ReqOutletBrandLayer, GetCommonData<OutletBrandLayer>>() {
                    @Override
                    public void onResultSuccess(boolean isNewRequest, ReqOutletBrandLayer request, GetCommonData<OutletBrandLayer> result) {
                        // A null result or null data leaves the previous rows in place and skips
                        // the redraw.
                        if (result == null || result.getData() == null) return;
                        fill(result.getData());
                        view.updateView();
                    }
                });
    }

    private void fill(OutletBrandLayer layer) {
        // Cleared first so a repeated load replaces the rows rather than appending to them.
        view.getPopularData().clear();
        view.getInitialData().clear();
        if (layer.getBestBrandList() != null) {
            for (OutletBrandList brand : layer.getBestBrandList()) {
                view.addPopularItem(new ListItem(VIEW_TYPE_BRAND, brand));
            }
        }
        if (layer.getInitialBrandList() != null) {
            for (BrandInitialList initial : layer.getInitialBrandList()) {
                // An initial with no brands gets no header: initials A with two brands and B with
                // none give the rows A, brand, brand.
                if (initial.getBrandList() == null || initial.getBrandList().isEmpty()) continue;
                view.addInitialItem(new ListItem(VIEW_TYPE_INITIAL, initial.getInitial()));
                for (OutletBrandList brand : initial.getBrandList()) {
                    view.addInitialItem(new ListItem(VIEW_TYPE_BRAND, brand));
                }
            }
        }
    }
}
