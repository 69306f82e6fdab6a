/*
 * Implements the script-level require call. It checks for one argument, resolves that argument to
 * a module name, and returns the module from moduleCache if present, otherwise from the loader.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The "require" function: loads a module by name through the loader and caches modules that are
 * functions.
 */
public final class RequireModule extends NativeFunction {

    public final ModuleLoader loader;
    /**
     * Holds only modules that loaded as a NativeFunction. Any other value is fetched from the
     * loader again on every call with that name.
     */
    public final Map<String, NativeFunction> moduleCache = new HashMap<>();

    public RequireModule(ModuleLoader loader) {
        super("require");

        this.loader = loader;
    }

    @Override
    public final Value evaluate(CommandContext context, List<Value> argv) {
        ArgumentValidator.checkArgumentCount("require", 1, argv);
        String moduleName = context.resolve(argv.get(0)).asString();
        if (moduleCache.containsKey(moduleName)) {
            return moduleCache.get(moduleName);
        }
        Value module = loader.load(moduleName);
        if (module instanceof NativeFunction) {
            moduleCache.put(moduleName, (NativeFunction)module);
        }
        return module;

    }
}
