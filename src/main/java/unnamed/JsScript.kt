package unnamed

/**
 * Scripts the app runs in its web views through [JavascriptBridge.callJS]. The page hands its
 * share, clip and module search data over as the globals share_info, clip_info and
 * module_search_info (the JSON names WebShareClipDiData reads), and its app title as the meta tag
 * app-info-title.
 */
enum class JsScript(val script: String) {
    /** The whole page markup; a missing or very short result means the page did not load. */
    INNER_HTML("document.documentElement.innerHTML"),

    DOCUMENT_TITLE("document.title"),

    /** The title the page gives the app; empty when it gives none, so the caller falls back to the document title. */
    APP_INFO_TITLE(
        "(function(){var m=document.querySelector('meta[name=\"app-info-title\"]');" +
            "return m?(m.getAttribute('content')||''):'';})()"
    ),

    /** Drops the target attribute of the page's links so they open in the same web view. */
    REMOVE_TARGET(
        "(function(){var a=document.querySelectorAll('a[target]');" +
            "for(var i=0;i<a.length;i++){a[i].removeAttribute('target');}})()"
    ),

    REFRESH_WEB_PAGE("location.reload()"),

    /** Share, clip and module search data of the page as one JSON object (WebShareClipDiData). */
    SHARE_CLIP(
        "(function(){return JSON.stringify({share_info:window.share_info,clip_info:window.clip_info," +
            "module_search_info:window.module_search_info});})()"
    ),

    /** Share data of the page as JSON (ShareInfoDiData); an empty object when it has none. */
    SHARE("(function(){return JSON.stringify(window.share_info||{});})()"),
}
