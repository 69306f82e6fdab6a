package unnamed

import java.io.File

/**
 * Keeps the file the camera writes its capture to, from the camera's start until its result
 * arrives (the result intent of a full-size capture carries no image).
 */
class CameraFileHolder {
    var tempCameraFilePath: String? = null
        private set

    fun setTempCameraFileData(file: File) {
        tempCameraFilePath = file.absolutePath
    }

    fun clearTempCameraFileData() {
        tempCameraFilePath = null
    }
}
