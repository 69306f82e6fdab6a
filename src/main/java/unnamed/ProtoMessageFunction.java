/*
 * Keeps an FqName and on invoke returns ProtoMessageUtils.create for it and the argument cast to
 * Annotations.
 */
package unnamed;

public class ProtoMessageFunction implements ParamFunction {
    public final FqName descriptor;

    public ProtoMessageFunction(FqName descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    public Object invoke(Object arg) {
        return ProtoMessageUtils.create(descriptor, (Annotations) arg);
    }
}
