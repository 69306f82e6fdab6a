package unnamed

import com.minolio.feature.product.detail.data.entity.detail.base.SurveyInfo

/**
 * Puts the survey row (설문조사 영역) of a detail screen into its section.
 */
object SurveyPutter {

    /**
     * The row is added only when the survey has a link to open; the view holder gets the
     * [SurveyInfo] itself (its text and link).
     */
    fun <SECTION> putData(model: SectionItemStore<SECTION>, surveyInfo: SurveyInfo?, section: SECTION, viewType: Int) {
        surveyInfo?.takeIf { !it.url.isNullOrEmpty() }?.let {
            model.putItem(section, ItemFactory.create(viewType, it))
        }
    }
}
