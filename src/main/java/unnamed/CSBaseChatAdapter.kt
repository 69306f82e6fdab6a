package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotItem

/**
 * The list side of the CS bot chat: the shown items (the view model reads and sorts this list as
 * the chat's whole content), their inserts and removals, the listeners the rows report to and the
 * one popup a row may open.
 */
abstract class CSBaseChatAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** Told when the user taps the resend mark of a message that could not be sent. */
    interface OnResendListener {
        fun onClickReSendOrCancelButton(deliveryFailMessage: CSBotItem)
    }

    val items: ArrayList<CSBotItem> = ArrayList()

    protected var resendListener: OnResendListener? = null
    protected var scrollListener: CSScrollEventListener? = null
    protected var popupUnitCallback: CSPopUpUnitCallback? = null

    private var recyclerView: RecyclerView? = null
    private var popupWindow: PopupWindow? = null

    fun setOnResendListener(listener: OnResendListener?) {
        resendListener = listener
    }

    fun setOnCsbotScrollEventListener(listener: CSScrollEventListener?) {
        scrollListener = listener
    }

    fun setOnCsbotPopUpUnitCallback(callback: CSPopUpUnitCallback?) {
        popupUnitCallback = callback
    }

    override fun getItemCount(): Int = items.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        hidePopupWindow()
        this.recyclerView = null
        super.onDetachedFromRecyclerView(recyclerView)
    }

    /**
     * Appends the items that are not shown yet (the same object, or the same chat message, is
     * shown once) and runs [onInserted] after the list has laid them out.
     */
    fun insertMessage(list: List<CSBotItem>, onInserted: () -> Unit) {
        val newItems = list.filter { indexOfSame(it) < 0 }
        if (newItems.isNotEmpty()) {
            val start = items.size
            items.addAll(newItems)
            notifyItemRangeInserted(start, newItems.size)
        }
        runAfterLayout(onInserted)
    }

    /**
     * Shows [item]: an item already shown (the same object or chat message) is redrawn in place
     * and false comes back; a new one is put in time order, and true comes back.
     */
    fun insertMessage(item: CSBotItem, onInserted: () -> Unit): Boolean {
        val index = indexOfSame(item)
        if (index >= 0) {
            if (items[index] !== item) {
                items[index] = item
            }
            notifyItemChanged(index)
            return false
        }
        var position = items.indexOfFirst { it.createdAt > item.createdAt }
        if (position < 0) position = items.size
        items.add(position, item)
        notifyItemInserted(position)
        runAfterLayout(onInserted)
        return true
    }

    /** Puts an older page above the shown items. */
    fun insertPrevMessages(list: List<CSBotItem>) {
        val newItems = list.filter { indexOfSame(it) < 0 }
        if (newItems.isEmpty()) return
        items.addAll(0, newItems)
        notifyItemRangeInserted(0, newItems.size)
    }

    fun removeMessage(item: CSBotItem) {
        val index = items.indexOf(item)
        if (index >= 0) {
            items.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    /** Removes [item] without redrawing; the caller refreshes the list. */
    fun removeItem(item: CSBotItem): Boolean = items.remove(item)

    fun notifyItemChanged(item: CSBotItem) {
        val index = items.indexOf(item)
        if (index >= 0) {
            notifyItemChanged(index)
        }
    }

    /** Shows [content] as the list's popup under [anchor], closing any other first. */
    protected fun showPopupWindow(anchor: View, content: View) {
        hidePopupWindow()
        popupWindow = PopupWindow(
            content,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        ).apply {
            isOutsideTouchable = true
            setOnDismissListener { popupWindow = null }
            showAsDropDown(anchor)
        }
    }

    fun hidePopupWindow() {
        popupWindow?.dismiss()
        popupWindow = null
    }

    private fun indexOfSame(item: CSBotItem): Int {
        val message = item.baseMessage
        return items.indexOfFirst { it === item || (message != null && it.baseMessage === message) }
    }

    private fun runAfterLayout(action: () -> Unit) {
        val list = recyclerView
        if (list != null) {
            list.post { action() }
        } else {
            action()
        }
    }
}
