package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.brandstore.template.baroquick.lnb.data.entity.BaroQuickLnbDiData
import kotlinx.coroutines.flow.Flow

/**
 * Loads the side menu (LNB) of a BaroQuick brand store.
 */
interface BaroQuickLnbDataSource : TaskRemover {
    suspend fun reqBaroQuickLnb(displayMall: DisplayMall, params: RequestParams2): Flow<Resource<BaroQuickLnbDiData>>

    override fun removeTask()
}
