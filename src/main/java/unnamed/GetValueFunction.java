/*
 * Implements a two-argument script function that resolves both arguments, maps the first one's
 * string through a StringTransformer, and falls back to the second when the transformer yields
 * null.
 */
package unnamed;

import java.util.List;

/** The function for the 'getValue()' function.*/
public final class GetValueFunction extends NativeFunction {

    public final StringTransformer provider;

    public GetValueFunction(GetValueObject unused, String key, StringTransformer provider) {
        super(key);
        this.provider = provider;
    }

    @Override
    public final Value evaluate(CommandContext context, List<Value> args) {
        ArgumentChecks.checkArgs("getValue" , 2 , args);

        Value arg1 = context.resolve(args.get(0));
        Value arg2 = context.resolve(args.get(1));

        String arg1String = arg1.getStringValue();

        String value = provider.transform(arg1String);

        // Example: if transform returns null, the resolved second argument is returned as is,
        // without string conversion.
        return value != null ? new StringValue2(value) : arg2;
    }
}
