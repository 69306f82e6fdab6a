/*
 * Declares one callback that takes an event with any payload type.
 */
package unnamed;

import com.google.firebase.events.Event;

public interface EventPublisher {
	void publish(Event<?> event);
}
