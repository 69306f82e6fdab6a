package unnamed;

import com.minolio.base.data.entity.trip.ThangItemUnit;

/**
 * Told of a tap on a filter of the trip home's flight deals block: the block to load for it.
 */
public interface TripTop20Listener {
    void onFilterClick(ThangItemUnit obj);
}
