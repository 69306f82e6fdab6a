package unnamed;

import java.util.concurrent.Executor;

// Subscribes and unsubscribes handlers for events of a given type.
public interface EventBus2 {
  <T> void subscribe(Class<T> eventType, ResultHandler<? super T> subscriber);
  <T> void subscribe(Class<T> eventType, Executor executor, ResultHandler<? super T> subscriber);
  <T> void unsubscribe(Class<T> eventType, ResultHandler<? super T> subscriber);
}
