/*
 * Shows a titled product info section whose entries render in a nested vertical list. One inner
 * adapter is created per holder and reused on every bind. Each bind sets the title and its top
 * margin, then hands the holder's log data and the entry list to that adapter. Window attach and
 * detach, as well as explicit pause and resume calls, are all forwarded to the inner list.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ProductInfoViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BaseViewHolder<PrdInfoContainerBinding, PrdInfoRootUiData, WebPageHost, ItemListener>(
        PrdInfoContainerBinding.inflate(getInflater(parent), parent, false), property
    ), PausableView {

    private val infoAdapter = BaseSectionAdapter<PrdInfoUiData>(property).apply {
        definePrdInfoViews()
    }

    init {
        binding.rvInfos.apply {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
            adapter = infoAdapter
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.rvInfos.onResumeView()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.rvInfos.onPauseView()
    }

    override fun onPauseView() {
        binding.rvInfos.onPauseView()
    }

    override fun onResumeView() {
        binding.rvInfos.onResumeView()
    }

    override fun onDataChanged(data: PrdInfoRootUiData, position: Int) {
        binding.tvTitle.text = data.title

        // The cast assumes the title's parent supplies margin-capable layout params, and
        // reassigning them makes the new top margin take effect.
        binding.tvTitle.layoutParams = (binding.tvTitle.layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin = data.topMargin
        }

        infoAdapter.run {
            parentLogData = logData
            setData(data.infoList)
        }
    }
}
