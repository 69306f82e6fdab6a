/*
 * Builds a holder list with one ProcCardViewHolder entry per data item, followed by a
 * FooterViewHolder3 entry when the layer has footer text.
 */
package unnamed

import com.minolio.feature.product.detail.data.entity.cmm.prdinfo.PrdLayerInfoRoot

/**
 * Returns null for empty data, so no footer is added then.
 */
fun procCardMoreList(
    data: ArrayList<PrdInfoRootUiData>,
    layerPop: PrdLayerInfoRoot?
): ArrayList<HolderInfo>? = (if (data.isEmpty()) null else data)?.let { orgData ->
    ArrayList<HolderInfo>().apply {
        orgData.forEach {
            add(ItemViewFactory.create(ProcCardViewHolder::class.java, it))
        }
        layerPop?.footerTxt?.let {
            add(ItemViewFactory.create(FooterViewHolder3::class.java, it))
        }
    }
}
