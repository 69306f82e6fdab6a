/*
 * Extension helpers that check whether tagged bars inside a fragment's root view are showing, and
 * that keep an animation flag as a tag on that root view; a null fragment or view gives false.
 */
@file:JvmName("FragmentViewUtilsKt")

package unnamed

import android.view.View
import com.minolio.base.presentation.BaseFragment

fun BaseFragment?.isAppBarVisible(): Boolean {
    this?.view?.let { rootView ->
        // App bar 가 이동하지 않은 상태(translationY 가 0)인지 비교함
        rootView.findViewWithTag<View>("APP_BAR_TAG_ID")?.let { bar ->
            return bar.isAttachedToWindow && bar.visibility == View.VISIBLE && bar.translationY == 0f
        }
    }
    return false
}

fun BaseFragment?.isGnbVisible(): Boolean {
    // Requires both the tagged view and its parent to be attached and visible, with y of 0 or
    // more.
    this?.view?.let { rootView ->
        return rootView.findViewWithTag<View>("GNB_TAG_ID")?.let { gnb ->
            (gnb.parent as? View).let bar@{ bar ->
                return gnb.isAttachedToWindow && gnb.visibility == View.VISIBLE && gnb.y >= 0 && bar != null && bar.isAttachedToWindow && bar.visibility == View.VISIBLE && bar.y >= 0
            }
        } == true
    }
    return false
}

fun BaseFragment?.isInAnimation(): Boolean {
    return this?.view?.getTag(ViewIds.fragmentAnimation) as? Boolean == true
}

fun BaseFragment?.setInAnimation( bool: Boolean) {
    this?.view?.setTag(ViewIds.fragmentAnimation, bool)
}
