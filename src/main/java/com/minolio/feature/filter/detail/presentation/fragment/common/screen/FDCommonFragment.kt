/*
 * Reuses the pager fragment as is, adding no members of its own.
 */
package com.minolio.feature.filter.detail.presentation.fragment.common.screen

import com.minolio.feature.filter.detail.presentation.fragment.abcmm.screen.FDPagerFragment

class FDCommonFragment : FDPagerFragment()
