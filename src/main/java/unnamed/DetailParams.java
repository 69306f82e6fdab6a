/*
 * Loads recipe detail data for a mall site and reports it through the given callback.
 */
package unnamed;

import com.api.abcmm.GetCommonData;
import com.melvetix.data.DisplayMall;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.recipe.ReqRecipeDetail;
import com.minolio.base.data.entity.recipe.RecipeDetailResultData;

/**
 * The recipe detail screen's data: sends siteNo and recipeId to {@link ReqRecipeDetail}.
 */
public class DetailParams implements RecipeInteractor<GetCommonData<RecipeDetailResultData>> {

    @Override
    public void requestData(DisplayMall mall, RequestParams params, PresenterResultCallback<GetCommonData<RecipeDetailResultData>> callback) {
        // A null mall still sends a request, with a null siteNo in the site info; params are
        // handed over as given.
        new ReqRecipeDetail().send(new ApiRequest.MallSiteInfo(mall == null ? null : mall.getSiteNo()), params, PresenterResultCallback.relay(callback));
    }
}
