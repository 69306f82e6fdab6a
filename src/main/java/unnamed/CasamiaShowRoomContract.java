package unnamed;

/**
 * What the screen of CasamiaShowRoomPresenter asks of it: the loading of its list pages (ListPresenter) and nothing more.
 */
public interface CasamiaShowRoomContract extends ListPresenter<CasamiaShowRoomView> {
}
