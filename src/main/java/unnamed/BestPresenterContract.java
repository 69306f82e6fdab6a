package unnamed;

/**
 * What the screen of EMorningBestPresenter asks of it: the loading of its list pages (ListPresenter) and the calls below.
 */
public interface BestPresenterContract extends ListPresenter<EMorningBestView> {

    void sendAdvertiseTracking();
}
