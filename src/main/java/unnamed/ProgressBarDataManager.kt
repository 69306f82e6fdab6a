/*
 * Holds the latest progress bar result for the app process and exposes it as LiveData. A load runs
 * loadProgressBarData, then fetchProgressBar, then ProgressBarApiWorker. The worker's success
 * callback stores a copy in savedResult, publishes to the LiveData unless only saving was asked
 * for, and then calls the caller's onSuccess. Work runs in this object's own coroutine scope,
 * which a CoroutineScopeHolder provides and releaseCoroutine ends, and alert serializes its loads
 * through a mutex. The last requested shipping-type code and site number are kept for later reads.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.environs.SsgApplication
import dagger.hilt.android.EntryPointAccessors
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object ProgressBarDataManager : ReleasableCoroutineScope {
    var savedResult: ProgressBarResult? = null
        private set
    var savedIsAchiv: Boolean? = null

    /**
     * Guards the loads started by alert so that two alerts do not enter loadProgressBarData at
     * once.
     */
    private val mutex = Mutex()
    private val dataLiveData: MutableLiveData<ProgressBarResult> = MutableLiveData()

    private val scopeHolder = CoroutineScopeHolder()

    var savedShppTypeDtlCd : String = ""
        private set
    var savedSiteNo : String = ""
        private set
    var savedShppType: ShoppingType? = ShoppingType.NONE

    override val coroutineContext: CoroutineContext
        get() = scopeHolder.coroutineContext

    override val job: Job
        get() = scopeHolder.job

    fun getData(): LiveData<ProgressBarResult> {
        return dataLiveData
    }

    /**
     * When bOnlySaveData is false this must run on the main thread, because LiveData.setValue
     * throws on other threads. savedResult is replaced before observers or onSuccess see the new
     * result.
     */
    fun onProgressBarDataLoaded(bOnlySaveData: Boolean, onSuccess: ((ProgressBarResult) -> Unit)?, data: Pair2<ProgressBarUiData, ArrayList<BasePBItem>>){

        val result = ProgressBarResult(data.first, data.second)

        savedResult = result.copy()


        if(!bOnlySaveData)
            dataLiveData.value = result

        onSuccess?.invoke(result)
    }

    private fun onLoadingChanged(onLoading: ((Boolean) -> Unit)?, bLoading: Boolean){
        onLoading?.invoke(bLoading)
    }


    fun onErrorCallback(onError: (() -> Unit)?){
        onError?.invoke()
    }

    /**
     * Resolves ProgressBarService through the Hilt entry point ProdDetailModule on the application
     * context, with a new lookup on each load.
     */
    private fun obtainRepository(context: Context): ProgressBarService {
        val appContext = context.applicationContext
        val entryPoint = EntryPointAccessors.fromApplication(appContext, ProdDetailModule::class.java)
        return entryPoint.repository()
    }

    fun alert(
        shppTypeDtlCd: String?,
        siteNo: String?
    ) {
        // Both values must be non-empty, otherwise only a log line is written and nothing loads.
        // loadProgressBarData does not suspend, so the lock is held only while that call runs.
        if(!shppTypeDtlCd.isNullOrEmpty() && !siteNo.isNullOrEmpty()){
            launch {
                mutex.withLock {
                    loadProgressBarData(shppTypeDtlCd, siteNo)
                }
            }
        }else{
            LogUtil.errorDefault("shppTypeDtlCd: $shppTypeDtlCd, siteNo: $siteNo is Empty!!")
        }
    }

    /**
     * Observers receive null here and must accept a null value in spite of the declared type, and
     * setValue again needs the main thread.
     */
    fun clearData(){
        this.dataLiveData.value = null
    }

    private fun fetchProgressBar(bOnlySaveData: Boolean, shppTypeDtlCd: String, siteNo: String, scope: CoroutineScope, repository: ProgressBarService, onSuccess: ((ProgressBarResult) -> Unit)?, onError: (() -> Unit)?, onLoading: ((Boolean) -> Unit)? ) {

        val productWorker = ProgressBarApiWorker(scope , repository=repository)

        productWorker.loadProgressBar(shppTypeDtlCd, siteNo,
            onSuccess = { onProgressBarDataLoaded(bOnlySaveData, onSuccess, it) },
            onLoading = { onLoadingChanged(onLoading, it) },
            onError = { onErrorCallback(onError) }
        )
    }

    fun loadProgressBarData(shppTypeDtlCd: String,
                            siteNo: String,
                            bOnlySaveData: Boolean = false,
                            onSuccess: ((ProgressBarResult) -> Unit)? = null,
                            onError: (() -> Unit)? = null,
                            onLoading: ((Boolean) -> Unit)? = null
    ) {

        // Recorded before fetching, so these hold the last requested codes even when that load
        // fails.
        savedShppTypeDtlCd = shppTypeDtlCd
        savedSiteNo = siteNo

        // Only the application context of SsgApplication.sActivityContext matters, because
        // obtainRepository uses it just for the Hilt lookup.
        fetchProgressBar( bOnlySaveData, shppTypeDtlCd, siteNo, this@ProgressBarDataManager ,obtainRepository(SsgApplication.sActivityContext), onSuccess, onError, onLoading)
    }

    override fun releaseCoroutine() {
        scopeHolder.releaseCoroutine()
    }
}
