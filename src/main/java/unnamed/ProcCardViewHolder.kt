package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * One product info card of the card-more layer: the card title over its info rows, laid out as
 * [ProductInfoViewHolder] lays them out on the detail page.
 */
class ProcCardViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BaseViewHolder7<PrdInfoContainerBinding, PrdInfoRootUiData>(
        PrdInfoContainerBinding.inflate(getInflater(parent), parent, false), property
    ) {

    private val infoAdapter = BaseSectionAdapter<PrdInfoUiData>(property).apply {
        definePrdInfoViews()
    }

    init {
        binding.rvInfos.apply {
            // The inner list leaves scroll handling to the layer's list.
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
            adapter = infoAdapter
        }
    }

    /**
     * Attach and detach mirror resume and pause, so inner rows pause while the card is off screen.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.rvInfos.onResumeView()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.rvInfos.onPauseView()
    }

    override fun onDataChanged(data: PrdInfoRootUiData, position: Int) {
        binding.tvTitle.text = data.title
        binding.tvTitle.layoutParams = (binding.tvTitle.layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin = data.topMargin
        }
        infoAdapter.run {
            parentLogData = logData
            setData(data.infoList)
        }
    }
}
