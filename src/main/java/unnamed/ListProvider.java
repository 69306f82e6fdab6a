package unnamed;

import java.util.List;

public class ListProvider implements Producer {
  public final List topListeners;

  public ListProvider(List topListeners) {
    this.topListeners = topListeners;
  }

  @Override
  public Object invoke() {
    // Each call delegates anew; no result is cached here.
    return ListUtils.computeValue(topListeners);
  }
}
