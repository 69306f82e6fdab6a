/*
 * Turns a category tap into either an in-app category selection event or a URL open. One overload
 * takes the event LiveData from a module delegate.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

class CategoryLanding {
    companion object {
        fun landToCategory(dispCtgId : String?, linkUrl : String?, property: CategoryModuleDelegate?) {
            landToCategory(dispCtgId, linkUrl, property?.unitAction)
        }

        /**
         * dispCtgId가 지정되면 unitAction으로 카테고리를 전달한다. 아니면 linkUrl 호출한다.
         */
        fun landToCategory(dispCtgId: String?, linkUrl: String?, unitAction: MutableLiveData<CategoryEvent>?) {
            // A null or empty id falls back to opening linkUrl.
            dispCtgId?.takeIf { it.isNotEmpty() }?.let { ctgId ->
                unitAction?.value = CategoryEvent.CategoryIdSelected(ctgId)
            } ?: run {
                UrlOpener.openUrl(linkUrl)
            }
        }
    }
}
