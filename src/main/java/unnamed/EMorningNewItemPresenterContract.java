package unnamed;

/**
 * What the screen of EMorningNewItemPresenter asks of it: the loading of its list pages (ListPresenter) and the calls below.
 */
public interface EMorningNewItemPresenterContract extends ListPresenter<EMorningNewItemView> {

    void sendAdvertiseTracking();
}
