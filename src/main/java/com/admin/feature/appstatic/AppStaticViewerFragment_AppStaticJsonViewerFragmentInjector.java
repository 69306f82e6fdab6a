package com.admin.feature.appstatic;

/** Entry point through which the fragment component injects AppStaticViewerFragment.AppStaticJsonViewerFragment. */
public interface AppStaticViewerFragment_AppStaticJsonViewerFragmentInjector {
    void injectAppStaticViewerFragment_AppStaticJsonViewerFragment(AppStaticViewerFragment.AppStaticJsonViewerFragment appStaticJsonViewerFragment);
}
