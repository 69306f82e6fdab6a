/*
 * Fetches the recipe search categories for a mall and forwards the answer to the presenter's
 * callback.
 */
package unnamed;

import com.api.abcmm.GetCommonData;
import com.melvetix.data.DisplayMall;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.recipe.ReqRecipeSearchCategory;
import com.minolio.base.data.entity.recipe.RecipeSearchCategoryResultData;

/**
 * The recipe search screen's categories from {@link ReqRecipeSearchCategory}, which sends only
 * the common block.
 */
public class SearchModel implements RecipeInteractor<GetCommonData<RecipeSearchCategoryResultData>> {

    @Override
    public void requestData(DisplayMall mall, RequestParams params, PresenterResultCallback<GetCommonData<RecipeSearchCategoryResultData>> callback) {
        // A null mall sends a null site number rather than failing, and the callback is passed
        // through PresenterResultCallback.relay before the request receives it.
        new ReqRecipeSearchCategory().send(new ApiRequest.MallSiteInfo(mall == null ? null : mall.getSiteNo()), params, PresenterResultCallback.relay(callback));
    }
}
