package unnamed;

import com.minolio.base.data.entity.CornrCmptTgtList;
import java.util.ArrayList;

/**
 * The emall sale list as its presenter sees it: a list under a header banner and a header category row.
 */
public interface EmallSaleView {

    /** The sale type of the tab shown (the presenter's type). */
    int getCurrentTab();

    /** Shows the header banner; reactingData is the reacting data of its click log. */
    void setHeaderBanner(CornrCmptTgtList reactingData, CornrCmptTgtList banner);

    /** Fills the header category row with unitData. */
    void setHeaderCategory(ArrayList<ListItem> unitData);
}
