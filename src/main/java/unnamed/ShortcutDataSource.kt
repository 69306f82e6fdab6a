package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.search.home.autocomplete.data.entity.AutoSearchEngineDiData
import kotlinx.coroutines.flow.Flow

/**
 * Loads the shortcut suggestions of the search auto complete.
 */
interface ShortcutDataSource : TaskRemover {
    override fun removeTask()

    suspend fun reqShortcut(displayMall: DisplayMall, params: RequestParams2): Flow<Resource<AutoSearchEngineDiData>>
}
