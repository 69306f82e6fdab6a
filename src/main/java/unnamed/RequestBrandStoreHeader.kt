package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.base.data.entity.specialstore.BrandStoreData
import com.minolio.base.data.entity.specialstore.MenuItem
import javax.inject.Inject

/**
 * Loads a brand store's header for the store screen: the store's basic information and the menu
 * the store opens on.
 */
class RequestBrandStoreHeader @Inject constructor(private val repository: StoreRepository) {

    class Result(val header: BrandStoreData, val menuCurrent: MenuItem?)

    /** Null when the header could not be loaded. */
    suspend operator fun invoke(displayMall: DisplayMall, paramData: ParamData): Result? =
        repository.loadHeader(displayMall, paramData.spcshopId)?.let { Result(it, it.menuCurrent) }
}
