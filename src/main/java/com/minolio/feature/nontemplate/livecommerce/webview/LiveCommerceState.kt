/*
 * Keeps process-wide live commerce status in one lazily created instance: an on-air flag, a
 * minimized flag and the fragment tag of the live screen. reset() restores false, false and null.
 */
package com.minolio.feature.nontemplate.livecommerce.webview

class LiveCommerceState {
    private var liveOnAir: Boolean = false
    private var isLiveMinimized: Boolean = false
    private var fragmentTag: String? = null

    companion object {
        @Volatile
        private var instance: LiveCommerceState? = null

        fun getInstance(): LiveCommerceState {
            // The volatile read skips the lock once an instance exists, and the second check
            // inside synchronized stops two threads from each building one.
            return instance ?: synchronized(this) {
                instance ?: LiveCommerceState().also { instance = it }
            }
        }
    }


    fun getFragmentTag(): String? {
        return fragmentTag
    }

    fun isMinimized(): Boolean {
        return isLiveMinimized
    }

    fun setLiveOnAir(onAir: Boolean) {
        this.liveOnAir = onAir
    }

    fun getLiveOnAir(): Boolean {
        return liveOnAir
    }

    fun setMinimized(minimized: Boolean) {
        this.isLiveMinimized = minimized
    }

    fun setFragmentTag(tag: String?) {
        this.fragmentTag = tag
    }

    fun reset() {
        this.liveOnAir = false
        this.isLiveMinimized = false
        this.fragmentTag = null
    }

}
