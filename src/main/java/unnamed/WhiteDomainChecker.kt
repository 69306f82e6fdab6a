/*
 * Decides whether a URL's host is allowed. It decodes the URL, parses it, and rejects any user
 * info or '@'. It then matches the host against a whitelist read from StaticDataHolder.
 */
package unnamed

import android.net.Uri
import java.net.URLDecoder

fun checkWhiteDomain(rawUrl: String, whiteDomainList: List<String>): Boolean {
    // 1. 먼저 URL 디코딩을 통해 우회된 패턴 찾기
    val decodedUrl = try {
        URLDecoder.decode(rawUrl, "UTF-8")
    } catch (e: Exception) {
        LogUtil.warn("WhiteDomain", "URL 디코딩 실패: $rawUrl")
        return false
    }

    // 2. URI 파서로 URL 구조 분석
    val uri = try {
        Uri.parse(decodedUrl)
    } catch (e: Exception) {
        LogUtil.warn("WhiteDomain", "잘못된 URI 형식: $decodedUrl")
        return false
    }

    // 3. 위험한 패턴들이 포함된 URL은 모두 차단
    if (uri.userInfo != null || decodedUrl.contains("@")) {
        LogUtil.warn("WhiteDomain", "'@' 포함 위험 URL: $decodedUrl")
        return false
    }

    // 4. Host 추출
    val host = uri.host

    // 5. whitelist 검증
    if (host != null) {
        val isValidDomain = whiteDomainList.any { whiteDomain ->
            matchesWhiteDomain(host, whiteDomain)
        }
        if (!isValidDomain) {
            LogUtil.error("WhiteDomain", "허용되지 않은 도메인: $host")
        }
        return isValidDomain
    } else {
        LogUtil.error("WhiteDomain", "Host 오류")
        return false
    }
}

private fun matchesWhiteDomain(host: String, whiteDomain: String): Boolean {
    // Entries starting with a dot match subdomains only, so '.example.com' accepts 'a.example.com'
    // but not 'example.com', while a plain entry accepts both.
    if (whiteDomain.isEmpty()) return false
    if (whiteDomain.startsWith(".")) return host.endsWith(whiteDomain)
    return host == whiteDomain || host.endsWith(".$whiteDomain")
}

/**
 * @param url 검사할 URL
 * @return 화이트도메인 여부
 */
fun isWhiteDomain(url: String): Boolean {
    // A missing or empty list means every URL is rejected.
    if(StaticDataHolder.staticData?.whiteDomainList.isNullOrEmpty()) {
        return false
    }

    LogUtil.debug("WhiteDomain", "isWhiteDomain >> url = ${url}")
    // Null entries are dropped before matching.
    val whiteDomainList = StaticDataHolder.staticData?.whiteDomainList?.filterNotNull() ?: return false
    val ret = checkWhiteDomain(url, whiteDomainList)
    LogUtil.info("WhiteDomain", "isWhiteDomain >> ret = ${ret} (${url})")
    return ret
}
