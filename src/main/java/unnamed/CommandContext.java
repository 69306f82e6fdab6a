package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A scope of the script engine: named values of its own, a parent scope that names are looked up
 * in when this scope lacks them, and the evaluator that resolves expressions within it.
 */
public final class CommandContext {

    public final CommandContext parent;
    public final ExpressionEvaluator evaluator;
    public final Map<String, Value> values = new HashMap<>();

    public CommandContext(CommandContext parent, ExpressionEvaluator evaluator) {
        this.parent = parent;
        this.evaluator = evaluator;
    }

    /**
     * A new scope under this one, sharing its evaluator; names put there don't reach this scope.
     */
    public final CommandContext newChild() {
        return new CommandContext(this, evaluator);
    }

    /**
     * Binds name to value in this scope, replacing its earlier value here.
     */
    public final void put(String name, Value value) {
        values.put(name, value);
    }

    /**
     * Whether this scope or one of its parents binds name.
     */
    public final boolean isDefined(String name) {
        if (values.containsKey(name)) {
            return true;
        }
        return parent != null && parent.isDefined(name);
    }

    /**
     * The value bound to name in the nearest scope that has it.
     *
     * @throws IllegalArgumentException when no scope up the chain binds name.
     */
    public final Value lookup(String name) {
        if (values.containsKey(name)) {
            return values.get(name);
        }
        if (parent != null && parent.isDefined(name)) {
            return parent.lookup(name);
        }
        throw new IllegalArgumentException(String.format("%s is not defined", name));
    }

    /**
     * Evaluates value in this scope: function calls run, other values come back as they are.
     */
    public final Value evaluate(Value value) {
        return evaluator.evaluate(this, value);
    }

    /**
     * Same as evaluate: the value an argument expression stands for in this scope.
     */
    public final Value resolve(Value value) {
        return evaluate(value);
    }
}
