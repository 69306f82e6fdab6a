package unnamed

import com.minolio.feature.mlnb.abcmm.data.entity.MLNBDiData

/**
 * Menu source. removeTask must be implemented to drop pending work.
 */
interface MenuService: TaskRemover {
    /**
     * Loads menus.
     *
     * @param siteNo site number
     * @param params request parameters
     *
     * @return [CollectableFlow] of [Resource] with [MLNBDiData]
     * */
    suspend fun getMenu(siteNo: String, params: RequestParams2): CollectableFlow<Resource<MLNBDiData>>

    override fun removeTask()
}
