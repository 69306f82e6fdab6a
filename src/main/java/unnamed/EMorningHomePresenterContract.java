package unnamed;

/**
 * What the screen of EMorningHomePresenter asks of it: the loading of its list pages (ListPresenter) and the calls below.
 */
public interface EMorningHomePresenterContract extends ListPresenter<EMorningHomeView> {

    boolean isPersonalRecmdMore();

    void loadShppTimeData();

    void sendAdvertiseTracking();
}
