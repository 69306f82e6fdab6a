package unnamed;

import com.minolio.base.data.entity.casamia.CasamiaHomeItem;

/**
 * Told of a tap on a style of the Casamia home's style row: the style to show and the home list
 * position of the style row.
 */
public interface StyleCtgClickListener {
    void onStyleCtgClick(CasamiaHomeItem style, int dataPosition);
}
