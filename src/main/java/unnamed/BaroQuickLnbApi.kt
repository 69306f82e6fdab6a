/*
 * Declares a suspending request that loads BaroQuickLnbDiData for a display mall as a
 * ResourceFlow, and also inherits TaskCanceller.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.brandstore.template.baroquick.lnb.data.entity.BaroQuickLnbDiData

interface BaroQuickLnbApi : TaskCanceller {
    suspend fun reqBaroQuickLnb(displayMall: DisplayMall, params: RequestParams2): ResourceFlow<BaroQuickLnbDiData>
}
