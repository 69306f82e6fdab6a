package unnamed;

/**
 * What the screen of PreorderContentPresenter asks of it: the loading of its list pages (ListPresenter) and nothing more.
 */
public interface PreorderContentContract extends ListPresenter<PreorderContentView> {
}
