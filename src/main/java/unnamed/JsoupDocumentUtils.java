/*
 * Reads the output settings and parser of a node's owner document; with no owner document it uses
 * a newly built wy4's settings, and with no owner or no parser it uses a new gzc.
 */
package unnamed;

public final class JsoupDocumentUtils {
    public static wy4.a outputSettingsOf(w9c parentNode) {
        wy4 printer = parentNode.ownerDocument();
        return (printer != null ? printer : new wy4("")).outputSettings();
    }

    public static gzc parserOf(w9c parentNode) {
        wy4 printer = parentNode.ownerDocument();
        return printer != null && printer.parser() != null ? printer.parser() : new gzc(new ts7());
    }
}
