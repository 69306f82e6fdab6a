/*
 * Holds nullable response fields: mediaKey, two view hosts, and jpg and mp4 file lists.
 */
package com.api.upload

data class UploadVideoDiData (
    val mediaKey : String?,
    val preViewHost : String?,
    val realViewHost : String?,
    val jpgFile : List<String>?,
    val mp4File : List<String>?
)
