package com.minolio.feature.vertical.presentation.lnb;

/** Entry point through which the fragment component injects BaseVerticalLnbFragment.ContentFragment. */
public interface VerticalLnbComponent {
    void injectBaseVerticalLnbFragment_ContentFragment(BaseVerticalLnbFragment.ContentFragment contentFragment);
}
