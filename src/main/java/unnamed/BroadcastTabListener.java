package unnamed;

import com.minolio.base.data.entity.tvshopping.TvBroadcast;

/**
 * Told when a day tab of the TV shopping broadcast schedule (TVHomeAdapter) is picked.
 */
public interface BroadcastTabListener {
    void onBroadcastTabSelected(int position, TvBroadcast broadcast);
}
