package unnamed;

import android.view.View;
import android.widget.ImageView;

/**
 * The category title row of a product list: the current category's name with an arrow icon
 * that opens the selection of its sibling categories.
 */
public final class CategoryTitleView {

    private CategoryTitleView() {
    }

    /**
     * Click on the title row. icon is the arrow, marked selected while the sibling selection is
     * open; view is the row itself, under which the selection opens.
     */
    public interface TitleClickListener {

        void OnCategoryTitleClick(ImageView icon, View view);
    }
}
