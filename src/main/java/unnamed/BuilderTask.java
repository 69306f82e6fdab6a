/*
 * Defers building: invoke passes the stored builder to ComponentBuilder.build and returns what it
 * produces.
 */
package unnamed;

public class BuilderTask implements Producer {
  public final ComponentRegistry.ComponentBuilder builder;

  public BuilderTask(ComponentRegistry.ComponentBuilder builder) {
    this.builder = builder;
  }

  @Override
  public Object invoke() {
    return ((ComponentRegistry.ComponentBuilder) null).build(builder);
  }
}
