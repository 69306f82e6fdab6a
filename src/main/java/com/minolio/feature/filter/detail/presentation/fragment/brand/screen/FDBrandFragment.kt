/*
 * Brand detail pager page that keeps FDPagerFragment's behavior unchanged.
 */
package com.minolio.feature.filter.detail.presentation.fragment.brand.screen

import com.minolio.feature.filter.detail.presentation.fragment.abcmm.screen.FDPagerFragment

class FDBrandFragment : FDPagerFragment() {

}
