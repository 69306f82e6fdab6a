/*
 * Builds autocomplete lists for the search screen by choosing data sources from searchInfo.mode
 * and handing each result list to setHolderInfoList with a section type. Both the first load
 * (loadInit) and every query change (onQueryChanged) follow the same mode switch. MODULE and
 * SPCSHOP each use one worker that yields a KEYWORD section. DEFAULT starts the shortcut and
 * top-keyword workers side by side, yielding SHORTCUT and KEYWORD sections. All four workers share
 * the same searchInfo, viewModelScope, repository and bridgeCallback.
 */
package com.minolio.feature.search.home.autocomplete.presentation.vm

import androidx.lifecycle.viewModelScope

import com.melvetix.vm.GlobalViewModel
import com.minolio.feature.search.abcmm.presentation.constants.SearchInfo

import unnamed.AutoSearchApi as AutoCompleteRepository
import unnamed.AutoCompleteShortcutWorker
import unnamed.AutoCompleteSpcShopWorker
import unnamed.AutoCompleteQueryTopKeywordApiWorker as AutoCompleteTopKeywordWorker
import unnamed.AutoCompleteQueryModulePathApiWorker as AutoCompleteQueryWorker
import unnamed.BridgeCallback
import unnamed.FilterMode
import unnamed.SectionType as HolderType
import unnamed.TaskController

/**
 * 자동완성 검색 오케스트레이터
 *
 * responsibility:
 * - 최초 진입시 리스트 생성 관리
 * - 입력어 변경시 모드별 자동완성 리스트 관리
 * - 인기검색어 관리
 *
 */
class AutoCompleteQueryViewModel(
    private val initialQuery: String?,
    private val searchInfo: SearchInfo,
    private val repository: AutoCompleteRepository,
    bridgeCallback: BridgeCallback,
) : GlobalViewModel(bridgeCallback) {

    /**
     * The injected repository also serves as the TaskController the base class requires, so the
     * base class and the workers hold the same object.
     */
    override val iRepository: TaskController
        get() = repository

    /**
     * Has no body; requests start only from loadInit and onQueryChanged.
     */
    override fun loadApi() {
    }

    /**
     * Used only in DEFAULT mode, for the SHORTCUT section.
     */
    private val shortCutApiWorker = AutoCompleteShortcutWorker(
        searchInfo,
        viewModelScope,
        repository,
        bridgeCallback
    )

    /**
     * Used only in DEFAULT mode, for the KEYWORD section beside the shortcuts.
     */
    private val topKeywordApiWorker = AutoCompleteTopKeywordWorker(
        searchInfo,
        viewModelScope,
        repository,
        bridgeCallback
    )

    /**
     * Used only in SPCSHOP mode.
     */
    private val spcShopApiWorker = AutoCompleteSpcShopWorker(
        searchInfo,
        viewModelScope,
        repository,
        bridgeCallback
    )

    /**
     * Used only in MODULE mode.
     */
    private val modulePathApiWorker = AutoCompleteQueryWorker(
        searchInfo,
        viewModelScope,
        repository,
        bridgeCallback
    )

    override fun loadInit() {
        when (searchInfo.mode) {
            FilterMode.MODULE -> {
                // A null initialQuery becomes "", so a screen opened without a query still loads,
                // passing the empty string.
                modulePathApiWorker.loadInit(initialQuery ?: "") { list ->
                    processVM {
                        setHolderInfoList(list, HolderType.KEYWORD)
                    }
                }
            }

            FilterMode.SPCSHOP -> {
                spcShopApiWorker.loadInit(initialQuery ?: "") { list ->
                    processVM {
                        setHolderInfoList(list, HolderType.KEYWORD)
                    }
                }
            }

            FilterMode.DEFAULT -> {
                // Both DEFAULT requests are started one after the other, and each callback fills a
                // different section type.
                shortCutApiWorker.loadInit(initialQuery ?: "") { list ->
                    processVM {
                        setHolderInfoList(list, HolderType.SHORTCUT)
                    }
                }

                topKeywordApiWorker.loadInit(initialQuery ?: "") { list ->
                    processVM {
                        setHolderInfoList(list, HolderType.KEYWORD)
                    }
                }
            }
        }
    }

    //추천어 api
    fun onQueryChanged(query: String?) {
        // Runs before any worker is asked for the new query, so anything it stops belongs to the
        // earlier input.
        cancelNetwork()

        when (searchInfo.mode) {
            FilterMode.MODULE -> {
                // A null query is sent as "", the same as a cleared field.
                modulePathApiWorker.onQueryChanged(query ?: "") { list ->
                    processVM {
                        setHolderInfoList(list, HolderType.KEYWORD)
                    }
                }
            }

            FilterMode.SPCSHOP -> {
                spcShopApiWorker.onQueryChanged(query ?: "") { list ->
                    processVM {
                        setHolderInfoList(list, HolderType.KEYWORD)
                    }
                }
            }

            FilterMode.DEFAULT -> {
                shortCutApiWorker.onQueryChanged(query ?: "") { list ->
                    processVM {
                        setHolderInfoList(list, HolderType.SHORTCUT)
                    }
                }

                topKeywordApiWorker.onQueryChanged(query ?: "") { list ->
                    processVM {
                        setHolderInfoList(list, HolderType.KEYWORD)
                    }
                }
            }
        }
    }

}
