package unnamed;

import com.minolio.base.data.entity.DispCtgList;
import java.util.ArrayList;

/**
 * The frequently bought edit screen as its presenter sees it.
 */
public interface NewFrequentlyEditView extends LoadingView {

    /** Shows the categories ctgs. */
    void ctgListChanged(ArrayList<DispCtgList> ctgs);

    /** The edit was saved. */
    void updateSuccess();
}
