package co.ab180.airbridge.internal.util

import android.net.Uri

internal fun Uri.removeQueryParameter(key: String): Uri {
    val newUriBuilder = buildUpon().clearQuery()
    queryParameterNames.forEach { name ->
        if (name != key) {
            // getQueryParameter returns only the first value, so a repeated parameter collapses to
            // a single entry.
            newUriBuilder.appendQueryParameter(name, getQueryParameter(name))
        }
    }

    return newUriBuilder.build()
}

internal fun Uri.replaceQueryParameter(key: String, newValue: String?): Uri {
    val newUriBuilder = buildUpon().clearQuery().apply {
        queryParameterNames.forEach { name ->
            if (name != key) {
                appendQueryParameter(name, getQueryParameter(name))
            }
        }
        // The key is always appended, even if it was absent, and it ends up last rather than in
        // its old position.
        appendQueryParameter(key, newValue)
    }

    return newUriBuilder.build()
}

/**
 * Checks if the URI is a valid, absolute HTTP or HTTPS URL.
 *
 * @return `true` if the URI is a valid HTTP or HTTPS URL with a host, `false` otherwise.
 */
internal fun Uri.isHttpUrl(): Boolean {
    // A valid HTTP/HTTPS URI must have a scheme and a host, and cannot be an opaque URI.
    // Relative paths will have a null scheme.
    if (scheme.isNullOrEmpty() || host.isNullOrEmpty()) {
        // Opaque URIs have no host and are rejected, so a URI with only a scheme is never
        // accepted.
        return false
    }

    // Check if the scheme is either "http" or "https", ignoring case.
    return scheme?.lowercase() == "http" || scheme?.lowercase() == "https"
}
