package unnamed;

/**
 * What the screen of ForYouPresenter asks of it: the loading of its list pages (ListPresenter) and the calls below.
 */
public interface ForYouPresenterContract extends ListPresenter<ForYouContract> {

    void clearPersonalizeData();
}
