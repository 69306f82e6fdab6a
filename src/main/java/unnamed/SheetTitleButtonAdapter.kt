/*
 * Shows a sheet of radio-style options under a settable title. Each row reads its
 * DescribedSheetButtonItem from the view tag. Tapping an unselected option passes the item and its
 * position to onClick. Any tap on an option then dismisses the sheet. The info icon appears only
 * when the item has a non-empty descMsg, and tapping it shows that message in a dialog with OK.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.minolio.feature.abcmm.presentation.view.sheetbutton.SheetButton
import unnamed.TagChangeChecker as ViewDataChangeChecker

class SheetTitleButtonAdapter(
    var sheetTitle: String,
    private val onClick: Function2<DescribedSheetButtonItem, Int, Unit>
) : SheetButton.Adapter<SheetTitleButtonAdapter.SheetTitleViewHolder>() {

    inner class SheetTitleViewHolder(
        vBinding: ItemFilterRadioBinding
    ) :
        RecyclerView.ViewHolder(vBinding.root) {

        private val binding: ItemFilterRadioBinding = vBinding

        init {
            binding.bcInfo.setOnClickListener {
                handleInfoClick(it)
            }

            binding.rbButton.setOnClickListener {
                handleButtonClick(it)
            }
        }

        private fun handleInfoClick(it: View?) {
            (itemView.tag as? DescribedSheetButtonItem)?.run {
                CustomAlertDialog.Builder(itemView.context)
                    .setTitle(dispTxt)
                    .setMessage(descMsg)
                    .setPositiveButton(StringResourceIds.ok)
                    .show()
            }
        }

        private fun handleButtonClick(it: View?) {
            (itemView.tag as? DescribedSheetButtonItem)?.run {
                // Re-tapping the current choice sends no callback, but the sheet is still
                // dismissed below.
                if (isSelected.not()) {
                    onClick(this, bindingAdapterPosition)
                }
            }

            // Runs even when the tag is not a DescribedSheetButtonItem. If dismiss is null,
            // nothing happens.
            dismiss?.invoke()
        }

        fun setData(data: DescribedSheetButtonItem) {
            // Text and info-icon visibility are rewritten only when the checker reports new data
            // for this view.
            if (ViewDataChangeChecker.isChanged(itemView, data)) {
                binding.rbButton.text = data.dispTxt
                binding.bcInfo.visibility =
                    if (data.descMsg?.isNotEmpty() == true) View.VISIBLE else View.GONE
            }
            // Checked and bold state are reapplied on every bind, so a change in selection alone
            // still shows.
            binding.rbButton.isChecked = data.isSelected

            binding.rbButton.setBold(data.isSelected)
        }
    }

    override fun onCreateSheetItemHolder(parent: ViewGroup): SheetTitleViewHolder =
        SheetTitleViewHolder(ItemFilterRadioBinding.inflate(getInflater(parent), parent, false))

    override fun getSheetTitle(context: Context) = sheetTitle

    /**
     * Positions whose item is not a DescribedSheetButtonItem are skipped, and the holder keeps
     * whatever it showed before.
     */
    override fun onBindSheetItemHolder(holder: SheetTitleViewHolder, position: Int) {
        (getItem(position) as? DescribedSheetButtonItem)?.let(holder::setData)
    }
}
