package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.tool.footer.FooterAppInfoView
import java.lang.ref.WeakReference

class FooterViewHolder2(
    parent: ViewGroup,
    property: BaseUnitViewHolder.ViewHolderProperty,
) : BaseUnitViewHolder(
    parent,
    LayoutIds.global_list_item_footer,
    property
) {
    private val loadingLayout: FrameLayout = itemView.findViewById(ViewIds.lyLoading)
    private val footerView: FooterAppInfoView = itemView.findViewById<FooterAppInfoView>(ViewIds.vFooter).apply {
        initView(property.bridgeCallback)
    }

    /**
     * A weak reference keeps the holder from holding the RecyclerView alive. It is null when the
     * parent is not a RecyclerView.
     */
    private val recyclerViewRef = WeakReference(parent as? RecyclerView)
    private fun runWhenFooterReady(action: () -> Unit) {
        // Height 0 means the footer is not laid out yet. INVISIBLE keeps its space so the
        // measurement made after post is valid.
        if (footerView.height == 0) {
            // Ensure methods that depend on footer height are called only once footer view is drawn
            footerView.visibility = View.INVISIBLE
            itemView.post { action.invoke() }
        } else {
            action.invoke()
        }
    }

    private fun showFooter() {
        loadingLayout.visibility = View.GONE
        footerView.visibility = View.VISIBLE
    }

    /**
     * loading ui를 노출하고 아이템의 높이를 화면을 채우는 높이로 바인딩 한다.
     * 리사이클러 뷰의 스크롤 내에서 footer 가 끝까지 적용되도록.
     */
    override fun setData(holderInfo: HolderInfo, position: Int) = when (holderInfo.data) {
        // Only true shows the loading filler. false or null shows the footer directly.
        true -> runWhenFooterReady(footerAdjustLoadingYn2())
        else -> showFooter()
    }

    private fun footerAdjustLoadingYn2(
        dd: FooterViewHolder2 = this,
    ): () -> Unit {
        return fun() {
            val parent = dd.recyclerViewRef.get()
            // Without a vertically scrolling layout manager no filler is computed and the footer
            // is shown.
            if (parent?.layoutManager == null || !parent.layoutManager!!.canScrollVertically()) {
                dd.showFooter()
                return
            }

            val footerActualTop: Int = dd.footerView.height
            val paddingTop: Int = parent.context.resources.getDimension(DimensionIds.appbar_total_height).toInt()

            // For example, scroll range 1500, footer 300 and app bar 200 give scrolled 1000. With
            // extent 1800, adjustedHeight is 800.
            val scrolled: Int = parent.computeVerticalScrollRange() - footerActualTop - paddingTop
            val scrollable: Int = parent.computeVerticalScrollExtent()
            val adjustedHeight: Int = scrollable - scrolled

            // A gap larger than half the list height is filled by the loading layout. Content
            // taller than the viewport shows the footer. Otherwise a footer hidden for measurement is
            // made visible again.
            when {
                adjustedHeight > parent.height / 2 -> {
                    dd.loadingLayout.layoutParams = dd.loadingLayout.layoutParams.apply { height = adjustedHeight }
                    dd.loadingLayout.visibility = View.VISIBLE
                }
                scrolled > scrollable -> dd.showFooter()
                else -> if (dd.footerView.visibility == View.INVISIBLE) dd.footerView.visibility = View.VISIBLE
            }
        }
    }
}
