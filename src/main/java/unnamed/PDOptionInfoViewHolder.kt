/*
 * Shows a product's option list inside a view holder that can be folded to a fixed height and
 * expanded again. onDataChanged feeds the options into OptionAdapter. relayoutOptionList then lets
 * the list take its natural height and, after layout, updateExpandState folds it and shows the
 * expand controls only when that height exceeds the collapsed dimension. The fold state lives in
 * the expand button's tag, which setFolded writes and onExpandClicked reads. Tapping an option or
 * the compare button opens the option layer screen when the bound data allows it.
 */
package unnamed

import unnamed.OptionItemUiData as OptionItem
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.UnitTextInfo
import com.environs.SsgApplication
import com.minolio.feature.product.detail.presentation.common.option.layer.PDOptionInfoLayerFragment
import kotlin.math.roundToInt

class PDOptionInfoViewHolder(parent : ViewGroup, property: ViewHolderProperty) : BaseViewHolder<OptionInfoBinding, OptionInfoUiData, WebViewHost, ItemListener>(
    OptionInfoBinding.inflate(parent.inflater, parent, false),
    property) {

    /**
     * Folded list height in pixels, also the threshold above which the expand controls appear.
     */
    private val collapsedHeight: Int = parent.resources.getDimensionPixelSize(R.dimen.pd_option_info_height)
    private val optionAdapter = OptionAdapter(property) { openOptionLayer(it) }

    init {
        binding.rvOption.apply {
            isNestedScrollingEnabled = false
            isMotionEventSplittingEnabled = false // 여러 손가락 입력을 처리 하지 않는다.
            itemAnimator = null
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = optionAdapter
        }
        binding.btnExpand.setOnClickListener { onExpandClicked(it) }
        binding.btnCompare.setOnClickListener { onCompareClicked(it) }
    }

    private fun onExpandClicked(view: View) {
        // The tag holds the current fold state written by setFolded; until setFolded has run it is
        // not a Boolean and the tap is ignored.
        val isFold = view.tag as? Boolean ?: return
        setFolded(!isFold)
        if (isFold) {
            sendReacting("t00032")
        } else {
            sendReacting("t00031")
            // Only the collapse branch calls maintainPosition, passing the holder's current
            // adapter position.
            maintainPosition(view, absoluteAdapterPosition, uiHandle)
        }
    }

    private fun onCompareClicked(view: View) {
        if (ClickGuard.checkDoubleClick()) {
            return
        }

        sendReacting("t00060", UnitTextInfo("tarea_addt_val", "옵션정보비교하기"))
        openOptionLayer()
    }

    fun openOptionLayer(selectItem: OptionItem? = null) {
        // The bound OptionInfoUiData is read from the item view's tag; without it, or when
        // showLayerBtn is false, nothing opens.
        val data = itemView.tag as? OptionInfoUiData ?: return
        if (!data.showLayerBtn) {
            return
        }
        FragmentStackManager2.addScreen(
            SsgApplication.sActivityContext,
            PDOptionInfoLayerFragment.newInstance(data, selectItem, property, logData)
        )
    }

    fun relayoutOptionList() {
        binding.rvOption.apply {
            val params = layoutParams
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams = params
            // Height is read in a posted runnable so the WRAP_CONTENT size has been laid out
            // before it is compared to collapsedHeight.
            post {
                updateExpandState()
            }
        }
    }

    private fun updateExpandState() {
        if (binding.rvOption.height > collapsedHeight) {
            setFolded(true)
            binding.grExpand.visibility = View.VISIBLE
        } else {
            binding.grExpand.visibility = View.GONE
            binding.gBlur.visibility = View.GONE
        }
    }

    override fun onDataChanged(data: OptionInfoUiData, position: Int) {
        optionAdapter.parentLogData = logData
        optionAdapter.setData(data.optionList)
        binding.btnCompare.visibility = if (data.showLayerBtn) View.VISIBLE else View.GONE
        relayoutOptionList()
    }

    fun setFolded(isFold: Boolean) {
        binding.btnExpand.tag = isFold
        binding.rvOption.apply {
            val params = layoutParams
            params.height = if (isFold) collapsedHeight else ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams = params
        }
        binding.btnExpand.apply {
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = if (isFold) 0 else 20.toPx().roundToInt()
            layoutParams = params
        }
        binding.gBlur.visibility = if (isFold) View.VISIBLE else View.GONE
        binding.btnExpand.setText(if (isFold) R.string.pd_expand else R.string.pd_collapse)
    }
}
