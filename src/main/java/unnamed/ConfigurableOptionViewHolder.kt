/*
 * Binds an option title and a nested horizontal list of option thumbnails. It also rebuilds that
 * list when the root view reports a configuration change. One adapter is made in init and reused,
 * and each bind or accepted configuration change runs the same steps: update the layout manager,
 * reattach the adapter, set the shown items, and scroll back to the first one. The option used
 * after a configuration change is read from itemView.tag, so the tag must hold the bound
 * OptionUiData.
 */
package unnamed

import android.content.res.Configuration
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tool.viewgroup.ConfigureConstraintLayout
import com.tool.viewgroup.ConfigureConstraintLayout.OnConfigurationChangedListener
import kotlin.math.roundToInt
import unnamed.OptionThumbnailAdapter as OptionAdapter

class ConfigurableOptionViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BaseViewHolder<ItemOptionBinding, OptionUiData, WebPageHost, ItemListener>(
        ItemOptionBinding.inflate(
            parent.getInflater(),
            parent,
            false
        ),
        property
    ),
    OnConfigurationChangedListener {
    private val optionAdapter: OptionAdapter

    private val imageSpace: Int =
        parent.resources.getDimension(R.dimen.pd_option_info_image_space).roundToInt()

    init {
        (itemView as? ConfigureConstraintLayout)?.setCallback(this@ConfigurableOptionViewHolder)

        // A local var lets the adapter made inside apply be handed to the val property once the
        // with block ends.
        var optionAdapter: OptionAdapter

        with(binding.rvOption) {
            isNestedScrollingEnabled = false
            isMotionEventSplittingEnabled = false //Row 중복 터치 방지
            // Without an item animator, swapping the whole list on rebind shows no change
            // animations.
            itemAnimator = null
            adapter = OptionAdapter(property).apply {
                optionAdapter = this
            }
        }

        this.optionAdapter = optionAdapter
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        newConfig ?: return
        // If the tag holds no OptionUiData, nothing is changed.
        val option = itemView.tag as? OptionUiData ?: return

        // The list is rebuilt only when updateOptionUiData returns true.
        if (updateOptionUiData(option)) {
            with(binding) {
                rvOption.updateLayoutManager(
                    space = imageSpace,
                    uiType = option.uiType
                )
                // The adapter is set again after the layout manager changes, and then it gets the
                // data.
                rvOption.adapter = optionAdapter
                optionAdapter.setData(option.showList)
                rvOption.scrollToPositionWithOffset(pos = 0)
            }
        }
    }

    fun setOptionUiHandle(optionUiHandle: ParamFunction<OptionItemUiData, Unit>) {
        optionAdapter.setOptionUiHandle(optionUiHandle)
    }

    /**
     * A null pool is passed through to the RecyclerView as is.
     */
    fun setRecycledViewPool(recycledViewPool: RecyclerView.RecycledViewPool?) {
        binding.rvOption.setRecycledViewPool(recycledViewPool)
    }

    override fun onDataChanged(data: OptionUiData, position: Int) {
        with(binding) {
            tvTitle.text = data.title
            rvOption.updateLayoutManager(space = imageSpace, uiType = data.uiType)
            rvOption.adapter = optionAdapter
            // The adapter gets this holder's log data before its items are replaced.
            optionAdapter.parentLogData = logData
            optionAdapter.setData(data.showList)
            rvOption.scrollToPositionWithOffset(pos = 0)
        }
    }
}
