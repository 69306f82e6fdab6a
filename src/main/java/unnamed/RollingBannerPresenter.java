package unnamed;

/** Presenter of a rolling-banner layer: puts the banners it was given into the list. */
public interface RollingBannerPresenter {
    void loadData(String... params);
}
