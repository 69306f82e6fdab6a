/*
 * Fans out ViewPager2 page callbacks to listeners in registration order. It keeps the last
 * selected position so onPageSelected reaches listeners only when the page changes. An exception
 * from any listener stops that dispatch and goes to handleCallbackException.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback

/**
 * V2 ViewPager
 * addCallback 으로 등록한 콜백에 Delegation 처리하도록한다.
 */
class PageChangeDispatcher : OnPageChangeCallback() {
    private val listeners = mutableListOf<OnPageChangeCallback>()

    /**
     * Starts at NO_POSITION, so the first real selection is always forwarded.
     */
    private var currentPosition = RecyclerView.NO_POSITION

    override fun onPageScrollStateChanged(state: Int) {
        try {
            listeners.forEach {
                it.onPageScrollStateChanged(state)
            }
        } catch (e: Exception) {
            handleCallbackException(e)
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        try {
            listeners.forEach {
                it.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
        } catch (e: Exception) {
            handleCallbackException(e)
        }
    }

    override fun onPageSelected(position: Int) {
        try {
            // Example: selecting 2, 2, 3 forwards 2 and 3; if a listener throws, currentPosition
            // is not updated, so the same position is forwarded again next time.
            if (currentPosition != position) {
                listeners.forEach {
                    it.onPageSelected(position)
                }
            }
            currentPosition = position
        } catch (e: Exception) {
            handleCallbackException(e)
        }
    }

    fun addCallback(callback: OnPageChangeCallback) {
        listeners.add(callback)
    }

    fun removeCallback(callback: OnPageChangeCallback) {
        listeners.remove(callback)
    }

    private fun handleCallbackException(e: Exception) {
        // Rethrows as IllegalStateException when SEVER_MODE is non-zero; otherwise the exception
        // is dropped.
        if (AppConfig.SEVER_MODE != 0) {
            throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported :\n$e", e)
        }
    }
}
