/*
 * Declares the injection method that the fragment base casts its component to and calls on attach.
 */
package com.admin.feature.linkmgr;

public interface LinkManagerComponent {

    void injectLinkManagerTestFragment_TestFragment(LinkManagerTestFragment.TestFragment fragment);
}
