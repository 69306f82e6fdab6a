/*
 * Singleton zero-argument Kotlin lambda whose invoke builds a new AtomicInteger starting at 10 on
 * every call, so no two callers share a counter.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.internal.Lambda;

public final class AtomicIntegerFactory extends Lambda implements Producer {
  public static final AtomicIntegerFactory INSTANCE = new AtomicIntegerFactory();

  public AtomicIntegerFactory() {
    super(0);
  }

  @Override
  public final Object invoke() {
    return new AtomicInteger(10);
  }
}
