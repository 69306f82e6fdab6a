/*
 * Shows a write button whose target URL comes from the item view's tag, not from the bound data,
 * which onDataChanged ignores. A tap logs the event and opens the URL in a web view layer. When
 * that layer's callback fires, a GlobalViewModel is asked to refresh.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.talmetec.reacting.dao.UnitTextInfo
import com.melvetix.vm.GlobalViewModel

/**
 * 글쓰기 버튼 ViewHolder
 */
class WriteButtonViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
    CustomBindingViewHolder<WriteButtonBinding, String>(
        WriteButtonBinding.inflate(parent.inflater, parent, false),
        property
    ) {

    init {
        binding.btnWrite.setOnClickListener {
            openWriteLayer(this, it)
        }
    }

    override fun onDataChanged(data: String, position: Int) {

    }

    companion object {

        private fun refreshParentData(holder: WriteButtonViewHolder) {
            val viewModel = holder.itemViewModel
            if (viewModel is GlobalViewModel) {
                viewModel.refreshData()
            }
        }

        /**
         * If the tag is not a String, including null, the tap does nothing, not even logging.
         */
        private fun openWriteLayer(holder: WriteButtonViewHolder, view: View) {
            (holder.itemView.tag as? String)?.let { url ->
                holder.sendReacting(
                    "t00060",
                    UnitTextInfo("tarea_addt_val", "글쓰기")
                )
                openWebViewLayer(url, holder.displayMall) {
                    refreshParentData(holder)
                }
            }
        }
    }
}
