/*
 * Looks up a key template by name in the registry's template map. When the name is absent it
 * throws GeneralSecurityException instead of returning null.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class KeyTemplates {

    public static KeyTemplate get(String keyTemplateName) throws GeneralSecurityException {
        KeyTemplate template =
                Registry.keyTemplateMap().get(keyTemplateName);
        if (template == null) {
            throw new GeneralSecurityException("cannot find key template: " + keyTemplateName);
        }
        return template;
    }
}
