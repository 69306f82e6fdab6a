/*
 * Declares a single-method contract that turns a Value into a CommandContext.
 */
package unnamed;

public interface Converter2 {
  CommandContext convert(Value value);
}
