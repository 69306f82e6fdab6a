package unnamed;

import com.minolio.base.data.entity.trip.AreaCornrList;

/**
 * Hears a trip wheel view (category, popularity, theme): the corner to show and, in options, the
 * chosen filter code when there is one.
 */
public interface WheelClickListener {
    void onClick(AreaCornrList data, String... options);
}
