package unnamed;

/**
 * What the screen of FundingPresenter asks of it: the loading of its list pages (ListPresenter) and the calls below.
 */
public interface FundingContract extends ListPresenter<FundingView> {

    void loadUrrEncoreMoreData(int position);

    void loadUrrEncoreRequest(String itemId);

    void loadUrrEndMoreData(int position);
}
