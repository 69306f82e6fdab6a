package unnamed;

import com.minolio.base.data.entity.specialstore.CtgTree;

/**
 * What a special store's category menu tells the store screen: the menu was closed after a pick
 * (onCategorySelected comes first), then the category picked.
 */
public interface OnCategorySelectListener {

    void categorySelectMove(CtgTree ctgItem);

    void onCategorySelected();
}
