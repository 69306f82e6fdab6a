/*
 * Abstracts how an ExecutorService is built from a thread factory and a maximum pool size.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

public interface ExecutorServiceFactory {

	ExecutorService newExecutorService(ThreadFactory threadFactory, int maxPoolSize);
}
