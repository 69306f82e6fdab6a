/*
 * Chooses one sink from the wrapped source's log according to severity, then writes a tag plus up
 * to three message parts to it.
 */
package unnamed;

import java.util.List;

/**
 * Forwards logs to a {@link #logger}.
 */
public final class LogForwarder implements ResultCallback7 {

  public final LogSource logger;

  public LogForwarder(LogSource logger) {
    this.logger = logger;
  }

  @Override
  public final void onResult(LogLevel severity, String tag, List<String> messageParts, boolean hasThrowable, boolean isInternalError) {
    LogSink2 logSink;
    switch (severity) {
      case V:
        logSink = this.logger.getLog().verbose();
        break;
      case D:
        logSink = this.logger.getLog().debug();
        break;
      case E:
        // For errors and warnings, the throwable flag takes precedence; only when it is false does
        // isInternalError pick the internal variant over the plain one.
        if (hasThrowable) {
          logSink = this.logger.getLog().errorWithThrowable();
        } else logSink = !isInternalError ? this.logger.getLog().error() : this.logger.getLog().internalError();
        break;
      case W:
        if (hasThrowable) {
          logSink = this.logger.getLog().warningWithThrowable();
        } else
          logSink = !isInternalError ? this.logger.getLog().warning() : this.logger.getLog().internalWarning();
        break;
      // Any level other than V, D, E and W uses the info sink.
      default:
        logSink = this.logger.getLog().info();
    }

    switch (messageParts.size()) {
      case 1:
        logSink.log(tag, messageParts.get(0));
        break;
      case 2:
        logSink.log(tag, messageParts.get(0), messageParts.get(1));
        break;
      case 3:
        logSink.log(tag, messageParts.get(0), messageParts.get(1), messageParts.get(2));
        break;
      // A list with zero parts or more than three parts logs the tag alone; for example, four
      // parts produce log(tag).
      default:
        logSink.log(tag);
        break;
    }
  }
}
