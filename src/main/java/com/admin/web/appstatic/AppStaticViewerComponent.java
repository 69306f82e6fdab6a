package com.admin.web.appstatic;

/** Entry point through which the fragment component injects AppStaticViewerFragment.AppStaticJsonViewerFragment. */
public interface AppStaticViewerComponent {
    void injectAppStaticViewerFragment_AppStaticJsonViewerFragment(AppStaticViewerFragment.AppStaticJsonViewerFragment appStaticJsonViewerFragment);
}
