package unnamed

import com.minolio.feature.template.data.entity.TemplateOptionItemDiData
import com.minolio.feature.template.data.entity.TemplatePageOptionDiData

/**
 * What the template view model asks its fragment (base TemplateFragment) to do on screen: the
 * header parts go to the parent DynamicCompositeFragment, the rest act on the list.
 */
sealed class UiEvent {
    class ScreenName(val screenNm: String?) : UiEvent()
    class VerticalGnbSearch(val pageOptn: TemplatePageOptionDiData?) : UiEvent()
    class Title(val title: String?) : UiEvent()
    class TitleBtn(val btnList: ArrayList<TemplateOptionItemDiData>?) : UiEvent()
    class Category(val ctgList: ArrayList<TemplateOptionItemDiData>?) : UiEvent()

    /** Switches the list's layout; only [Type.STAGGER] changes it (to a 2-column staggered grid). */
    class Layout(val type: Type) : UiEvent() {
        enum class Type { LIST, STAGGER }
    }

    /** Item data (toast, popup unit, reserved delivery popup) shown once the screen is resumed. */
    class Enqueue(val data: ItemData?) : UiEvent()

    object ResetDecoration : UiEvent()

    /** Whether a kid-setting change reloads the screen. */
    class ReloadCheck(val check: Boolean) : UiEvent()
}
