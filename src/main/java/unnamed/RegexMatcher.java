/*
 * Abstract contract for pattern matching over some input; subclasses supply searching, whole-input
 * matching, match bounds and replacement.
 */
package unnamed;

public abstract class RegexMatcher {
   public abstract int end();

   public abstract boolean find();

   public abstract boolean find(int start);

   public abstract boolean matches();

   public abstract String replaceAll(String replacement);

   public abstract int start();
}
