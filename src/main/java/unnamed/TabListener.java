package unnamed;

import com.minolio.base.data.entity.DispCtgList;

/**
 * The frequently-bought screen as its category strip sees it (FrequentlyAdapter): a tap on the
 * "all" entry or on a category, and what the strip shows as selected.
 */
public interface TabListener {
    void onAllTabClick(DispCtgList ctg);

    /** position counts the "all" entry at 0. */
    void onCtgTabClick(DispCtgList ctg, int position);

    /** Id of the selected category, "" when none is. */
    String getSelCtgId();

    boolean isAllTabMode();

    /** False once the screen is gone, when taps are to be dropped. */
    boolean isRunning();
}
