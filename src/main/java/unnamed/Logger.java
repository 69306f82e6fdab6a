package unnamed;

/**
 * The app log: the same d/i/e/w/v helpers and the {@code sLogOn} switch as {@link LogUtil}, under
 * the name most callers use.
 */
public class Logger extends LogUtil {
}
