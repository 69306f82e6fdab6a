package unnamed;

/**
 * What the screen of ChicorCollectionPresenter asks of it: the loading of its list pages (ListPresenter) and nothing more.
 */
public interface ChicorCollectionContract extends ListPresenter<ChicorCollectionView> {
}
