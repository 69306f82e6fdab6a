package unnamed;

import com.api.abcmm.GetCommonData;
import com.melvetix.data.DisplayMall;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.recipe.ReqRecipeShopping;
import com.minolio.base.data.entity.recipe.RecipeShoppingData;

/**
 * The recipe shopping screen's products, one per ingredient of the recipe sent as recipeId, from
 * {@link ReqRecipeShopping}.
 */
public class ShoppingModel implements RecipeInteractor<GetCommonData<RecipeShoppingData>> {

    @Override
    public void requestData(DisplayMall mall, RequestParams params, PresenterResultCallback<GetCommonData<RecipeShoppingData>> callback) {
        new ReqRecipeShopping().send(new ApiRequest.MallSiteInfo(mall == null ? null : mall.getSiteNo()), params, PresenterResultCallback.relay(callback));
    }
}
