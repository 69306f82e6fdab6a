package unnamed;

/**
 * What the screen of RecipeShoppingPresenter asks of it: the loading of its list pages (ListPresenter) and nothing more.
 */
public interface ShoppingPresenterContract extends ListPresenter<ShoppingViewContract> {
}
