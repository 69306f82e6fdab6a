package unnamed

import com.melvetix.constants.GnbType
import com.melvetix.data.DisplayMall
import com.minolio.feature.store.vertical.lnb.cmm.util.VerticalLnbLogProvider
import kotlinx.coroutines.CoroutineScope

/**
 * Loads and builds the side menu (LNB) of a vertical store for the store screens that name the
 * vertical by [VerticalGnbType]; the request and the holder list are those of
 * [VerticalLnbInitWorker].
 */
class VerticalLnbApiWorker(
    repository: VerticalLnbDataSource?,
    scope: CoroutineScope,
    logProvider: VerticalLnbLogProvider,
    displayMall: DisplayMall,
    gnbType: VerticalGnbType
) {
    private val initWorker = VerticalLnbInitWorker(
        repository,
        scope,
        logProvider.toReactBuilderProvider(),
        displayMall,
        // The side menu is never the vertical's main page.
        when (gnbType) {
            VerticalGnbType.FOOD -> GnbType.Vertical.Food(isMain = false)
            VerticalGnbType.LUXURY -> GnbType.Vertical.Luxury(isMain = false)
            VerticalGnbType.BEAUTY -> GnbType.Vertical.Beauty(isMain = false)
            VerticalGnbType.FASHION -> GnbType.Vertical.Fashion(isMain = false)
        }
    )

    /**
     * onSuccess gets the built holders, onLoading the spinner state and onError a failed load; a
     * null repository sends nothing and calls none of them.
     */
    fun loadInit(
        onSuccess: (ArrayList<HolderInfo>) -> Unit,
        onLoading: (Boolean) -> Unit,
        onError: () -> Unit
    ) {
        initWorker.loadInit(onSuccess, onLoading, onError)
    }
}
