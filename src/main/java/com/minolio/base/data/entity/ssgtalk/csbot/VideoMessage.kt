package com.minolio.base.data.entity.ssgtalk.csbot

/**
 * The body of a video message. url and thumbnailUrl are filled in once the upload has finished;
 * until then url holds the local content URI the upload reads from.
 */
class VideoMessage {
    var url: String? = null
    var thumbnailUrl: String? = null
    /** 업로드한 로컬 파일 경로 */
    var filePath: String? = null
}
