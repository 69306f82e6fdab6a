/*
 * Gathers small helpers: rendering a code as a barcode bitmap, computing the next 9:00 trigger
 * time, launching a coroutine that swallows exceptions, and fetching point data once as a Flow.
 * None of them share state; the constants fix the barcode size and an update action name.
 */
package unnamed

import android.app.AlarmManager
import android.graphics.Bitmap
import android.graphics.Color
import com.api.abcmm.GetCommonData
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import com.minolio.feature.widget.point.data.ReqSsgPointPecn
import com.minolio.feature.widget.point.data.SsgPointData
import java.util.Calendar
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

/**
 * Barcode size in pixels; the matrix is encoded at the same size, so each pixel maps to one matrix
 * cell.
 */
const val BARCODE_WIDTH = 840
const val BARCODE_HEIGHT = 228

const val ACTION_APPWIDGET_UPDATE = "kr.co.ssgbase.intent.APPWIDGET_UPDATE"

/**
 * Renders [code] as a CODE_128 barcode bitmap, or returns null for blank input or on failure.
 */
fun createBarcode(code: String?): Bitmap? {
    var bitmap: Bitmap? = null
    // Null or blank codes skip encoding and return null; any exception during encoding also leaves
    // null.
    if (code != null && !code.isBlank()) {
        try {
            val matrix: BitMatrix =
                MultiFormatWriter().encode(code, BarcodeFormat.CODE_128, BARCODE_WIDTH, BARCODE_HEIGHT)
            val barcodeBitmap: Bitmap =
                Bitmap.createBitmap(BARCODE_WIDTH, BARCODE_HEIGHT, Bitmap.Config.ARGB_8888)
            // Copies the matrix cell by cell: set cells become black, all others white.
            for (x in 0 until BARCODE_WIDTH) {
                for (y in 0 until BARCODE_HEIGHT) {
                    barcodeBitmap?.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
                }
            }
            bitmap = barcodeBitmap
        } catch (e: Exception) {
        }
    }
    return bitmap
}

fun getTriggerTime(): Long {
    val currentTime = System.currentTimeMillis()
    val calendar = Calendar.getInstance()
    calendar.set(Calendar.HOUR_OF_DAY, 9)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    val timeMillis = calendar.timeInMillis
    // At 10:30 today's 9:00 has already passed, so one day is added and tomorrow's 9:00 is
    // returned. At 9:00:00.000 exactly or earlier, today's 9:00 is returned.
    return if (currentTime > timeMillis) timeMillis + AlarmManager.INTERVAL_DAY else timeMillis
}

fun launchCoroutineScope(
    coroutineContext: CoroutineContext = Dispatchers.Default,
    action: suspend () -> Unit
) {
    // A new scope is created for each call and not kept, so the caller gets no job to cancel. Any
    // Exception thrown by action is caught and dropped.
    CoroutineScope(coroutineContext).launch {
        try {
            action.invoke()
        } catch (e: Exception) {
        }
    }
}

/**
 * Emits exactly one value and then closes: the result's data on success, or null on a request
 * error or network failure. awaitClose keeps the producer open until one of those callbacks closes
 * it.
 */
fun requestSsgPointPecn(): Flow<SsgPointData?> = callbackFlow<SsgPointData?> {
    ReqSsgPointPecn().send(
        ViewSiteParam(MallManager.getPackageMall().siteNo),
        getCommonNetTaskListener<ReqSsgPointPecn, GetCommonData<SsgPointData>>(
            { result ->
                trySend(result?.data as SsgPointData?)
                close()
            },
            { _ ->
                trySend(null)
                close()
            }
        ),
        getCommonNetCallback {
            trySend(null)
            close()
        }
    )
    awaitClose()
}.flowOn(Dispatchers.IO)
