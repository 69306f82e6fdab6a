package unnamed;

/**
 * The style label description screen as ImgLabelDescPresenter drives it: the presenter adds the
 * description rows to the list model and asks the screen to redraw its list.
 */
public interface ImgLabelDescView {
    void updateListView();
}
