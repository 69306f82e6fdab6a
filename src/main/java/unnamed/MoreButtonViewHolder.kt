/*
 * Binds one "more" button row: it shows the row's title and, when tapped, opens a collection layer
 * built from the row's data. The click listener is set once in init and reads the row data from
 * itemView.tag when the tap happens. Because of that, the listener needs no rebinding when the
 * holder is reused for another row.
 */
package unnamed

import android.view.ViewGroup
import com.tool.component.constants.button.ButtonCornerType

class MoreButtonViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
        BaseViewHolder7<MoreButtonViewBinding, MoreButtonUiData>(
                binding = MoreButtonViewBinding.inflate(parent.getInflater(), parent, false),
                property = property
        ) {
        init {
                // The corner shape is chosen once, when the holder is created, from the mall
                // check; rebinding a row does not change it.
                binding.btnMore.setCornerType(if (displayMall.isEmartMallOrGrocery()) ButtonCornerType.ROUND_RECT else ButtonCornerType.RECT)

                // If the tag is missing or is not MoreButtonUiData, a tap does nothing: no event
                // is sent and no layer opens.
                binding.btnMore.setOnClickListener {
                        (itemView.tag as? MoreButtonUiData)?.let { moreUiData ->
                                sendReacting("t00004")
                                // The new fragment gets tracking params only when the custom
                                // property provides category info; otherwise the layer opens
                                // without them.
                                CollectionLayerLauncher.addCollectionLayer(
                                        diData = moreUiData.moreData,
                                        logData = logData,
                                        bridgeCallback = bridgeCallback,
                                        onInstanceFragment = {
                                                (property.customProperty as? CategoryInfoProvider)?.categoryInfo?.setTrackingParams(it)
                                        }
                                )
                        }
                }

        }

        override fun onDataChanged(data: MoreButtonUiData, position: Int) {
                binding.btnMore.setText(data.title)
        }
}
