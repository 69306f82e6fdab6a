/*
 * Specializes the shared front content fragment with its own view model and a touch rule. A custom
 * factory builds FDPriceViewModel from the fragment's arguments, with the fragment itself as the
 * bridge callback. After the base view setup, a touch listener drops focus from the user-made
 * input row when a tap ends on another row.
 */
package com.minolio.feature.filter.detail.front.presentation.fragment.price.screen

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.minolio.feature.filter.detail.front.presentation.fragment.abcmm.screen.FilterDetailFrontContentFragment
import com.minolio.feature.filter.detail.front.presentation.fragment.price.vm.FDPriceViewModel
import unnamed.UserMadeFilterHolder

class FDPriceFragment : FilterDetailFrontContentFragment() {

    /**
     * The factory is needed because FDPriceViewModel takes constructor arguments.
     */
    override val viewModel: FDPriceViewModel by viewModels { PriceViewModelFactory(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated, so the base setup comes first. This line and the next do
        // nothing if the base left these fields null.
        recyclerView?.addOnItemTouchListener(ClearFocusTouchListener())
        recyclerViewHelper?.getAdapter()?.setFooterInfo(null)
    }

    // Clears focus from the user-made price input when a touch ends outside of it.
    private class ClearFocusTouchListener : RecyclerView.SimpleOnItemTouchListener() {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            if (e.actionMasked == MotionEvent.ACTION_UP){
                // A tap on empty space with no child under it leaves focus as it is.
                val targetChildView = rv.findChildViewUnder(e.x, e.y) ?: return false
                // A tap on the user-made row itself keeps its focus.
                if (rv.findContainingViewHolder(targetChildView) !is UserMadeFilterHolder){
                    // Scans only attached children and stops at the first UserMadeFilterHolder, so
                    // at most one holder loses focus.
                    for (i in 0 until rv.childCount) {
                        rv.findContainingViewHolder(rv.getChildAt(i)).also { holder->
                            if (holder is UserMadeFilterHolder){
                                holder.itemView.findFocus()?.clearFocus()
                                return false
                            }
                        }
                    }
                }
            }
            // Every path returns false, so the listener never intercepts and rows still receive
            // their touches.
            return false
        }
    }

    /**
     * Returns FDPriceViewModel for whatever class is requested, cast unchecked. toArgs is resolved
     * in the fragment's scope.
     */
    private class PriceViewModelFactory(private val fragment: FDPriceFragment) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(aClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return FDPriceViewModel(with(fragment) { toArgs() }, fragment) as T
        }
    }
}
