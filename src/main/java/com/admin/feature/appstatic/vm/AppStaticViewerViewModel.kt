/*
 * A view model for a viewer that lists layout web URLs and link-manager skip URLs. Fetching and
 * text filtering are handed to two workers that share the repository and viewModelScope. Each
 * public method calls cancelNetwork before starting its worker. The worker's callback runs inside
 * processVM and passes the result to setHolderInfoList with index 0.
 */
package com.admin.feature.appstatic.vm

import androidx.lifecycle.viewModelScope
import com.melvetix.vm.GlobalViewModel
import unnamed.LayoutWebUrlsWorker
import unnamed.LinkManagerSkipUrlsViewModel
import unnamed.ScreenContext
import unnamed.TaskCanceller
import unnamed.WebUrlLoader

class AppStaticViewerViewModel(
    private val repository: WebUrlLoader,
    bridgeCallback: ScreenContext
) : GlobalViewModel(bridgeCallback) {

    private val layoutWebUrlsApiWorker = LayoutWebUrlsWorker(repository, viewModelScope)
    private val skipUrlsApiWorker = LinkManagerSkipUrlsViewModel(repository, viewModelScope)

    override fun loadInit() {}

    override fun loadApi() {
    }

    /**
     * The repository also serves as the TaskCanceller the base class asks for.
     */
    override val iRepository: TaskCanceller get() {
        return repository
    }

    fun loadLayoutWebUrls(){
        cancelNetwork()
        layoutWebUrlsApiWorker.loadLayoutWebUrls {
            processVM {
                setHolderInfoList(it, 0)
            }
        }
    }

    fun loadLinkManagerSkipUrls(){
        cancelNetwork()
        skipUrlsApiWorker.loadLinkManagerSkipUrls {
            processVM {
                setHolderInfoList(it, 0)
            }
        }
    }

    /**
     * Each text change cancels pending network work before filtering on the new text.
     */
    fun onTextChangedInLayoutWebUrls(target:CharSequence?) {
        cancelNetwork()
        layoutWebUrlsApiWorker.onTextChanged(target) {
            processVM {
                setHolderInfoList(it, 0)
            }
        }
    }


    fun onTextChangedInSkipUrls(target:CharSequence?) {
        cancelNetwork()
        skipUrlsApiWorker.onTextChanged(target) {
            processVM {
                setHolderInfoList(it, 0)
            }
        }
    }
}
