/*
 * Adapts an AbstractSimpleType into a ParamFunction, so each invoke calls
 * TypedValueList.takeFirstAlias with the target and the argument.
 */
package unnamed;

public class DelegatingFunction implements ParamFunction {
  public final AbstractSimpleType target;

  public DelegatingFunction(AbstractSimpleType target) {
    this.target = target;
  }

  @Override
  public Object invoke(Object descriptor) {
    // The argument is cast to ModuleDescriptor, so any other type throws a ClassCastException.
    return TypedValueList.takeFirstAlias(target, (ModuleDescriptor) descriptor);
  }
}
