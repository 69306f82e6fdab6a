/*
 * Wraps a response code, message and optional data of type T.
 */
package com.minolio.base.data.entity.result

data class WebResponseBody<T>(
    var res_code :String = "",
    var res_message :String = "",
    var data: T? = null)
