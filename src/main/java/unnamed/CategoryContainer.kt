/*
 * Defines category tab items that also carry their own paging state in apiIndex, apiHasNext and
 * sectionKey. resetApiValue puts paging back to index 0 with more pages expected. Three classes
 * extend ReactableTabItem, passing it the category id, the name and the origin.
 * DisplayCategoryTabUiData instead implements the Reactable members itself and holds logData and
 * the selection state. Every implementation starts at index 0, with hasNext true and sectionKey
 * -1.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.category.abcmm.data.entity.DisplayCategoryItemDiData
import unnamed.ReactableTabItem as TabItem

interface CategoryContainer : Reactable<DisplayCategoryItemDiData> {
    var apiIndex: Int
    var apiHasNext: Boolean
    var sectionKey: Int


    /**
     * 해당 인스턴스의 apiIndex, apiHasNext 두 값 재설정
     */
    fun resetApiValue() {
        apiIndex = 0
        apiHasNext = true
    }

    class DisplayCategoryItemUiData(
        origin: DisplayCategoryItemDiData
    ) : TabItem<DisplayCategoryItemDiData>(
        origin.dispCtgId,
        origin.dispCtgNm,
        origin
    ), CategoryContainer {

        override var apiIndex: Int = 0
        override var sectionKey: Int = -1
        override var apiHasNext: Boolean = true
    }

    class DisplayCategoryTabUiData(
        val tabNm: String?,
        val strokeColor: Int?,
        val tabNmSelectedColor: Int?,
        @get:JvmName("originValue")
        val origin: DisplayCategoryItemDiData
    ): CategoryContainer {

        override var logData: ReactingLogData? = null
        override var apiIndex: Int = 0
        override var sectionKey: Int = -1
        override var apiHasNext: Boolean = true
        override var isSelected: Boolean = false

        /**
         * Returns the constructor value. The JvmName on the property's getter keeps it from
         * clashing on the JVM with this function's getOrigin signature.
         */
        override fun getOrigin(): DisplayCategoryItemDiData = origin
    }

    class ColorCategoryItemUiData(
        val colorUiData: ColorUiData,
        origin: DisplayCategoryItemDiData
    ) : TabItem<DisplayCategoryItemDiData>(origin.dispCtgId, origin.dispCtgNm, origin), CategoryContainer {
        override var sectionKey: Int = -1
        override var apiIndex: Int = 0
        override var apiHasNext: Boolean = true
    }

    /**
     * Same as ColorCategoryItemUiData, but it carries TImgCategory03ColorUiData colors.
     */
    class AltColorCategoryItemUiData(
        val colorUiData: TImgCategory03ColorUiData,
        origin: DisplayCategoryItemDiData
    ) : TabItem<DisplayCategoryItemDiData>(origin.dispCtgId, origin.dispCtgNm, origin), CategoryContainer {
        override var sectionKey: Int = -1
        override var apiIndex: Int = 0
        override var apiHasNext: Boolean = true
    }
}
