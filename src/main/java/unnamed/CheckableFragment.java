package unnamed;

import com.minolio.feature.product.abcmm.data.entity.ItemUnit;

import java.util.ArrayList;

/** A screen whose product rows can be ticked: the items ticked so far, in tick order. */
public interface CheckableFragment {
    ArrayList<ItemUnit> getCheckedProductList();
}
