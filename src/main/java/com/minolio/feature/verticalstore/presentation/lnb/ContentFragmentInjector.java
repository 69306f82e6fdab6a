/*
 * Lets a component inject dependencies into a BaseVerticalLnbFragment.ContentFragment.
 */
package com.minolio.feature.verticalstore.presentation.lnb;

public interface ContentFragmentInjector {
   void injectBaseVerticalLnbFragment_ContentFragment(BaseVerticalLnbFragment.ContentFragment contentFragment);
}
