package unnamed;

public class ActionAdapter implements ParamFunction {
  // Forwards each argument, together with the owner, to the static resolver
  public final DescriptorResolver owner;

  public ActionAdapter(DescriptorResolver owner) {
    this.owner = owner;
  }

  @Override
  public Object invoke(Object name) {
    // The cast throws ClassCastException unless the argument is a QualifiedName.
    return DescriptorResolver.resolve(owner, (QualifiedName) name);
  }
}
