package unnamed

import com.milelia.bottom.ui.BottomPopupFragment
import com.minolio.base.presentation.BaseFragment

/**
 * Runs the template screen's queued UI work while the screen is resumed: actions enqueued while it
 * is paused wait for [resume], in arrival order. The template's item data is shown through it too:
 * a text as a toast, the popup unit as the template bottom popup, and the reserved delivery popup
 * as a dialog.
 */
class TemplateTaskQueue : ActionQueue {

    private val executor = RunOnResumeExecutor()

    override fun enqueue(action: suspend () -> Unit) {
        executor.enqueue(action)
    }

    fun enqueue(action: TemplateAction.ItemDataAction, fragment: BaseFragment) {
        val data = action.data ?: return
        enqueue { show(data, fragment) }
    }

    fun pause() {
        executor.pause()
    }

    /** Runs the waiting work, unless the screen has already left its activity. */
    fun resume(fragment: BaseFragment) {
        if (fragment.isAdded) executor.resume()
    }

    /** Drops the waiting work for good; nothing enqueued later runs. */
    fun clear() {
        executor.destroy()
    }

    private fun show(data: ItemData, fragment: BaseFragment) {
        val activity = fragment.activity ?: return
        when (data) {
            is ItemData.TextData -> ToastManager.show(data.text)
            is ItemData.PopupUnit -> openBottomPopup(
                activity,
                fragment.displayMall,
                data.items,
                BottomPopupFragment.PopupType.TEMPLATE,
                fragment
            )
            is ItemData.RsvtPopup -> {
                val builder = CustomAlertDialog.Builder(activity)
                    .setTitle(concatString(arrayOf(data.mainTitle1, data.mainTitle2), "\n"))
                    .setMessage(data.subTitle1)
                data.firstButton?.let { button ->
                    builder.setPositiveButton(button.title) { dialog, _ ->
                        dialog.dismiss()
                        if (button.linkUrl.isValid()) UrlOpener.openUrl(button.linkUrl)
                    }
                }
                data.secondButton?.let { button ->
                    builder.setNegativeButton(button.title) { dialog, _ ->
                        dialog.dismiss()
                        if (button.linkUrl.isValid()) UrlOpener.openUrl(button.linkUrl)
                    }
                }
                builder.show()
            }
        }
    }
}
