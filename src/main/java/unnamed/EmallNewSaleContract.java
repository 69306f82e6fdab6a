package unnamed;

import androidx.collection.ArrayMap;
import com.minolio.base.data.entity.DispCtgList;
import com.minolio.base.data.entity.emall.EmallNewSaleItem;

/**
 * What the screen of EmallNewSalePresenter asks of it: the loading of its list pages (ListPresenter) and the calls below.
 */
public interface EmallNewSaleContract extends ListPresenter<EmallNewSaleView> {

    String getCtgZoneType();

    ArrayMap<Integer, Integer> getSelectedPositionMap();

    String getSortCd();

    void initData();

    void onItemMore(EmallNewSaleItem e, int viewPosition, int index);

    void refreshFilter();

    void setChangeFilter();

    void setCtgZoneType(String emallNewSaleCategoryType);

    void setFilterCd(String mFilterCd);

    void setSelectedTabItemId(int groupPositon, int menuTypeId, String viewType, DispCtgList selectedItem);

    void setSortCd(String mSortCd);

    void setSortPosition(int position);

    void updateSortCd();
}
