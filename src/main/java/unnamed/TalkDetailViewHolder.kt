/*
 * Binds one talk post: badge, optional label, title, writer, date, text and a paged image viewer
 * with a two-digit page counter. The pager callback tracks dragging so that banner logging fires
 * only for pages the user swipes to. Both the callback and the action button read the post from
 * itemView.tag rather than from the bound argument. The action button opens an edit/delete layer
 * for editable posts, sends logged-out users to login, or opens the report web view. Its tag holds
 * the label string that onDataChanged sets for the click log.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.talmetec.reacting.dao.ReactingInfoHolder
import com.talmetec.reacting.dao.UnitTextInfo
import com.environs.SsgApplication
import com.melvetix.vm.GlobalViewModel
import com.minolio.feature.nontemplate.grocery.community.talk.unit.content.edit.TalkEditLayerFragment
import java.util.Locale

/** 톡 상세 */
internal class TalkDetailViewHolder(parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty) :
    CustomPropertyViewHolder<TalkDetailBinding, TalkContentUiData>(
        TalkDetailBinding.inflate(parent.inflater, parent, false),
        property
    ) {

    /**
     * One adapter is kept for the holder's lifetime; each bind replaces its data.
     */
    private val pageAdapter = ImageListAdapter()

    init {
        binding.vpContent.apply {
            // The ViewPager2's first child is its internal RecyclerView, so overscroll is turned
            // off there.
            getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
            offscreenPageLimit = 1
            adapter = pageAdapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Set when a drag starts and cleared on idle. Page selections made in code, like
                // the reset in onDataChanged, therefore log nothing.
                var isDragging = false

                override fun onPageScrollStateChanged(state: Int) {
                    when (state) {
                        ViewPager2.SCROLL_STATE_IDLE -> {
                            if (isDragging) {
                                isDragging = false
                            }
                        }

                        ViewPager2.SCROLL_STATE_DRAGGING -> isDragging = true
                    }
                }

                override fun onPageSelected(position: Int) {
                    // The counter updates on every selection, user or programmatic.
                    updateCurrentPage(position)

                    // 유저에 의해서 페이징이 이루어질때만 로깅이 쌓임.
                    if (isDragging) {
                        // 배너 로깅
                        (itemView.tag as? TalkContentUiData)
                            ?.contentImageList?.getOrNull(position)
                            ?.let { imageItem ->
                                sendReacting(
                                    "t00001", ReactingInfoHolder(
                                        unitInfo = ReactingInfoHolder.UnitInfoHolder(
                                            unitType = "banr",
                                            unitId = imageItem.imageId,
                                            unitIndex = ""
                                        )
                                    )
                                )
                            }
                    }
                }
            })
        }

        // The click log takes its label from the button's tag, falling back to an empty string
        // before onDataChanged has set it.
        binding.bcAction.setOnClickListener {
            (itemView.tag as? TalkContentUiData)?.let { item ->
                sendReacting(
                    "t00060",
                    UnitTextInfo("tarea_addt_val", (binding.bcAction.tag as? String) ?: "")
                )

                // Editable posts open a layer. Its modify action opens the update URL with a
                // refresh that calls refreshData when the view model is a GlobalViewModel. Its
                // delete action shows a confirmation dialog whose callback calls onDeleteAction.
                if (item.actionType == ContentActionType.EDIT) {
                    FragmentStackManager2.addScreen(
                        SsgApplication.sActivityContext,
                        TalkEditLayerFragment.newInstance(
                            displayMall = displayMall,
                            onModifyAction = {
                                openWebViewLayer(
                                    url = item.updateUrl,
                                    displayMall = displayMall,
                                    refresh = { (ivm as? GlobalViewModel)?.refreshData() })
                            },
                            onDeleteAction = {
                                showServiceDialog(itemView.context, StringResourceIds.talk_detail_delete_message) {
                                    ivm?.onDeleteAction()
                                }
                            }
                        )
                    )
                } else if (LoginChecker.isLogin().not()) {
                    // Reporting requires login, so logged-out users get the login screen instead
                    // of the report URL.
                    FragmentStackManager2.showLoginScreen(bridgeCallback.getFragmentActivity())
                } else {
                    openWebViewLayer(item.reportUrl, displayMall)
                }
            }
        }
    }

    /**
     * Used only for more than one image: sets both counter fields and reveals the counter. For
     * example, 3 images at page 0 show "01" and "03".
     */
    fun updatePageCount(size: Int) = with(binding) {
        updateCurrentPage(vpContent.currentItem)
        tvTotalPage.text = String.format(Locale.KOREA, "%02d", size)
        clPagerContainer.visibility = View.VISIBLE
    }

    fun updateCurrentPage(position: Int) {
        binding.tvCurPage.text = String.format(Locale.KOREA, "%02d", position + 1)
    }

    override fun onDataChanged(data: TalkContentUiData, position: Int) = binding.run {
        lcBadge.setBadge(data.badge)
        val label = data.label
        if (label.isNotEmpty()) {
            lcLabel.setText(label)
            lcLabel.visibility = View.VISIBLE
        } else {
            lcLabel.visibility = View.GONE
        }

        (if (data.actionType == ContentActionType.EDIT) StringResourceIds.talk_detail_edit else StringResourceIds.talk_detail_report).let { actionType ->
            bcAction.tag = itemView.context.getString(actionType); bcAction.setText(actionType)
        }

        tvTitle.text = data.title
        tvWriterId.setTextWithVisibility(data.writerId)
        tvWrittenDate.setTextWithVisibility(data.writtenDate)

        val contentImageList = data.contentImageList
        if (!contentImageList.isNullOrEmpty()) {
            pageAdapter.setData(contentImageList)
            // Resets to the first page without animation so a reused holder does not keep the
            // previous post's page. Because no drag is in progress, this selection is not logged.
            vpContent.setCurrentItem(0, false)
            vpContent.visibility = View.VISIBLE

            // The counter shows only for several images; one image hides it, and no images hide
            // both pager and counter. The content text is set in every branch.
            if (contentImageList.size > 1) {
                updatePageCount(contentImageList.size)
                tvContent.setTextWithVisibility(data.content)
            } else {
                clPagerContainer.visibility = View.GONE
                tvContent.setTextWithVisibility(data.content)
            }
        } else {
            vpContent.visibility = View.GONE
            clPagerContainer.visibility = View.GONE
            tvContent.setTextWithVisibility(data.content)
        }
    }
}
