package unnamed;

public interface EventPublisher {
	void publish(Event<?> event);
}
