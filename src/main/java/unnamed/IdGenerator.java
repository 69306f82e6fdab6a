/*
 * Gives out increasing int ids from one shared AtomicInteger created on first use. incrementAndGet
 * keeps concurrent callers from receiving the same value.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Lazy;

public abstract class IdGenerator {

    public final static Lazy idCounter = LazyKtKt.lazy(AtomicIntegerFactory.INSTANCE);

    public static int nextId() {
        return ((AtomicInteger) idCounter.getValue())
                .incrementAndGet();
    }
}
