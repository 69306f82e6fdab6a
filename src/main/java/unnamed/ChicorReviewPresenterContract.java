package unnamed;

/**
 * What the screen of ChicorReviewPresenter asks of it: the loading of its list pages (ListPresenter) and nothing more.
 */
public interface ChicorReviewPresenterContract extends ListPresenter<ChicorReviewView> {
}
