package unnamed;

import com.minolio.base.data.entity.trip.AreaCornrList;

/**
 * Told of a tap on an area of the trip theme list's area row: the area whose banners to show.
 */
public interface ThemeClickListener {
    void onClick(AreaCornrList data, String... options);
}
