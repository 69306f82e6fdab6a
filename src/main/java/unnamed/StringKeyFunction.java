/*
 * Binds a key so that invoke passes it, together with its argument cast to SignatureBuilder, to
 * SignatureDefinitions.defineWithKey.
 */
package unnamed;

public class StringKeyFunction implements ParamFunction {

    public final String key;

    public StringKeyFunction(String key) {
        this.key = key;
    }

    @Override
    public Object invoke(Object o) {
        return SignatureDefinitions.defineWithKey(key, (FunctionBuilder.ClassBuilder.SignatureBuilder) o);
    }

}
