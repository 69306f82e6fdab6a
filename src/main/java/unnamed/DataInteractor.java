package unnamed;

import com.melvetix.data.DisplayMall;
import com.minolio.base.data.entity.common.happyvirus.HappyVirus;

/**
 * Source of the sample list screen's pages.
 */
public interface DataInteractor {

    /**
     * Loads the page sent as "page".
     */
    void requestData(DisplayMall mall, RequestParams params, PresenterResultCallback<HappyVirus> callback);
}
