package unnamed;

import com.google.gson.JsonArray;
import com.minolio.base.data.entity.style.StyleImgDetect;
import com.minolio.base.data.entity.style.StyleLabel;
import com.minolio.base.data.entity.style.StyleSearch;

import java.util.ArrayList;

/**
 * What the style (image) search screen asks of its presenter: the item search for an image
 * (optionally a detected area), the search narrowed by labels, the style categories, and the
 * paging and result state.
 */
public interface ImgSearchPresenterContract {

    ArrayList<StyleImgDetect> getDetectList();

    int getNextPage();

    int getPage();

    void setPage(int page);

    void initPage();

    ArrayList<StyleLabel> getSelectedLabelList();

    StyleSearch getStyleSearchData();

    void setStyleSearchData(StyleSearch styleSearch);

    void loadFromExternalData();

    void loadImgSearchItem(int pageNo, String itemIdFromKeyWord, String imgId, String imgrTypeCd, String imgWidth, String imgHeight, boolean isChangeDetect, String kidAdultCd, boolean isRefresh);

    void loadImgSearchLabelFilter(int pageNo, String itemId, String imgId, JsonArray imgLabelList, String imgrTypeCd, String imgWidth, String imgHeight, boolean isRefresh);

    void loadStyleCategoryList();
}
