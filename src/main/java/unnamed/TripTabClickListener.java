package unnamed;

/**
 * Told of a tap on a tab of the legacy trip search and wheel views (flight, hotel, popular area
 * cards): the tapped tab's id or type, as the view keeps it.
 */
public interface TripTabClickListener {
    void onTabClick(String tabId);
}
