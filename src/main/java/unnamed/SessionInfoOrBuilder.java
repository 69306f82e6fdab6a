package unnamed;

import java.util.List;

/**
 * Read accessors shared by the message and its builder.
 */
public interface SessionInfoOrBuilder extends
    MessageLiteOrBuilder2 {

  /**
   * @return Whether the sessionId field is set.
   */
  boolean hasSessionId();
  /**
   * @return The sessionId.
   */
  String getSessionId();
  /**
   * @return The bytes for sessionId.
   */
  ByteString
      getSessionIdBytes();

  List<SessionVerbosity> getSessionVerbosityList();

  /**
   * index ranges from 0 to getSessionVerbosityCount() - 1.
   */
  SessionVerbosity getSessionVerbosity(int index);

  int getSessionVerbosityCount();

  @Override
  MessageLite2 getDefaultInstanceForType();

  @Override
  boolean isInitialized();
}
