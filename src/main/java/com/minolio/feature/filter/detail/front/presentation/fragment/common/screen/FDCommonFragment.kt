/*
 * Declares a fragment that adds nothing to FilterDetailFrontContentFragment and takes all its
 * behavior from it.
 */
package com.minolio.feature.filter.detail.front.presentation.fragment.common.screen

import com.minolio.feature.filter.detail.front.presentation.fragment.abcmm.screen.FilterDetailFrontContentFragment

class FDCommonFragment: FilterDetailFrontContentFragment()
