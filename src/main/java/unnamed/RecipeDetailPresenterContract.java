package unnamed;

/**
 * What the screen of RecipeDetailPresenter asks of it: the loading of its list pages (ListPresenter) and the calls below.
 */
public interface RecipeDetailPresenterContract extends ListPresenter<RecipeDetailViewContract> {

    void addMoreRecommendedProduct(int itemPosition, Object obj);
}
