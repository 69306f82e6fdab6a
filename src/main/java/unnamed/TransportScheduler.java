/*
 * Schedules events off the caller's thread. schedule hands the work to the executor. There,
 * dispatchEvent finds the backend named by the context and lets it decorate the event. Inside the
 * guard's critical section, persistEvent stores the event and schedules the context with the value
 * 1. The callback gets null after that succeeds, or the exception when the backend is not
 * registered or a step throws.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public class TransportScheduler implements EventScheduler {
	public static final Logger logger;
	public final Executor executor;
	public final BackendRegistry backendRegistry;
	public final CardView2 scheduler;
	public final EventStore persister;
	public final SynchronizationGuard criticalSection;
	
	public TransportScheduler(Executor executor, BackendRegistry backendRegistry, CardView2 scheduler, EventStore persister, SynchronizationGuard criticalSection) {
		this.executor = executor;
		this.backendRegistry = backendRegistry;
		this.scheduler = scheduler;
		this.persister = persister;
		this.criticalSection = criticalSection;
	}
	
	/**
	 * Store first, then schedule, so the scheduled work finds the event already persisted.
	 */
	public final Object persistEvent(TransportContext context, EventData event) {
		this.persister.persist(context, event);
		this.scheduler.schedule(context, 1);
		return null;
	}
	
	public final void dispatchEvent(TransportContext context, MessageCallback callback, EventData event) {
		try {
			TransportBackend backend = this.backendRegistry.get(context.getBackendName());
			// An unregistered name is logged and reported as IllegalArgumentException, with no
			// persisting.
			if (backend == null) {
				String format = String.format("Transport backend '%s' is not registered", new Object[] { context.getBackendName() });
				logger.warning(format);
				callback.onSchedule(new IllegalArgumentException(format));
				return;
			} 
			EventData decorated = backend.decorate(event);
			// Runs the decorated event, not the original, through persistence and scheduling
			// together under the guard.
			this.criticalSection.runCriticalSection(() -> persistEvent(context, decorated));
			callback.onSchedule(null);
		} catch (Exception e) {
			StringBuilder sb = new StringBuilder();
			sb.append("Error scheduling event ");
			sb.append(e.getMessage());
			logger.warning(sb.toString());
			callback.onSchedule(e);
		} 
	}
	
	@Override
	public void schedule(TransportContext context, EventData event, MessageCallback callback) {
		this.executor.execute(() -> dispatchEvent(context, callback, event));
	}
	
	static {
		// The logger is named after TransportRuntime, not this class.
		logger = Logger.getLogger(TransportRuntime.class.getName());
	}
}
