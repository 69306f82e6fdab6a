/*
 * Declares a task remover that also requests logout data as a collectable Resource flow.
 */
package unnamed

import com.minolio.ssgtalk.data.entity.SsgTalkLogoutDiData

interface LogoutTaskApi : TaskRemover {
    override fun removeTask()

    fun requestApi(): CollectableFlow<Resource<SsgTalkLogoutDiData>>
}
