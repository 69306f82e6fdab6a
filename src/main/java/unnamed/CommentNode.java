/*
 * Models a markup comment node whose text is kept as the node value and written out as
 * "<!--text-->". It can also check whether that text looks like an XML or doctype declaration that
 * ended up stored as a comment. If so, it re-parses the text with an XML parser to rebuild it as
 * an XmlDeclaration.
 */
package unnamed;

import java.io.IOException;

public class CommentNode extends Node {

    public CommentNode(String data) {
        this.value = data;
    }

    @Override
    public String nodeName() {
        return "#comment";
    }

    public String getData() {
        return getNodeValue();
    }

    @Override
    public void outerHtmlHead(Appendable accum, int depth, Printer.PrintOptions options) throws IOException {
        // When pretty-printing, the comment is indented only if it is the first child of a
        // block-formatted element or outline mode is on; otherwise it stays inline.
        if (options.prettyPrint() && ((siblingIndex() == 0 && parentNode instanceof Element && ((Element) parentNode).tag().formatAsBlock()) || options.outline()))
            indent(accum, depth, options);
        accum.append("<!--").append(getData()).append("-->");
    }

    @Override
    public void outerHtmlTail(Appendable accum, int depth, Printer.PrintOptions out) {
    }

    public CommentNode setData(String data) {
        setNodeValue(data);
        return this;
    }

    @Override
    public String toString() {
        return outerHtml();
    }

    @Override
    public CommentNode clone() {
        return (CommentNode) super.clone();
    }

    public boolean isXmlDeclaration() {
        String data = getData();
        // For example, "?xml version=\"1.0\"?" gives true, while a single "?" gives false because
        // the length must exceed one.
        if (data.length() > 1 && (data.startsWith("!") || data.startsWith("?"))) {
            return true;
        }
        return false;
    }

    public XmlDeclaration asXmlDeclaration() {
        String data = getData();
        // Drops the first and last characters and wraps the rest in angle brackets: "?xml
        // a=\"1\"?" becomes "<xml a=\"1\">". Text shorter than two characters makes substring
        // throw, so callers should check isXmlDeclaration first.
        String html = "<" + data.substring(1, data.length() - 1) + ">";
        Element fragment = HtmlParser.parse(html, baseUri(), XmlParsers.xmlParser());

        XmlDeclaration decl = null;
        // Returns null when the parsed fragment has no element child; otherwise the tag name is
        // normalized and the attributes are copied over.
        if (fragment.children().size() > 0) {
            Element el = fragment.child(0);
            decl = new XmlDeclaration(JsoupDocumentUtils.parserOf(fragment).settings().normalizeTag(el.tagName()), data.startsWith("!"));
            decl.attributes().addAll(el.attributes());
        }
        return decl;
    }
}
