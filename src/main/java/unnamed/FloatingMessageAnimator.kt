/*
 * Animates a dynamic message view between a full layout and a mini layout, and slides it into
 * place on reveal, while a separate floating view fades the opposite way. Two SceneParams objects
 * describe the two end states: the full one is read from the inflated layout, and the mini one
 * from fixed dp values. calculateView then adds the measured width and text height to both by
 * measuring two off-screen copies of the message layout. animateToFull and animateToMini do
 * nothing until an animateReveal set exists and has stopped running. Each transition animates
 * every layout value from where it is now toward the target scene.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.MeasureSpec
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.PathInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.tool.appbar.view.AppBarViewDynamicMessage
import java.lang.ref.WeakReference
import kotlin.math.roundToInt

/**
 * Construction reads margins, padding and sizes from vDynamicMessage.binding, so those layout
 * params must still hold their XML values when the object is created.
 */
class FloatingMessageAnimator(context: Context, lyFloating: View, vDynamicMessage: AppBarViewDynamicMessage) {

    // NOTE: weak reference
    private var floatingViewRef = WeakReference(lyFloating)
    private var messageViewRef = WeakReference(vDynamicMessage)
    /**
     * Off-screen copies of the message layout, used only to measure how wide and tall the full and
     * mini layouts would be. They are never shown on screen.
     */
    private var fullMeasureBinding: AppbarDynamicMessageBinding? = null
    private var miniMeasureBinding: AppbarDynamicMessageBinding? = null

    /**
     * Target states for transitions. Only messageWidth and largeTextTargetHeight change after
     * construction, and only in calculateView.
     */
    private val fullScene: SceneParams
    private val miniScene: SceneParams

    /**
     * Kept so that hide can cancel the running animators, and so that mode changes can wait until
     * the reveal has run.
     */
    private var revealAnimator: Animator? = null
    private var transitionAnimator: Animator? = null

    init {
        // Reading the live binding here captures the full-mode geometry before any scene setup
        // overwrites these layout params.
        val binding = vDynamicMessage.binding

        // init scene params by XML layout files
        fullScene = SceneParams(
            floatingAlpha = 0f,
            messageMarginHorizontal = (binding.lyMessage.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
            messageMarginBottom = (binding.lyMessage.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0,
            messagePadding = binding.lyMessage.paddingLeft,
            largeTextAlpha = 1f,
            smallTextAlpha = 0f,
            imageSize = binding.sdIcon.layoutParams.width,
            arrowIconMarginRight = (binding.icArrow.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
            closeIconMarginBottom = (binding.btnClose.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0,
            closeIconMarginRight = (binding.btnClose.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
        )

        // init scene params by symbolic values
        miniScene = SceneParams(
            floatingAlpha = 1f,
            messageMarginHorizontal = 70.toPx(context = context).roundToInt(),
            messageMarginBottom = 18.toPx(context = context).roundToInt(),
            messagePadding = 4.toPx(context = context).roundToInt(),
            largeTextAlpha = 0f,
            smallTextAlpha = 1f,
            imageSize = 28.toPx(context = context).roundToInt(),
            arrowIconMarginRight = 8.toPx(context = context).roundToInt(),
            closeIconMarginBottom = -12.toPx(context = context).roundToInt(),
            closeIconMarginRight = -6.toPx(context = context).roundToInt()
        )

        // inflate measure view for both full and mini scene.
        fullMeasureBinding = AppbarDynamicMessageBinding.inflate(LayoutInflater.from(context), ConstraintLayout(context))
        // Each copy is inflated against its own throwaway ConstraintLayout, so measuring never
        // touches the visible hierarchy.
        miniMeasureBinding = AppbarDynamicMessageBinding.inflate(LayoutInflater.from(context), ConstraintLayout(context))
        // Only the mini copy needs setup, because the full copy already carries the XML values
        // that fullScene was built from. At this point largeTextTargetHeight is still 0.
        miniScene.setup(miniMeasureBinding!!)
    }

    // region SETUP & CLEANUP

    /** calculate dimension according to current layout and device style metrics. */
    fun calculateView(isFullMode: Boolean) {
        // Returns without measuring if the message view is gone or clearReference has already run.
        val binding = messageViewRef.get()?.binding ?: return
        val fullMeasureBinding = fullMeasureBinding ?: return
        val miniMeasureBinding = miniMeasureBinding ?: return

        // copy data for measurement
        fullMeasureBinding.sdIcon.visibility = if (binding.sdIcon.visibility == VISIBLE) VISIBLE else GONE
        // The full copy measures the live large text with the small text removed. The mini copy
        // below does the opposite, and both copy the icon's visibility so its space is counted or
        // left out.
        fullMeasureBinding.tvLargeMessage.text = binding.tvLargeMessage.text
        fullMeasureBinding.tvSmallMessage.visibility = GONE

        miniMeasureBinding.sdIcon.visibility = if (binding.sdIcon.visibility == VISIBLE) VISIBLE else GONE
        miniMeasureBinding.tvLargeMessage.visibility = GONE
        miniMeasureBinding.tvSmallMessage.text = binding.tvSmallMessage.text

        // measure max width
        val availableWidth = binding.root.measuredWidth.takeIf { it > 0 } ?: (
                ScreenDensity.screenWidthDp.toPx(context = binding.root.context).roundToInt()
                )
        // The width is the live root's measured width. Before its first layout pass that width is
        // 0, so the screen width from ScreenDensity passed through toPx is used instead. A height
        // spec of 0 is UNSPECIFIED, so each copy takes the height its content needs.
        fullMeasureBinding.root.measure(
            MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.EXACTLY), 0
        )
        miniMeasureBinding.root.measure(
            MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.EXACTLY), 0
        )

        // set measure value to scene params
        fullScene.messageWidth = fullMeasureBinding.lyMessage.measuredWidth
        // These widths become the end values of the width animator in transitionTo.
        miniScene.messageWidth = miniMeasureBinding.lyMessage.measuredWidth

        fullScene.largeTextTargetHeight = fullMeasureBinding.tvLargeMessage.measuredHeight
        // In the mini scene the large text's target height is the small text's measured height, so
        // going to mini shrinks tvLargeMessage to that height while it fades out.
        miniScene.largeTextTargetHeight = miniMeasureBinding.tvSmallMessage.measuredHeight

        val currentBinding = messageViewRef.get()?.binding ?: return
        // The scene for the current mode is applied to the live view at once, with no animation.
        if (isFullMode) {
            fullScene.setup(currentBinding)
        } else {
            miniScene.setup(currentBinding)
        }
    }

    /**
     * After this call every public method returns early at its weak-reference or binding null
     * check.
     */
    fun clearReference() {
        this.floatingViewRef.clear()
        this.messageViewRef.clear()
        this.fullMeasureBinding = null
        this.miniMeasureBinding = null
    }

    // endregion

    // region METHODS

    /** show up the dynamic message view */
    fun animateReveal() {
        // Returns silently if either view has been garbage collected or cleared.
        val message = messageViewRef.get() ?: return
        val floating = floatingViewRef.get() ?: return
        val binding = message.binding

        // The slide distance is the full copy's measured height. It is 0 if calculateView has not
        // run, and then the view appears without sliding.
        val messageViewHeight = fullMeasureBinding?.root?.measuredHeight ?: 0
        val animators = mutableListOf<Animator>()

        // The floating view fades out only when the message opens in full mode. In mini mode it
        // keeps its current alpha.
        if (message.isFullMode) {
            animators += ObjectAnimator.ofFloat(floating, View.ALPHA, 1f, 0f).apply {
                duration = 500
                interpolator = LinearInterpolator()
                addListener(RevealFloatingListener(floating))
            }
        }

        // Timing: the close button fades over 0 to 500 ms, while the message fades over 100 to 700
        // ms and slides over 100 to 600 ms. The whole set therefore lasts 700 ms.
        animators += ObjectAnimator.ofFloat(binding.btnClose, View.ALPHA, 0f, 1f).apply {
            duration = 500
            interpolator = LinearInterpolator()
        }
        animators += ObjectAnimator.ofFloat(binding.lyMessage, View.ALPHA, 0f, 1f).apply {
            this.startDelay = 100
            duration = 600
            interpolator = LinearInterpolator()
        }
        animators += ObjectAnimator.ofFloat(binding.root, View.TRANSLATION_Y, messageViewHeight.toFloat(), 0f).apply {
            this.startDelay = 100
            duration = 500
            // Cubic curve with flat ends, so the slide starts and stops slowly.
            interpolator = PathInterpolator(
                /* controlX1 = */ 0.65f,
                /* controlY1 = */ 0.00f,
                /* controlX2 = */ 0.35f,
                /* controlY2 = */ 1.00f
            )
        }

        // The set is built and started only inside the callback given to animationMutex.animate,
        // and onEnd is passed to RevealEndListener. If findFragment returns null, nothing starts
        // and revealAnimator keeps its previous value.
        binding.root.findFragment()?.animationMutex?.animate { onEnd ->
            AnimatorSet().apply {
                this.playTogether(animators)
                addListener(RevealEndListener(onEnd, binding, messageViewHeight, this@FloatingMessageAnimator))
                // Stored before start so that later transition checks see this set.
                revealAnimator = this
                start()
            }
        }
    }

    /** dismiss the dynamic message view */
    fun hide() {
        // Returns early if either view reference is empty.
        val message = messageViewRef.get() ?: return
        val floating = floatingViewRef.get() ?: return
        // already hide
        if (message.visibility != View.VISIBLE) return

        // Both sets are cancelled before the final values are written, so no later animation frame
        // overwrites the alpha or visibility set below.
        revealAnimator?.cancel()
        transitionAnimator?.cancel()
        floating.visibility = View.VISIBLE
        floating.alpha = 1f
        message.visibility = View.GONE
    }

    /** convert the layout to full mode  */
    fun animateToFull() {
        // null != false is true, so this returns both before any reveal and while the reveal is
        // running. A transition only proceeds once the stored reveal set has stopped.
        if (revealAnimator?.isRunning != false) return
        val message = messageViewRef.get() ?: return
        // already full mode
        if (message.isFullMode) {
            return
        }
        // The flag flips before the animation starts, so a second call made during the transition
        // returns at the check above.
        message.isFullMode = true
        transitionTo(fullScene, true)
    }

    /** convert the layout to mini mode  */
    fun animateToMini() {
        if (revealAnimator?.isRunning != false) return
        val message = messageViewRef.get() ?: return
        // already mini mode
        if (!message.isFullMode) {
            return
        }
        message.isFullMode = false
        transitionTo(miniScene, false)
    }

    /** transition from current layout to target scene */
    private fun transitionTo(targetScene: SceneParams, isTowardFull: Boolean) {
        // Returns if either view reference has been cleared.
        val binding = messageViewRef.get()?.binding ?: return
        val floating = floatingViewRef.get() ?: return

        val animators = mutableListOf<Animator>()

        // 1. Floating Button
        animators += ObjectAnimator.ofFloat(floating, View.ALPHA, targetScene.floatingAlpha).apply {
            // An ofFloat with one value starts from the view's current alpha. This fade takes 100
            // ms, while the layout animators below take 200 ms.
            duration = 100
            addListener(TransitionListener(floating))
            // FullTransitionListener is added only when moving toward full mode.
            if (isTowardFull) {
                addListener(FullTransitionListener(floating))
            }
        }

        // 2. Layout and Margin & Bottom & Padding
        animators += ValueAnimator.ofInt(
            /* values = */ (binding.lyMessage.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
            /* ...... */ targetScene.messageMarginHorizontal
        ).apply {
            // Start values come from the current layout params, so a transition that interrupts
            // another continues from the interrupted values. Params that are not
            // MarginLayoutParams start from 0.
            duration = 200L
            addUpdateListener { animation -> updateHorizontalMargins(binding, animation) }
        }
        animators += ValueAnimator.ofInt(
            /* values = */ (binding.lyMessage.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0,
            /* ...... */ targetScene.messageMarginBottom
        ).apply {
            duration = 200L
            addUpdateListener { animation -> updateBottomMargin(binding, animation) }
        }
        // A single padding value animates all four sides, matching how SceneParams.setup applies
        // messagePadding.
        animators += ValueAnimator.ofInt(binding.lyMessage.paddingLeft, targetScene.messagePadding).apply {
            duration = 200L
            addUpdateListener { animation -> updateMessagePadding(binding, animation) }
        }

        // 3. Message TextView Height
        animators += ValueAnimator.ofInt(
            /* values = */ binding.tvLargeMessage.measuredHeight,
            /* ...... */ targetScene.largeTextTargetHeight
        ).apply {
            // Starts from the large text's last measured height and ends at the height
            // calculateView stored, which is 0 if it never ran.
            duration = 200L
            addUpdateListener { animation -> updateLargeTextHeight(binding, animation) }
        }

        // The alpha animators use only target values, so they fade from whatever alpha each text
        // view has now.
        animators += ObjectAnimator.ofFloat(binding.tvLargeMessage, View.ALPHA, targetScene.largeTextAlpha).apply {
            duration = 200L
        }
        animators += ObjectAnimator.ofFloat(binding.tvSmallMessage, View.ALPHA, targetScene.smallTextAlpha).apply {
            duration = 200L
        }

        // 4. Arrow Icon
        animators += ValueAnimator.ofInt(
            /* values = */ (binding.icArrow.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
            /* ...... */ targetScene.arrowIconMarginRight
        ).apply {
            duration = 200L
            addUpdateListener { animation -> updateArrowMargin(binding, animation) }
        }

        // 5. Image Size
        animators += ValueAnimator.ofInt(
            /* values = */ binding.sdIcon.measuredWidth,
            /* ...... */ targetScene.imageSize
        ).apply {
            // Starts from the icon's measured width and is applied to both width and height,
            // keeping the icon square.
            duration = 200L
            addUpdateListener { animation -> updateIconSize(binding, animation) }
        }

        // 6. Close Icon
        animators += ValueAnimator.ofInt(
            /* values = */ (binding.btnClose.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0,
            /* ...... */ targetScene.closeIconMarginBottom
        ).apply {
            duration = 200L
            addUpdateListener { animation -> updateCloseBottomMargin(binding, animation) }
        }

        animators += ValueAnimator.ofInt(
            /* values = */ (binding.btnClose.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
            /* ...... */ targetScene.closeIconMarginRight
        ).apply {
            duration = 200L
            addUpdateListener { animation -> updateCloseRightMargin(binding, animation) }
        }

        // 7. Message Width
        animators += ValueAnimator.ofInt(
            /* values = */ binding.lyMessage.measuredWidth,
            /* ...... */ targetScene.messageWidth
        ).apply {
            // Animates from the current measured width to the width stored by calculateView.
            duration = 200L
            addUpdateListener { animation -> updateMessageWidth(binding, animation) }
        }

        // Cancelling the previous set stops two sets from writing the same layout params at once.
        transitionAnimator?.cancel()
        transitionAnimator = AnimatorSet().apply {
            // An interpolator set on an AnimatorSet is passed to every child animator, so all of
            // them run linearly.
            interpolator = LinearInterpolator()
            playTogether(animators)
            addListener(TransitionStartListener(binding))
            addListener(TransitionEndListener(binding, isTowardFull))
            start()
        }
    }

    // endregion

    /* -------------------------------------------------------------------------------------------------------------- */

    class SceneParams(
        val floatingAlpha: Float,
        val messageMarginHorizontal: Int,
        val messageMarginBottom: Int,
        val messagePadding: Int,
        val largeTextAlpha: Float,
        val smallTextAlpha: Float,
        val imageSize: Int,
        val arrowIconMarginRight: Int,
        val closeIconMarginBottom: Int,
        val closeIconMarginRight: Int
    ) {
        // these fields are assigned dynamically at runtime.
        var messageWidth = 0
        /**
         * Both stay 0 until calculateView measures the off-screen copies.
         */
        var largeTextTargetHeight = 0

        // initialize layout by scene params
        fun setup(binding: AppbarDynamicMessageBinding) {
            // layout
            binding.lyMessage.layoutParams = (binding.lyMessage.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // setup resets the width to 0 instead of keeping the fixed pixel width the width
                // animator writes.
                width = 0
                leftMargin = messageMarginHorizontal
                rightMargin = messageMarginHorizontal
                bottomMargin = messageMarginBottom
            }
            // padding
            binding.lyMessage.setPadding(
                messagePadding,
                messagePadding,
                messagePadding,
                messagePadding
            )
            // large text view
            binding.tvLargeMessage.layoutParams = (binding.tvLargeMessage.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // With largeTextTargetHeight still 0, this collapses the large text.
                height = largeTextTargetHeight
            }
            // Visibility follows alpha: a text view stays visible only if its scene alpha is not
            // zero.
            binding.tvLargeMessage.isVisible = largeTextAlpha != 0f
            // small text view
            binding.tvSmallMessage.isVisible = smallTextAlpha != 0f
            // opacity of text view
            binding.tvLargeMessage.alpha = largeTextAlpha
            binding.tvSmallMessage.alpha = smallTextAlpha
            // arrow icon
            binding.icArrow.layoutParams = (binding.icArrow.layoutParams as ViewGroup.MarginLayoutParams).apply {
                rightMargin = arrowIconMarginRight
            }
            // image icon
            binding.sdIcon.layoutParams = (binding.sdIcon.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // Width and height get the same value, so the icon stays square.
                width = imageSize
                height = imageSize
            }
            // close icon
            binding.btnClose.layoutParams = (binding.btnClose.layoutParams as ViewGroup.MarginLayoutParams).apply {
                rightMargin = closeIconMarginRight
                // The mini scene sets these to negative values.
                bottomMargin = closeIconMarginBottom
            }
        }

    }

    companion object {
        /**
         * Each helper reads the animator's Int value, writes it into the view's layout params and
         * assigns them back, which makes the view request a new layout on every frame. The casts
         * assume MarginLayoutParams.
         */
        private fun updateCloseRightMargin(binding: AppbarDynamicMessageBinding, it: ValueAnimator) {
            val lp = binding.btnClose.layoutParams as ViewGroup.MarginLayoutParams
            lp.rightMargin = it.animatedValue as Int
            binding.btnClose.layoutParams = lp
        }

        private fun updateMessageWidth(binding: AppbarDynamicMessageBinding, it: ValueAnimator) {
            val lp = binding.lyMessage.layoutParams as ViewGroup.MarginLayoutParams
            lp.width = it.animatedValue as Int
            binding.lyMessage.layoutParams = lp
        }

        private fun updateCloseBottomMargin(binding: AppbarDynamicMessageBinding, it: ValueAnimator) {
            val lp = binding.btnClose.layoutParams as ViewGroup.MarginLayoutParams
            lp.bottomMargin = it.animatedValue as Int
            binding.btnClose.layoutParams = lp
        }

        private fun updateIconSize(binding: AppbarDynamicMessageBinding, it: ValueAnimator) {
            val lp = binding.sdIcon.layoutParams as ViewGroup.MarginLayoutParams
            // Both dimensions take the same value, as SceneParams.setup does with imageSize.
            lp.height = it.animatedValue as Int
            lp.width = it.animatedValue as Int
            binding.sdIcon.layoutParams = lp
        }

        private fun updateArrowMargin(binding: AppbarDynamicMessageBinding, it: ValueAnimator) {
            val lp = binding.icArrow.layoutParams as ViewGroup.MarginLayoutParams
            lp.rightMargin = it.animatedValue as Int
            binding.icArrow.layoutParams = lp
        }

        private fun updateLargeTextHeight(binding: AppbarDynamicMessageBinding, it: ValueAnimator) {
            val lp = binding.tvLargeMessage.layoutParams as ViewGroup.MarginLayoutParams
            lp.height = it.animatedValue as Int
            binding.tvLargeMessage.layoutParams = lp
        }

        private fun updateMessagePadding(binding: AppbarDynamicMessageBinding, it: ValueAnimator) {
            val value = it.animatedValue as Int
            // All four sides get the same padding.
            binding.lyMessage.setPadding(value, value, value, value)
        }

        private fun updateBottomMargin(binding: AppbarDynamicMessageBinding, it: ValueAnimator) {
            val lp = binding.lyMessage.layoutParams as ViewGroup.MarginLayoutParams
            lp.bottomMargin = it.animatedValue as Int
            binding.lyMessage.layoutParams = lp
        }

        private fun updateHorizontalMargins(binding: AppbarDynamicMessageBinding, it: ValueAnimator) {
            val lp = binding.lyMessage.layoutParams as ViewGroup.MarginLayoutParams
            lp.leftMargin = it.animatedValue as Int
            // Both sides get the same margin, mirroring messageMarginHorizontal.
            lp.rightMargin = it.animatedValue as Int
            binding.lyMessage.layoutParams = lp
        }
    }
}
