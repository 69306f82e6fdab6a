/*
 * Animates a search header between a compact GNB-like layout and an expanded search layout, in
 * both directions. show and dismiss first set the starting state at once: GNB logos are copied as
 * bitmaps, and alphas, colours and constraints are reset. Next, posted callbacks measure the
 * laid-out views into collapsedMargin. Finally one 180 ms AnimatorSet plays fades, margin slides
 * and colour blends together. The nullable binding, the two stored animators and collapsedMargin
 * are shared by every step, and release() clears them.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.toColorInt
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.melvetix.data.DisplayMall
import com.tool.gnb.GNBView
import kotlin.math.roundToInt

/**
 * binding is nullable so release() can drop it; every step reads it through a null check and stops
 * quietly once it is null.
 */
class SearchGnbAnimator(
    private var binding: SearchGnbBinding?,
    private val displayMall: DisplayMall,
    getSearchGnbUiData: Producer<SearchGnbUiData?>
) {

    /**
     * The producer is invoked once, at construction, so later changes to the UI data are not seen
     * by this instance.
     */
    private val uiData = getSearchGnbUiData()

    /**
     * Recomputed from measured widths before every show or dismiss animation; it stays 0 until
     * then.
     */
    private var collapsedMargin: Int = 0
    /**
     * Captured once from the starting layout params and used as the expanded end of the margin
     * slides. Each is 0 if binding is null or the params are not margin params.
     */
    private val initialLeftMargin: Int = (binding?.btnGnbBack?.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
    private val initialRightMargin: Int = (binding?.btnGnbBack?.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
    private val keyInRightMargin: Int = (binding?.clKeyIn?.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0

    /**
     * Kept only so that a second show or dismiss call is ignored while the same direction is still
     * running.
     */
    private var showAnimator: Animator? = null
    private var hideAnimator: Animator? = null

    /**
     * The work takes three passes. State is prepared now. After one post the views have been laid
     * out, so widths can be measured. After a second post the new margins are applied before
     * anything animates.
     */
    fun show(onEnd: Producer<Unit>) {
        // When a call is ignored here, its onEnd is never invoked.
        if (showAnimator?.isRunning == true) return

        prepareVisibleState()
        binding?.root?.post {
            prepareShow(onEnd)
        }
    }

    fun dismiss(onEnd: Producer<Unit>) {
        if (hideAnimator?.isRunning == true) return

        prepareHiddenState()
        binding?.root?.post {
            prepareDismiss(onEnd)
        }
    }

    fun release() {
        binding = null
        showAnimator = null
        hideAnimator = null
    }

    /**
     * Clearing showAnimator first lets a fresh show start even if an older animator object is
     * still held.
     */
    private fun prepareVisibleState() {
        showAnimator = null
        val localBinding = binding ?: return
        syncWithGnb()

        // With no UI data the tint list becomes null rather than keeping an old tint.
        localBinding.clKeyIn.backgroundTintList = uiData?.let { it.searchBgColor.toColorStateList() }

        localBinding.icSearch.setIconTintColor(resolveIconColor())
        // Both start invisible because the show animation fades the back button from 0 to 1 and
        // the lens to 1.
        localBinding.btnSsgLens.alpha = 0f
        localBinding.btnGnbBack.alpha = 0f
        localBinding.lcDeliveryLabel.let { if (it.isVisible) it.alpha = 0f }
        localBinding.lyKeepFilter.let { if (it.isVisible) it.alpha = 0f }

        // Hint starts fully transparent to match the fully transparent start of the hint colour
        // blend.
        localBinding.etSearchQuery.setHintTextColor(Color.TRANSPARENT)
        (localBinding.clKeyIn.layoutParams as ConstraintLayout.LayoutParams).also { layoutParams ->
            if (localBinding.btnAlarm.isVisible) {
                layoutParams.rightToLeft = localBinding.btnCart.id
                layoutParams.rightMargin = keyInRightMargin + (localBinding.btnAlarm.buttonType.typeValues.buttonSize.size.toPx()).roundToInt()
                layoutParams.rightMargin += (localBinding.btnAlarm.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
            }
            layoutParams.leftToRight = localBinding.btnMallArrow.id
            localBinding.clKeyIn.layoutParams = layoutParams
        }
    }

    private fun prepareShow(onEnd: Producer<Unit>) {
        val localBinding = binding ?: return
        // Must run after a layout pass, because every width it reads is 0 before the views are
        // measured.
        calculateCollapsedMargin(localBinding)

        (localBinding.clKeyIn.layoutParams as ConstraintLayout.LayoutParams).also { layoutParams ->
            layoutParams.leftToRight = localBinding.btnGnbBack.id
            localBinding.clKeyIn.layoutParams = layoutParams
        }
        (localBinding.btnGnbBack.layoutParams as ConstraintLayout.LayoutParams).also { layoutParams ->
            layoutParams.leftMargin = collapsedMargin
            localBinding.btnGnbBack.layoutParams = layoutParams
        }

        // Posting again lets the changed constraints and margin be laid out before the first
        // animation frame.
        localBinding.root.post {
            playShowAnimation(onEnd)
        }
    }

    private fun playShowAnimation(onEnd: Producer<Unit>) {
        // Neither list is sequenced after the other, so every animator starts together. The set's
        // duration and interpolator replace those of each child.
        AnimatorSet().apply {
            playTogether(createLogoAnimators(true))
            playTogether(createSearchAnimators(true))
            duration = 180
            interpolator = DecelerateInterpolator()
            addListener(ShowEndListener(onEnd))
            // Stored before start() so the guard in show() sees it as running at once.
            showAnimator = this
            start()
        }
    }

    /**
     * Hiding runs the reverse path. Logos and alarm start at alpha 0 and fade in, while the
     * delivery label and keep filter start at 1 and fade out.
     */
    private fun prepareHiddenState() {
        hideAnimator = null
        val localBinding = binding ?: return
        syncWithGnb()

        localBinding.icSearch.let {
            it.isVisible = true
            it.alpha = 0f
            it.setIconTintColor(resolveIconColor())
        }

        localBinding.btnSeasonLogo.alpha = 0f
        localBinding.btnSSGHome.alpha = 0f
        localBinding.btnMallIcon.alpha = 0f
        localBinding.btnMallArrow.alpha = 0f
        localBinding.btnAlarm.alpha = 0f
        localBinding.lcDeliveryLabel.alpha = 1f
        localBinding.lyKeepFilter.alpha = 1f

        (localBinding.clKeyIn.layoutParams as ConstraintLayout.LayoutParams).also { layoutParams ->
            layoutParams.rightToLeft = localBinding.btnCart.id
            layoutParams.rightMargin = keyInRightMargin
            localBinding.clKeyIn.layoutParams = layoutParams
        }
    }

    private fun prepareDismiss(onEnd: Producer<Unit>) {
        // Unlike show, only one post follows, because the hidden-state preparation does not change
        // the back button's margin.
        calculateCollapsedMargin(binding ?: return)
        binding?.root?.post {
            playHideAnimation(onEnd)
        }
    }

    private fun playHideAnimation(onEnd: Producer<Unit>) {
        AnimatorSet().apply {
            playTogether(createLogoAnimators(false))
            playTogether(createSearchAnimators(false))
            duration = 180
            interpolator = DecelerateInterpolator()
            addListener(HideEndListener(onEnd))
            hideAnimator = this
            start()
        }
    }

    // Left margin of the back button while the search bar sits in the collapsed GNB position
    private fun calculateCollapsedMargin(binding: SearchGnbBinding) {
        // Example: root 1080, cart 100 with margin 0, alarm gone, keyIn margin 20, arrow 40, gap
        // 10, mall icon 60, home and season logo gone. Then logoAreaStart = 1080−100−20−40−10−60 =
        // 850. The second pass gives 1080−100−20−850 = 110, then minus a back width of 48 and a
        // right margin of 8 = 54.
        val btnCartWidth = binding.btnCart.width
        var tempRightMargin = binding.root.width - btnCartWidth - ((binding.btnCart.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0)

        if (binding.btnAlarm.isVisible) {
            tempRightMargin -= binding.btnAlarm.width
            tempRightMargin -= (binding.btnAlarm.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
        }

        tempRightMargin -= keyInRightMargin
        tempRightMargin -= binding.btnMallArrow.width
        tempRightMargin -= binding.sMallArrowGap.width

        if (binding.btnMallIcon.isVisible) {
            tempRightMargin -= binding.btnMallIcon.width
        }
        if (binding.btnSSGHome.isVisible) {
            tempRightMargin -= binding.btnSSGHome.width
        }
        if (binding.btnSeasonLogo.isVisible) {
            tempRightMargin -= binding.btnSeasonLogo.width
            // When the home button is gone, the season logo's gone-margin takes effect in the
            // layout, so it is subtracted too.
            if (binding.btnSSGHome.isGone) {
                tempRightMargin -= (binding.btnSeasonLogo.layoutParams as? ConstraintLayout.LayoutParams)?.goneLeftMargin ?: 0
            }
        }
        // logoAreaStart is the root width minus everything counted leftward from the cart through
        // the logo row.
        val logoAreaStart = tempRightMargin

        // Second pass: the same right-side widths are taken away again, then logoAreaStart, the
        // back button width and its right margin. What remains becomes the back button's collapsed
        // left margin.
        tempRightMargin = binding.root.width - btnCartWidth - ((binding.btnCart.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0)
        if (binding.btnAlarm.isVisible) {
            tempRightMargin -= binding.btnAlarm.width
            tempRightMargin -= (binding.btnAlarm.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
        }
        tempRightMargin -= keyInRightMargin
        tempRightMargin -= logoAreaStart
        tempRightMargin -= binding.btnGnbBack.width
        tempRightMargin -= initialRightMargin
        collapsedMargin = tempRightMargin
    }

    /**
     * Only an end value is given, so each fade starts from the view's current alpha. Show fades
     * the logos to 0; hide fades them to 1 from the 0 set in prepareHiddenState.
     */
    private fun createLogoAnimators(isShow: Boolean): List<Animator> {
        val animators = mutableListOf<Animator>()
        binding?.also { localBinding ->
            animators += ObjectAnimator.ofFloat(localBinding.btnSeasonLogo, View.ALPHA, if (isShow) 0f else 1f)
            animators += ObjectAnimator.ofFloat(localBinding.btnSSGHome, View.ALPHA, if (isShow) 0f else 1f)
            animators += ObjectAnimator.ofFloat(localBinding.btnMallIcon, View.ALPHA, if (isShow) 0f else 1f)
            animators += ObjectAnimator.ofFloat(localBinding.btnMallArrow, View.ALPHA, if (isShow) 0f else 1f)
        }
        return animators
    }

    private fun createSearchAnimators(isShow: Boolean): List<Animator> {
        val localBinding = binding ?: return mutableListOf()
        // Given explicit start and end values, unlike the logo fades, so the back button always
        // runs the full 0↔1 range.
        val backButtonAnimator = ObjectAnimator.ofFloat(
            localBinding.btnGnbBack,
            View.ALPHA,
            if (isShow) 0f else 1f,
            if (isShow) 1f else 0f
        )
        // Slides the back button's left margin between the collapsed and the starting position.
        // Each frame goes through updateBackMargin.
        val backButtonMarginAnimator = if (isShow) {
            ValueAnimator.ofInt(collapsedMargin, initialLeftMargin)
        } else {
            ValueAnimator.ofInt(initialLeftMargin, collapsedMargin)
        }
        backButtonMarginAnimator.addUpdateListener { updateBackMargin(localBinding, it) }

        // Present only when the alarm is visible. Show starts from the widened margin set in
        // prepareVisibleState. Hide widens toward the alarm's measured width plus its margin, so
        // the field gives that space back.
        val keyInMarginAnimator = if (localBinding.btnAlarm.isVisible) {
            val layoutParams = localBinding.clKeyIn.layoutParams as? ViewGroup.MarginLayoutParams
            if (isShow) {
                ValueAnimator.ofInt(layoutParams?.rightMargin ?: 0, keyInRightMargin)
            } else {
                ValueAnimator.ofInt(
                    (localBinding.clKeyIn.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
                    keyInRightMargin + localBinding.btnAlarm.width + ((localBinding.btnAlarm.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0)
                )
            }
        } else {
            null
        }
        keyInMarginAnimator?.addUpdateListener { updateKeyInMargin(localBinding, it) }

        // Show fades the alarm out from its current alpha; hide fades it in from the 0 set in
        // prepareHiddenState.
        val alarmAnimator = if (localBinding.btnAlarm.isVisible) {
            ObjectAnimator.ofFloat(localBinding.btnAlarm, View.ALPHA, if (isShow) 0f else 1f)
        } else {
            null
        }

        // Each label fades only while it is visible; gone labels add no animator.
        val deliveryLabelAnimator = if (localBinding.lcDeliveryLabel.isVisible) {
            ObjectAnimator.ofFloat(localBinding.lcDeliveryLabel, View.ALPHA, if (isShow) 1f else 0f)
        } else {
            null
        }

        val keepFilterAnimator = if (localBinding.lyKeepFilter.isVisible) {
            ObjectAnimator.ofFloat(localBinding.lyKeepFilter, View.ALPHA, if (isShow) 1f else 0f)
        } else {
            null
        }

        // Without UI data, both blend ends are white, so the background animator runs but the
        // colour does not change.
        val searchBgColor = uiData?.searchBgColor ?: Color.WHITE
        val searchKeyInBgColor = uiData?.searchKeyInBgColor ?: Color.WHITE

        // The blend fraction runs 0→1 on show and 1→0 on hide, so hide replays the same colour
        // path in reverse.
        val colorAnimator = if (isShow) {
            ValueAnimator.ofFloat(0f, 1f)
        } else {
            ValueAnimator.ofFloat(1f, 0f)
        }
        colorAnimator.addUpdateListener { animation ->
            blendSearchBackground(searchBgColor, searchKeyInBgColor, animation)
        }

        val lensAlphaAnimator = ObjectAnimator.ofFloat(localBinding.btnSsgLens, View.ALPHA, if (isShow) 1f else 0f)
        // The query-remove button is animated only when hiding, fading to 0 from its current
        // alpha.
        val removeAlphaAnimator = if (isShow) {
            null
        } else {
            ObjectAnimator.ofFloat(localBinding.btnQueryRemove, View.ALPHA, 0f)
        }

        // On show the search icon fades out only if the lens button is visible; on hide it always
        // fades to 1 from the 0 set earlier.
        val searchIconAlphaAnimator = if (isShow) {
            if (localBinding.btnSsgLens.isVisible) {
                ObjectAnimator.ofFloat(localBinding.icSearch, View.ALPHA, 0f)
            } else {
                null
            }
        } else {
            ObjectAnimator.ofFloat(localBinding.icSearch, View.ALPHA, 1f)
        }

        val startIconTintColor = resolveIconColor()
        // No tint animator is made when resolveIconColor() returns null. Otherwise the tint blends
        // between the mall colour and a fixed end colour.
        val iconTintAnimator = startIconTintColor?.let {
            val endIconTintColor = "#000000".toColorInt()
            (if (isShow) {
                ValueAnimator.ofFloat(0f, 1f)
            } else {
                ValueAnimator.ofFloat(1f, 0f)
            }).apply {
                addUpdateListener { animation ->
                    blendIconTint(startIconTintColor, endIconTintColor, animation)
                }
            }
        }

        // The start and end colours differ only in alpha, so the query text fades in on show and
        // out on hide without changing hue.
        val startTextColor = "#00222222".toColorInt()
        val endTextColor = "#FF222222".toColorInt()
        val textColorAnimator = if (isShow) {
            ValueAnimator.ofFloat(0f, 1f)
        } else {
            ValueAnimator.ofFloat(1f, 0f)
        }
        textColorAnimator.addUpdateListener { animation ->
            blendTextColor(startTextColor, endTextColor, animation)
        }

        val startHintColor = "#00969696".toColorInt()
        val endHintColor = "#FF969696".toColorInt()
        val hintColorAnimator = if (isShow) {
            ValueAnimator.ofFloat(0f, 1f)
        } else {
            ValueAnimator.ofFloat(1f, 0f)
        }
        hintColorAnimator.addUpdateListener { animation ->
            blendHintColor(startHintColor, endHintColor, animation)
        }

        // The order in this list does not affect timing, because the set plays every entry
        // together.
        return mutableListOf<Animator>().apply {
            add(backButtonAnimator)
            add(colorAnimator)
            add(lensAlphaAnimator)
            removeAlphaAnimator?.let { add(it) }
            searchIconAlphaAnimator?.let { add(it) }
            iconTintAnimator?.let { add(it) }
            add(textColorAnimator)
            add(hintColorAnimator)
            add(backButtonMarginAnimator)
            keyInMarginAnimator?.let { add(it) }
            alarmAnimator?.let { add(it) }
            deliveryLabelAnimator?.let { add(it) }
            keepFilterAnimator?.let { add(it) }
        }
    }

    private fun syncWithGnb() {
        // Copies the current state of the GNB in the fragment below this screen: logo bitmaps,
        // visibility, arrow width and icon colours. It reads displayMall from the bridge callback,
        // whereas resolveIconColor uses the constructor's displayMall.
        val bridgeCallback = binding?.root?.findViewTreeBridgeCallback() ?: return
        // Any exception stops the sync at that point and is swallowed, so views updated before the
        // failure keep their new state.
        try {
            val themeData = bridgeCallback.displayMall.themeData
            val mallColor = if (themeData != null) getColor(themeData.colorResId) else uiData?.iconColor
            val iconTintColor = mallColor?.toColorStateList()

            // Returns without changes when there is no fragment below or it has no view tagged
            // with the GNB tag.
            val fragment = FragmentStackManager2.getBelowFragmentInStack(bridgeCallback.fragmentActivity, bridgeCallback.screen) ?: return
            val gnbView = fragment.view?.findViewWithTag<GNBView>("GNB_TAG_ID") ?: return

            // Visible logos are copied as bitmaps rendered from the GNB's own views, so the header
            // shows the same images. Hidden ones are set to gone, which calculateCollapsedMargin
            // then leaves out.
            if (gnbView.vBinding.btnSSGHome.isVisible) {
                binding?.btnSSGHome?.isVisible = true
                binding?.btnSSGHome?.setImageBitmap(gnbView.vBinding.btnSSGHome.drawToBitmapIsLaidOut())
            } else binding?.btnSSGHome?.isGone = true

            if (gnbView.vBinding.btnMallIcon.isVisible) {
                binding?.btnMallIcon?.isVisible = true
                binding?.btnMallIcon?.setImageBitmap(gnbView.vBinding.btnMallIcon.drawToBitmapIsLaidOut())
                binding?.btnMallIcon?.imageTintList = iconTintColor
            } else binding?.btnMallIcon?.isGone = true

            if (gnbView.vBinding.btnSeasonLogo.isVisible) {
                binding?.btnSeasonLogo?.isVisible = true
                binding?.btnSeasonLogo?.setImageBitmap(gnbView.vBinding.btnSeasonLogo.drawToBitmapIsLaidOut())
            } else binding?.btnSeasonLogo?.isGone = true

            // The arrow is always shown. When the GNB's arrow is hidden, its width is taken from
            // the GNB query view's gone-margin, so it acts as a spacer of that size.
            binding?.btnMallArrow?.isVisible = true
            if (gnbView.vBinding.btnMallArrow.isVisible) {
                binding?.btnMallArrow?.updateLayoutParams { width = ViewGroup.LayoutParams.WRAP_CONTENT }
            } else {
                binding?.btnMallArrow?.updateLayoutParams {
                    width = (gnbView.vBinding.vSearchQuery.layoutParams as? ConstraintLayout.LayoutParams)?.goneLeftMargin ?: ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }

            binding?.btnMallArrow?.normalSet = ButtonColorSet(iconColor = mallColor)

            // Alarm visibility mirrors the GNB. This decides whether the key-in margin and alarm
            // animators exist and whether calculateCollapsedMargin subtracts the alarm.
            binding?.btnAlarm?.isVisible = gnbView.vBinding.btnAlarm.isVisible
            binding?.btnAlarm?.setColorSet(ButtonColorSet(iconColor = mallColor))
            binding?.btnAlarm?.setVisibility()
        } catch (e: Exception) {
            // Syncing with the underlying GNB is best effort
        }
    }

    /**
     * The animated value is an Int because the animator was built with ofInt. Reassigning
     * layoutParams makes the view request a new layout on each frame.
     */
    private fun updateBackMargin(binding: SearchGnbBinding, animator: ValueAnimator) {
        (binding.btnGnbBack.layoutParams as ViewGroup.MarginLayoutParams).also { layoutParams ->
            layoutParams.leftMargin = animator.animatedValue as Int
            binding.btnGnbBack.layoutParams = layoutParams
        }
    }

    /**
     * Same pattern as updateBackMargin, applied to the key-in area's right margin.
     */
    private fun updateKeyInMargin(binding: SearchGnbBinding, animator: ValueAnimator) {
        (binding.clKeyIn.layoutParams as ViewGroup.MarginLayoutParams).also { layoutParams ->
            layoutParams.rightMargin = animator.animatedValue as Int
            binding.clKeyIn.layoutParams = layoutParams
        }
    }

    /**
     * blendARGB returns startColor at fraction 0 and endColor at 1. For example, 0.5 mixes each
     * channel halfway.
     */
    private fun blendSearchBackground(startColor: Int, endColor: Int, animator: ValueAnimator) {
        val fraction = animator.animatedValue as Float
        val blendedColor = ColorUtils.blendARGB(startColor, endColor, fraction)
        binding?.clKeyIn?.also { keyIn -> keyIn.backgroundTintList = ColorStateList.valueOf(blendedColor) }
    }

    private fun blendIconTint(startColor: Int, endColor: Int, animator: ValueAnimator) {
        val fraction = animator.animatedValue as Float
        val blendedColor = ColorUtils.blendARGB(startColor, endColor, fraction)
        binding?.icSearch?.setIconTintColor(blendedColor)
    }

    /**
     * The theme colour of the constructor's displayMall wins. Without theme data it falls back to
     * the UI data's icon colour, or null if neither exists.
     */
    private fun resolveIconColor(): Int? {
        val themeData = displayMall.themeData
        return if (themeData != null) getColor(themeData.colorResId) else uiData?.iconColor
    }

    private fun blendTextColor(startColor: Int, endColor: Int, animator: ValueAnimator) {
        val fraction = animator.animatedValue as Float
        val blendedColor = ColorUtils.blendARGB(startColor, endColor, fraction)
        binding?.etSearchQuery?.setTextColor(blendedColor)
    }

    private fun blendHintColor(startColor: Int, endColor: Int, animator: ValueAnimator) {
        val fraction = animator.animatedValue as Float
        val blendedColor = ColorUtils.blendARGB(startColor, endColor, fraction)
        binding?.etSearchQuery?.setHintTextColor(blendedColor)
    }

    /**
     * Only the end callback does anything; start, cancel and repeat are no-ops. HideEndListener
     * has the same shape.
     */
    private class ShowEndListener(private val onEnd: Producer<Unit>) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) = Unit

        override fun onAnimationEnd(animation: Animator) {
            onEnd()
        }

        override fun onAnimationCancel(animation: Animator) = Unit

        override fun onAnimationRepeat(animation: Animator) = Unit
    }

    private class HideEndListener(private val onEnd: Producer<Unit>) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) = Unit

        override fun onAnimationEnd(animation: Animator) {
            onEnd()
        }

        override fun onAnimationCancel(animation: Animator) = Unit

        override fun onAnimationRepeat(animation: Animator) = Unit
    }

    companion object
}
