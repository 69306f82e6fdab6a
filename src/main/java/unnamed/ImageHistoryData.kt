/*
 * Records one image load event, filled either with controller details (dimensions, size, content
 * type) or with an image-origin code, and later merged into an earlier record for the same image.
 * Each setter sets fType and returns the same instance, so it can be chained right after
 * construction.
 */
package unnamed

data class ImageHistoryData(val src: String) {
    companion object {
        const val FRESCO1 = "fresco1"
        const val FRESCO2 = "fresco2"
        const val F_CONTROLLER = "controller"
        const val F_IMAGE_ORIJIN = "orijin"
    }

    var id : String? = null
    var libType: String = ""
    var isSuccess: Boolean = false
    var fType: String = ""
    var width: String? = null
    var height: String? = null
    var size: String? = null
    var imageOrigin : Int = 1
    var imageOriginText: String? = null
    var contentType: String? = ""

    /**
     * Maps an origin code to its label. For example, 3 gives DISK, while 1 (the default) and any
     * code outside 2 to 7 give UNKNOWN.
     */
    private fun imageOriginToText(imageOrigin: Int): String {
        val textImageOrigin = when (imageOrigin) {
            2 -> "NETWORK"
            3 -> "DISK"
            4 -> "MEMORY_ENCODED"
            5 -> "MEMORY_BITMAP"
            6 -> "MEMORY_BITMAP_SHORTCUT"
            7 -> "LOCAL"
            else -> "UNKNOWN"
        }
        return textImageOrigin
    }

    /**
     * controller 타입 데이터 설정
     */
    fun setDataFrescoController(id:String, libType: String, isSuccess: Boolean, width: String, height: String, size: String, contentType: String): ImageHistoryData {
        fType = F_CONTROLLER
        this.id = id
        this.libType = libType
        this.isSuccess = isSuccess
        this.width = width
        this.height = height
        this.size = size
        this.contentType = contentType
        return this
    }

    /**
     * orijin 타입 데이터 설정
     */
    fun setDataFrescoOrigin(id:String, libType: String, isSuccess: Boolean, imageOrigin: Int): ImageHistoryData {
        fType = F_IMAGE_ORIJIN
        this.id = id
        this.libType = libType
        this.isSuccess = isSuccess
        this.imageOrigin = imageOrigin
        // Set together with imageOrigin so that an update copies both as a pair.
        this.imageOriginText = imageOriginToText(this.imageOrigin)
        return this
    }

    /**
     * 이미지 정보 업데이트
     */
    fun updateDataFresco(data: ImageHistoryData) {
        // Merges only when id and src both match, so two records whose id is null still merge.
        // This record's libType, isSuccess and fType stay unchanged, and an fType other than the
        // two literals copies nothing.
        if (id == data.id && src == data.src) {
            when (data.fType) {
                "controller" -> {
                    width = data.width
                    height = data.height
                    size =  data.size
                    contentType = data.contentType
                }
                "orijin" ->  {
                    imageOrigin = data.imageOrigin
                    imageOriginText = data.imageOriginText
                }
            }
        }
    }
}
