package unnamed;

/**
 * Told when a region or branch is picked in the Casamia shop-info spinners; each id is the last
 * one picked in its spinner (null until one is).
 */
public interface SpinnerClickListener {

    void onItemSelected(String offlineBldgId, String offlineStrId);
}
