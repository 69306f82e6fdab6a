/*
 * Shows one rank and brand name at a time and rolls to the next every 1500 ms.
 * startAutoRollingText copies the list, shows the first entry and schedules a runnable. That
 * runnable advances the index with wraparound, animates the change and schedules itself again.
 * onAttachView and onDetachView restart and cancel that runnable, and a click logs the shown index
 * before opening that brand's link.
 */
package com.minolio.feature.template.presentation.unit.brand.rankrolling

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import unnamed.BrandRollingTextViewBinding
import unnamed.TBrandBestListItem
import unnamed.UrlOpener

@StabilityInferred(parameters = 0)
class TBrandRollingTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
{
    private val binding = BrandRollingTextViewBinding
        .inflate(LayoutInflater.from(context), this, true)

    /**
     * The no-argument Handler uses the looper of the thread that constructs the view, so the
     * rolling runnables run on that thread.
     */
    private val handler = Handler()
    private var rollingRunnable : Runnable? = null
    /**
     * This stays 0 until the first animation, which takes the view's measured height and keeps it
     * from then on.
     */
    private var textHeight = 0
    private var currentIndex = 0
    private var currentBrandName = ""

    private val brandList = ArrayList<TBrandBestListItem>()

    /**
     * The logging callback of the last startAutoRollingText, called with the shown index on a
     * click before the link opens.
     */
    private var listener: ((Int) -> Unit)? = null

    init {
        binding.layoutNext.translationY = -height.toFloat()

        // getOrNull makes the link step do nothing when no list has been set, though the listener
        // is still called.
        setOnClickListener {
            listener?.invoke(currentIndex)
            brandList.getOrNull(currentIndex)?.let { UrlOpener.openUrl(it.linkUrl) }
        }
    }

    /**
     * The rank is shown one-based, e.g. index 2 is shown as "3".
     */
    private fun getRankText(): String = try {
        (currentIndex + 1).toString()
    } catch (e: Exception) {
        "1"
    }

    private fun setReadyText(text: String) {
        binding.tvCurrRank.text = getRankText()
        binding.tvCurrBrandNm.text = text
    }

    /**
     * The next row is filled in first and then slides from +textHeight to 0 while the current row
     * slides from 0 to -textHeight over 500 ms, e.g. 48 to 0 and 0 to -48 for a 48 px view. At the
     * end, the current row takes the new text and both rows return to their starting offsets for
     * the next roll.
     */
    private fun setText(text: String) {
        val views = binding

        // 1.next 에서 기다림
        views.tvNextRank.text = getRankText()
        views.tvNextBrandNm.text = text
        if (textHeight == 0) {
            textHeight = height
        }

        AnimatorSet().apply {
            setInterpolator(AccelerateInterpolator())
            playTogether(
                ObjectAnimator.ofFloat(
                    /* target = */ views.layoutNext,
                    /* propertyName = */ "translationY",
                    /* ...values = */ textHeight.toFloat(), 0F
                ),
                ObjectAnimator.ofFloat(
                    /* target = */ views.layoutCurrent,
                    /* propertyName = */ "translationY",
                    /* ...values = */ 0F, -textHeight.toFloat()
                )
            )
            duration = 500L
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    views.tvCurrRank.text = views.tvNextRank.text
                    views.tvCurrBrandNm.text = text
                    views.layoutCurrent.translationY = 0F
                    views.layoutNext.translationY = -textHeight.toFloat()
                }
            })
            start()
        }
    }

    /**
     * Removing the runnable first prevents a double schedule; the restart always waits a full 1500
     * ms, and before any start this does nothing.
     */
    fun onAttachView() {
        rollingRunnable?.let {
            handler.removeCallbacks(it)
            handler.postDelayed(it, 1500L)
        }
    }

    fun onDetachView() {
        rollingRunnable?.let {
            handler.removeCallbacks(it)
        }
    }

    /** 브랜드명 순환 시작 */
    fun startAutoRollingText(
        dataList: List<TBrandBestListItem>?,
        sendReactingLog: (Int) -> Unit
    ) {
        // 브랜드명 설정 없을시 롤링 뷰 보낼 필요 없음.
        if (dataList == null || dataList.isEmpty()) {
            return
        }
        // The listener and list are replaced only for a non-empty list, after the early return
        // above.
        listener = sendReactingLog

        brandList.clear()
        brandList.addAll(dataList)

        currentIndex = 0
        currentBrandName = brandList[currentIndex].brandNm
        setReadyText(currentBrandName)

        // The old runnable is cancelled before it is replaced; otherwise both would keep posting
        // and the text would roll twice as often.
        rollingRunnable?.let {
            handler.removeCallbacks(it)
        }

        rollingRunnable = object : Runnable {
            override fun run() {
                // The index wraps to the start, e.g. with three brands it goes 2 → 3 → 0; dataList
                // has the same size as brandList, which was just copied from it.
                currentIndex++
                if (currentIndex >= dataList.size) {
                    currentIndex = 0
                }
                currentBrandName = brandList[currentIndex].brandNm
                setText(currentBrandName)
                // The runnable reschedules itself, so rolling continues until removeCallbacks is
                // called on it.
                handler.postDelayed(this, 1500L)
            }
        }
        handler.postDelayed(rollingRunnable!!, 1500L)
    }

    companion object
}
