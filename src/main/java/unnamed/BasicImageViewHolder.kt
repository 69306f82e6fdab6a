/*
 * Shows a product unit inside a container whose inner layout is inflated asynchronously. The
 * constructor starts an AsyncLayoutInflater for a layout chosen from the bridge callback. When
 * inflation finishes, onViewInflated builds an inner holder, binds any ProductUnit already in
 * itemView.tag, and posts a swap of clContent's children for the inner holder's view. Until that
 * callback runs, currentHolder is null, so data binding does nothing and getVideoView returns
 * null.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.minolio.feature.product.unit.data.entity.GlobalUnitSet

class BasicImageViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BaseViewHolder<BasicImageBinding, ProductUnit, WebPageHost, ItemListener>(
    BasicImageBinding.inflate(parent.getInflater(), parent, false),
    property
), ViewPoolSettable {

    /**
     * Stays null until the async inflation callback succeeds; if createHolder throws, it stays
     * null for the life of this holder.
     */
    private var currentHolder: BaseViewHolder4<*, ProductUnit>? = null

    override fun getVideoView(): View? = currentHolder?.videoView

    init {
        // The layout id depends on property.bridgeCallback, so holders created with different
        // callbacks can inflate different layouts.
        val unitXml = UnitItemBindingFactory.getBasicImageItemXml(property.bridgeCallback)
        val inflater = AsyncLayoutInflater(itemView.context)
        inflater.inflate(unitXml, itemView as ViewGroup, ::onViewInflated)
    }

    private fun onViewInflated(view: View, resId: Int, parent: ViewGroup?) {
        try {
            currentHolder = createHolder(view)
            // A ProductUnit already in itemView.tag is bound to the new holder at once; any other
            // tag type is skipped.
            itemView.tag?.let {
                if (it !is ProductUnit) return@let
                onDataChanged(it, bindingAdapterPosition)
            }
            // The swap into clContent is posted rather than run inline, so it happens on a later
            // pass of the parent's message queue; with a null parent the content is never
            // attached.
            parent?.post {
                refreshContent()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun refreshContent() {
        with(binding) {
            clContent.removeAllViews()
            clContent.addView(currentHolder?.itemView, ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        }
    }

    /**
     * The FOOD unit set gets ProductUnitViewHolder7; every other set, including an unknown one,
     * falls back to ProdUnitViewHolder.
     */
    private fun createHolder(view: View): BaseViewHolder4<*, ProductUnit> {
        return when (UnitSetResolver.getUnitSet(property.bridgeCallback)) {
            GlobalUnitSet.FOOD -> ProductUnitViewHolder7(view, property)
            else -> ProdUnitViewHolder(view, property)
        }
    }

    override fun setViewPool(pool: RecyclerView.RecycledViewPool) {

    }

    /**
     * The data is also stored as the inner view's tag, and logData is copied over before binding
     * so the inner holder can read it.
     */
    override fun onDataChanged(data: ProductUnit, position: Int) {
        currentHolder?.let {
            it.itemView.tag = data
            it.logData = logData
            it.onDataChanged(data, position)
        }
    }

}
