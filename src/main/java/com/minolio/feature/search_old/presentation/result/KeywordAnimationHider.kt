/*
 * Runnable that sets the fragment's keyword animation view GONE, removing it from layout.
 */
package com.minolio.feature.search_old.presentation.result

import android.view.View

internal class KeywordAnimationHider(private val fragment: SearchResultFragment) :
    Runnable {
    override fun run() {
        fragment.binding.textKeywordAnimation.visibility = View.GONE
    }
}
