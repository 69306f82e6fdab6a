package unnamed;

/**
 * A list presenter of video contents. Screens holding one reload it after a network error
 * (AbstractMallBottomListFragment), which other list presenters leave to the user.
 */
public interface VideoPresenter<V> extends ListPresenter<V> {
}
