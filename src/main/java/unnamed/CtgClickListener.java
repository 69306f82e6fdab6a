package unnamed;

import com.minolio.base.data.entity.DispCtgList;

/**
 * Taps on the entries of a horizontal category strip (CtgAdapter), and the entry it shows as
 * selected.
 */
public interface CtgClickListener {
    /** position is the entry's position in the strip, the "all" entry (id "all_id") being 0. */
    void onCtgClick(DispCtgList ctg, int position);

    /** Id of the selected entry, "all_id" for the "all" entry. */
    String getSelCtgId();
}
