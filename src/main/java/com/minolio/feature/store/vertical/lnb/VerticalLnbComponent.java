package com.minolio.feature.store.vertical.lnb;

/** Entry point through which the fragment component injects BaseVerticalLnbFragment.ContentFragment. */
public interface VerticalLnbComponent {
    void injectBaseVerticalLnbFragment_ContentFragment(BaseVerticalLnbFragment.ContentFragment contentFragment);
}
