/*
 * A global logging switch in sLogOn controls both debug toasts and reflective calls to
 * android.util.Log. Each tag gets an "AppLogin" prefix. Each message ends with a "(file:line)"
 * trace taken from the stack.
 */
package unnamed

import android.app.Activity
import android.widget.Toast
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object LoginLogger {
  var sLogOn: Boolean = true

  fun showToast(activity: Activity, s: String?) {
    Toast.makeText(activity, s, Toast.LENGTH_SHORT).show()
  }

  private fun formatTraceLocation(ste: Array<StackTraceElement>): String {
    // Both the file name and the line number come from the frame at index 5 of the array that
    // logger captures.
    return String.format("(%s:%d)", *arrayOf<Any>(ste[5].fileName, getCallerLine(ste)))
  }
  private fun getCallerLine(ste: Array<StackTraceElement>): Int {
    val n = 5
    return ste[n].lineNumber
  }
  fun getTrace(ste: Array<StackTraceElement>): String {
    return "[" + formatTraceLocation(ste) + "]"
  }
  fun init(bShowLog: Boolean) {
    val flavor = "release"
    // With flavor fixed to "release", the comparison fails and sLogOn becomes false whatever
    // bShowLog is.
    sLogOn = if (flavor.equals("debug", ignoreCase = true)) bShowLog else false
  }
  fun logger(
    methodName: String?,
    tag: String?,
    message: String,
  ) {
    val ste: Array<StackTraceElement> = Thread.currentThread().getStackTrace()
    try {
      // Finds the static Log method named by methodName that takes (tag, message), so that "d"
      // maps to Log.d. The receiver is null because the method is static.
      val method: Method = Class.forName("android.util.Log").getMethod(methodName, *arrayOf<Class<*>>(String::class.java, String::class.java))
      method.invoke(null, *arrayOf(tag, (message + "\t\t\t" + getTrace(ste))))
    } catch (e: ClassNotFoundException) {
      e.printStackTrace()
    } catch (e: IllegalArgumentException) {
      e.printStackTrace()
    } catch (e: SecurityException) {
      e.printStackTrace()
    } catch (e: IllegalAccessException) {
      e.printStackTrace()
    } catch (e: InvocationTargetException) {
      e.printStackTrace()
    } catch (e: NoSuchMethodException) {
      e.printStackTrace()
    }
  }
  fun t(activity: Activity, msg: String?) {
    if (sLogOn) {
      // Toast runs on the UI thread, so t may be called from any thread.
      activity.runOnUiThread(Runnable { showToast(activity, msg) })
    }
  }
  @JvmStatic
  @JvmOverloads
  fun d(tag: String = "", message: String) {
    if (sLogOn) {
      // For example, tag "Net" becomes "AppLoginNet", and the default empty tag leaves just
      // "AppLogin".
      logger(methodName = "d", tag = "AppLogin" + tag, message = message)
    }
  }
  @JvmStatic
  @JvmOverloads
  fun e(tag: String = "", message: String) {
    if (sLogOn) {
      logger(methodName = "e", tag = "AppLogin" + tag, message = message)
    }
  }
  @JvmStatic
  @JvmOverloads
  fun i(tag: String = "", message: String) {
    if (sLogOn) {
      logger(methodName = "i", tag = "AppLogin" + tag, message = message)
    }
  }
  @JvmStatic
  @JvmOverloads
  fun v(tag: String = "", message: String) {
    if (sLogOn) {
      logger(methodName = "v", tag = "AppLogin" + tag, message = message)
    }
  }
  @JvmStatic
  @JvmOverloads
  fun w(tag: String = "", message: String) {
    if (sLogOn) {
      logger(methodName = "w", tag = "AppLogin" + tag, message = message)
    }
  }
}
