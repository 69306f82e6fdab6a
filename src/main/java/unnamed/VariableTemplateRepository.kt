package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.base.data.entity.varialbletemplate.VariableTemplateAreaList

/**
 * Loads the area data of a variable template page.
 */
interface VariableTemplateRepository {
    /**
     * The areas of page [page] of the template API at [url] for [displayMall]. [view] is the
     * screen asking; a [LoadingView] screen shows its loading view while page 1 loads.
     *
     * @throws com.minolio.base.presentation.AbstractPresenter.NetworkException when the request
     * fails or the server answers with an error
     */
    suspend fun requestTemplateData(
        url: String,
        displayMall: DisplayMall,
        params: RequestParams,
        page: String,
        view: Any?
    ): VariableTemplateAreaList
}
