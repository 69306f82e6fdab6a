package unnamed;

import com.minolio.base.data.entity.trip.AreaCornrList;

/**
 * Hears the corner picked in the legacy trip wheel (WheelListView).
 */
public interface WheelSelectListener {
    void onClick(AreaCornrList data);
}
