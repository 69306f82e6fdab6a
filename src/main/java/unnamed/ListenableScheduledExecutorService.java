/*
 * Narrows the return types of the standard scheduling and submission methods so callers get
 * listenable handles. Schedule calls yield ListenableScheduledTask, and submit calls yield
 * QueueItem. invokeAll is redeclared with raw types, so its element type goes unchecked.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * A {@link ScheduledExecutorService} whose scheduling and submitting methods return listenable
 * results.
 */
public interface ListenableScheduledExecutorService extends ScheduledExecutorService, ListenableExecutorService {
	@Override
	List invokeAll(Collection tasks) throws InterruptedException;
	
	@Override
	List invokeAll(Collection tasks, long timeout, TimeUnit unit) throws InterruptedException;
	
	@Override
	ListenableScheduledTask<?> schedule(Runnable command, long delay, TimeUnit unit);
	
	@Override
	<V> ListenableScheduledTask<V> schedule(Callable<V> callable, long delay, TimeUnit unit);
	
	@Override
	ListenableScheduledTask<?> scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit);
	
	@Override
	ListenableScheduledTask<?> scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit);
	
	/**
	 * All three submit overloads share the raw QueueItem return, so a Callable's result type is
	 * not carried in the signature.
	 */
	@Override
	QueueItem submit(Runnable task);
	
	@Override
	QueueItem submit(Runnable task, Object result);
	
	@Override
	QueueItem submit(Callable task);
}
