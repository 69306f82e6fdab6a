package unnamed

import com.minolio.feature.product.detail.data.entity.cmm.base.info.UitemOptnCac

/**
 * Header events of the option bar beyond the plain select boxes: the user-input calculator box,
 * its keyboard, and the pack item counter. Every callback is a no-op unless overridden.
 */
interface PdOptHeaderListener : OptionHeaderListener {
    /** The calculator box produced [result] from the two user inputs. */
    fun onSelectedOptionItemByInputCalc(
        uitemOptnCac: UitemOptnCac?,
        inputFirst: String?,
        inputSecond: String?,
        result: String?
    ) {}

    /**
     * The soft keyboard opened over the box at [position] (-1 when not in a list), [keyHeight]
     * being the space it takes; [dealSelectedOptKey] names the deal option being edited, if any.
     */
    fun onShowKeyboard(position: Int, keyHeight: Int, dealSelectedOptKey: String? = null) {}

    fun onHideKeyboard() {}

    /** The pack item count changed to [count]. */
    fun onSumPackItem(count: Int) {}
}
