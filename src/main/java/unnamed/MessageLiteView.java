/*
 * Extends MessageLite4, redeclaring getDefaultInstanceForType as returning MessageLite3 and
 * isInitialized.
 */
package unnamed;

public interface MessageLiteView extends MessageLite4 {
  @Override
  MessageLite3 getDefaultInstanceForType();

  @Override
  boolean isInitialized();
}
