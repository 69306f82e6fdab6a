/*
 * Helpers for script objects: invokeFunction resolves a method name against a scope and runs it,
 * and iterateProperties wraps a property map's key iterator in a ValueIterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * ScriptObject工具類
 */
public final class ScriptObjectUtils {

    public static Value invokeFunction(ScriptScope scope, Value object, CommandContext ctx, List<Value> elements) {
        // A name bound in the scope takes precedence, so a scope entry called hasOwnProperty
        // shadows the built-in below.
        if (scope.has(object.stringValue())) {
            Value value = scope.get(object.stringValue());
            if (!(value instanceof NativeFunction)) {
                throw new IllegalArgumentException(String.format("%s is not a function", object.stringValue()));
            } else {
                return ((NativeFunction)value).call(ctx, elements);
            }
        } else if ("hasOwnProperty".equals(object.stringValue())) {
            ArgumentChecks.checkArgumentCount("hasOwnProperty", 1, elements);
            // The single argument is evaluated first, and its string form is looked up as a key in
            // the scope.
            if (scope.has(ctx.evaluate((Value)elements.get(0)).stringValue())) {
                return Value.TRUE;
            } else {
                return Value.FALSE;
            }
        } else {
            throw new IllegalArgumentException(String.format("Object has no function %s", object.stringValue()));
        }
    }

    public static Iterator<Value> iterateProperties(Map<String, Value> properties) {
        return new ValueIterator(properties.keySet().iterator());
    }

}
