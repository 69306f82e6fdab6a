/*
 * Adds cookies from one semicolon-separated string to those the base jar returns for a request
 * URL, parsing each piece against that URL.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class StringCookieJar extends BaseCookieJar {
    public String cookieString;

    public StringCookieJar(String cookies) {
        this.cookieString = cookies;
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> cookies = super.loadForRequest(url);
        if (!TextUtils.isEmpty(cookieString)) {
            String[] eachCookie = cookieString.split(";");
            for (String s : eachCookie) {
                // A piece that Cookie.parse cannot read comes back null and is skipped.
                Cookie cookie = Cookie.parse(url, s);
                if (cookie != null) {
                    cookies.add(cookie);
                }
            }
        } else {
            // An empty or null string discards the base jar's cookies as well, so the request gets
            // none.
            cookies = Collections.emptyList();
        }

        return cookies;
    }
}
