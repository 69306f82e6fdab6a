/*
 * Function that keeps a name and, on invoke, passes it with its argument cast to SignatureBuilder
 * to ValueLookup2.buildSignature.
 */
package unnamed;

public class BoundLookupFunction implements ParamFunction {
    public final String name;

    public BoundLookupFunction(String name) {
        this.name = name;
    }

    @Override
    public Object invoke(Object declaringClass) {
        return ValueLookup2.buildSignature(this.name, (SignatureMapBuilder.FunctionBuilder.SignatureBuilder) declaringClass);
    }
}
