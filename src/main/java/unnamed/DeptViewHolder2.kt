/*
 * Binds one selling-department row: onDataChanged stores the row's saleStrNo as a view tag and
 * fills the name, options and best amount, and a click reads that tag back and passes it, with the
 * adapter position, to a DeptClickListener taken lazily from the adapter tags.
 */
package unnamed

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import com.environs.SsgApplication
import com.minolio.feature.product.detail.presentation.common.cmm.widget.CheckableConstraintLayout

class DeptViewHolder2(parent: ViewGroup, property: ViewHolderProperty) : BaseViewHolder<ProdSellingDeptBinding, SellingDeptItemUiData, WebPageHost, ItemListener>(
    ProdSellingDeptBinding.inflate(getInflater(parent), parent, false), property
) {
    interface DeptClickListener {
        fun onClickDept(position: Int, saleStrNo: String?)
    }

    init {
        itemView.setOnClickListener { onDeptClick(it) }
        // mutate() gives this row its own drawable state, so tinting it with the selector list
        // leaves other views that share the background unchanged.
        DrawableCompat.setTintList(
            itemView.background.mutate(),
            AppCompatResources.getColorStateList(
                SsgApplication.sActivityContext,
                R.color.pd_selector_selling_bg_color
            )
        )
    }

    private fun onDeptClick(view: View) {
        val tag = view.getTag(R.id.pd_id)
        // Clicks are ignored when the tag is missing, is not a String, or is blank.
        if (tag is String && !tag.isBlank()) {
            deptCallback?.onClickDept(absoluteAdapterPosition, tag)
        }
    }

    /**
     * Looked up on first access, which happens in onDeptClick, then cached for this holder.
     */
    private val deptCallback by lazy { createDeptCallback() }

    /**
     * If the tag under key 0 is missing or is not a DeptClickListener, this throws when
     * validBuildTypeForTest() is true and otherwise returns null, so clicks do nothing.
     */
    private fun createDeptCallback(): DeptClickListener? {
        return getAdapterTag(TAG_KEY_CLICK_DEPT_CALLBACK)
            ?.let { it as? DeptClickListener }
            ?: if (validBuildTypeForTest()) throw NullPointerException("getAdapterTag(TAG_KEY_CLICK_DEPT_CALLBACK) is null")
            else null
    }

    override fun onDataChanged(data: SellingDeptItemUiData, position: Int) {
        itemView.setTag(R.id.pd_id, data.saleStrNo)
        binding.apply {
            (itemView as CheckableConstraintLayout).setChecked(data.isCurrentSaleStrNo)
            tvDeptNm.text = data.deptNm
            data.options.let {
                // TextUtils.isEmpty treats null and empty alike; INVISIBLE keeps the options space
                // while vEmptyBar shows in its place.
                if (TextUtils.isEmpty(it)) {
                    tvOptions.visibility = View.INVISIBLE
                    vEmptyBar.visibility = View.VISIBLE
                } else {
                    tvOptions.visibility = View.VISIBLE
                    vEmptyBar.visibility = View.INVISIBLE
                    tvOptions.text = it
                }
            }
            data.bestAmt.let {
                if (TextUtils.isEmpty(it)) {
                    // Unlike the options, a missing best amount uses GONE, so it takes no space.
                    tvBestAmt.visibility = View.GONE
                } else {
                    tvBestAmt.visibility = View.VISIBLE
                    tvBestAmt.text =
                        StringUtils.toCommaFormat(it, itemView.context.getString(R.string.won))
                }
            }
        }
    }

    companion object {
        const val TAG_KEY_CLICK_DEPT_CALLBACK = 0
    }
}
