package unnamed;

/**
 * What the screen of RecipeSearchPresenter asks of it: the calls below.
 */
public interface SearchPresenterContract<V> {

    void loadData(String... args);
}
