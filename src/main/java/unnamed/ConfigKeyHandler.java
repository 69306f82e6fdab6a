/*
 * Adapts ConfigResolver.resolveKey to ParamFunction, casting each argument to ConfigKey2 and
 * passing the captured owner.
 */
package unnamed;

public class ConfigKeyHandler implements ParamFunction {
    public final ConfigResolver owner;

    public ConfigKeyHandler(ConfigResolver owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object arg) {
        return ConfigResolver.resolveKey(this.owner, (ConfigKey2)arg);
    }
}
