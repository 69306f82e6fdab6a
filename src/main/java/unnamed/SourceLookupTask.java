/*
 * Deferred Producer: each invoke passes the stored StateKey to StateKey.resolve and returns the
 * result.
 */
package unnamed;

public class SourceLookupTask implements Producer {
    public final StateHolder.StateKey source;

    public SourceLookupTask(StateHolder.StateKey source) {
      this.source = source;
    }

    @Override
    public Object invoke() {
      return StateHolder.StateKey.resolve(source);
    }
  }
