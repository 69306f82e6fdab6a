/*
 * Typed encoder interface that narrows BaseEncoder's encode to non-null object and writer
 * arguments.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.IOException;

public interface PayloadEncoder<T> extends BaseEncoder {

  @Override
  void encode(@NonNull Object object, @NonNull Object writer) throws IOException;
}
