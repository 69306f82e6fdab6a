package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for registries that execute {@link Command}s by name.
 */
public abstract class CommandRegistry
{
    /**
     * Commands contained in the registry.
     */
    public final List<Command> commands = new ArrayList<>();

    /**
     * Rejects a command: throws {@link UnsupportedOperationException} if the command is in the
     * registry, otherwise {@link IllegalArgumentException}.
     *
     * @param commandName Name of the command being executed.
     */
    public final Value reject(String commandName)
    {
        // The name is converted to a Command before the lookup, so contains compares Command
        // values, not strings. The method never returns normally.
        if (commands.contains(ArgumentChecks.toCommand(commandName)))
            throw new UnsupportedOperationException("Command not implemented: " + commandName);
        // This message omits the name, unlike the one above.
        throw new IllegalArgumentException("Command not supported");
    }

    /**
     * Executes the command and returns its result.
     *
     * @param commandName Name of the command being executed.
     * @param context Command context object.
     * @param arguments Argument values.
     * @return Execution result.
     */
    public abstract Value execute(
            String commandName, CommandContext context, List<Value> arguments);
}
