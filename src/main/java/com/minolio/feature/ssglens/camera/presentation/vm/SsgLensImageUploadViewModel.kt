/*
 * Lets a screen upload an image: the file and both callbacks go straight to an upload helper, and
 * the outcome comes back only through those callbacks. The repository doubles as the base class's
 * repository, and both load hooks do nothing.
 */
package com.minolio.feature.ssglens.camera.presentation.vm

import androidx.lifecycle.viewModelScope
import com.melvetix.vm.GlobalViewModel
import com.minolio.feature.ssglens.camera.data.entity.SsgLensImageUploadItemDiData
import java.io.File
import unnamed.BridgeCallback
import unnamed.LensImageUploader as ISsgLensCameraRepository
import unnamed.LensImageUploader as SsgLensCameraRepository
import unnamed.SsgLensImageUploader as SsgLensImageUploadHelper

class SsgLensImageUploadViewModel(
    private val repository: SsgLensCameraRepository,
    bridgeCallback: BridgeCallback
) : GlobalViewModel(bridgeCallback) {

    override val iRepository: ISsgLensCameraRepository get() = repository

    /**
     * Shares viewModelScope, so coroutines it starts there end when this view model is cleared.
     */
    private val apiWorker = SsgLensImageUploadHelper(
        repository,
        viewModelScope,
        bridgeCallback
    )

    fun uploadImage(file: File?, onSuccess: (SsgLensImageUploadItemDiData) -> Unit, onError: () -> Unit) {
        apiWorker.uploadImage(file, onSuccess, onError)
    }

    override fun loadApi() {
    }

    override fun loadInit() {
    }
}
