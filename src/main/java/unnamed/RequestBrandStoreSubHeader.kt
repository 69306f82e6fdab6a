package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.base.data.entity.specialstore.BrandStoreData
import javax.inject.Inject

/**
 * Loads a brand store sub page's header: the store's basic information and the menu of the page,
 * asked for with the page's web URL as the sub URL.
 */
class RequestBrandStoreSubHeader @Inject constructor(private val repository: StoreRepository) {

    class Result(val header: BrandStoreData, val subStoreUiData: CurrentMenuData)

    /**
     * Null when the header could not be loaded. The request is the same for every store kind
     * ([brandStoreType] is what the page was opened for; the page itself lays out per kind).
     */
    @Suppress("UNUSED_PARAMETER")
    suspend operator fun invoke(displayMall: DisplayMall, brandStoreType: StoreType, paramData: ParamData): Result? =
        repository.loadHeader(displayMall, paramData.spcshopId, paramData.webUrl)
            ?.let { Result(it, CurrentMenuData(it.menuCurrent)) }
}
