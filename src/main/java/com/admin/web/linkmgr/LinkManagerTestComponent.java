package com.admin.web.linkmgr;

/** Entry point through which the fragment component injects LinkManagerTestFragment.TestFragment. */
public interface LinkManagerTestComponent {
    void injectLinkManagerTestFragment_TestFragment(LinkManagerTestFragment.TestFragment testFragment);
}
