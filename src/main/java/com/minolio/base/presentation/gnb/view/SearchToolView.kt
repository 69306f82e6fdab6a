/*
 * Shows a search-tools layer with QR, lens and voice-search buttons over a dimmed backdrop, styled
 * per display mall. The binding is inflated and listeners are attached once in init.
 * setDisplayMall restyles the icon area, tints, text, divider and button visibility from GnbStyles
 * keyed by the mall's siteNo, and stores the mall that later taps report. Each tap is logged
 * through ReactingLogger and then forwarded to SearchToolCallback, while onCreateAnimator builds
 * the show and hide transitions for whoever hosts the view.
 */
package com.minolio.base.presentation.gnb.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout

import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.ImageViewCompat
import androidx.databinding.DataBindingUtil

import unnamed.AreaCode
import unnamed.CubicBezierInterpolator
import com.melvetix.data.DisplayMall
import kr.co.minolio.R
import unnamed.GnbStyles
import unnamed.LayoutIds
import unnamed.ReactingBuilders as LogData
import com.talmetec.reacting.dao.UnitTextInfo as LogParam
import com.talmetec.reacting.dao.ReactingLogData as LogUnit
import unnamed.MallManager
import unnamed.BridgeCallback
import unnamed.ReactingLogger
import unnamed.RoundedTileDrawable
import unnamed.CommType as SearchEventSection
import unnamed.SearchResources
import unnamed.SearchToolBinding

class SearchToolView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: SearchToolBinding
    /**
     * Starts as MallManager's top display mall, so a tap before setDisplayMall still reports a
     * mall; each setDisplayMall call replaces it.
     */
    private var displayMall: DisplayMall
    /**
     * Both callbacks are optional; with none set, taps are still logged with the plain
     * sendReacting call but nothing is forwarded.
     */
    private var callback: SearchToolCallback? = null
    private var bridgeCallback: BridgeCallback? = null

    init {
        val inflater = LayoutInflater.from(context)
        binding = SearchToolBinding.inflate(inflater, this, true)
        displayMall = MallManager.getTopDisplayMall()
        // Listeners read callback, bridgeCallback and displayMall at click time, so values set
        // after construction apply to later taps.
        setListener()
    }

    interface SearchToolCallback {
        fun onClose()
        fun onClickIcon(displayMall: DisplayMall, iconIndex: Int) // 0: 렌즈 / 1: QR / 2: 음성검색
        fun onClickRecomItem(keyword: String)
    }

    fun setBridgeCallback(bridgeCallback: BridgeCallback?) {
        this.bridgeCallback = bridgeCallback
    }

    fun setCallback(callback: SearchToolCallback) {
        this.callback = callback
    }

    fun setDisplayMall(displayMall: DisplayMall) {
        this.displayMall = displayMall
        // siteNo drives every style lookup below, and all of them are reapplied on each call, so
        // calling again with another mall fully restyles the view.
        val key = displayMall.siteNo

        // icon bg
        binding.flIconArea.background = if (key == "6009") {
            val bitmap = BitmapFactory.decodeResource(resources, SearchResources.getSearchHomeBackgroundRes(displayMall))
            BitmapDrawable(resources, bitmap).apply {
                setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
            }.let {
                // The corner value is 40dp converted to pixels, e.g. 120px on a screen with
                // density 3.0.
                RoundedTileDrawable(it.bitmap, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, resources.displayMetrics))
            }
        } else {
            val bgColor = GnbStyles.getGnbResIds(key)?.get("RES_GNB_BACKGROUND") ?: 0
            (ResourcesCompat.getDrawable(resources, R.drawable.shape_new_service_popup_search_icon_bg, null) as GradientDrawable).apply {
                setColor(ResourcesCompat.getColor(resources, bgColor, null))
            }
        }

        // icon color
        if (GnbStyles.getGnbSearchIconResIds(key) == 1) {
            ImageViewCompat.setImageTintList(binding.imgQR, ColorStateList.valueOf(Color.WHITE))
            ImageViewCompat.setImageTintList(binding.imgLens, ColorStateList.valueOf(Color.WHITE))
            ImageViewCompat.setImageTintList(binding.imgVoiceSearch, ColorStateList.valueOf(Color.WHITE))
        }
        else {
            ImageViewCompat.setImageTintList(binding.imgQR, ColorStateList.valueOf(Color.BLACK))
            ImageViewCompat.setImageTintList(binding.imgLens, ColorStateList.valueOf(Color.BLACK))
            ImageViewCompat.setImageTintList(binding.imgVoiceSearch, ColorStateList.valueOf(Color.BLACK))
        }

        // text color
        val textColor = GnbStyles.getGnbSearchTextColor(key)
        binding.txtQR.setTextColor(textColor)
        binding.txtLens.setTextColor(textColor)
        binding.txtVoiceSearch.setTextColor(textColor)

        // divider color
        val lineColor = GnbStyles.getGnbSearchIconLineColor(key)
        // If the icon area has no divider drawable, nothing is coloured; PorterDuff SRC replaces
        // the divider's pixels with lineColor.
        binding.flIconArea.dividerDrawable?.colorFilter = PorterDuffColorFilter(lineColor, PorterDuff.Mode.SRC)

        // icon visibility
        val iconVisibility = GnbStyles.getGnbSearchIconVisibility(key)

        // Indices 0, 1 and 2 map to QR, lens and voice in that order, which differs from the
        // iconIndex order passed to onClickIcon, and the array needs at least three entries. Any
        // value other than VISIBLE, including INVISIBLE, becomes GONE so the remaining buttons
        // close up.
        binding.btnQR.visibility = if (iconVisibility[0] == View.VISIBLE) View.VISIBLE else View.GONE
        binding.btnLens.visibility = if (iconVisibility[1] == View.VISIBLE) View.VISIBLE else View.GONE
        binding.btnVoiceSearch.visibility = if (iconVisibility[2] == View.VISIBLE) View.VISIBLE else View.GONE
    }

    private fun setListener() {
        // layout
        binding.vDim.setOnClickListener { callback?.onClose() }

        // icon
        // QR
        binding.btnQR.setOnClickListener {
            // Each icon tap logs the area and action labels first, then sends a detailed t00060
            // event only when a bridge callback is set, and forwards to the callback last, here
            // with index 1 for QR.
            ReactingLogger.sendReacting("공통", "검색도구_레이어", "QR바코드_클릭")
            bridgeCallback?.let {
                ReactingLogger.sendReacting(
                    "t00060",
                    LogData.createBuilder(it, "00013_000000001", SearchEventSection.SRCHWD,
                        dtlInfo = LogUnit.Builder("text").setUnitText(LogParam("tarea_addt_val", "QR바코드")))
                        .setTareaCdOld(AreaCode("공통", "검색도구_레이어")).get(),
                    "QR바코드_클릭"
                )
            }
            callback?.onClickIcon(displayMall, 1)
        }
        // 렌즈
        binding.btnLens.setOnClickListener {
            ReactingLogger.sendReacting("공통", "검색도구_레이어", "SSG렌즈_클릭")
            bridgeCallback?.let {
                ReactingLogger.sendReacting(
                    "t00060",
                    LogData.createBuilder(it, "00013_000000001", SearchEventSection.SRCHWD,
                        dtlInfo = LogUnit.Builder("text").setUnitText(LogParam("tarea_addt_val", "SSG렌즈")))
                        .setTareaCdOld(AreaCode("공통", "검색도구_레이어")).get(),
                    "SSG렌즈_클릭"
                )
            }
            // Lens reports index 0, matching the callback's index order rather than the visibility
            // array's order.
            callback?.onClickIcon(displayMall, 0)
        }
        // 음성검색
        binding.btnVoiceSearch.setOnClickListener {
            ReactingLogger.sendReacting("공통", "검색도구_레이어", "음성검색_클릭")
            bridgeCallback?.let {
                ReactingLogger.sendReacting(
                    "t00060",
                    LogData.createBuilder(it, "00013_000000001", SearchEventSection.SRCHWD,
                        dtlInfo = LogUnit.Builder("text").setUnitText(LogParam("tarea_addt_val", "음성검색")))
                        .setTareaCdOld(AreaCode("공통", "검색도구_레이어")).get(),
                    "음성검색_클릭"
                )
            }
            // Voice search reports index 2.
            callback?.onClickIcon(displayMall, 2)
        }
    }

    /**
     * Returns an animator that has not been started, so the caller starts it. lyTotalArea's height
     * is read when the animator is built, so the panel must already be laid out, otherwise its
     * bottom edge animates between 0 and 0.
     */
    fun onCreateAnimator(visible: Boolean): Animator {
        return if (visible) {
            val d1 = ObjectAnimator.ofFloat(binding.vDim, View.ALPHA, 0f, 1f)
            // Animates the bottom edge through setBottom, from 0 to the panel's height, over 220
            // ms.
            val d2 = ObjectAnimator.ofInt(binding.lyTotalArea, "bottom", 0, binding.lyTotalArea.height)
            val d3 = ObjectAnimator.ofFloat(binding.lyTotalArea, View.ALPHA, 0f, 1f)

            d1.duration = 220
            d1.interpolator = CubicBezierInterpolator(PointF(.4f, 0f), PointF(.2f, 1f))

            d2.duration = 220
            d2.interpolator = CubicBezierInterpolator(PointF(.4f, 0f), PointF(.2f, 1f))

            // The fade-in lasts only 50 ms on an accelerating curve, so the panel is fully opaque
            // long before the 220 ms slide ends.
            d3.duration = 50
            d3.interpolator = AccelerateInterpolator()

            AnimatorSet().apply {
                playTogether(d1, d2, d3)
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        // Forces the panel transparent when the set starts, so it does not appear
                        // at full opacity before its fade runs.
                        binding.lyTotalArea.alpha = 0f
                    }

                    override fun onAnimationEnd(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }
        }
        else {
            val d1 = ObjectAnimator.ofFloat(binding.vDim, View.ALPHA, 1f, 0f)
            val d2 = ObjectAnimator.ofInt(binding.lyTotalArea, "bottom", binding.lyTotalArea.height, 0)

            // The duration and interpolator set on the set apply to both children. The panel's
            // alpha is not animated here: only the dim fades out while the bottom edge collapses
            // to 0.
            AnimatorSet().apply {
                playTogether(d1, d2)
                duration = 220
                interpolator = CubicBezierInterpolator(PointF(.4f, 0f), PointF(.2f, 1f))
            }
        }
    }
}
