/*
 * Creates ExecutorService instances, optionally from a given ThreadFactory; implementations decide
 * what the int arguments mean.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

public interface ExecutorFactory {
    ExecutorService newPool(int i, int i2);

    ExecutorService newPoolWithFactory(ThreadFactory threadFactory, int i);

    ExecutorService newPoolWithFactoryAndLimit(int i, ThreadFactory threadFactory, int i2);
}
