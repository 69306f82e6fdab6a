/*
 * Holds one IntroState flow for the intro screen, filled from one of three repositories chosen by
 * screen kind. Each request method cancels the previous job, resets the state to Loading for its
 * screen and item, then collects the repository flow through a collector that calls processSuccess
 * or processError. Both build a UiState and pass it to updateUiState, which applies it only while
 * the state still names the same screen and item. checkRequestAndGet lets callers reuse a matching
 * state, and resetState returns everything to the defaults.
 */
package com.minolio.feature.product.detail.presentation.common.intro

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvetix.data.DisplayMall
import com.minolio.feature.product.detail.presentation.test.TestCaseUiData
import java.util.HashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.ApiResponse
import unnamed.DealItemViewRepository
import unnamed.ErrorType
import unnamed.ItemViewRepository
import unnamed.ItemViewRepository2
import unnamed.RequestParams2
import unnamed.Screen
import unnamed.getCmptItemViewRepository
import unnamed.getDealItemViewRepository
import unnamed.getProdItemViewRepository
import unnamed.toParameters

class PDIntroViewModel : ViewModel() {

    /**
     * Lazy, so a default repository is built only on first use; requests with test data never
     * touch it.
     */
    private val prodItemViewRepository: ItemViewRepository by lazy {
        getProdItemViewRepository()
    }

    private val dealItemViewRepository: DealItemViewRepository by lazy {
        getDealItemViewRepository()
    }

    private val cmptItemViewRepository: ItemViewRepository2 by lazy {
        getCmptItemViewRepository()
    }

    /**
     * The single in-flight load; every request method cancels it first, so the request methods
     * never leave two collections running at once.
     */
    private var requestJob: Job? = null

    private val _introState: MutableStateFlow<IntroState> = MutableStateFlow(IntroState())
    val introState = _introState.asStateFlow()

    // Test data selects a dedicated repository; otherwise the default one is used.
    private fun getDealRepository(testData: TestCaseUiData? = null): DealItemViewRepository {
        return testData?.let { getDealItemViewRepository(it) } ?: dealItemViewRepository
    }

    // Test data selects a dedicated repository; otherwise the default one is used.
    private fun getProdRepository(testData: TestCaseUiData? = null): ItemViewRepository {
        return testData?.let { getProdItemViewRepository(it) } ?: prodItemViewRepository
    }

    internal fun processError(screen: Screen, itemId: String, result: ApiResponse.ResourceError<*>) {
        // Only a message exactly equal to "network" maps to NETWORK; any other message, null
        // included, maps to DATA.
        val uiState = UiState.Error<Any>(if (result.msg == "network") ErrorType.NETWORK else ErrorType.DATA)
        updateUiState(screen, itemId, uiState)
    }

    internal fun processSuccess(screen: Screen, itemId: String, data: Any?) {
        // A null payload becomes UiState.Error with its default arguments instead of a Success.
        val uiState = data?.run {
            UiState.Success(this)
        } ?: UiState.Error()
        updateUiState(screen, itemId, uiState)
    }

    /**
     * Applies [uiState] only when the current state belongs to the same screen and item;
     * otherwise the current state is marked as a data error.
     */
    private fun updateUiState(screen: Screen, itemId: String, uiState: UiState<Any>) {
        // MutableStateFlow.update retries the lambda on concurrent writes, so it must stay free of
        // side effects.
        _introState.update { state ->
            if (state.screen == screen && state.itemId == itemId) { // validate a target state.
                state.copy(
                    uiState = uiState
                )
            } else {
                // Example: a CMPT result for item "A" that arrives after the state became PROD "B"
                // turns PROD "B" into Error(DATA).
                state.copy(
                    uiState = UiState.Error(ErrorType.DATA)
                )
            }
        }
    }

    /**
     * Returns the current state only when it matches the given screen and item, else null.
     */
    fun checkRequestAndGet(
        screen: Screen,
        itemId: String?
    ): IntroState? {
        val oldState = introState.value

        return when {
            // Stored ids are never null, so a null itemId never matches and always yields null.
            oldState.screen != screen ||
                    oldState.itemId != itemId -> null
            else -> {
                oldState
            }
        }
    }

    fun requestCmptItemView(
        displayMall: DisplayMall,
        itemId: String,
        params: RequestParams2
    ) {
        requestJob?.cancel()
        requestJob = viewModelScope.launch {
            // The Loading state is set inside the coroutine, before collecting, so the collector's
            // screen and item match this request in updateUiState.
            _introState.value = getIntroState(screen = Screen.CMPT, itemId = itemId)
            // this@PDIntroViewModel is needed because plain this inside launch is the
            // CoroutineScope.
            cmptItemViewRepository.requestItemView(displayMall, params, false).collect(CmptInfoCollector(this@PDIntroViewModel, itemId))
        }
    }

    fun requestDealItemView(
        displayMall: DisplayMall,
        itemId: String,
        params: HashMap<String, String>,
        testData: TestCaseUiData? = null
    ) {
        requestJob?.cancel()
        requestJob = viewModelScope.launch {
            _introState.value = getIntroState(screen = Screen.DEAL, itemId = itemId)
            // Test data swaps in a dedicated repository; the map is converted with toParameters
            // before the call.
            getDealRepository(testData).requestDealItemView(displayMall, params.toParameters(), false).collect(DealInfoCollector(this@PDIntroViewModel, itemId))
        }
    }

    fun requestProdItemView(
        displayMall: DisplayMall,
        itemId: String,
        params: HashMap<String, String>,
        testData: TestCaseUiData? = null
    ) {
        requestJob?.cancel()
        requestJob = viewModelScope.launch {
            _introState.value = getIntroState(screen = Screen.PROD, itemId = itemId)
            getProdRepository(testData).requestItemView(displayMall, params.toParameters(), false).collect(ProdInfoCollector(this@PDIntroViewModel, itemId))
        }
    }

    fun resetState() {
        // Defaults are PROD, empty item id and Loading, so checkRequestAndGet(Screen.PROD, "")
        // matches right after a reset.
        _introState.value = IntroState()
    }
}
