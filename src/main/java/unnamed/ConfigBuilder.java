/*
 * Abstract chained builder: each setter returns the builder, and build produces the resulting
 * FileOptions.
 */
package unnamed;

public abstract class ConfigBuilder {
    public abstract FileOptions build();

    public abstract ConfigBuilder setCallback(FilePurpose callback);

    public abstract ConfigBuilder setEnabled(boolean z);

    public abstract ConfigBuilder setVisible(boolean z);
}
