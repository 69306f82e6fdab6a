package unnamed

/**
 * One callback serves both select and deselect; the add flag tells them apart.
 */
interface AttrUpdateListener {

    /**
     * 제품 특성 필터 toggle callback
     * @param add : 제품 특성 필터 선택 여부
     * @param data : 선택/해제된 제품 특성 필터
     */
    fun updateAttr(add: Boolean, data: CustomInfoLayerAttrUiData)
}
