/*
 * Declares a fragment that adds nothing to FilterDetailFrontContentFragment and inherits all of
 * its behavior.
 */
package com.minolio.feature.filter.detail.front.presentation.fragment.item.screen

import com.minolio.feature.filter.detail.front.presentation.fragment.abcmm.screen.FilterDetailFrontContentFragment

class FDItemFragment : FilterDetailFrontContentFragment()
