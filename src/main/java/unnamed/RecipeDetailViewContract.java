package unnamed;

import com.minolio.base.data.entity.recipe.RecipeDetailData;
import com.minolio.base.data.entity.recipe.RecipeDetailResultData;

/**
 * The recipe detail screen as its presenter sees it.
 */
public interface RecipeDetailViewContract {

    /** Shows the loaded recipe. */
    void setResultData(RecipeDetailResultData resultData);

    /** Fills the title bar with the recipe. */
    void setTitleBar(RecipeDetailData data);

    /** Redraws all rows. */
    void updateListView();
}
