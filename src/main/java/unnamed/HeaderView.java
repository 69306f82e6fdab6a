package unnamed;

/**
 * The Traders home screen as the rows of its list see it: the zone header row tells it of a pick
 * of the food or life zone, the more rows of a tap (as MoreClickListener).
 */
public interface HeaderView extends MoreClickListener {
    void onCtgZoneTabChanged(String type);
}
