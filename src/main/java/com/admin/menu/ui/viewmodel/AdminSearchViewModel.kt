package com.admin.menu.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import unnamed.AdminMenuPrefs
import unnamed.ChosungMatcher
import unnamed.DebugMenu
import unnamed.MenuItem2
import unnamed.StateData

class AdminSearchViewModel : ViewModel() {
    private val repository = DebugMenu()

    // 저장된 토글 상태를 반영한 전체 메뉴 리스트
    private val allMenuItems = repository.menuItems.map {
        it.copy(
            uiData = it.uiData.copy(),
            stateData = StateData(
                isEnabled = AdminMenuPrefs.getToggleState(it.key), // 저장된 토글 값 불러오기
                condition = it.stateData?.condition              // 조건식은 유지
            )
        )
    }.toMutableList()

    // 화면에 노출될 검색 결과 (검색어에 따라 필터링된 결과만 담김)
    private val _searchResults = MutableLiveData<List<MenuItem2>>()
    val searchResults: LiveData<List<MenuItem2>> = _searchResults

    private val _recentSearches = MutableLiveData<List<String>>()
    val recentSearches: LiveData<List<String>> = _recentSearches

    /**
     * searchResults stays unset until the first search call.
     */
    init {
        // 초기 데이터 로드
        loadRecentSearches()
    }

    /**
     * Reloads after each prefs change so recentSearches mirrors what is stored.
     */
    fun removeSearchQuery(query: String) {
        AdminMenuPrefs.removeSearchQuery(query)
        loadRecentSearches()
    }

    fun clearSearchHistory() {
        AdminMenuPrefs.clearHistory()
        loadRecentSearches()
    }

    fun loadRecentSearches() {
        // 저장된 최근 검색어 리스트를 가져옴
        _recentSearches.value = AdminMenuPrefs.getRecentSearches()
    }

    /**
     * 입력된 텍스트를 기준으로 데이터를 필터링합니다.
     */
    fun search(query: String) {
        // An empty query clears the results instead of matching every item. Whitespace-only input
        // is not treated as empty.
        if (query.isEmpty()) {
            _searchResults.value = emptyList()
            return
        }

        // 초성 매칭 로직 수행
        _searchResults.value = allMenuItems.filter { menuItem ->
            ChosungMatcher.isMatchChosung(query, menuItem.uiData.title)
        }
    }
}
