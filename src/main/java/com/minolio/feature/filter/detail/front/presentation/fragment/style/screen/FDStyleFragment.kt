/*
 * Declares a fragment with no members of its own, so all its behavior comes from
 * FilterDetailFrontContentFragment.
 */
package com.minolio.feature.filter.detail.front.presentation.fragment.style.screen

import androidx.compose.runtime.internal.StabilityInferred
import com.minolio.feature.filter.detail.front.presentation.fragment.abcmm.screen.FilterDetailFrontContentFragment

@StabilityInferred(parameters = 0)
class FDStyleFragment : FilterDetailFrontContentFragment()
