package unnamed;

import android.webkit.JsResult;

/**
 * What a page in a browser screen asks of the screen's own views: the GNB, title bar, app bar
 * and floating buttons, share info, and the page's JS alert and confirm dialogs. Also gets the
 * page state events.
 */
public interface BrowserUiListener extends BrowserWebViewStateListener {

    /** Which of the GNB, title bar and app bar the page wants shown. */
    enum AppbarVisible {
        VISIBLE_ALL,
        GONE_GNB,
        GONE_ALL,
        VISIBLE_APPBAR,
        GONE_APPBAR,
        VISIBLE_CUSTOM_APPBAR
    }

    /** Which floating buttons the app bar shows. */
    enum FloatingButtonType {
        /** The main app bar with the talk, live and back buttons. */
        APPBAR_TYPE_ONLY_MAIN,
        /** Only the back button. */
        APPBAR_TYPE_MAIN_AND_REPLACE_PRODUCT
    }

    void setBackButtonVisibility(int visibility);

    void setHomeButtonVisibility(int visibility);

    /** visible: the GNB visibility code the page sent. */
    void onVisibleGnbView(int visible);

    void OnGnbTitleAppbarVisibleChecked(AppbarVisible visible);

    /** The page shows its own app bar. */
    void onCustomAppbarVisible();

    void onVisibleFloatingButtonType(FloatingButtonType type);

    void OnGnbCustomLayoutInit();

    void OnAppBarInfoSet(String appBarInfoJson);

    void OnAppBarMenuBarHide(boolean isShow);

    void OnAppBarMenuBarHide(boolean isShow, boolean useBackOrCloseBtn);

    void OnTitleClipShareInfo(String titlePresent);

    void OnSsgLiveShareInfo(String customButtonInfoJson);

    /** The page's JS alert; the dialog must end result. */
    void showAlertDialog(String message, JsResult result);

    /** The page's JS confirm; the dialog must confirm or cancel result. */
    void showConfirmDialog(String message, JsResult result);
}
