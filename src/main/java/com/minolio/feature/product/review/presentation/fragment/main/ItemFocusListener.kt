/*
 * Routes navigator events to the fragment: focus moves go to moveInputFocus, and item refreshes go
 * to its adapter.
 */
package com.minolio.feature.product.review.presentation.fragment.main

import unnamed.ItemNavigator

class ItemFocusListener(
    private val fragment: ProdReviewFragment
) : ItemNavigator {
    override fun moveFocus(forward: Boolean, position: Int) {
        // The third argument keeps its default value
        fragment.moveInputFocus(forward, position)
    }

    override fun updateItem(position: Int) {
        // Does nothing while the fragment has no adapter.
        fragment.adapter?.notifyItemChanged(position)
    }
}
