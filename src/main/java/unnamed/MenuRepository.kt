/*
 * Thin wrapper over MenuService: getMenuData passes the site number and params straight to getMenu
 * and returns its Flow of Resource, and both cancel and removeTasks only call removeTask.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred
import com.minolio.feature.mlnb.abcmm.data.entity.MLNBDiData
import kotlinx.coroutines.flow.Flow

@StabilityInferred(parameters = 0)
class MenuRepository(
    private val menuDataSource: MenuService
) : TaskCanceller {
    // apiType 과 관계없이 removeTask 호출
    override fun cancel(apiType: String) {
        menuDataSource.removeTask()
    }

    suspend fun getMenuData(siteNo: String, params: RequestParams2): Flow<Resource<MLNBDiData>> =
        menuDataSource.getMenu(siteNo, params)

    override fun removeTasks() =
        menuDataSource.removeTask()
}
