package unnamed;

import com.minolio.base.data.entity.DispCtgList;
import java.util.ArrayList;

/**
 * What the screen of NewFrequentlyEditPresenter asks of it: the calls below.
 */
public interface NewFrequentlyEditContract {

    void loadEditCtgData(ArrayList<DispCtgList> updateCtgList);

    void loadInitCtgData();
}
