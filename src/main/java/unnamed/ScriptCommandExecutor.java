/*
 * Runs a named script command by resolving the name in the script context and calling it if it is
 * a native function.
 */
package unnamed;

import java.util.List;

public final class ScriptCommandExecutor extends CommandRegistry {
    @Override
    public final Value execute(String name, CommandContext scriptContext, List<Value> args) {
        if (name == null || name.isEmpty() || !(scriptContext.isDefined(name))) {
            throw new IllegalArgumentException(String.format("Command not found: %s", new Object[]{name}));
        }
        Value resolveGlobal = scriptContext.lookup(name);
        if (resolveGlobal instanceof NativeFunction) {
            return ((NativeFunction) resolveGlobal).call(scriptContext, args);
        }
        throw new IllegalArgumentException(String.format("Function %s is not defined", new Object[]{name}));
    }
}
