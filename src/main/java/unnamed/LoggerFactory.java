/*
 * Declares a factory that makes a logger for a settings object, a name and a category; each logger
 * accepts an int and a long per log call, or a failure signal.
 */
package unnamed;

public interface LoggerFactory {
    Logger2 createLogger(LogSettings settings, String name, String category);

    public interface Logger2 {
        void log(int switchLine, long linePosition);

        void logFailure();
    }
}
