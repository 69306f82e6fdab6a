package unnamed;

/**
 * What the screen of RecipeContentPresenter asks of it: the loading of its list pages (ListPresenter) and the calls below.
 */
public interface RecipeContentContract extends ListPresenter<RecipeContentView> {

    int getRecipeCategoryTab(int position);

    int getTabStartPositionInList(int tab);

    void loadRelatedRecipeData(String recipeId, int position, String recipeType);

    void removeRelatedRecipeList();

    boolean isLoading();
}
