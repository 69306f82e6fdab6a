package unnamed;

/**
 * What the screen of SmallBestPresenter asks of it: the loading of its list pages (ListPresenter) and the calls below.
 */
public interface SmallBestPresenterContract extends ListPresenter<SmallBestViewContract> {

    void setDeptItemYn(boolean isDeptItem);
}
