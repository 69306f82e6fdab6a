package unnamed;

import java.util.List;

public interface LazyByteStringList extends MessageListOrBuilder {

  ImmutableBytes getByteString(int index);

  /** Returns an unmodifiable view of the list. */
  LazyByteStringList getUnmodifiableView();

  List<?> getUnderlyingElements();

  void add(ImmutableBytes value);
}
