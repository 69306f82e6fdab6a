package unnamed;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

/**
 * Turns each registrar into components; NOOP returns the registrar's own list unchanged.
 */
public interface ComponentRegistrarProcessor {

    /** Does no processing. */
    ComponentRegistrarProcessor NOOP = ComponentRegistrar::getComponents;

    /**
     * Processes the provided {@link ComponentRegistrar} into a list of {@link Component component definitions}.
     *
     * @param registrar instance to process
     * @return component definitions
     */
    List<Component<?>> processRegistrar(ComponentRegistrar registrar);
}
