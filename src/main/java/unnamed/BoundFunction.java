package unnamed;

/**
 * Function that resolves its argument against a {@link ComponentRegistry.Entry}.
 */
public class BoundFunction implements ParamFunction {

  public final ComponentRegistry.Entry target;

  public BoundFunction(ComponentRegistry.Entry target) {
    this.target = target;
  }

  /**
   * A non-null argument that is not a Name throws ClassCastException.
   */
  @Override
  public Object invoke(Object data) {
    return ((ComponentRegistry.Entry) null).resolve(target, (Name) data);
  }
}
