/*
 * Keeps one lazily built ClientComponent in a static field, made from the first Context passed to
 * getClient.
 */
package unnamed;

import android.content.Context;

public final class ClientHolder {
    public static ClientComponent client = null;

    /**
     * Synchronized, so concurrent first calls build only one component, and a Context passed later
     * is ignored.
     */
    public synchronized static ClientComponent getClient(Context ctx) {
        if (client == null) {
			ClientComponentBuilder builder = new ClientComponentBuilder(null);
			builder.setModule(new ModuleDependencies3(ContextReference.of(ctx)));
            client = builder.build();
        }

        return client;
    }
}
