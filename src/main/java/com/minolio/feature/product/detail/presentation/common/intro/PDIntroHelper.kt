/*
 * Starts product, deal and cmpt intro requests on an activity-scoped PDIntroViewModel, then
 * applies their results to a PDParentBaseFragment. The request functions check their inputs,
 * preload any festa image, then delegate to the view model. registerObserve asks the view model
 * for the request matching a screen and item id. A finished result is applied at once, and a
 * loading one is collected until it becomes Success or Error. Invalid data, a non-network error or
 * a missing request fall back to the presenter's own load, while a network error offers a retry
 * dialog.
 */
package com.minolio.feature.product.detail.presentation.common.intro

import android.content.Context
import android.os.Bundle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.environs.SsgApplication
import com.melvetix.data.DisplayMall
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.product.detail.presentation.common.cmm.fragment.PDParentBaseFragment
import com.minolio.feature.product.detail.presentation.common.cmm.presenter.AbstractPDPresenter
import com.minolio.feature.product.detail.presentation.test.TestCaseUiData

import kotlinx.coroutines.launch

import unnamed.DialogHelper
import unnamed.ErrorType
import unnamed.NetworkUtils2
import unnamed.RequestParams2
import unnamed.Screen
import unnamed.StringResourceIds
import unnamed.getFestaImageCdnUrl
import unnamed.preLoadImage

/**
 * Returns the PDIntroViewModel kept for the current activity context, so calls made with the same
 * activity get the same instance. It yields null when there is no activity context or when the
 * lookup throws.
 */
fun createPDIntroViewModel(): PDIntroViewModel? {
    return try {
        SsgApplication.sActivityContext?.run {
            ViewModelProvider(this).get(PDIntroViewModel::class.java)
        }
    } catch (e: Exception) {
        null
    }
}

/**
 * Preloads only when the CDN URL is non-empty; an empty URL causes no load.
 */
fun preloadFestaImage(festaCode: String?) {
    getFestaImageCdnUrl(festaCode).let { url ->
        if (url.length > 0) url else null
    }?.let {
        preLoadImage(SsgApplication.getContext(), it)
    }
}

/**
 * Only an ItemUnit stored under "itemUnit" triggers a preload; a missing key or a value of another
 * type is ignored.
 */
fun preloadFestaImageFromBundle(bundle: Bundle?) {
    bundle?.get("itemUnit")?.let {
        if (it is ItemUnit) {
            preloadFestaImage(it.festaInfo?.festaCd)
        } else {
            null
        }
    }
}

/**
 * Requires a non-empty item id and a non-empty bundle. The festa image is preloaded before the
 * params check, so the preload still happens when "params" is missing or is not a HashMap and no
 * request is sent.
 */
fun requestProdItemView(
    displayMall: DisplayMall,
    itemId: String?,
    bundle: Bundle?,
    testData: TestCaseUiData? = null,
) {
    if (itemId.isNullOrEmpty()) return
    if (bundle == null || bundle.isEmpty) return

    preloadFestaImageFromBundle(bundle)
    bundle.get("params").let {
        // The cast checks only that the value is a HashMap; key and value types are not verified
        // at runtime.
        @Suppress("UNCHECKED_CAST")
        it as? HashMap<String, String>
    }?.let {
        createPDIntroViewModel()?.requestProdItemView(displayMall, itemId, it, testData)
    }
}

/**
 * Uses the same checks and order as requestProdItemView, but ends in the view model's deal
 * request.
 */
fun requestDealItemView(
    displayMall: DisplayMall,
    itemId: String?,
    bundle: Bundle?,
    testData: TestCaseUiData? = null,
) {
    if (itemId.isNullOrEmpty()) return
    if (bundle == null || bundle.isEmpty) return

    preloadFestaImageFromBundle(bundle)
    bundle.get("params").let {
        @Suppress("UNCHECKED_CAST")
        it as? HashMap<String, String>
    }?.let {
        createPDIntroViewModel()?.requestDealItemView(displayMall, itemId, it, testData)
    }
}

/**
 * Takes params and the festa code directly instead of reading a bundle; null or empty params stop
 * the call before any preload.
 */
fun requestCmptItemView(
    displayMall: DisplayMall,
    itemId: String?,
    params: RequestParams2?,
    festaCode: String?,
) {
    if (itemId.isNullOrEmpty()) return
    if (params == null || params.isEmpty()) return

    preloadFestaImage(festaCode)
    createPDIntroViewModel()?.requestCmptItemView(displayMall, itemId, params)
}

/**
 * Only Success and Error are applied; Loading does nothing, so a collector keeps waiting. After
 * either terminal state, both the fragment's view model and the intro state are reset.
 */
fun <T> applyUiState(
    fragment: PDParentBaseFragment<*>,
    uiState: UiState<*>,
    checkValid: (UiState<*>) -> T?,
    setData: (T) -> Unit,
) {
    when (uiState) {
        is UiState.Success -> {
            applySuccessState(fragment, uiState, checkValid, setData)
            fragment.resetViewModel()
            fragment.introViewModel.resetState()
        }

        is UiState.Error -> {
            handleErrorState(fragment, uiState)
            fragment.resetViewModel()
            fragment.introViewModel.resetState()
        }

        else -> {}
    }
}

/**
 * checkValid turns the state into typed data or null. For example, with UiState::isDealValid a
 * Success holding PDInfo gives null, so setData is skipped, the loader is hidden and the presenter
 * loads the page itself.
 */
fun <T> applySuccessState(
    fragment: PDParentBaseFragment<*>,
    uiState: UiState.Success<*>,
    checkValid: (UiState<*>) -> T?,
    setData: (T) -> Unit,
) {
    val data = checkValid(uiState)
    if (data != null) {
        setData(data)
        fragment.hideLoadingView()
        return
    }

    fragment.hideLoadingView()

    fragment.pdPresenter?.load()
}

/**
 * A NETWORK error offers retry or close; any other error type hides the loader and falls back to
 * the presenter's load without a dialog.
 */
fun handleErrorState(fragment: PDParentBaseFragment<*>, uiState: UiState.Error<*>) {
    when (uiState.type) {
        ErrorType.NETWORK -> {
            showNetworkRetryDialog(fragment.context, { retryLoad(fragment) }, { cancelAndFinish(fragment) })
        }

        else -> {
            fragment.hideLoadingView()
            fragment.pdPresenter?.load()
        }
    }
}

/**
 * With a null context no dialog appears and neither callback runs. The title and message depend on
 * whether the device currently reports a network connection.
 */
fun showNetworkRetryDialog(context: Context?, onRetry: () -> Unit, onCancel: () -> Unit) {
    context ?: return
    val isNetworkConnected = NetworkUtils2.isNetworkConnected(context)
    DialogHelper.showDialogRetryAndClose(
        DialogHelper.getTitle(isNetworkConnected),
        DialogHelper.getMessage(isNetworkConnected, StringResourceIds.network_error_msg_01),
        onRetry,
        onCancel
    )
}

/**
 * Retry does not resend the intro request; it loads through the presenter, like the fallback
 * paths.
 */
fun retryLoad(fragment: PDParentBaseFragment<*>) {
    fragment.hideLoadingView()
    fragment.pdPresenter?.load()
}

fun cancelAndFinish(fragment: PDParentBaseFragment<*>) {
    fragment.onFinish()
}

fun <T> PDParentBaseFragment<*>.registerObserve(
    viewModel: PDIntroViewModel,
    screen: Screen,
    checkValid: (uiState: UiState<*>) -> T?,
    setData: (data: T) -> Unit,
) {
    // Without an AbstractPDPresenter there is no item id to match, so the function returns without
    // observing or loading.
    val pdState =
        (pdPresenter as? AbstractPDPresenter<*, *>)?.pdState ?: return

    // The coroutine is tied to the view lifecycle, so it is cancelled when the fragment's view is
    // destroyed.
    viewLifecycleOwner.lifecycleScope.launch {
        // A null result means no request matches this screen and item id, so the fragment resets
        // and loads through the presenter.
        val checkRequestUiState = viewModel.checkRequestAndGet(screen, pdState.itemId) ?: run {
            resetViewModel()
            pdPresenter?.load()
            return@launch
        }

        when (checkRequestUiState.uiState) {
            is UiState.Loading -> {
                // Still loading: observe the intro state until a result arrives.
                showLoadingView()
                val job = launch {
                    // Collection restarts each time the fragment itself, not its view, reaches
                    // STARTED, and stops when it drops below STARTED. It remains a child of the
                    // view-scoped coroutine.
                    this@registerObserve.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        viewModel.introState.collect {
                            applyUiState(this@registerObserve, it.uiState, checkValid, setData)
                        }
                    }
                }
                this@registerObserve.job = job
            }

            is UiState.Success, is UiState.Error -> {
                // An already finished request is applied immediately, without showing the loading
                // view.
                applyUiState(this@registerObserve, checkRequestUiState.uiState, checkValid, setData)
            }
        }
    }
}
