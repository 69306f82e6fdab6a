package unnamed;

import com.minolio.base.data.entity.gift.GiftBanner;

/**
 * What the gift theme detail screen asks of its presenter, besides the loading of its list pages.
 * The request values go in the order cornrId, cornrSetId, corner name, cornrCmptId, keyword,
 * display category, sort.
 */
public interface GiftThemeDetailContract extends ListPresenter<GiftThemeDetailView> {

    /** Loads the products again for the request values, keeping the header rows. */
    void onItemReload(String... requestParamValues);

    /** Marks that the next load comes from a sort change, from the first page. */
    void setSorting(boolean sorting);

    /** Loads the page again without the keyword chosen. */
    void onKeyWordDisable();

    /** Loads the page again for another display category, with the request values. */
    void onCtgChange(String... requestParamValues);

    /** The theme banner shown when the page brings none. */
    void setInfoBanner(GiftBanner iconBanr);

    String getSort();

    String getCornrName();

    String getdispCtgId();

    String getKeyword();
}
