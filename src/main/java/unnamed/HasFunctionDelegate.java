/*
 * Lets callers obtain an object's ResultMarker, of any type argument.
 */
package unnamed;

public interface HasFunctionDelegate {

  ResultMarker<?> getFunctionDelegate();
}
