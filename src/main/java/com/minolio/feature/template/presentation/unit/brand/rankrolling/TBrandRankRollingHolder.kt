/*
 * Shows a brand ranking in two parts: a fixed grid of brands and a rolling view that cycles
 * through brand names. The expand button switches between the rolling view with its bar and an
 * additional layout. The expand state is kept on the data object, and each bind sets it back to
 * collapsed unless useExpandAll is set. The rolling timer is stopped on pause, when expanding, and
 * after a useExpandAll bind, and it restarts on resume and on collapse. The show-all button logs
 * the click and then opens its link.
 */
package com.minolio.feature.template.presentation.unit.brand.rankrolling

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingInfoHolder
import com.talmetec.reacting.dao.UnitTextInfo
import unnamed.BaseViewHolder7
import unnamed.BrandRankAdapter
import unnamed.BrandRankRollingBinding
import unnamed.BrandRankRollingUiData
import unnamed.BaseUnitViewHolder as TemplateProperty
import unnamed.UrlOpener
import unnamed.getInflater
import unnamed.isValid

@StabilityInferred(parameters = 0)
class TBrandRankRollingHolder(
    parent: ViewGroup,
    property: TemplateProperty.ViewHolderProperty
) : BaseViewHolder7<BrandRankRollingBinding, BrandRankRollingUiData>(
    BrandRankRollingBinding.inflate(getInflater(parent), parent, false),
    property
) {

    private val brandAdapter = BrandRankAdapter(property)

    init {
        vBinding.rvBrand.run {

            // A horizontal grid with a span of 5 lays items out in five rows and fills columns
            // left to right, and the scroll overrides keep it from scrolling in either direction.
            layoutManager = object : GridLayoutManager(
                context, /* spanCount = */ 5,
                RecyclerView.HORIZONTAL, false
            ) {
                override fun canScrollHorizontally() = false
                override fun canScrollVertically() = false
                // Every child's width is forced to half the manager's width and any params are
                // accepted, e.g. a 720 px width gives two 360 px columns, which holds ten items in
                // five rows.
                override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
                    lp?.width = width / 2
                    return true
                }
            }
            isNestedScrollingEnabled = false
            itemAnimator = null

            adapter = brandAdapter

        }

        // Collapsing restarts the rolling timer before the view shows; expanding stops the timer
        // first, so no roll runs while the view is hidden.
        vBinding.btnExpand.setOnClickListener { view ->
            getItemData()?.let {
                if (it.isExpand) {
                    it.isExpand = false
                    vBinding.btnExpand.rotation = 0f
                    vBinding.vRollingBrandNm.run {
                        visibility = View.VISIBLE
                        onAttachView()
                    }
                    vBinding.vBar.visibility = View.VISIBLE
                    vBinding.layoutAdditional.visibility = View.GONE
                } else {
                    it.isExpand = true
                    vBinding.btnExpand.rotation = 180f
                    vBinding.vRollingBrandNm.run {
                        onDetachView()
                        visibility = View.INVISIBLE
                    }
                    vBinding.vBar.visibility = View.INVISIBLE
                    vBinding.layoutAdditional.visibility = View.VISIBLE
                }
            }
        }

        // 브랜드 더보기
        vBinding.btnAllShow.setOnClickListener { view ->
            getItemData()?.let {
                // The click is logged even when the link is invalid; only the URL opening depends
                // on isValid.
                sendReacting(
                    "t00060",
                    UnitTextInfo("tarea_addt_val", "순위_전체보기")
                )
                if (it.btnLinkUrl.isValid()) {
                    UrlOpener.openUrl(it.btnLinkUrl)
                }
            }
        }
    }

    /**
     * Pausing cancels the pending roll; resuming reschedules it, so the next change comes 1500 ms
     * after resume.
     */
    override fun onPauseView() {
        super.onPauseView()
        vBinding.vRollingBrandNm.onDetachView()
    }

    override fun onResumeView() {
        super.onResumeView()
        vBinding.vRollingBrandNm.onAttachView()
    }

    /**
     * startAutoRollingText returns early for an empty list, leaving the rolling view's previous
     * list and timer unchanged; the log callback looks up the brand id by the index currently
     * shown.
     */
    override fun onDataChanged(data: BrandRankRollingUiData, position: Int) {
        // 데이터 설정 해주기
        vBinding.vRollingBrandNm.startAutoRollingText(
            dataList = data.brandBestList,
            sendReactingLog = { index ->
                sendReacting(
                    "t00053",
                    ReactingInfoHolder(
                        ReactingInfoHolder.UnitInfoHolder(
                            "brand",
                            data.brandBestList[index].brandId,
                            ""
                        )
                    )
                )
            }
        )

        brandAdapter.setData(data.brandBestList, logData)

        vBinding.btnAllShow.text = data.btnTitleNm
        vBinding.tvTitle.text = data.titleNm

        // With useExpandAll, the button keeps its space but is hidden, and the additional layout
        // is always shown. The posted reset runs after this bind and cancels the timer that
        // startAutoRollingText has just scheduled.
        vBinding.btnExpand.visibility= if (data.useExpandAll) { View.INVISIBLE } else { View.VISIBLE }
        if (data.useExpandAll) {
            vBinding.vRollingBrandNm.post { resetRollingView() }
            vBinding.layoutAdditional.visibility = View.VISIBLE
        } else {
            // This branch applies the same collapsed state as a collapsing click, so a recycled
            // holder never keeps a previous item's expanded layout.
            data.isExpand = false
            vBinding.btnExpand.rotation = 0f
            vBinding.vRollingBrandNm.run {
                visibility = View.VISIBLE
                onAttachView()
            }
            vBinding.vBar.visibility = View.VISIBLE
            vBinding.layoutAdditional.visibility = View.GONE
        }
    }

    private fun resetRollingView() {
        vBinding.vRollingBrandNm.run {
            onDetachView()
            visibility = View.INVISIBLE
        }
        vBinding.vBar.visibility = View.INVISIBLE
    }
}
