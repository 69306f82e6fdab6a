/*
 * Abstract PermissionRequester subtype whose constructor marks the wrapped value as non-null.
 */
package unnamed;

import androidx.annotation.NonNull;

public abstract class NonNullWrapper<T> extends PermissionRequester<T>
{
  public NonNullWrapper(@NonNull T value)
  {
    super(value);
  }
}
