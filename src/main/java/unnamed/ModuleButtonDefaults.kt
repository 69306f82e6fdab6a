package unnamed

import com.minolio.base.data.entity.template.TOptionItem

/**
 * Title-bar buttons of a module screen when the server sent none of its own.
 */
object ModuleButtonDefaults {

    /**
     * The cart button, the one button every module title bar carries; the search button is not
     * part of it since the module's search bar is already on screen. [moduleId] names the module
     * the list is asked for; every module gets the same default. [useGnb] is handed to the button
     * as its bottom-bar setting (null counts as shown).
     */
    @JvmStatic
    fun getDefaultModuleButtonOptionList(moduleId: String?, useGnb: Boolean?): ArrayList<TOptionItem> =
        arrayListOf(
            TOptionItem(
                optnId = "BTN_CART",
                optnNm = null,
                optnVal1 = null,
                optnVal2 = null,
                optnVal3 = null,
                optnVal4 = null,
                optnVal5 = null,
                reactPrefix = null,
                optnData = null,
                useGnbYn = useGnb ?: true
            )
        )
}
