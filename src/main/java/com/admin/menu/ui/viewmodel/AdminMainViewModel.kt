package com.admin.menu.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.environs.SsgApplication
import unnamed.AdminMenuPrefs
import unnamed.Category
import unnamed.DebugMenu
import unnamed.MenuItem2
import unnamed.StateData
import unnamed.StringUtils2

class AdminMainViewModel : ViewModel() {
    private val repository = DebugMenu()

    private val _categories = MutableLiveData<List<Category>?>()
    val categories: LiveData<List<Category>?> = _categories

    private val _menuItems = MutableLiveData<List<MenuItem2>>()
    val menuItems: LiveData<List<MenuItem2>> = _menuItems

    /**
     * Built once per ViewModel: toggle state comes from stored prefs and only the condition is
     * kept from the repository, so every item here starts with a non-null StateData.
     */
    private val allMenuItems = repository.menuItems.map {
        it.copy(
            uiData = it.uiData.copy(),
            stateData = StateData(
                isEnabled = AdminMenuPrefs.getToggleState(it.key), // 저장된 토글 값 불러오기
                condition = it.stateData?.condition              // 조건식은 유지
            )
        )
    }.toMutableList()

    /**
     * Categories are set before the first filter. The filter reuses the stored category key and
     * writes it back.
     */
    init {
        // ViewModel이 생성될 때 초기 데이터를 로드합니다.
        loadCategories()

        // 첫 데이터 로드
        filterMenuItems(AdminMenuPrefs.categoryKey)
    }

    private fun loadCategories() {
        // Repository를 통해 카테고리 리스트 업데이트
        _categories.value = repository.categories
    }

    // 카테고리 변경 클릭 시 호출될 함수
    fun filterMenuItems(categoryKey: String) {
        // Stored on every call, including the one from init, so a new ViewModel reopens the last
        // chosen category.
        AdminMenuPrefs.categoryKey = categoryKey

        // 선택된 카테고리 key를 가진 데이터만 필터링
        val filtered = allMenuItems.filter { it.categoryKey == categoryKey }
        // A key that matches no item publishes an empty list rather than keeping the old one.
        _menuItems.value = filtered
    }

    /**
     * Does nothing when no item has this key. If the stored build number is null or empty, the
     * hint falls back to a label with the app's build number.
     */
    fun refreshMenuItemAppBuildNo() {
        // 프로퍼티 변경이 필요한 아이템만 찾습니다.
        val targetItem = allMenuItems.find { it.key == "AppBuildNoChange" } ?: return

        // 새로운 uiData를 생성하여 프로퍼티만 갱신합니다.
        val updatedUiData = targetItem.uiData.copy(
            editText = AdminMenuPrefs.curAppBuildNo,
            editTextHint = StringUtils2.ifNullOrEmpty(
                text = AdminMenuPrefs.curAppBuildNo,
                predicate = { "APP_BUILD_NO 변경(${(SsgApplication.getContext() as? SsgApplication)?.getBuildNo() ?: ""})" }
            ),
            buttonName = "세팅"
        )

        // 프로퍼티만 변경된 새 스펙 객체 생성 (기존 stateData 등은 유지)
        val updatedItem = targetItem.copy(
            uiData = updatedUiData,
            stateData = targetItem.stateData?.copy()
        )

        // 최종 리스트 업데이트 (이 단계에서 리스트는 새로운 객체로 교체됨)
        updateMenuItem(updatedItem)
    }

    /**
     * The hint falls back to the date-format label only when the stored date is an empty string.
     */
    fun refreshMenuItemForModuleUrl() {
        // 프로퍼티 변경이 필요한 아이템만 찾습니다.
        val targetItem = allMenuItems.find { it.key == "ModuleUrl" } ?: return

        // 새로운 uiData를 생성하여 프로퍼티만 갱신합니다.
        val updatedUiData = targetItem.uiData.copy(
            editText = AdminMenuPrefs.moduleCurDate,
            editTextHint = AdminMenuPrefs.moduleCurDate
                .ifEmpty { "전시기간 yyyyMMddHHmm" }
        )

        // 프로퍼티만 변경된 새 스펙 객체 생성 (기존 stateData 등은 유지)
        val updatedItem = targetItem.copy(
            uiData = updatedUiData,
            stateData = targetItem.stateData?.copy()
        )

        // 최종 리스트 업데이트 (이 단계에서 리스트는 새로운 객체로 교체됨)
        updateMenuItem(updatedItem)
    }

    /**
     * 개별 아이템의 Toggle 상태를 업데이트하는 함수
     */
    fun refreshMenuItemForToggleState(key: String) {
        // 프로퍼티 변경이 필요한 아이템만 찾습니다.
        val targetItem = allMenuItems.find { it.key == key } ?: return

        // 변경된 State를 적용한 새 객체 생성
        val updatedState = targetItem.stateData?.copy(
            isEnabled = AdminMenuPrefs.getToggleState(key)
        ) ?: StateData(
            isEnabled = AdminMenuPrefs.getToggleState(key)
        )

        // 복사된 객체로 교체하여 업데이트
        val updatedItem = targetItem.copy(stateData = updatedState)
        // Items are matched by id in updateMenuItem, not by the key used to find them here.
        updateMenuItem(updatedItem)
    }

    /**
     * 실제 리스트 데이터를 변경하고 UI에 알리는 공통 로직
     */
    fun updateMenuItem(menuItem: MenuItem2) {
        // 1. 원본 리스트 업데이트
        val globalIndex = allMenuItems.indexOfFirst { it.id == menuItem.id }
        // An id missing from the full list leaves it unchanged, but the displayed list is still
        // checked below.
        if (globalIndex != -1) {
            allMenuItems[globalIndex] = menuItem
        }

        // 2. 현재 화면에 표시 중인 리스트 업데이트
        // 중요: 새로운 MutableList를 생성하여 기존 리스트와 '다른 객체'임을 보장합니다.
        val currentDisplayedList = _menuItems.value?.toMutableList() ?: mutableListOf()
        val displayIndex = currentDisplayedList.indexOfFirst { it.id == menuItem.id }

        // LiveData is set only when the item is in the current category. Otherwise nothing is
        // emitted, and the change shows on the next filter from the updated full list.
        if (displayIndex != -1) {
            currentDisplayedList[displayIndex] = menuItem
            _menuItems.value = currentDisplayedList
        }
    }
}
