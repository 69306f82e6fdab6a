/*
 * Shows deal items as a selectable list with an image, item number, name with a bold brand,
 * sold-out state and, depending on the board tab, a review or Q&A count. Clicking a row stores the
 * item index from its tag as the selection, tells the listener and rebinds every row so the marker
 * moves. The adapter keeps its own copy of the list, so it only sees new data through setDataList.
 */
package unnamed

import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.environs.SsgApplication

class ProductUnitAdapter2(
    dataList: ArrayList<DealItemData>,
    selectedPosition: Int,
    private val uiMode: BoardTabType,
    private val contract: OnItemClickListener,
) : RecyclerView.Adapter<ProductUnitAdapter2.ProductUnitViewHolder>() {

    private var items: ArrayList<DealItemData> = ArrayList()
    /**
     * Compared with each bound row's adapter position to decide which row shows the selection
     * marker.
     */
    private var selectedPosition: Int = 0

    init {
        this.setDataList(dataList)
        this.selectedPosition = selectedPosition
    }

    // Copies the list and drops the first entry whose itemIndex is -1
    fun setDataList(dataList: ArrayList<DealItemData>) {
        items = ArrayList(dataList)
        dataList.find { it.itemIndex == -1 }?.run {
            items.remove(this)
        }
    }

    override fun getItemCount() = items.size


    override fun onBindViewHolder(holder: ProductUnitViewHolder, position: Int) {
        // Positions outside the list bind nothing.
        items.getOrNull(position)?.run { holder.setData(this, position) }
    }

    inner class ProductUnitViewHolder(vBinding: DealSelectionExpandItemBinding) :
        BaseViewHolder5(vBinding.root) {

        init {
            // Holders are reused for different rows, so the click handler reads the row from the
            // tag written in setData instead of capturing it here.
            itemView.setOnClickListener(::onItemClick)
        }

        val vBinding: DealSelectionExpandItemBinding = vBinding

        private fun onItemClick(v: View) {
            (v.tag as Int).also {
                selectedPosition = it
                contract.onItemClicked(it)
                // The whole list is rebound because both the old and the new selected rows must
                // redraw.
                notifyDataSetChanged()
            }
        }

        fun setData(data: DealItemData, position: Int) = with(vBinding) {
            itemView.tag = data.itemIndex

            val productUnit = data.productUnit
            val item = productUnit?.itemUnit
            data.cmptItemList.imgUrl?.also {
                FrescoImageLoader.loadImage(401, sdItemImg, it, null)
            }

            val itemNum = data.itemNum
            tvItemNum.text = itemNum
            tvProductNum.text = itemNum
            val productNm = item?.itemNm
            val noranjiNm = item?.brandNm

            // A brand "Acme" and name "Soap" give "Acme Soap" with the brand bold when
            // getBoldString returns a value. With no brand, only the name is shown. With neither,
            // the text is empty.
            val itemNmString = SpannableStringBuilder().run {
                if (!noranjiNm.isNullOrEmpty()) {
                    append(getBoldString(noranjiNm) ?: noranjiNm)
                    append(" ")
                }
                append(productNm ?: "")
                return@run this
            }
            tvProductNm.text = itemNmString

            val repMediaData = productUnit?.repMediaData
            // Both branches set the overlay, text and dot, so a reused holder never keeps the last
            // row's sold-out state.
            if (repMediaData?.isSoldOut == true) {
                with(sdItemImg) {
                    hierarchy.setOverlayImage(
                        ResourcesCompat.getDrawable(
                            itemView.context.resources,
                            R.drawable.white_alpha75,
                            null,
                        )
                    )
                }

                vBinding.tvSoldOut.text = repMediaData.soldOutTxt
                vBinding.tvDot.visibility = View.VISIBLE
            } else {
                with(sdItemImg) {
                    hierarchy.setOverlayImage(
                        ResourcesCompat.getDrawable(
                            itemView.context.resources,
                            R.drawable.black_alpha3,
                            null,
                        )
                    )
                }
                vBinding.tvSoldOut.text = ""
                vBinding.tvDot.visibility = View.GONE
            }

            // The default tab always gives an empty count, which hides the counter below.
            val cnt = when (uiMode) {
                BoardTabType.DefaultTab -> ""
                BoardTabType.ReviewTab -> data.cmptItemList.recomRegCnt
                BoardTabType.QnaTab -> data.cmptItemList.qnaRegCnt
            }

            // The counter shows only for a nonzero number. toIntDef falls back to 0, so text that
            // is not a number hides it.
            if (cnt.isNullOrEmpty() || StringUtils.toIntDef(cnt, 0) == 0) {
                gpCount.visibility = View.GONE
            } else {
                gpCount.visibility = View.VISIBLE
                tvCount.text =
                        String.format(
                            SsgApplication.getContext()
                                .getString(R.string.deal_cmpt_selection_count),
                            StringUtils.toCommaFormat(cnt),
                        )
            }

            // isSelected also lets state-based drawables on the row follow the selection.
            if (selectedPosition == position) {
                vBinding.vSelection.visibility = View.VISIBLE
                itemView.isSelected = true
            } else {
                vBinding.vSelection.visibility = View.INVISIBLE
                itemView.isSelected = false
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductUnitViewHolder {
        val binding = DealSelectionExpandItemBinding.inflate(
            parent.getInflater(),
            parent,
            false,
        )
        return ProductUnitViewHolder(binding)
    }
}
