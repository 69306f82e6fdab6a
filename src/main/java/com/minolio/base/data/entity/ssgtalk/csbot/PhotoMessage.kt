package com.minolio.base.data.entity.ssgtalk.csbot

/**
 * The body of a photo message. The URLs are filled in once the upload has finished; until then
 * url holds the local content URI the upload reads from.
 */
class PhotoMessage {
    var url: String? = null
    /** 원본 이미지 URL */
    var original: String? = null
    var thumbnailUrl: String? = null
    /** 업로드한 로컬 파일 경로 */
    var filePath: String? = null
    /** 전송 중인 로컬 파일 경로, kept on the server copy so the photo shows at once */
    var sendingFilePath: String? = null
}
