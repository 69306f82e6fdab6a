/*
 * Reads and writes WebView cookies through the shared CookieManager instance. The readers fetch
 * the cookie string for a URL and parse it as semicolon-separated name=value pairs. Every writer
 * ends by calling sync, which flushes the cookie store to persistent storage.
 */
package unnamed;

import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class CookieHelper {
    /**
     * Returns the trimmed value of the first pair whose trimmed name equals cookieName, or an
     * empty string if none matches. Pairs that do not split into exactly two parts are skipped, so
     * for "a=1; tok=x=y" asking for tok yields "" because its value contains '='.
     */
    public static String getCookie(String link, String cookieName) {
        String tokenValue = "";
        String cookies = getCookies(link);

        if (!TextUtils.isEmpty(cookies)) {
            String[] temp = cookies.split(";");
            if (temp != null && temp.length > 0) {
                for (String ar : temp) {
                    if (ar != null) {
                        String[] temp1 = ar.split("=");

                        if (temp1.length == 2) {
                            String key = temp1[0].trim();
                            String value = temp1[1].trim();
                            if (cookieName.equals(key)) {
                                tokenValue = value;
                                break;
                            }
                        }
                    }
                }
            }
        }

        return tokenValue;
    }

    /**
     * CookieManager gives null when a URL has no cookies; this maps that to an empty string, so
     * callers never receive null.
     */
    public static String getCookies(String link) {
        String str = CookieManager.getInstance().getCookie(link);
        return TextUtils.isEmpty(str) ? "" : str;
    }

    /**
     * Collects the names of pairs that split into exactly two parts, in order and keeping
     * duplicates; empty or null input gives an empty list.
     */
    public static List<String> getParseCookieKeyList(String str) {
        ArrayList<String> arrayList = new ArrayList<>();
        if (!TextUtils.isEmpty(str)) {
            String[] split = str.split(";");
            if (split != null && split.length != 0) {
                for (String str2 : split) {
                    if (!TextUtils.isEmpty(str2)) {
                        String[] split2 = str2.split("=");
                        if (split2.length == 2) {
                            arrayList.add(split2[0].trim());
                        }
                    }
                }
            }
        }
        return arrayList;
    }

    public static void removeAllCookies(ValueCallback<Boolean> valueCallback) {
        CookieManager.getInstance().removeAllCookies(valueCallback);
    }

    public static void setCookie(String link, String cookieName, String cookieValue) {
        CookieManager.getInstance().setCookie(link, String.format("%s=%s", cookieName, cookieValue));

        sync();
    }

    /**
     * Each okhttp Cookie is written in its toString form, which carries attributes such as path
     * and expiry, against the URL's string form.
     */
    public static void setCookies(HttpUrl httpUrl, List<Cookie> cookies) {
        for (Cookie cookie : cookies) {
            CookieManager.getInstance().setCookie(httpUrl.toString(), cookie.toString());
        }

        sync();
    }

    public static void sync() {
        CookieManager.getInstance().flush();
    }

    public static void setCookie(String url, String value) {
        CookieManager.getInstance().setCookie(url, value);
        sync();
    }

    public static void setCookies(String url, HashMap<String, String> cookieMap) {
        Iterator<String> it = cookieMap.keySet().iterator();

        while (it.hasNext()) {
            String keyName = it.next();
            CookieManager.getInstance().setCookie(url, String.format("%s=%s", keyName, cookieMap.get(keyName)));
        }

        sync();
    }

}
