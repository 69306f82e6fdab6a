/*
 * Backs a RecyclerView of deal option rows, starting from a copy of
 * dealStockAction.userOptionItems and tracking which row holds focus. Each row is bound with a
 * flag saying whether its position equals the focused position. New holders receive the same
 * collaborators the adapter was built with. addData notifies only the inserted slot, removeData
 * sends no notification, and delItemPosition shifts the focus index and refreshes the whole list.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

internal class DealOptionAdapter(
    val helper: ProductDetailView,
    val dealStockAction: DealOptionManager,
    val keyboardDetector: KeyboardDetector?,
    val dealOptListener: DealOptionCallback,
    recyclerViewEventListener: SalestrOptionListener
) : RecyclerView.Adapter<DealOptionViewHolder?>() {
    /**
     * 리스트 아이템
     */
    private val dealOptionItems: ArrayList<DealOptListItem>

    /**
     * View holder 리스너 (key press)
     */
    val recyclerViewEventListener: SalestrOptionListener

    /**
     * 포커스를 들고 있는 아이템 포지션.
     */
    private var currentItemPosition = -1

    init {
        // Copies into a new list, so adds and removes here leave the manager's own list unchanged.
        dealOptionItems = ArrayList(dealStockAction.userOptionItems)
        this.recyclerViewEventListener = recyclerViewEventListener
    }

    fun delItemPosition(position: Int) {
        // -1 clears focus; otherwise focus at or after the deleted row moves up one. With focus 3:
        // deleting 1 gives 2, deleting 3 gives 2, and deleting 5 keeps 3.
        currentItemPosition = if (position == -1) {
            position
        } else if (currentItemPosition >= position) {
            currentItemPosition - 1
        } else {
            currentItemPosition
        }
        // Full refresh, since every later row's position and the focus flag may change.
        notifyDataSetChanged()
    }

    fun addData(position: Int, addItem: DealOptListItem) {
        dealOptionItems.add(position, addItem)
        notifyItemInserted(position)
    }

    fun removeData(position: Int): DealOptListItem {
        // Throws IndexOutOfBoundsException for a bad position and notifies nothing.
        return dealOptionItems.removeAt(position)
    }

    fun updateCurrentItemPosition(position: Int) {
        // Does not redraw; the new focus shows once rows are bound again.
        currentItemPosition = position
    }

    fun getData(position: Int): DealOptListItem {
        return dealOptionItems[position]
    }

    override fun onBindViewHolder(holder: DealOptionViewHolder, position: Int) {
        // Only the row equal to currentItemPosition is marked; -1 marks none.
        holder.setData(
            dealOptionItems[position], position,
            position == currentItemPosition
        )
    }

    override fun getItemCount(): Int {
        return dealOptionItems.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DealOptionViewHolder {
        val dealOptionRowBinding = DealOptionRowBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return DealOptionViewHolder(
            dealOptionRowBinding, helper, dealStockAction, keyboardDetector,
            dealOptListener, recyclerViewEventListener
        )
    }
}
