package unnamed;

import java.util.ArrayList;

/**
 * What the screen of OutletBrandPresenter asks of it: the loading of its list pages (ListPresenter) and the calls below.
 */
public interface OutletBrandPresenterContract extends ListPresenter<OutletBrandView> {

    ArrayList<Integer> getPositionList();

    void loadItemData();

    void setBrandId(String brandId);

    void setCategoryId(String ctgId);
}
