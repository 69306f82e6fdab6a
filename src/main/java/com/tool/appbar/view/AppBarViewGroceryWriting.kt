/*
 * Shows a floating write button that animates between an expanded pill and a collapsed icon-only
 * size, and opens a write web view layer when tapped. Whether it is shown comes from two LiveData
 * sources: MainMenuRepository.info2LiveData, observed while attached, and the resume state of the
 * hosting fragment, observed while info2LiveData holds true. The widths of both animations depend
 * on expandedWidth, which is measured in a posted call after the first show, so expandAnim only
 * has a real target once layout has run. The expanded flag and the two AnimatorSet fields are
 * shared by expandAnim and collapseAnim to keep them from overlapping.
 */
package com.tool.appbar.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.melvetix.data.DisplayMall
import com.minolio.base.presentation.BaseFragment
import kotlin.math.roundToInt
import unnamed.AppBarGroceryWritingBinding
import unnamed.DialogCallbacks
import unnamed.AppConfig as DomainConfig
import unnamed.LayerWebViewFragmentManager as LayerManager
import unnamed.MainMenuRepository
import unnamed.ScreenLogBuilder
import unnamed.checkValidWriteFloating
import unnamed.enqueueImpression
import unnamed.findFragment
import unnamed.getInflater
import unnamed.getLandingUrl
import unnamed.sendReacting
import unnamed.toPx

class AppBarViewGroceryWriting @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val binding: AppBarGroceryWritingBinding = AppBarGroceryWritingBinding.inflate(getInflater(), this)
    private var expandedWidth = 0
    /**
     * marginPx is both the collapsed horizontal padding and the spacing around the icon; paddingPx
     * is the expanded padding.
     */
    private val marginPx = 10.toPx().roundToInt()
    private val paddingPx = 16.toPx().roundToInt()
    /**
     * Starts true because the button is first laid out at full width, so the first call that has
     * an effect is collapseAnim.
     */
    private var expanded = true
    private var expandAnimator: AnimatorSet? = null
    private var collapseAnimator: AnimatorSet? = null
    private val logHelper = ScreenLogBuilder(this, "00013_000001183")
    /**
     * Rebuilt on every read, and null when the helper has no log builder.
     */
    private val logData: ReactingLogData?
        get() = logHelper.logBuilder?.setImpression(isAlwaysSend = false)?.get()

    fun initView() {
        if (isInEditMode) return
        binding.clWriting.setOnClickListener {
            sendReacting("t00060", logData, UnitTextInfo("tarea_addt_val", "글쓰기"))
            val fragment = findFragment()
            // The display site number is resolved from the fragment's landing URL, with the
            // fragment's mall site number as the fallback.
            val dispSiteNo = DomainConfig.getInstance().getDispSiteNoFromUrl(fragment?.arguments?.getLandingUrl(), fragment?.displayMall?.siteNo ?: "")
            // appendQueryParameter adds dispSiteNo after any query already in the link URL rather
            // than replacing it.
            val uri = Uri.parse(MainMenuRepository.talkWriteFloatingInfo?.linkUrl ?: "")
                .buildUpon().appendQueryParameter("dispSiteNo", dispSiteNo).toString()
            uri.let {
                LayerManager.addWebViewFragment(
                    it,
                    BaseFragment.createBundle(DisplayMall(dispSiteNo!!)),
                    DialogCallbacks.Builder().setActionCallback(RefreshCallback(fragment)).build()
                )
            }
        }
    }

    private fun captureWidth() {
        expandedWidth = binding.clWriting.width
    }

    /**
     * Both animators are cancelled so that only one animation writes the layout params at a time.
     */
    private fun cancelAnimators() {
        expandAnimator?.cancel()
        expandAnimator = null
        collapseAnimator?.cancel()
        collapseAnimator = null
    }

    fun show() {
        visibility = View.VISIBLE
        enqueueImpression(findFragment(), logData)
        // The width is read in a posted call, after layout has measured clWriting, and only while
        // no width has been captured yet.
        if (expandedWidth == 0) {
            binding.clWriting.post(::captureWidth)
        }
    }

    fun expandAnim() {
        if (visibility != View.VISIBLE) return
        // Runs only when the button is visible, collapsed and not already expanding.
        if (expandAnimator?.isRunning != true && !expanded) {
            cancelAnimators()
            // The collapsed width is the icon width plus a margin on each side: with a 48px icon
            // and a 30px margin (10dp at density 3) it is 108px.
            val collapsedWidth = binding.ivWriting.width + 2 * marginPx
            ValueAnimator.ofInt(collapsedWidth, expandedWidth).apply widthAnimator@{
                addUpdateListener { animator ->
                    val width = animator.animatedValue as Int
                    val params = binding.clWriting.layoutParams
                    params.width = width
                    binding.clWriting.layoutParams = params
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        // The label is made opaque at the start so it shows while the width grows.
                        binding.tvWriting.alpha = 1f
                    }

                    override fun onAnimationEnd(animation: Animator) {
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // Unlike collapseAnim, which clears the flag before it animates, this sets
                        // expanded in the end listener.
                        expanded = true
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
                // The padding grows from marginPx to paddingPx, so from 30 to 48px at density 3,
                // while the width animates.
                val paddingAnimator = ValueAnimator.ofInt(marginPx, paddingPx)
                paddingAnimator.addUpdateListener {
                    val padding = it.animatedValue as Int
                    binding.clWriting.setPadding(padding, 0, padding, 0)
                }
                // The set is kept in a field so the isRunning guard and cancelAnimators can reach
                // it.
                expandAnimator = AnimatorSet().apply {
                    playTogether(this@widthAnimator, paddingAnimator)
                }
                expandAnimator?.start()
            }
        }
    }

    fun collapseAnim() {
        if (visibility != View.VISIBLE) return
        if (collapseAnimator?.isRunning != true && expanded) {
            // The flag is cleared before animating, so a repeated collapseAnim call is ignored at
            // once and expandAnim can start straight away.
            expanded = false
            cancelAnimators()
            val collapsedWidth = binding.ivWriting.width + 2 * marginPx
            ValueAnimator.ofInt(expandedWidth, collapsedWidth).apply widthAnimator@{
                addUpdateListener { animator ->
                    val width = animator.animatedValue as Int
                    val params = binding.clWriting.layoutParams
                    params.width = width
                    binding.clWriting.layoutParams = params
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // The label is hidden only once the width has reached the collapsed size.
                        binding.tvWriting.alpha = 0f
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })

                val paddingAnimator = ValueAnimator.ofInt(paddingPx, marginPx)
                paddingAnimator.addUpdateListener {
                    val padding = it.animatedValue as Int
                    binding.clWriting.setPadding(padding, 0, padding, 0)
                }
                collapseAnimator = AnimatorSet().apply {
                    playTogether(this@widthAnimator, paddingAnimator)
                }
                collapseAnimator?.start()
            }
        }
    }

    /**
     * Holds the removal of the current resume observer so that repeated info2LiveData values do
     * not stack observers on the fragment.
     */
    private var removeResumeObserver: (() -> Unit)? = null

    private val visibilityObserver = Observer<Boolean> {
        // Any earlier resume observation is dropped first, whichever value arrives.
        removeResumeObserver?.invoke()
        removeResumeObserver = null
        if (it) {
            findFragment()?.let { fragment ->
                val resumeLiveData = fragment.isResumeFragment()
                val resumeObserver = Observer<Boolean> { isResumed ->
                    val checkValidWriteFloating = checkValidWriteFloating(this@AppBarViewGroceryWriting)
                    // Shows the view when the fragment is resumed and the check passes, and hides
                    // it when the check fails; if the fragment is paused but the check passes,
                    // visibility is left as it is.
                    if (isResumed && checkValidWriteFloating) {
                        // This guard prevents repeated show calls, and with them repeated
                        // impression logs, while the view is already visible.
                        if (visibility != View.VISIBLE) {
                            show()
                        }
                    } else if (!checkValidWriteFloating) {
                        visibility = View.GONE
                    }
                }
                // Bound to the fragment's lifecycle, so LiveData delivers values only while the
                // fragment is active.
                resumeLiveData.observe(fragment, resumeObserver)
                removeResumeObserver = { resumeLiveData.removeObserver(resumeObserver) }
            }
        } else {
            visibility = View.GONE
        }
    }

    override fun onAttachedToWindow() {
        if (isInEditMode) return
        // observeForever has no lifecycle owner, so the removal in onDetachedFromWindow is needed
        // to stop the repository from holding this view.
        MainMenuRepository.info2LiveData.observeForever(visibilityObserver)
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        MainMenuRepository.info2LiveData.removeObserver(visibilityObserver)
        super.onDetachedFromWindow()
    }

    init {
        initView()
    }
}
