package unnamed;

import com.melvetix.data.DisplayMall;

/**
 * Loads the data of one recipe screen (search categories, recipe detail, shopping list) and
 * reports it, with the parameters it was sent with, to the presenter's callback.
 *
 * @param <T> the parsed response of the screen's request
 */
public interface RecipeInteractor<T> {

    /**
     * @param params the request parameters; null sends none
     */
    void requestData(DisplayMall mall, RequestParams params, PresenterResultCallback<T> callback);
}
