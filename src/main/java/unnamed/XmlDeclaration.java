/*
 * Node for an XML declaration whose name is kept as the node value and whose attributes follow it.
 * outerHtmlHead writes the whole tag and outerHtmlTail writes nothing; it and getWholeDeclaration
 * both use appendAttributes.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;

public class XmlDeclaration extends ValueNode {
    public final boolean processingInstruction;

    public XmlDeclaration(String name, boolean isProcessingInstruction) {
        Checks.notNull(name);
        this.value = name;
        this.processingInstruction = isProcessingInstruction;
    }

    public String name() {
        return coreValue();
    }

    public String getWholeDeclaration() {
        // Writes only the attributes, with default options, and trims the leading space before the
        // first one; an IOException is rethrown unchecked.
        StringBuilder sb = StringBuilderPool.borrowBuilder();
        try {
            appendAttributes(sb, new Printer.PrintOptions());
        } catch (IOException e) {
            throw new UncheckedSerializationException(e);
        }
        return StringBuilderPool.releaseBuilder(sb).trim();
    }

    @Override
    public String nodeName() {
        return "#declaration";
    }

    @Override
    public XmlDeclaration clone() {
        return (XmlDeclaration) super.clone();
    }

    @Override
    public void outerHtmlHead(Appendable accum, int i, Printer.PrintOptions out) throws IOException {
        // One marker both opens and closes the tag: name xml with processingInstruction false
        // gives output starting <?xml and ending ?>, and true uses ! instead.
        accum.append("<").append(this.processingInstruction ? "!" : "?").append(coreValue());
        appendAttributes(accum, out);
        accum.append(this.processingInstruction ? "!" : "?").append(">");
    }

    @Override
    public void outerHtmlTail(Appendable accum, int i, Printer.PrintOptions out) {
    }

    @Override
    public String toString() {
        return outerHtml();
    }

    // Writes every attribute except the one keyed by the node name.
    public final void appendAttributes(Appendable accum, Printer.PrintOptions out) throws IOException {
        Iterator it = attributes().iterator();
        while (it.hasNext()) {
            NodeAttribute attribute = (NodeAttribute) it.next();
            // nodeName is #declaration here, so only an attribute with that key is skipped.
            if (!attribute.getKey().equals(nodeName())) {
                accum.append(' ');
                attribute.appendHtml(accum, out);
            }
        }
    }
}
