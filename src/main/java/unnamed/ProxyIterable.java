package unnamed;

import java.util.Iterator;

/** Iterable whose iterator comes from {@link IteratorFactory}. */
public final class ProxyIterable implements Iterable<Object> {

  @Override
  public final Iterator<Object> iterator() {
    return IteratorFactory.newIterator();
  }
}
