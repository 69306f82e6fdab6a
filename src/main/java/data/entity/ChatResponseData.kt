/*
 * Adds six string fields (url, thumb, title, image, description, file) to SsgTalkResult; each
 * starts empty and its getter turns a null backing field into an empty string.
 */
package data.entity

import com.api.abcmm.result.SsgTalkResult

class ChatResponseData : SsgTalkResult() {
    var url = ""
        get() = field ?: ""
    var thumb = ""
        get() = field ?: ""
    var title = ""
        get() = field ?: ""
    var image = ""
        get() = field ?: ""
    var description = ""
        get() = field ?: ""
    var file = ""
        get() = field ?: ""
}
