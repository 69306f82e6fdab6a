package unnamed;

import com.melvetix.data.DisplayMall;

/**
 * What the screen of EmallSalePresenter asks of it: the loading of its list pages (ListPresenter) and the calls below.
 */
public interface EmallSaleContract extends ListPresenter<EmallSaleView> {

    void loadHeaderBanner(DisplayMall displayMall);

    void loadHeaderCategory(int type);

    void setCategoryId(String categoryId);

    void setCategoryZoneType(String categoryZoneType);

    void setType(int type);
}
