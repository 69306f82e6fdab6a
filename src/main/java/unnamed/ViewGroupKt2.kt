/*
 * Provides ViewGroup helpers: inflater access through an extension function, a property and a
 * JVM-named top-level function, a check for containers that manage their own children, and removal
 * of a child by id.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import androidx.annotation.IdRes
import androidx.compose.ui.platform.ComposeView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

fun ViewGroup.getInflater(): LayoutInflater = LayoutInflater.from(this.context)

@get:JvmName("inflaterOf")
val ViewGroup.inflater: LayoutInflater
    get() = getInflater()

@JvmName("inflaterOfParent")
fun getInflater(parent: ViewGroup): LayoutInflater = parent.getInflater()

/**
 * Returns false for list, pager, scroll and Compose containers and true for any other group.
 */
fun ViewGroup.isChildAddable(): Boolean =
    this !is RecyclerView
            && this !is ViewPager2
            && this !is ScrollView
            && this !is NestedScrollView
            && this !is HorizontalScrollView
            && this !is ComposeView

fun ViewGroup.removeViewById(@IdRes id: Int) {
    findViewById<View>(id)?.let {
        // findViewById also matches deeper descendants and the group itself, so this check limits
        // removal to direct children.
        if (indexOfChild(it) != -1) {
            removeView(it)
        }
    }
}
