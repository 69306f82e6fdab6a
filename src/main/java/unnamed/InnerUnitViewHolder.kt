/*
 * Binds a delivery widget item made of a title button, a description and a horizontal list of
 * widget entries filled through a TitleListAdapter. The constructor sets up the list and the
 * button click once. Each onDataChanged then builds a fresh adapter for the new data. The root
 * frame layout reports configuration changes back to this holder, which posts a full item refresh
 * and relayout of the list.
 */
package unnamed

import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.UnitTextInfo
import com.tool.viewgroup.ConfigureFrameLayout

class InnerUnitViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BaseViewHolder8<DeliveryWidgetBinding, TDeliveryWidget03UiData>(
        binding = DeliveryWidgetBinding.inflate(parent.inflater, parent, false),
        property = property
    ), ConfigureFrameLayout.ConfigurationCallback {
    override fun onConfigurationChanged(newConfig: Configuration?) {
        binding.rvWidget.run {
            // Runs on a later message-loop turn rather than inside the configuration callback
            // itself.
            post {
                refreshItems()
            }
        }
    }

    private val itemSpacing = 8 // 아이템 간의 여백
    private val edgeMargin: Int

    private var adapter: TitleListAdapter? = null

    companion object {
        private fun RecyclerView.refreshItems() {
            adapter?.notifyItemRangeChangedAll()
            requestLayout()
        }
    }

    init {
        // unit_edge를 픽셀 값으로 가져오기
        edgeMargin = binding.root.resources.getRawDimension(R.dimen.unit_edge).toInt()

        binding.flRoot.setCallback(this)
        binding.rvWidget.apply {
            isNestedScrollingEnabled = false
            itemAnimator = null
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

            // Clearing first keeps the spacing from being applied twice if a decoration is already
            // attached.
            removeAllItemDecorations()

            addItemDecoration(
                SpacingItemDecoration2(
                    edgeMargin,  // unit_edge를 좌우 여백으로 사용
                    itemSpacing
                )
            )
        }

        binding.btnTitle.setOnClickListener {
            currentData?.run {
                // Without a valid landing URL a click does nothing: no reacting log is sent and no
                // URL is opened.
                if (StringUtils2.isValid(btnLandingUrl)) {
                    val dataList = arrayOf(UnitTextInfo("text", btnTitle))
                    sendReacting("t00060", dataList)
                    UrlOpener.openUrl(btnLandingUrl)
                }
            }
        }
    }

    override fun onDataChanged(data: TDeliveryWidget03UiData, position: Int) {
        binding.run {
            btnTitle.run {
                val text = data.btnTitle
                // A null or empty title hides the button; otherwise the text is set before the
                // button is shown.
                visibility = if (text.isNullOrEmpty()) View.GONE else {
                    setText(text)
                    View.VISIBLE
                }
            }

            tvDesc.setTextWithVisibility(data.description)

            // A new adapter replaces the list's previous one on every bind, so no adapter state
            // carries over between data items.
            TitleListAdapter(property, data.uiSpec).also {
                rvWidget.adapter = it
                adapter = it
                it.setData(itemView.context, data.widgetList, data.radius)
            }

            AccessibilityUtils.setContentDescription(itemView, "${data.btnTitle}, ${data.description}")
        }
    }
}
