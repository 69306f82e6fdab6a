/*
 * Drops verbose, debug and info calls and forwards only warning and error calls to logMessage with
 * their message and args; every overload ignores the tag, and any Throwable is ignored too.
 */
package unnamed;

public final class ReleaseLogTree extends LogTree {
    @Override
    public void v(String tag, String message, Object... args) {
    }

    @Override
    public void d(String tag, String message, Object... args) {
    }

    @Override
    public void i(String tag, String message, Object... args) {
    }

    @Override
    public void w(String tag, String message, Object... args) {
        logMessage(message, args);
    }

    @Override
    public void e(String tag, String message, Object... args) {
        logMessage(message, args);
    }

    @Override
    public void v(Throwable throwable, String tag, String message, Object... args) {
    }

    @Override
    public void d(Throwable throwable, String tag, String message, Object... args) {
    }

    @Override
    public void i(Throwable throwable, String tag, String message, Object... args) {
    }

    @Override
    public void w(Throwable throwable, String tag, String message, Object... args) {
        // The throwable is not passed on, so its stack trace never reaches logMessage; only
        // message and args do.
        logMessage(message, args);
    }

    @Override
    public void e(Throwable throwable, String tag, String message, Object... args) {
        logMessage(message, args);
    }
}
