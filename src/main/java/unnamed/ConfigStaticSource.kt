/*
 * Requests static config data as a flow of resources, optionally using a backup.
 */
package unnamed

import com.minolio.configstatic.data.entity.ConfigStaticDiData

interface ConfigStaticSource : TaskRemover {
    override fun removeTask()

    suspend fun reqConfigStatic(useBackup: Boolean) : CollectableFlow<Resource<ConfigStaticDiData>?>
}
