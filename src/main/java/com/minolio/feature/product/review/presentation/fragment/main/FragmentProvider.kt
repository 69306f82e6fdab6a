/*
 * Returns the same fragment on every call, for use where a fragment producer is expected.
 */
package com.minolio.feature.product.review.presentation.fragment.main

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
