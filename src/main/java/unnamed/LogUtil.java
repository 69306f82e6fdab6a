/*
 * Writes log lines through android.util.Log, which is reached by reflection from a one-letter
 * level name. Each message is prefixed with the caller's class, method and file:line. Every public
 * level method checks the shared sLogOn switch before calling logger. logger captures the stack,
 * builds the prefix with getTrace and invokes Log's method for that level with the tag and the
 * message. The short names, long names and *Default names differ only in the tag used; the
 * one-argument and *Default forms use "SSGLOG". t shows a Toast on the UI thread under the same
 * switch.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class LogUtil {
    /**
     * A shared mutable switch. While it is false, the level methods and t return without doing
     * anything; logger and the trace helpers do not check it.
     */
    public static boolean sLogOn = true;
    public static void d(String txt) {
        if (sLogOn) logger("d", "SSGLOG", txt);
    }
    public static void i(String txt) {
        if (sLogOn) logger("i", "SSGLOG", txt);
    }
    public static void e(String txt) {
        if (sLogOn) logger("e", "SSGLOG", txt);
    }
    public static void w(String txt) {
        if (sLogOn) logger("w", "SSGLOG", txt);
    }
    public static void v(String txt) {
        if (sLogOn) logger("v", "SSGLOG", txt);
    }
    public static void d(String tag, String txt) {
        if (sLogOn) logger("d", tag, txt);
    }
    public static void i(String tag, String txt) {
        if (sLogOn) logger("i", tag, txt);
    }
    public static void e(String tag, String txt) {
        if (sLogOn) logger("e", tag, txt);
    }
    public static void w(String tag, String txt) {
        if (sLogOn) logger("w", tag, txt);
    }
    public static void v(String tag, String txt) {
        if (sLogOn) logger("v", tag, txt);
    }
    /**
     * The long names log under the given tag, like the two-argument short forms.
     */
    public static void debug(String tag, String txt) {
        if (sLogOn) logger("d", tag, txt);
    }
    public static void info(String tag, String txt) {
        if (sLogOn) logger("i", tag, txt);
    }
    public static void error(String tag, String txt) {
        if (sLogOn) logger("e", tag, txt);
    }
    public static void warn(String tag, String txt) {
        if (sLogOn) logger("w", tag, txt);
    }
    public static void verbose(String tag, String txt) {
        if (sLogOn) logger("v", tag, txt);
    }
    /**
     * The *Default methods log under the default SSGLOG tag, like the one-argument forms.
     */
    public static void debugDefault(String txt) {
        if (sLogOn) logger("d", "SSGLOG", txt);
    }
    public static void infoDefault(String txt) {
        if (sLogOn) logger("i", "SSGLOG", txt);
    }
    public static void errorDefault(String txt) {
        if (sLogOn) logger("e", "SSGLOG", txt);
    }
    public static void warnDefault(String txt) {
        if (sLogOn) logger("w", "SSGLOG", txt);
    }
    public static void verboseDefault(String txt) {
        if (sLogOn) logger("v", "SSGLOG", txt);
    }
    /**
     * action must name a static Log method taking (String, String); for example, "d" resolves to
     * Log.d(tag, message). Any other name ends in NoSuchMethodException. That exception and the
     * other reflection exceptions caught below are printed, not rethrown.
     */
    public static void logger(String action, String tag,String txt) {
        Object[] args = new Object[2];
        args[0] = tag;
        // Every helper reads element 4 of this array. Through a level method such as d, that
        // element is the code that called d. A call to logger from anywhere else, with a different
        // number of frames in between, makes the prefix describe a different method.
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        try {
            Method mothodAction = Class.forName("android.util.Log").getMethod(action, String.class, String.class);
            args[1] = getTrace(trace)+txt;
            mothodAction.invoke(null, args );
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }
    public static int getLineNumber(StackTraceElement[] trace) {
        // StackTraceElement returns a negative number when the line is unknown, and that number
        // appears in the link as it is.
        return trace[4].getLineNumber();
    }
    public static String getClassPackage(StackTraceElement[] trace) {
        return trace[4].getClassName();
    }
    public static String getLineLink(StackTraceElement[] trace) {
        return String.format("(%s:%d)", trace[4].getFileName(), getLineNumber(trace));
    }
    public static String getClassName(StackTraceElement[] trace) {
        // Keeps only the part after the last dot, so "com.app.MainActivity" gives "MainActivity".
        // A nested or anonymous class keeps its $ suffix, as in "MainActivity$1".
        String[] classPackage = trace[4].getClassName().split("\\.");
        return classPackage[classPackage.length-1];
    }
    public static String getTrace(StackTraceElement[] trace) {
        return "["+getClassName(trace)+"]"
                +"["+getMethodName(trace)+"]"
                +"["+getLineLink(trace)+"] ";
    }
    public static String getMethodName(StackTraceElement[] trace) {
        return trace[4].getMethodName();
    }
    public static void t(final Activity activity, final String msg) {
        // runOnUiThread lets t be called from any thread. On the UI thread the Toast is shown at
        // once; on other threads it is queued for the UI thread.
        if (sLogOn) activity.runOnUiThread(() -> Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show());
    }
}
