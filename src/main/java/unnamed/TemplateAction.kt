/*
 * Defines the closed set of actions for a template screen, each subclass carrying at most one
 * payload such as popup data, a category or button list, a layout type, a title, a toast, page
 * options or a scroll target. The payload-free singletons override equals, hashCode and toString
 * so they match only themselves and print a fixed label. The scroll actions are data classes whose
 * offset defaults to zero and whose toString is written by hand.
 */
package unnamed

import com.minolio.feature.template.data.entity.TemplateOptionItemDiData
import com.minolio.feature.template.data.entity.TemplatePageOptionDiData
import com.minolio.feature.template.data.entity.unit.popup.TToastPopupUnitDiData
import unnamed.LayoutType as ActionType
import unnamed.TQRsvtShppImpPopupUiData as PopupUiData

sealed class TemplateAction {
    /**
     * Payload actions declared as plain classes, not data classes, compare by reference, so two
     * DataActions with equal data are not equal.
     */
    class DataAction(val data: PopupUiData?) : TemplateAction()
    class CategoryListAction(val ctgList: ArrayList<TemplateOptionItemDiData>) :
        TemplateAction()

    class TypeAction(val type: ActionType) : TemplateAction()
    class ItemDataAction(val data: ItemData?) : TemplateAction()
    /**
     * Payload-free singleton: equals reduces to a type check, and toString prints a label that
     * differs from the object name.
     */
    object ReleaseSubTabAction : TemplateAction() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ReleaseSubTabAction) return false
            return true
        }

        /**
         * A fixed constant stays consistent with equals because only one instance exists.
         */
        override fun hashCode(): Int = 1731347211

        override fun toString(): String {
            return "ReleaseResourceOnClickSubTab"
        }
    }

    object ResetDecorationAction : TemplateAction() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ResetDecorationAction) return false
            return true
        }

        override fun hashCode(): Int = 213929821

        override fun toString(): String {
            return "ResetDecoration"
        }
    }

    class ScreenNameAction(val screenNm: String?) : TemplateAction()

    /**
     * Data class, so equality covers position and offset; for example ScrollToPositionAction(3)
     * equals ScrollToPositionAction(3, 0) because offset defaults to zero.
     */
    data class ScrollToPositionAction(
        val position: Int,
        val offset: Int = 0
    ) : TemplateAction() {
        override fun toString(): String = "ScrollToPosition(position=$position, offset=$offset)"
    }

    /**
     * Equality relies on targetData's own equals, and toString prints the label ScrollToTargetData
     * rather than the class name.
     */
    data class ScrollToTargetAction(
        val targetData: Any,
        val offset: Int = 0
    ) : TemplateAction() {
        override fun toString(): String =
            "ScrollToTargetData(targetData=$targetData, offset=$offset)"
    }

    object StopScrollAction : TemplateAction() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StopScrollAction) return false
            return true
        }

        override fun hashCode(): Int = 135435953

        override fun toString(): String {
            return "StopScroll"
        }
    }

    class TitleAction(val title: String?) : TemplateAction()
    class ButtonListAction(val btnList: ArrayList<TemplateOptionItemDiData>?) : TemplateAction()
    class ToastPopupAction(val data: TToastPopupUnitDiData?) : TemplateAction()
    class PageOptionAction(val pageOptn: TemplatePageOptionDiData) : TemplateAction()
}
