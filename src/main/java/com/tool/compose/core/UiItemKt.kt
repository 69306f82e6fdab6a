/*
 * Builds default UiItem arguments: a ScreenContext made of freshly created placeholder objects,
 * and a listener that ignores every callback.
 */
package com.tool.compose.core

import androidx.fragment.app.FragmentActivity
import com.melvetix.data.DisplayMall
import com.minolio.base.presentation.BaseFragment
import unnamed.ScreenContext
import unnamed.VideoEventListener

//创建一个默认的UiItem的ItemArgs
internal fun createUiItemProperty(): UiItem.ItemArgs = UiItem.ItemArgs(
    { createItemScope() },
    { createItemProvider() },
)

//创建一个UIItem的ItemScope
internal fun createItemScope(): ScreenContext = object : ScreenContext {
    // Each read creates a new anonymous BaseFragment, so two reads never share an instance.
    override val screen: BaseFragment
        get() = object : BaseFragment() {
        }

    override val fragmentActivity: FragmentActivity
        get() {
            val v = object : BaseFragment() {
            }
            // This new fragment is not attached, so activity is null and its own fragmentActivity
            // is returned.
            return v.activity ?: v.fragmentActivity
        }

    override val displayMall: DisplayMall
        get() = DisplayMall("")

}

//创建一个UIItem的Provider
internal fun createItemProvider(): VideoEventListener = UiItemPropertyImpl()
