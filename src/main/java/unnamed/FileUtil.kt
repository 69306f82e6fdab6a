/*
 * Reads and writes text files, either in app-private storage or in the app's assets. Some
 * functions also turn that text into objects through Gson. Only readFile and saveFile take the
 * shared mutex, so their calls on a file run one at a time and never overlap. The other helpers
 * read or write without locking.
 */
package unnamed

import android.content.Context
import com.google.gson.GsonBuilder
import com.google.gson.internal.bind.SsgCastingSkipTypeAdapterFactory
import java.io.BufferedReader
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Only readFile and saveFile take this lock, so their calls on a file never interleave within the
 * process.
 */
val fileMutex = Mutex()
// 데이터 파일 삭제
fun deleteFile(context: Context, fileName: String): Boolean {
    return context.deleteFile(fileName)
}

// 파일 생성 여부
fun existFile(context: Context,fileName : String) : Boolean {
    return context.getFileStreamPath(fileName).exists()
}

/**
 * RESULT must be reified so RESULT::class.java exists at runtime. A missing file throws
 * FileNotFoundException, which is an IOException, so that case also returns null.
 */
inline fun <reified RESULT> getFromJsonByFile(context: Context, fileNm: String) : RESULT? {
    try {
        context.openFileInput(fileNm)?.use { fis ->
            val reader = BufferedReader(InputStreamReader(fis))
            val sb = StringBuilder()
            var line: String?
            while (reader.readLine().also { line = it } != null) {
                // Putting a newline before each line keeps lines apart, so a token at a line end
                // never joins the next line.
                sb.append("\n").append(line)
            }
            
            fis.close()
            val gson =  GsonBuilder()
                .setLenient()
                .registerTypeAdapterFactory(SsgCastingSkipTypeAdapterFactory())
                .create()
            
            return gson.fromJson(sb.toString(), RESULT::class.java)
        }
    } catch (e: IOException) {
    }
    return null
}

// Assets 파일 읽어오는 함수
suspend fun readAssetFile(context: Context, fileName: String): String{
    val stringBuilder = StringBuilder() // 파일의 모든 텍스트를 저장하는 변수
    try {
        context.assets.open(fileName).use { inputStream ->
            BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8), DEFAULT_BUFFER_SIZE).use { reader ->
                var text = reader.readLine()
                while(text != null) {
                    stringBuilder.append(text)
                    text = reader.readLine()
                }
            }
        }
    } catch (e: FileNotFoundException) {
        LogUtil.errorDefault( "JDOE : ## FileNotFoundException ## ${e.message}")
    }
    return stringBuilder.toString()
}

// 파일 읽어오는 함수
suspend fun readFile(context: Context, fileName: String): String {
    // A missing file returns "" at once, and this check runs before the lock is taken.
    if(!context.getFileStreamPath(fileName).exists()) return ""
    fileMutex.withLock {
        val stringBuilder = StringBuilder() // 파일의 모든 텍스트를 저장하는 변수
        // The lock is held for the whole read, so a concurrent saveFile cannot truncate the file
        // midway.
        context.openFileInput(fileName).use { inputStream ->
            BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8), DEFAULT_BUFFER_SIZE).use { reader ->
                var text = reader.readLine()
                while (text != null) {
                    stringBuilder.append(text)
                    text = reader.readLine()
                }
            }
        }
        return stringBuilder.toString()
    }
}

// 데이터 파일 저장
suspend fun saveFile(context: Context, fileName: String, data: String) {
    fileMutex.withLock {
        // MODE_PRIVATE replaces any earlier contents instead of appending to them.
        context.openFileOutput(fileName, Context.MODE_PRIVATE).use { os ->
            os.write(data.toByteArray(Charsets.UTF_8)) }
    }
}


/**
 * This writes with the platform default charset and without taking fileMutex.
 */
fun saveFileByJsonTxt(context: Context, fileNm: String, jsonText : String) {
    OutputStreamWriter(context.openFileOutput(fileNm, Context.MODE_PRIVATE)).use { osw ->
        osw.write(jsonText)
    }
}
