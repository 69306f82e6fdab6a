package unnamed;

/**
 * The Casamia show room list as its presenter sees it.
 */
public interface CasamiaShowRoomView extends RecyclerListView {
}
