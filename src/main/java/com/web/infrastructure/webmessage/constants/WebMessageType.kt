/*
 * Annotates functions with an array of WebViewType values, kept at runtime so reflection can read
 * them.
 */
package com.web.infrastructure.webmessage.constants

import androidx.annotation.Keep
import com.web.infrastructure.abcmm.constants.WebViewType

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
@Keep
annotation class WebMessageType(val type: Array<WebViewType>)
