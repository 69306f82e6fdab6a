/*
 * Presenter contract of the frequently-bought list: on top of ListPresenter paging, it exposes the
 * category list and selection, the all-tab or category-tab mode, the sort and discount/sale
 * toggles, and loaders for a page of either tab.
 */
package unnamed;

import com.minolio.base.data.entity.DispCtgList;
import java.util.ArrayList;

/**
 * What the screen of NewFrequentlyPresenter asks of it: the loading of its list pages (ListPresenter) and the calls below.
 */
public interface FrequentlyPresenterContract extends ListPresenter<FrequentlyView> {

    ArrayList<DispCtgList> getCtgList();

    String getMoreDataReacting();

    DispCtgList getSelDispCtg();

    String getSortFilterAlwaysBuy();

    void initCurrentPageIdx();

    void initSortFilterAlwaysBuy();

    void initVariable();

    boolean isAllTabMode();

    boolean isCheckOnDiscount();

    boolean isCheckOnSale();

    void loadAllTabItems(int currentPage);

    /**
     * The category is passed explicitly here, while loadAllTabItems takes only the page.
     */
    void loadOtherTabItems(int currentPage, DispCtgList ctgList);

    void resetIsRequestBest();

    void setCheckOnDiscount(boolean checkOnDiscount);

    void setCheckOnSale(boolean checkOnSale);

    void setSelDispCtg(DispCtgList selDispCtg);

    void setSortFilterAlwaysBuy(String sortFilterAlwaysBuy);

    /**
     * The sort is given as an int, while getSortFilterAlwaysBuy and its setter carry a String.
     */
    void setSortFrequentBuy(int sort);

    void setTabMode(boolean isAllTab);
}
