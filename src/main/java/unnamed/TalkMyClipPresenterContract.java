package unnamed;

/**
 * What the talk list of the clipped products asks of its presenter: the loading of its list pages.
 */
public interface TalkMyClipPresenterContract extends ListPresenter<TalkMyClipViewContract> {
}
