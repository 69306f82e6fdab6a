/*
 * Turns a search result into GNB events on a LiveData. process emits a lock event, then a
 * replacement query, then a react event, each only when its field is set. procRedirect handles a
 * non-empty direct URL separately.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.minolio.feature.search.result.data.entity.SearchResultDiData

class SearchResultProcessAction(val workerAction: MutableLiveData<GnbEvent>) {

    private suspend fun procLockGnb(data: SearchResultDiData) {
        if (data.lockGnb == true) {
            withContextMain {
                workerAction.value = GnbEvent.LockGnbEvent
            }
        }
    }

    private suspend fun procReact(data: SearchResultDiData) {
        data.react?.let {
            withContextMain {
                workerAction.value = GnbEvent.ReactDiDataEvent(it)
            }
        }
    }

    private suspend fun procReplaceKeyword(data: SearchResultDiData) {
        data.replaceKeyword?.takeIf { it.isNotEmpty() }?.let {
            withContextMain {
                workerAction.value = GnbEvent.SearchQueryEvent(it)
            }
        }
    }

    /**
     * Uses postValue, so it can be called from any thread. Returns true only when a non-empty
     * directUrl was posted, and false for null data.
     */
    fun procRedirect(data: SearchResultDiData?): Boolean {
        data?.let {
            it.directUrl?.takeIf { it.isNotEmpty() }?.let {
                workerAction.postValue(GnbEvent.OpenUrlEvent(it))
                return true
            }
        }
        return false
    }

    suspend fun process(data: SearchResultDiData?) {
        if (data == null) return

        procLockGnb(data)
        procReplaceKeyword(data)
        procReact(data)
    }
}
