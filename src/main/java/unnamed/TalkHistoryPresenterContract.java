package unnamed;

/**
 * What the talk list of the recently viewed products asks of its presenter: the loading of its list pages.
 */
public interface TalkHistoryPresenterContract extends ListPresenter<TalkHistoryViewContract> {
}
