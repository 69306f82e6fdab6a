/*
 * Shows a titled, horizontally scrolling strip of option thumbnails inside a list row, with a
 * progress bar that tracks how far the strip has scrolled. Binding sets the title, rebuilds the
 * layout manager for the data's UI type, reattaches the shared thumbnail adapter and loads the
 * data's show list. A posted check then hides the progress bar when the strip cannot scroll. When
 * the row's layout reports a configuration change, the same rebuild runs again from the data
 * stored in the item view's tag and the strip returns to its start.
 */
package unnamed

import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.tool.viewgroup.ConfigureConstraintLayout
import com.tool.viewgroup.ConfigureConstraintLayout.OnConfigurationChangedListener

import kotlin.math.roundToInt
import unnamed.OptionInfoLayerBinding as OptionLayoutBinding
import unnamed.BaseViewHolder7 as BaseViewHolder

class OptionListViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BaseViewHolder<OptionLayoutBinding, OptionUiData>(
    OptionLayoutBinding.inflate(LayoutInflaterProvider.getInflater(parent), parent, false),
    property
), OnConfigurationChangedListener {

    /**
     * Spacing rounded to whole pixels once and passed to every layout-manager rebuild.
     */
    private val imageLayerSpace =
        parent.resources.getDimension(R.dimen.pd_option_info_image_layer_space).roundToInt()
    /**
     * One adapter instance lives as long as the holder and is reattached on each bind, not
     * recreated.
     */
    private val optionAdapter = OptionThumbnailAdapter(property).apply {
        // A tapped option goes to the layer's selection through its custom property.
        setOptionUiHandle { (property.customProperty as? OptionCustomProperty)?.iVM?.onOptionSelected(it) }
    }

    init {
        (itemView as? ConfigureConstraintLayout)?.setCallback(this)
        // The nested-scrolling, event-splitting and item-animator settings are applied once here
        // and are not set again on rebind.
        vBinding.rvOption.apply {
            isNestedScrollingEnabled = false
            setMotionEventSplittingEnabled(false)
            itemAnimator = null
            adapter = optionAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    try {
                        // Visible width plus scrolled offset gives the right edge of the viewport
                        // in scroll units.
                        val extent = computeHorizontalScrollExtent() + computeHorizontalScrollOffset()
                        val range = computeHorizontalScrollRange()
                        // With an extent of 300, an offset of 500 and a range of 1000, the right
                        // edge is at 800, so the bar shows 80.
                        val percentage = (extent.toFloat() / range * 100).roundToInt()
                        vBinding.progressBar.progress = percentage
                    } catch (e: Exception) {
                        // If range and extent are both zero, the division yields NaN and
                        // roundToInt throws, which ends up here and hides the bar.
                        vBinding.progressBar.visibility = View.GONE
                    }
                }
            })
        }
    }

    /**
     * Checking both directions means a strip scrolled to either end still counts as scrollable.
     */
    private fun updateProgressVisibility() {
        val isScrollable = vBinding.rvOption.canScrollHorizontally(-1) ||
                vBinding.rvOption.canScrollHorizontally(1)
        vBinding.progressBar.visibility = if (isScrollable) View.VISIBLE else View.GONE
    }

    /**
     * Posting moves the check to a later main-thread message, so canScrollHorizontally sees the
     * list after the new data has been laid out.
     */
    fun postProgressUpdate() {
        vBinding.rvOption.post {
            updateProgressVisibility()
        }
    }

    /**
     * Does nothing when the configuration is null, when the tag holds no OptionUiData, or when
     * updateOptionUiData returns false.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        newConfig ?: return

        (itemView.tag as? OptionUiData)?.let { data ->
            if (updateOptionUiData(data)) {
                vBinding.rvOption.updateLayoutManager(
                    imageLayerSpace,
                    data.uiType
                )
                // Reassigning the same adapter after the layout-manager rebuild makes the list
                // create its item views again.
                vBinding.rvOption.adapter = optionAdapter

                optionAdapter.setData(data.showList)
                postProgressUpdate()
                // Returns the strip to its first item, because scroll offsets from the old layout
                // no longer match.
                vBinding.rvOption.scrollToPositionWithOffset(0)
            }
        }
    }

    fun setRecycledViewPool(recycledViewPool: RecyclerView.RecycledViewPool?) {
        vBinding.rvOption.setRecycledViewPool(recycledViewPool)
    }

    override fun onDataChanged(data: OptionUiData, position: Int) {
        vBinding.tvTitle.text = data.title
        vBinding.rvOption.apply {
            updateLayoutManager(
                imageLayerSpace,
                data.uiType
            )

            adapter = optionAdapter
            // Passes the holder's current log data down, so thumbnails are logged under the row
            // they appear in.
            optionAdapter.parentLogData = logData

            optionAdapter.setData(data.showList)
            postProgressUpdate()
        }
    }

    /**
     * The data is unchanged, so the thumbnails are only redrawn and the layout manager is not
     * rebuilt.
     */
    override fun onDataDuplicated(data: OptionUiData, position: Int) {
        super.onDataDuplicated(data, position)
        optionAdapter.notifyDataSetChanged()
    }
}
