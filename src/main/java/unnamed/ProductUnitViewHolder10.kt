/*
 * Binds a recommended-event card to one of two layouts, chosen by the unit set: NON_FOOD uses the
 * non-food binding and any other set uses the twin binding. Both bindings expose the same fields,
 * so onDataChanged routes either one to bindFields. bindFields stores the link URL as a tag on the
 * item view. A click reads that tag, sends a reacting log and opens the URL.
 */
package unnamed

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.facebook.drawee.view.SimpleDraweeView
import com.minolio.feature.product.unit.data.entity.GlobalUnitSet

class ProductUnitViewHolder10(
    view: View, property: BaseUnitViewHolder.ViewHolderProperty
) : BaseViewHolder<ViewBinding, RecomEventUiData, WebPageHost, ItemListener>(
    run {
        /**
         * The binding type is fixed when the holder is built and never changes when the holder is
         * rebound.
         */
        if (UnitSetResolver.getUnitSet(property.bridgeCallback) == GlobalUnitSet.NON_FOOD) {
            RecomEventNonFoodBinding.bind(view)
        } else {
            RecomEventTwinBinding.bind(view)
        }
    },
    property
) {

    init {
        itemView.setOnClickListener { openLinkOnClick(this, it) }
    }

    override fun onDataChanged(data: RecomEventUiData, position: Int) {
        // Any binding other than these two leaves the view unchanged.
        when (val binding = this.binding) {
            is RecomEventNonFoodBinding -> {
                bindFields(
                    data = data,
                    sdImage = binding.sdImage,
                    tvTitle = binding.tvTitle,
                    tvDesc = binding.tvDesc,
                    tvEndDate = binding.tvEndDate
                )
            }
            is RecomEventTwinBinding -> {
                bindFields(
                    data = data,
                    sdImage = binding.sdImage,
                    tvTitle = binding.tvTitle,
                    tvDesc = binding.tvDesc,
                    tvEndDate = binding.tvEndDate
                )
            }
        }
    }

    private fun bindFields(
        data: RecomEventUiData,
        sdImage: SimpleDraweeView,
        tvTitle: TextView,
        tvDesc: TextView,
        tvEndDate: TextView
    ) {
        // The tag is rewritten on every bind, so a recycled holder opens the link of its current
        // data.
        itemView.setTag(ViewIds.pd_url, data.linkUrl)
        // A null image URL is passed as an empty string.
        FrescoImageLoader.loadImage(
            101,
            sdImage,
            data.imgUrl ?: "",
            null
        )
        tvTitle.text = data.title
        tvDesc.setTextWithVisibility(data.subTitle)
        tvEndDate.text = data.endDate
    }

    companion object {

        fun openLinkOnClick(holder: ProductUnitViewHolder10, v: View) {
            // Only a non-empty String tag counts; a missing or empty link makes the click do
            // nothing.
            val taretUrl = v.getTag(ViewIds.pd_url)?.takeIf { it is String && !TextUtils.isEmpty(it) }
            if (taretUrl != null) {
                // The reacting log is sent before the URL is opened.
                holder.sendReacting("t00052")
                UrlOpener.openUrl((taretUrl as String?)!!)
            }
        }
    }
}
