/*
 * Shows one banner: an image, two titles in a shared color, an optional brand label and a vertical
 * list of related products. The constructor wires the image click and the nested list once.
 * onDataChanged then fills the views from each BannerUiData3 and hands its item list to the single
 * adapter this holder keeps.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class BannerViewHolder15(
    parent: ViewGroup,
    property: BaseUnitViewHolder.ViewHolderProperty
) : BaseViewHolder8<BannerBinding, BannerUiData3>(
    BannerBinding.inflate(parent.inflater, parent, false),
    property
) {
    /**
     * Created once per holder and reused, so each bind only replaces the adapter's data and does
     * not build a new list.
     */
    private val adapter = RelatedProductAdapter(property)

    init {
        binding.apply {
            sdvBanner.setOnClickListener {
                // currentData can be null before the first bind, and then a click neither sends
                // the log event nor opens a URL.
                currentData.also { data ->
                    data?.let {
                        sendReacting("t00001")
                        UrlOpener.openUrl(data.banrItemLnkdUrl)
                    }
                }
            }

            rvProdItem.run {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                adapter = this@BannerViewHolder15.adapter
            }
        }
    }

    private fun applyTitleColor(colrCdVal: Int) {
        binding.apply {
            tvMainTitleNm1.setTextColor(colrCdVal)
            tvSubTitleNm1.setTextColor(colrCdVal)
        }
    }

    override fun onDataChanged(data: BannerUiData3, position: Int) {
        setLogData(data.logData)
        binding.run {
            // Both edge views show when isSwipe is false and are removed from layout (GONE) when
            // it is true.
            vLeftEdge.visibility = if (!data.isSwipe) View.VISIBLE else View.GONE
            vRightEdge.visibility = if (!data.isSwipe) View.VISIBLE else View.GONE
            with(ProductImageBinder) {
                sdvBanner.setStoreImageData(data.imgData, 200)
            }

            tvMainTitleNm1.setTextWithVisibility(data.banrItemMainTitleNm1)
            // The subtitle passes View.INVISIBLE, unlike the main title, which relies on the
            // function's default.
            tvSubTitleNm1.setTextWithVisibility(data.banrItemSubTitleNm1, View.INVISIBLE)

            // The brand label is set to GONE when the second subtitle fails isValid, so it takes
            // no space.
            if (data.banrItemSubTitleNm2.isValid()) {
                lcBrand.visibility = View.VISIBLE
                lcBrand.setText(data.banrItemSubTitleNm2)
            } else {
                lcBrand.visibility = View.GONE
            }
            applyTitleColor(data.textColrCdVal)

            adapter.setData(data.itemList)
        }
    }
}
