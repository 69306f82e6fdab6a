/*
 * Builds the price page on the shared pager fragment, creating its view model through a hand-made
 * factory. Once the base view exists, it adds a touch listener to the list and sets up the
 * adapter. When a finger lifts over a row that is not the price row, the listener clears any focus
 * held inside the first price row it finds. The listener watches touches but never takes them.
 */
package com.minolio.feature.filter.detail.presentation.fragment.price.screen

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.minolio.feature.filter.detail.presentation.fragment.abcmm.screen.FDPagerFragment
import com.minolio.feature.filter.detail.presentation.fragment.price.vm.FDPriceViewModel

import unnamed.FilterCustomProperty
import unnamed.UserMadeFilterHolder as PriceViewHolder

class FDPriceFragment : FDPagerFragment() {
    /**
     * The factory passes this fragment as the bridge callback, along with the arguments from
     * createViewModelArgs. The unchecked cast holds only when the requested class is
     * FDPriceViewModel.
     */
    private val viewModelDelegate = viewModels<FDPriceViewModel>(factoryProducer = {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(aClass: Class<T>): T =
                FDPriceViewModel(createViewModelArgs(this@FDPriceFragment), this@FDPriceFragment) as T
        }
    })
    /**
     * Reading the delegate creates the view model on first access, so this must happen only while
     * the fragment is attached.
     */
    override val viewModel: FDPriceViewModel
        get() = viewModelDelegate.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears focus inside the price row when another row is tapped
        recyclerView?.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                when (e.actionMasked) {
                    MotionEvent.ACTION_UP -> {
                        // A lift over empty space, where there is no child, ends here and leaves
                        // focus alone.
                        val child: View = rv.findChildViewUnder(e.x, e.y) ?: return false
                        // A tap inside the price row keeps its focus, for example when moving
                        // between its own fields.
                        if (rv.findContainingViewHolder(child) is PriceViewHolder) {
                            return false
                        }

                        val childCount = rv.childCount
                        // Only the children now on screen are scanned, so a price row that has
                        // scrolled off is never reached. The loop stops at the first match.
                        for (i in 0 until childCount) {
                            val childAt = rv.getChildAt(i)
                            val holder = rv.findContainingViewHolder(childAt)
                            if (holder is PriceViewHolder) {
                                holder.itemView?.findFocus()?.clearFocus()
                                break
                            }
                        }
                    }
                }
                // Returning false lets every event reach the rows as usual.
                return false
            }
        })
        // Each call in this chain is skipped without notice when the helper, adapter or status is
        // null.
        recyclerViewHelper?.getAdapter()?.setCustomProperty(
            FilterCustomProperty(
            status?.filterManager
        ))
        recyclerViewHelper?.getAdapter()?.setFooterInfo(null)
    }
}
