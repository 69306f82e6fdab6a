/*
 * Renders one content card in a list: a banner image or video with ad and new badges, a main title
 * and a subtitle, an embedded product list and a like button. The constructor inflates the binding
 * and wires every click listener once. It also styles the badges and titles once, according to the
 * display mall. The handlers read boundData at click time, so a recycled holder always acts on the
 * item it currently shows. onDataChanged rebinds the banner, the products and the like state,
 * while onDataDuplicated and onResumeView refresh only the like state.
 */
package com.minolio.feature.template.presentation.unit.content.item

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import com.talmetec.reacting.dao.ReactingInfoHolder as ReactingAreaInfo
import com.video.view.AutoVideoView
import unnamed.ArrowItemAdapter
import unnamed.BannerData
import unnamed.BaseUnitViewHolder
import unnamed.BaseViewHolder7
import kr.co.minolio.R
import unnamed.CornerType
import unnamed.AccessibilityUtils
import unnamed.DensityUtils
import unnamed.LikeHelper
import unnamed.MathUtils3
import unnamed.SpacingItemDecoration2
import unnamed.TContentItemBinding
import unnamed.TContentItemUiData
import unnamed.UrlOpener
import unnamed.getBannerReplaceText
import unnamed.getInflater
import unnamed.isValid
import unnamed.setBold
import unnamed.setMedium
import unnamed.setRoundCorners
import unnamed.setTextWithVisibility
import unnamed.toPx
import unnamed.getDisplayMall

class TContentItemHolder(
    parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty,
) : BaseViewHolder7<TContentItemBinding, TContentItemUiData>(parent.getInflater().run {
    TContentItemBinding.inflate(
        this, parent, false
    )
}, property) {

    // Created once per holder and reused across binds; onDataChanged swaps in each item's product
    // list.
    val productAdapter = ArrowItemAdapter(property)

    init {
        binding.rvProduct.apply {
            // The product list is shown in full inside the unit, so it never scrolls on its own
            layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            addItemDecoration(SpacingItemDecoration2(8))
            // With nested scrolling off, scroll gestures inside the product list are left to the
            // outer list.
            isNestedScrollingEnabled = false
            // Without an animator, replacing the products on rebind does not run change
            // animations.
            itemAnimator = null
            // Stops a multi-touch gesture from being split across two product rows.
            isMotionEventSplittingEnabled = false
            adapter = productAdapter
        }
        binding.vImg.setOnClickListener {
            // Each handler receives the holder itself and returns early while nothing is bound.
            onImageClick(this, it)
        }
        binding.avvVideo.apply {
            setVideoListener(property.videoListener)
            setClickCallback {
                // A tap on the video goes through the image's click listener, so both taps share
                // the same reacting call and URL.
                onVideoClick(this@TContentItemHolder, it)
            }
        }
        binding.btnLike.setOnClickListener {
            onLikeClick(this, it)
        }
        binding.tvMainTitle.setOnClickListener {
            onTitleClick(this, it)
        }
        binding.tvSubTitle.setOnClickListener {
            onSubTitleClick(this, it)
        }

        // This styling runs only at construction, so a holder keeps it across rebinds. The else
        // branch sets each value the first branch changes, so neither branch leaves styling from
        // the other.
        if (displayMall.isEmartMallOrGrocery()) {
            binding.tvNew.apply {
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
                setRoundCorners(binding.tvNew.context.run { DensityUtils.dpToPx(this, 4f) })
                updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    // The dp value is converted to float pixels and then rounded, e.g. 6dp at
                    // density 2.0 gives 12px.
                    topMargin = MathUtils3.roundToInt(
                        binding.tvNew.context.run { DensityUtils.dpToPxInFloat(this, 6f) }
                    )
                    leftMargin = MathUtils3.roundToInt(
                        binding.tvNew.context.run { DensityUtils.dpToPxInFloat(this, 6f) }
                    )
                }
            }
            binding.adIcon.apply {
                setCornerType(CornerType.RADIUS)
                updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = MathUtils3.roundToInt(
                        binding.adIcon.context.run { DensityUtils.dpToPxInFloat(this, 6f) }
                    )
                    rightMargin = MathUtils3.roundToInt(
                        binding.adIcon.context.run { DensityUtils.dpToPxInFloat(this, 6f) }
                    )
                }
            }
            binding.tvMainTitle.setBold()
            binding.tvSubTitle.setTextColor(
                ContextCompat.getColor(itemView.context, R.color.gray600)
            )
        } else {
            binding.tvNew.apply {
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                setRoundCorners(0f)
                updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = 0
                    leftMargin = 0
                }
            }
            binding.adIcon.apply {
                setCornerType(CornerType.RECT)
                updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = 0
                    rightMargin = 0
                }
            }
            binding.tvMainTitle.setMedium()
            binding.tvSubTitle.setTextColor(
                ContextCompat.getColor(itemView.context, R.color.gray700)
            )
        }
    }

    private fun onLikeClick(holder: TContentItemHolder, view: View) {
        // Nothing happens without bound data or like info; the reacting code is sent before the
        // like state is toggled.
        val dataHolder = holder.boundData ?: return
        val likeInfo = dataHolder.likeInfo ?: return
        holder.sendReacting("t00003")
        LikeHelper.onLikeClick(likeInfo, holder.bridgeCallback, holder.binding.btnLike)
    }

    private fun onTitleClick(holder: TContentItemHolder, view: View) {
        val dataHolder = holder.boundData ?: return
        // Uses the same reacting code and URL as an image tap, but without the unit area info.
        holder.sendReacting("t00026")
        UrlOpener.openUrl(dataHolder.banr.origin.lnkdUrl)
    }

    private fun onSubTitleClick(holder: TContentItemHolder, view: View) {
        val dataHolder = holder.boundData ?: return
        holder.sendReacting("t00026")
        UrlOpener.openUrl(dataHolder.banr.origin.lnkdUrl)
    }

    private fun onImageClick(holder: TContentItemHolder, view: View) {
        val dataHolder = holder.boundData ?: return
        val itemId = dataHolder.banr.origin.itemId
        // unitInx is null when the log data or its area detail is absent, and it is passed on as
        // null.
        val unitInx = holder.logData?.tarea_dtl_info?.unit_inx
        holder.sendReacting(
            "t00026",
            ReactingAreaInfo(ReactingAreaInfo.UnitInfoHolder("banr", itemId, unitInx)),
        )
        UrlOpener.openUrl(dataHolder.banr.origin.lnkdUrl)
    }

    private fun onVideoClick(holder: TContentItemHolder, view: AutoVideoView) {
        holder.binding.vImg.performClick()
    }

    fun bindBanner(data: BannerData, isKeepTextAreaWhenEmpty: Boolean) {
        // Gives an 8dp corner when the banner is marked round and square corners otherwise.
        binding.avvVideo.setRoundCorners(if (data.isCornerRound) 8.toPx() else 0f)
        binding.avvVideo.setAspectRatio(data.ratio)
        binding.avvVideo.setData(data.videoData, logData)
        AccessibilityUtils.setContentDescription(binding.vImg, data.origin.getBannerReplaceText())
        binding.adIcon.isVisible = data.isAd
        binding.tvNew.isVisible = data.isNew
        // INVISIBLE keeps the title's space in the layout, so cards stay aligned; GONE releases
        // that space.
        binding.tvMainTitle.setTextWithVisibility(
            data.origin.maiTitleNm1, if (isKeepTextAreaWhenEmpty) View.INVISIBLE else View.GONE
        )
        binding.tvSubTitle.setTextWithVisibility(
            data.origin.subtitlNm1, if (isKeepTextAreaWhenEmpty) View.INVISIBLE else View.GONE
        )
    }

    override fun getVideoView(): View = binding.avvVideo

    override fun onResumeView() {
        super.onResumeView()
        (itemView.tag as? TContentItemUiData)?.likeInfo?.run {
            LikeHelper.updateLikeStatus(this, binding.btnLike)
        }
    }

    fun setAsSwipe() {
        // Clears all padding and fixes the card width at 308dp, e.g. 924px at density 3.0.
        binding.clMain.setPadding(0, 0, 0, 0)
        binding.clMain.updateLayoutParams<ViewGroup.LayoutParams> {
            width = MathUtils3.roundToInt(308.toPx())
        }
        binding.tvMainTitle.apply {
            updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // The 8dp end margins keep both titles off the narrowed card's right edge.
                marginEnd = MathUtils3.roundToInt(8.toPx())
            }
        }
        binding.tvSubTitle.apply {
            updateLayoutParams<ViewGroup.MarginLayoutParams> {
                marginEnd = MathUtils3.roundToInt(8.toPx())
            }
        }
    }

    override fun onDataChanged(data: TContentItemUiData, position: Int) {
        bindBanner(data.banr, data.isKeepTextAreaWhenEmpty)
        productAdapter.setData(data.productList)
        // The button is hidden when the like info is not valid. Its status is still updated
        // whenever likeInfo is non-null.
        binding.btnLike.isVisible = data.likeInfo.isValid()
        data.likeInfo?.run {
            LikeHelper.updateLikeStatus(this, binding.btnLike)
        }
    }

    // On a rebind of duplicated data, only the like status is refreshed. The banner, video and
    // product list are left as they are.
    override fun onDataDuplicated(data: TContentItemUiData, position: Int) {
        data.likeInfo?.run {
            LikeHelper.updateLikeStatus(this, binding.btnLike)
        }
    }
}
