package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData

class BannerAdapter(
    private val property: ViewHolderProperty,
    itemWidth: Int,
) : BaseListAdapter<ProductViewHolder, TpmTogetherItem2InnerUiData>(
    property = property,
    itemWidth = itemWidth
) {

    /**
     * Returns null when getItem gives no item at this position.
     */
    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? {
        return getItem(position)?.logData
    }

    /**
     * viewType is ignored, so every row is a ProductViewHolder.
     */
    override fun onCreateInnerHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        return ProductViewHolder(
            parent = parent,
            property = property,
        )
    }

}
