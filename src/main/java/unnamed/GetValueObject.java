/*
 * Native function object whose constructor registers one member, "getValue", backed by the given
 * StringTransformer. Calling the object itself returns Value.EMPTY whatever the arguments.
 */
package unnamed;

import java.util.List;

public final class GetValueObject extends NativeFunction {
    public final StringTransformer value;

    public GetValueObject(String str, StringTransformer stringTransformer) {
        super(str);
        this.value = stringTransformer;
        // Registered in the constructor, so the member exists as soon as the object is built.
        this.functions.put("getValue", new GetValueFunction(this, "getValue", this.value));
    }

    @Override // unnamed.NativeFunction
    public final Value call(CommandContext commandContext, List<Value> list) {
        return Value.EMPTY;
    }
}
