package unnamed

import android.content.Context

class CorruptPrefsCleaner : FileErrorHandler {
    /**
     * Each file is cleared at most once per instance. Later errors on it return false so another
     * handler deals with them.
     */
    private val clearedFiles = mutableMapOf<String, Boolean>()

    private fun isProtoParseError(t: Throwable): Boolean {
        // InvalidProtocolBufferException이 특정 클래스를 직접 참조하지 않게 간단히 문자열로 판단
        val s = t.toString()
        // Matches text in toString(), meaning the class name or the message, so no protobuf class
        // is needed here.
        return s.contains("InvalidProtocolBufferException")
    }

    override fun apply(context: Context, fileName: String, throwable: Throwable): Boolean {
        // 같은 파일 반복 초기화 방지 (핵심)
        if (clearedFiles[fileName] == true) return false
        if (!isProtoParseError(throwable)) return false

        clearedFiles[fileName] = true

        // 손상된 SharedPreferences 초기화
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
            .edit()
            .clear()
            .apply()

        // True only when the file was cleared. apply() writes asynchronously.
        return true
    }
}
