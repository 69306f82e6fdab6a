/*
 * Contract for an object that can be removed through a single no-argument call.
 */
package unnamed;

public interface Removable {

  void remove();
}
