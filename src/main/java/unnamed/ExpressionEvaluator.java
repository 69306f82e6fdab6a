/*
 * Evaluates values by sending function calls to command registries found by name. The constructor
 * fills a name-to-registry map from seven registries. evaluate checks the context first, then
 * routes a FunctionCall to the registry that owns its name and passes the arguments as they are.
 * Any other value comes back unchanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class ExpressionEvaluator {

    public Map<String, CommandRegistry> functionsByName = new HashMap<>();
    public ScriptCommandExecutor defaultFunction = new ScriptCommandExecutor();

    public ExpressionEvaluator() {
        register(new CoreFunctions());
        register(new ArrayFunctions());
        register(new ControlFunctions());
        register(new ObjectFunctions());
        register(new LogicFunctions());
        register(new NumberFunctions());
        register(new TypeFunctions());
    }

    /**
     * Keys come from each command's toString. A name that is already present is overwritten, so
     * among duplicates the registry registered last handles the call.
     */
    public final void register(CommandRegistry registry) {
        for (Command command : registry.commands) {
            String key = command.toString();
            functionsByName.put(key, registry);
        }
    }

    public final Value evaluate(CommandContext context, Value value) {
        ContextChecks.check(context);
        if (value instanceof FunctionCall) {
            FunctionCall functionCall = ((FunctionCall) value);
            ArrayList<Value> args = functionCall.getArguments();
            String functionName = functionCall.getFunctionName();
            final CommandRegistry functions;

            // Unknown names fall back to the default executor.
            if (functionsByName.containsKey(functionName)) {
                functions = functionsByName.get(functionName);
            } else {
                functions = defaultFunction;
            }
            return functions.execute(functionName, context, args);
        }
        return value;
    }
}
