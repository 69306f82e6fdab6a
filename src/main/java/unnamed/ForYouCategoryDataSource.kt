package unnamed

import com.api.abcmm.result.Result
import com.minolio.base.domain.entity.ForyouCategoryList

/**
 * Source of the "for you" categories of the left menu: the list of a site, and removing one.
 */
interface ForYouCategoryDataSource {

    /** Gets the categories of the site in [params] (siteNo). */
    fun getForyouCategoryList(params: RequestParams, callback: Callback<ForyouCategoryList>)

    /** Removes the category in [params] (siteNo, dispCtgId); the server's result goes to [listener]. */
    fun removeForyouCategory(params: RequestParams, listener: ApiCallbacks.Listener<Result>)

    /** Told once per request: the list, or that it failed. */
    interface Callback<T> {
        fun onSuccess(foryouCategoryList: T)

        fun onFail()
    }
}
