/*
 * Shows grocery info entries in a nested vertical RecyclerView that can be folded to a fixed
 * height or expanded to its full content. On each bind the list is set to wrap content, and a
 * posted check then compares the measured height with the fold height. Short content hides the
 * fold button and blur, while tall content is reset to folded. The fold button flips isFolded,
 * reapplies height, label and blur, then recomputes the bottom margin. The report button sends a
 * log and may start login, and a successful login passes the report URL to openLayerWebView.
 */
package unnamed

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import com.talmetec.reacting.dao.UnitTextInfo
import com.google.android.material.divider.MaterialDividerItemDecoration
import unnamed.MathUtils3 as MathUtils

class GroceryInfoViewHolder2(parent: ViewGroup, property: ViewHolderProperty) :
    BaseViewHolder<GroceryInfoBinding, InfoGroceryUiData, WebPageHost, ItemListener>(
        binding = GroceryInfoBinding.inflate(getInflater(parent), parent, false),
        property = property
    ) {

    /**
     * Starts folded, is reset to true by clearState, and is flipped only by the fold button;
     * updateBottomMargin reads it.
     */
    private var isFolded: Boolean = true
    /**
     * The 328dp fold limit, converted to pixels by DensityUtils and rounded.
     */
    private var foldedHeight = MathUtils.roundToInt(DensityUtils.dpToPxInFloat(itemView.context, 328f))
    private val adapter = BaseSectionAdapter<InfoGroceryContentUiData>(property)

    init {
        adapter.setAutoOnlyOne(GroceryInfoViewHolder::class.java)

        binding.rvGroceryInfo.let { rv ->
            rv.layoutManager = LinearLayoutManager(rv.context, LinearLayoutManager.VERTICAL, false)
            val decoration = MaterialDividerItemDecoration(rv.context, LinearLayoutManager.VERTICAL)
            decoration.setDividerColor(ContextCompat.getColor(rv.context, R.color.gray300))
            decoration.dividerThickness = MathUtils.roundToInt(DensityUtils.dpToPxInFloat(binding.rvGroceryInfo.context, 1f))
            rv.addItemDecoration(decoration)
            rv.adapter = adapter
        }

        binding.bcReport.setOnClickListener {
            // The safe cast makes the click do nothing when the tag is missing or of another type.
            val data = itemView.tag as? InfoGroceryUiData
            if (data != null) {
                sendReacting("t00060", UnitTextInfo("tarea_addt_val", "정보수정요청"))

                // The login flow opens only when itemListener has a non-null state; otherwise the click
                // only sends the log.
                if (itemListener?.state != null) {
                    // The callback keeps the clicked data and this holder, so displayMall and host
                    // are read when login finishes, not when the button is clicked.
                    LoginHelper.showLogin(null, null, ReportLoginCallback(data, this@GroceryInfoViewHolder2))
                }
            }
        }

        binding.bcFold.setOnClickListener {
            if (isFolded) {
                sendReacting("t00060", UnitTextInfo("tarea_addt_val", "펼쳐보기"))
            } else {
                sendReacting("t00060", UnitTextInfo("tarea_addt_val", "접기"))
            }

            // Flip first, because applyFoldState and updateBottomMargin both depend on the new
            // value.
            isFolded = !isFolded
            applyFoldState(isFolded)
            updateBottomMargin()
        }
    }

    private fun clearState() {
        isFolded = true
        initFoldView()
    }

    private fun initFoldView() {
        // Shows the button and blur before the state is applied; when isFolded is true the blur
        // stays visible, otherwise applyFoldState hides it again.
        binding.bcFold.isGone = false
        binding.vBlurBg.isGone = false

        applyFoldState(isFolded)
    }

    private fun applyFoldState(isFold: Boolean) {
        if (isFold) {
            binding.rvGroceryInfo.apply {
                updateLayoutParams { height = foldedHeight }
                pivotY = 0f
            }
            binding.bcFold.setText(R.string.pd_expand)
            binding.vBlurBg.isGone = false
        } else {
            binding.rvGroceryInfo.updateLayoutParams { height = ViewGroup.LayoutParams.WRAP_CONTENT }
            binding.bcFold.setText(R.string.pd_collapse)
            binding.vBlurBg.isGone = true
        }
    }

    /**
     * Used when content is taller than the fold limit, to pin the list to that height.
     */
    private fun applyFoldHeight(foldSize: Int) {
        binding.rvGroceryInfo.apply {
            layoutParams = this.layoutParams.apply {
                // This is a non-local return from applyFoldHeight, so layoutParams is not
                // reassigned when the height already matches and no extra layout request is made.
                if (height == foldSize) return
                height = foldSize
            }
        }
    }

    override fun onDataChanged(data: InfoGroceryUiData, position: Int) {
        adapter.setData(data.contentList)
        binding.bcReport.isVisible = StringUtils.isValid(data.reportUrl)
        // Resets to wrap content so the later check measures the full new content rather than an
        // earlier folded height.
        binding.rvGroceryInfo.updateLayoutParams { height = ViewGroup.LayoutParams.WRAP_CONTENT }

        // Posting defers the check to a later turn of the message loop, so the height it reads
        // comes from a layout with the new params. Inside the lambda, this is the holder.
        binding.rvGroceryInfo.post { checkFoldHeight(this) }
    }

    /**
     * holder is always this holder here. With a fold height of 984px, content of 500px hides the
     * fold controls, while content of 1500px (or exactly 984px) is folded to 984px.
     */
    private fun checkFoldHeight(holder: GroceryInfoViewHolder2) {
        if (foldedHeight > binding.rvGroceryInfo.height) {
            binding.bcFold.isGone = true
            binding.vBlurBg.isGone = true
        } else {
            holder.clearState()
            applyFoldHeight(foldedHeight)
        }
        updateBottomMargin()
    }

    /**
     * The cast requires the parent to supply MarginLayoutParams. With the button visible, folded
     * gives 0 and expanded gives button height plus 20dp; with the button gone the margin is 20dp.
     */
    fun updateBottomMargin() {
        binding.rvGroceryInfo.layoutParams = (binding.rvGroceryInfo.layoutParams as ViewGroup.MarginLayoutParams).apply {
            bottomMargin = if (binding.bcFold.isVisible) {
                if (isFolded) 0 else binding.bcFold.height + MathUtils.roundToInt(DensityUtils.dpToPxInFloat(binding.rvGroceryInfo.context, 20f))
            } else {
                MathUtils.roundToInt(DensityUtils.dpToPxInFloat(binding.rvGroceryInfo.context, 20f))
            }
        }
    }

    /**
     * A failed login does nothing; success opens the report URL with the holder's current mall and
     * host web view callback.
     */
    private class ReportLoginCallback(
        private val data: InfoGroceryUiData,
        private val holder: GroceryInfoViewHolder2
    ) : LoginCallback3 {
        override fun finishLogin(loginSuccess: Boolean) {
            if (!loginSuccess) return
            val url = data.reportUrl
            val mall = holder.displayMall
            val host = holder.host
            openLayerWebView(url, mall, host?.getWebViewActionCallback())
        }
    }
}
