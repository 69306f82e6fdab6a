/*
 * Data holder for a nullable banner image name that callers must pass explicitly.
 */
package com.api.launch.setup.data

data class RefreshImgDiData(
    var banrImgNm: String?
)
