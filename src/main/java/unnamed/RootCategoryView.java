package unnamed;

import android.view.View;

import com.minolio.base.data.entity.DispCtgList;

/**
 * The root category header of a brand product list: the path to the shown category (its
 * grand-parent and parent) and the list of its sub-categories.
 */
public final class RootCategoryView {

    private RootCategoryView() {
    }

    /**
     * Clicks on the root category header: the grand-parent step (the whole brand), the parent
     * step, and a sub-category of the shown category.
     */
    public interface ItemClickListener {

        void OnCategoryGrandParentClick(View view);

        void OnCategoryParentClick(View view);

        void onClickCategoryItem(View view, DispCtgList item);
    }
}
