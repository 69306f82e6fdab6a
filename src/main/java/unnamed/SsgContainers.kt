/*
 * Replaces the activity's content view with a stack of full-size FrameLayouts whose ids are
 * exposed as the constants below. The always-top container is added first, then the live
 * container, then the splash container, which is drawn above the others because it is added last.
 * The main container is created inside the always-top container only in non-debug builds.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.setViewTreeLifecycleOwner
import com.minolio.main.MainActivity

class SsgContainers {
    companion object {
        @JvmField
        val SSG_ALWAYS_TOP_CONTAINER = R.id.ssgAlwaysTopContainer
        @JvmField
        val SSG_MAIN_CONTAINER = R.id.ssgMainContainer
        @JvmField
        val SSG_SPLASH_CONTAINER = R.id.ssgSplashContainer
        @JvmField
        val SSG_LIVE_CONTAINER = R.id.ssgLiveContainer

        @JvmStatic
        fun setSsgContentView(activity: MainActivity) {
            // This one MATCH_PARENT params object is passed to every addView below, so each
            // container fills its parent.
            val container = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
            )

            // Clearing the content first drops any view that was set earlier, and setting the
            // lifecycle owner on this root lets views in the new tree find the activity's
            // lifecycle.
            activity.findViewById<ViewGroup>(android.R.id.content).apply {
                removeAllViews()
                setViewTreeLifecycleOwner(activity)
            }.let { content ->
                FrameLayout(activity)
                    .apply {
                        id = SSG_ALWAYS_TOP_CONTAINER
                    }
                    .also { content.addView(it, container) }
                    .let { alwaysTop ->
                        if (AppConfig.DEBUG) {
                            // Debug builds place the inflated debug layout here instead of
                            // creating the main container in code.
                            LayoutInflater.from(activity)
                                .inflate(R.layout.activity_main_debug, null, false)
                                .also { alwaysTop.addView(it, container) }
                        } else {
                            FrameLayout(activity)
                                .apply {
                                    id = SSG_MAIN_CONTAINER
                                }
                                .also { alwaysTop.addView(it, container) }
                        }
                    }

                FrameLayout(activity)
                    .apply {
                        id = SSG_LIVE_CONTAINER
                    }
                    .also { content.addView(it, container) }

                FrameLayout(activity)
                    .apply {
                        id = SSG_SPLASH_CONTAINER
                    }
                    .also { content.addView(it, container) }
            }
        }
    }
}
