/*
 * Binds the overlays of a product unit view: a check box or top benefit labels on the top side,
 * and a ranking badge or ad icon on the top right. Each view is looked up once and may be absent
 * from the layout, in which case its bind normally reports false. setData is the entry point: it
 * can first hide everything, then binds the top section and the top-right items. A shown check box
 * suppresses the benefits, and a bound ranking suppresses the ad icon unless an option forces one
 * side. User check changes are written back to the ProductUnit tagged on the check box.
 */
package unnamed

import android.view.View
import android.widget.CompoundButton

import com.minolio.feature.product.unit.data.entity.LabelInfo
import com.minolio.feature.product.unit.view.component.ProdUnitBottomBenefitView
import com.minolio.feature.product.unit.view.component.ProdUnitTopBenefitView
import com.minolio.feature.product.unit.view.ranking.RankingViewEmall
import com.minolio.feature.product.unit.view.ranking.RankingViewSsg
import com.tool.ad.AdIconView
import com.tool.component.CheckBoxComponent
import com.tool.component.constants.checkbox.CheckBoxCornerType
import com.tool.component.constants.checkbox.CheckBoxType
import unnamed.RankingSizeType as RankingSize

class ProductUnitComponentBinder(
    rootView: View,
    parentView: View,
    private val bridgeCallback: ScreenContext,
    rankInfo: LabelInfo? = null,
) {

    /**
     * Each of these views is optional in the inflated layout; findViewById yields null when the id
     * is missing, and every bind guards against that.
     */
    private val checkBox: CheckBoxComponent? = rootView.findViewById(R.id.cbCheckPm)
    private val topBenefitView: View? = rootView.findViewById(R.id.rvTopMarkMv)
    private val rankingView: View? = rootView.findViewById(R.id.vRankingNew)
    private val adIconView = rootView.findViewById<AdIconView?>(R.id.vAdIcon)

    fun bindRanking(unitData: ProductUnit, size: PmItemSize?): Boolean {
        // Visible whenever ranking data exists, even if its payload is not a RankingDao
        var isVisible =
            if (rankingView != null) {
                unitData.rankingData?.let { rankingData ->
                    (rankingData.data as? RankingDao)?.let {
                        rankingView.apply {
                            if (this is RankingViewSsg) {
                                // Only the RankingViewSsg variant is sized: an L item gets an L
                                // ranking, any other size including null gets M.
                                val rs = when (size) {
                                    PmItemSize.L -> {
                                        RankingSize.L
                                    }

                                    else -> {
                                        RankingSize.M
                                    }
                                }
                                setSize(rs)
                                setData(it)
                            } else if (this is RankingViewEmall) {
                                setData(it)
                            }
                        }
                    }
                    true
                } ?: false
            } else {
                false
            }
        rankingView?.applyVisibility(isVisible)
        return isVisible
    }

    private fun bindAdIcon(unitData: ProductUnit): Boolean {
        val isAdVisible = if (adIconView == null) {
            false
        } else {
            val repItem = unitData.repMediaData
            // The badge needs both flags on the representative media item; for example, an ad item
            // with isShowAdBadge false keeps the icon hidden.
            if (repItem.isAdItem && repItem.isShowAdBadge) {
                adIconView.setData(repItem.adInfoTxt)
                true
            } else {
                false
            }
        }
        adIconView?.applyVisibility(isAdVisible)

        return isAdVisible
    }

    fun bindCheckBox(unitData: ProductUnit, size: PmItemSize?): Boolean {
        // Visibility depends on whether the unit has a check listener, not on the view, so the
        // result is true even when the layout has no check box, and bindTopSection then still
        // hides the benefits.
        val isVisible = if (unitData.checkChangedListener != null) {
            checkBox?.apply {
                // Storing the unit as the tag lets onCheckChanged find which product the box
                // belongs to.
                tag = unitData
                isChecked = unitData.isChecked
                // Outside the Emall fit, an L item gets an XS rect box and any other size XXS;
                // inside it only the corner becomes rounded and the box type is left unchanged.
                if (!BenefitMapper.isEmallFit(bridgeCallback)) {
                    val type = when (size) {
                        PmItemSize.L -> {
                            CheckBoxType.XS
                        }

                        else -> {
                            CheckBoxType.XXS
                        }
                    }
                    checkBoxType = type
                    cornerType = CheckBoxCornerType.RECT
                } else {
                    cornerType = CheckBoxCornerType.ROUND_RECT
                }
            }
            true
        } else {
            false
        }
        checkBox?.applyVisibility(isVisible)
        return isVisible
    }

    fun bindTopRightItems(
        unitData: ProductUnit,
        pmItemSize: PmItemSize?,
        topRightItemVisible: PmTopRightItemVisibleOption?
    ) {
        // With an option, only one side is bound and the other hidden; if neither flag is true,
        // neither view is touched. Without an option, ranking wins and the ad icon is bound only
        // when no ranking was shown.
        if (topRightItemVisible != null) {
            if (topRightItemVisible.rankingVisibleOnly == true) {
                bindRanking(unitData, pmItemSize)
                adIconView?.applyVisibility(false)
            } else if (topRightItemVisible.adIconVisibleOnly == true) {
                bindAdIcon(unitData)
                rankingView?.applyVisibility(false)
            }
        } else {
            val isBound = bindRanking(unitData, pmItemSize)
            if (isBound) {
                adIconView?.applyVisibility(false)
            } else {
                bindAdIcon(unitData)
            }
        }
    }

    fun bindTopBenefits(unitData: ProductUnit, size: PmItemSize?): Boolean {
        // Needs both the view and a non-empty benefit list, otherwise the view is hidden and false
        // is returned.
        val isVisible = if (topBenefitView != null && unitData.topBenefits?.isNotEmpty() == true) {
            // onEach resizes the text and image components in place on the unit's own list: an L
            // item gets XS labels and L images, other sizes XXS labels and M images.
            val benefits = unitData.topBenefits?.onEach {
                (it.data as? TextComponent)?.apply {
                    componentOption = componentOption.updateSize(
                        when (size) {
                            PmItemSize.L -> LabelSize2.LABEL_XS
                            else -> LabelSize2.LABEL_XXS
                        }
                    )
                }
                (it.data as? ComponentImageData)?.apply {
                    componentOption = componentOption.updateSize(
                        when (size) {
                            PmItemSize.L -> LabelSize2.IMAGE_L
                            else -> LabelSize2.IMAGE_M
                        }
                    )
                }
            }

            // The same list goes to the top slot of a top-style view and to the bottom slot of a
            // bottom-style view; any other view type gets no data but is still made visible.
            when (topBenefitView) {
                is ProdUnitTopBenefitView -> {
                    topBenefitView.setData(null, benefits)
                }

                is ProdUnitBottomBenefitView -> {
                    topBenefitView.setData(benefits, null)
                }
            }
            true
        } else {
            false
        }
        topBenefitView?.applyVisibility(isVisible)
        return isVisible
    }

    fun bindTopSection(unitData: ProductUnit, size: PmItemSize?) {
        val isCheckBoxBind = bindCheckBox(unitData, size)
        // A shown check box takes the top spot, so the benefits are hidden instead of bound.
        if (isCheckBoxBind) {
            topBenefitView?.applyVisibility(false)
        } else {
            bindTopBenefits(unitData, size)
        }
    }

    private fun View.applyVisibility(isVisible: Boolean) {
        // Writes only when the state differs from the target; an INVISIBLE view counts as not
        // visible, so hiding it leaves it INVISIBLE rather than GONE.
        if ((visibility == View.VISIBLE) != isVisible) {
            visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    fun setData(
        data: ProductUnit,
        pmItemSize: PmItemSize?,
        pmTopRightItemVisible: PmTopRightItemVisibleOption? = null
    ) {
        // Collapsing hides the views first, but only a top-style benefit view is hidden here; the
        // binds below may show the check box, benefits, ranking or ad icon again.
        if (data.isCollapseTopBenefit) {
            checkBox?.applyVisibility(false)
            (topBenefitView as? ProdUnitTopBenefitView)?.applyVisibility(false)
            rankingView?.applyVisibility(false)
            adIconView?.applyVisibility(false)
        }
        bindTopSection(data, pmItemSize)
        bindTopRightItems(data, pmItemSize, pmTopRightItemVisible)

    }

    /**
     * Has no effect unless the benefit view is the top-style variant.
     */
    fun setGap(gapDp: Float) {
        (topBenefitView as? ProdUnitTopBenefitView)?.setGap(gapDp)
    }

    // Forwards user-initiated check changes to the product unit tagged on the check box
    private fun onCheckChanged(rootView: View, button: CompoundButton, checked: Boolean) =
        (checkBox ?: rootView).run {
            // isPressed filters out changes made in code, such as setting isChecked in
            // bindCheckBox, so restoring the state on rebind does not notify the listener.
            if (button.isPressed && tag is ProductUnit) {
                (tag as ProductUnit).run {
                    isChecked = checked
                    checkChangedListener?.onCheckedChanged(button, checked)
                }
            }
        }

    init {
        if (topBenefitView is ProdUnitTopBenefitView) {
            topBenefitView.initView(bridgeCallback, rankInfo)
            // Clicks on the benefit frame are forwarded to parentView, so tapping the labels acts
            // like tapping the product unit itself.
            topBenefitView.setOnClickFrameListener { v ->
                parentView.performClick()
            }
        } else if (topBenefitView is ProdUnitBottomBenefitView) {
            topBenefitView.initView(bridgeCallback)
            topBenefitView.setOnClickFrameListener { v ->
                parentView.performClick()
            }
        }

        // Registered once here; the listener reads the current unit from the tag, so rebinding
        // needs no new listener.
        checkBox?.setOnCheckedChangeListener { button, checked ->
            onCheckChanged(rootView, button, checked)
        }
    }

}
