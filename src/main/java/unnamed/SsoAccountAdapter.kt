/*
 * Lists SSO token entries as rows, each with a selectable area and a logout button, and highlights
 * one selected row. selectedPosition is shared between the adapter and its inner holders. A row
 * click stores its position, redraws all rows so only that row gets the selected background, then
 * calls onSelectItem. removeByAppNo drops matching entries and moves selectedPosition so it stays
 * on the same entry.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.minolio.login.presentation.onetouch.entity.SsoTokenData

class SsoAccountAdapter(
    private val items: ArrayList<SsoTokenData>,
    private val onSelectItem: ParamFunction<SsoTokenData, Unit>,
    private val onLogout: ParamFunction<SsoTokenData, Unit>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * NO_POSITION means no row is selected.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    fun removeByAppNo(appNo: String, onNoItem: Producer<Unit>) {
        // Walks backward so that removing index i does not shift indices still to be visited.
        for (i in items.size - 1 downTo 0) {
            val data = items.elementAt(i)
            if (data.mobilAppNo == appNo) {
                items.remove(data)
                // For example, with entry 3 selected, removing index 1 moves the selection to 2.
                // Removing the selected index clears the selection.
                if (i < selectedPosition) selectedPosition-- else if (i == selectedPosition) selectedPosition = RecyclerView.NO_POSITION
            }
        }
        notifyDataSetChanged()

        // Also fires when the list was already empty before the call.
        if (items.size == 0) {
            onNoItem.invoke()      // 아이템이 없을 때만 실행
        }
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder as AccountViewHolder
        val data = items[position]
        view.bind(data, position, onSelectItem, onLogout)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemSsoBinding.inflate(LayoutInflater.from(parent.context), parent)
        return AccountViewHolder(binding)
    }

    inner class AccountViewHolder(private val binding: ItemSsoBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: SsoTokenData, position: Int,
                 onSelectItem: ParamFunction<SsoTokenData, Unit>,
                 onLogout: ParamFunction<SsoTokenData, Unit>) {
            binding.data = data
            // The position is captured at bind time. It stays current because every change this
            // class makes calls notifyDataSetChanged, which rebinds all rows.
            binding.layoutItem.setOnClickListener { onItemClick(position, onSelectItem, data) }
            binding.btnLogout.setOnClickListener { onLogoutClick(onLogout, data) }

            if (selectedPosition == position) {
                binding.layoutItem.setBackgroundResource(R.drawable.one_touch_login_list_item_select)
            } else {
                binding.layoutItem.setBackgroundResource(R.drawable.one_touch_login_list_item_normal)
            }
            // Applies binding.data right away, so the row shows the new entry during this bind.
            binding.executePendingBindings()
        }

        private fun onItemClick(position: Int, onSelectItem: ParamFunction<SsoTokenData, Unit>, data: SsoTokenData) {
            selectedPosition = position
            notifyDataSetChanged()
            onSelectItem.invoke(data)
        }

        private fun onLogoutClick(onLogout: ParamFunction<SsoTokenData, Unit>, data: SsoTokenData) {
            onLogout.invoke(data)
        }
    }
}
