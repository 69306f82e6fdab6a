package unnamed

/**
 * 선택한 인덱스의 옵션 그룹 UiData
 * @param stockService
 * @param selectIndex : 0~옵션 옵션 개수 만큼
 */
fun getOptionGroupUiData(stockService: ProductOptionManager, selectIndex: Int): ProdOptionGroupUiData? {
    // An out-of-range index returns null instead of throwing.
    return stockService.groupDataList.getOrNull(selectIndex)
}

// depth 만큼 첫 번째 옵션의 하위 옵션 맵으로 내려감
fun getOptionItemMap(stockService: ProductOptionManager, depth: Int): LinkedHashMap<String, ProdOptionInfo> {
    var optionMap = stockService.optionMap
    // Follows the first key at each level and stops early, returning the deepest map reached, when
    // a map is empty or has no children.
    repeat(depth){
        val key = optionMap.keys.firstOrNull() ?: return@repeat
        optionMap = optionMap[key]?.childOptionMap ?: return@repeat
    }
    return optionMap
}
