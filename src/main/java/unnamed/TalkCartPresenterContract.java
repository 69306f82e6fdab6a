package unnamed;

/**
 * What the talk list of the cart products asks of its presenter: the loading of its list pages.
 */
public interface TalkCartPresenterContract extends ListPresenter<TalkCartViewContract> {
}
