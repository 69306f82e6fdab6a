/*
 * Binds a sticky bar holding back and cart buttons, a horizontal anchor list driven by
 * AnchorAdapter, and a live message layout. Both buttons send a reacting log before acting.
 * setStickyData fills the anchors and records their total width, and configuration changes then
 * use that width to resize the transparent gaps between anchors. Pause and resume are passed on to
 * the live message layout.
 */
package unnamed

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ShapeDrawable
import android.view.View
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.minolio.feature.product.detail.presentation.common.livemsg.layout.LiveMsgMidLayout
import com.tool.viewgroup.ConfigureConstraintLayout
import androidx.recyclerview.widget.DividerItemDecoration

class AnchorBarViewHolder(
    rootView: View,
    uiHandle: ReactingActionListener,
    iFragmentState: FragmentState
) : BaseViewHolder5(rootView), PausableView, ConfigureConstraintLayout.OnConfigurationChangedListener {
    private val binding = StickyLayoutBinding.bind(rootView)
    private val adapter: AnchorAdapter
    // Total width taken by all anchors; 0 until sticky data is set
    private var anchorsWidth = 0

    init {
        (itemView as? ConfigureConstraintLayout)?.setCallback(this)
        bridgeCallback = iFragmentState
        binding.liveMsgMidLayout.setiFragmentState(iFragmentState)
        adapter = AnchorAdapter(uiHandle)
        binding.rvAnchors.adapter = adapter
        // Starts with the maximum anchor spacing, which updateDividerWidth may later narrow.
        addDividerDecoration()
        binding.bcBack.setOnClickListener {
            // The log is sent before the page closes.
            sendReacting("t00060", UnitTextInfo("tarea_addt_val", "뒤로가기"))
            uiHandle.onActionClosePage()
        }
        binding.vCart.setOnClickListener {
            sendReacting("t00060", UnitTextInfo("text", "장바구니"))
            CartActions.loadCartPage()
        }
    }

    override fun tryChangeRecyclable(): Boolean = false

    fun getHeight(): Int = itemView.height

    fun getLiveMidLayout(): LiveMsgMidLayout = binding.liveMsgMidLayout

    fun setStickyData(prodStickyData: ProdStickyData, logData: ReactingLogData?) {
        setLogData(logData)
        adapter.setAnchorDatas(prodStickyData.anchors, logData)
        binding.liveMsgMidLayout.setMidLiveMsgData(prodStickyData.liveInfoListData?.liveInfoList, prodStickyData.liveInfoListData?.siteNo)
        // For example, a dimension of 60px and 4 anchors gives 240.
        anchorsWidth = itemView.resources.getDimensionPixelOffset(R.dimen.pd_anchor_width) * prodStickyData.anchors.size
    }

    fun setCurPosition(position: Int) {
        adapter.setCurPosition(position)
    }

    fun isExist(anchor: Int): Boolean = adapter.isExist(anchor)

    private fun addDividerDecoration(width: Int = itemView.resources.getDimensionPixelSize(R.dimen.pd_anchor_max_space)) {
        // Clearing first makes each call replace the spacing instead of stacking a second gap.
        binding.rvAnchors.removeAllItemDecorations()
        // Orientation 0 is horizontal, and the transparent drawable draws nothing, so its
        // intrinsic width acts only as a gap.
        binding.rvAnchors.addItemDecoration(DividerItemDecoration(itemView.context, 0).apply {
            setDrawable(ShapeDrawable().apply {
                intrinsicWidth = width
                colorFilter = PorterDuffColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN)
            })
        })
    }

    // Spreads the free horizontal space between the anchors, capped at the maximum spacing
    private fun updateDividerWidth() {
        // Skips resizing until setStickyData has recorded a width.
        if (anchorsWidth == 0) {
            return
        }
        val width = DensityUtils.getDisplayWidth(itemView.context) -
                binding.bcBack.width -
                binding.vCart.width -
                itemView.resources.getDimensionPixelSize(R.dimen.pd_title_margin_left) -
                anchorsWidth
        // With n anchors there are n-1 gaps; more than one item avoids dividing by zero. For
        // example, 300px free and 4 anchors gives 100px per gap, capped at the maximum. Otherwise
        // the current spacing stays.
        if (width > 0 && adapter.itemCount > 1) {
            addDividerDecoration((width / (adapter.itemCount - 1))
                .coerceAtMost(itemView.resources.getDimensionPixelSize(R.dimen.pd_anchor_max_space)))
        }
    }

    override fun onPauseView() {
        super.onPauseView()
        binding.liveMsgMidLayout.onPauseView()
    }

    override fun onResumeView() {
        super.onResumeView()
        binding.liveMsgMidLayout.onResumeView()
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        // Resizes on any non-null configuration, reading nothing from it.
        newConfig?.let { updateDividerWidth() }
    }
}
