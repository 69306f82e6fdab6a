package unnamed

/**
 * Short names for the app toast ([ToastManager]): each shows the text centred, replacing the
 * toast on screen, and shows nothing for null or empty text.
 */
object ToastUtil {

    @JvmStatic
    fun show(msg: String?) {
        ToastManager.show(msg)
    }

    @JvmStatic
    fun toast(msg: String?) {
        ToastManager.show(msg)
    }

    /** The plain toast of the product page's option bar. */
    @JvmStatic
    fun showPDToastNormal(msg: String?) {
        ToastManager.show(msg)
    }
}
