package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class AtomicIntegerFactory extends LambdaBase implements Producer {
  public static final AtomicIntegerFactory INSTANCE = new AtomicIntegerFactory();

  public AtomicIntegerFactory() {
    super(0);
  }

  /**
   * Each call returns a new counter starting at 10, so callers never share one.
   */
  @Override
  public final Object invoke() {
    return new AtomicInteger(10);
  }
}
