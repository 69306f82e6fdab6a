/*
 * Declares an upload taking an optional request body and a user-info flow.
 */
package unnamed

import okhttp3.RequestBody

interface RequestBodyUploader {
    fun upload(
        requestBody: RequestBody?,
        userInfoFlow: UserInfoFetchFlow,
    ): Any?
}
