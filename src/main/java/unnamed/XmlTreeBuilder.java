/*
 * Builds a document tree from XML tokens, keeping tag and attribute case as written and switching
 * the document's output syntax to XML. process sends each token to an insert method, which appends
 * the new node to the element on top of the open-element stack. Start tags that are not
 * self-closing are pushed onto that stack. End tags pop back to the nearest open element with a
 * matching name, and unmatched end tags are dropped.
 */
package unnamed;

import java.io.Reader;
import java.io.StringReader;
import java.util.List;

public class XmlTreeBuilder extends BaseTreeBuilder {
    private void insertNode(ParentNode node) {
        // currentElement is the top of the stack, which initialiseParse seeds with the document,
        // so top-level nodes attach to the document.
        currentElement().appendChild(node);
    }

    @Override
    public NameCaseSettings defaultSettings() {
        return NameCaseSettings.preserveCase;
    }

    @Override
    public void initialiseParse(Reader reader, String str, XmlParsers xmlParsers) {
        super.initialiseParse(reader, str, xmlParsers);
        // The document must be on the stack before any token is handled, so that insertNode always
        // has a parent.
        stack.add(doc);
        doc.outputSettings().syntax(Printer.PrintOptions.Syntax.xml);
    }

    @Override
    public List<ParentNode> parseFragment(String str, Element element, String baseUri, XmlParsers xmlParsers) {
        // The context element is not used; the fragment is parsed as a standalone document.
        return parseFragment(str, baseUri, xmlParsers);
    }

    @Override
    public boolean process(ParseToken token) {
        switch (token.type) {
            case StartTag:
                insertStartTag(token.asStartTag());
                return true;
            case EndTag:
                popStackToClose(token.asEndTag());
                return true;
            case Comment:
                insertComment(token.asComment());
                return true;
            case Character:
                insertCharacter(token.asCharacter());
                return true;
            case Doctype:
                insertDoctype(token.asDoctype());
                return true;
            case EOF:
                // Nothing is closed at end of input; elements still open remain in the tree as
                // they were built.
                return true;
            default:
                Validation.fail("Unexpected token type: " + token.type);
                return true;
        }
    }

    public Element insertStartTag(ParseToken.StartTag startTag) {
        TagInfo tag = TagInfo.valueOf(startTag.name(), settings);
        AttributeList attributes = startTag.attributes;
        if (attributes != null) {
            // Duplicate attributes are dropped before the element is built, and the settings
            // decide whether names differing only in case count as duplicates.
            attributes.deduplicate(settings);
        }
        Element element = new Element(tag, null, settings.normalizeAttributes(startTag.attributes));
        insertNode(element);
        if (startTag.isSelfClosing()) {
            // Unknown tags seen self-closed are remembered as self-closing.
            if (!tag.isKnownTag()) {
                tag.setSelfClosing();
            }
        } else {
            // Only elements left open are pushed, so that the nodes that follow nest inside them
            // until a matching end tag.
            stack.add(element);
        }
        return element;
    }

    public void insertCharacter(ParseToken.Character character) {
        String data = character.getData();
        // CDATA keeps its own node type instead of becoming plain text.
        insertNode(character.isCData() ? new CDataNode(data) : new TextNode(data));
    }

    public void insertComment(ParseToken.Comment commentToken) {
        CommentNode comment = new CommentNode(commentToken.getData());
        LeafNode node = comment;
        // A bogus comment that reads like a declaration becomes an XML declaration.
        if (commentToken.bogus) {
            LeafNode fallback = comment;
            if (comment.isXmlDeclaration()) {
                XmlDeclaration asXmlDeclaration = comment.asXmlDeclaration();
                if (asXmlDeclaration != null) {
                    node = asXmlDeclaration;
                } else {
                    // A comment that converts to null stays a plain comment node.
                    node = fallback;
                }
            }
        }
        insertNode(node);
    }

    public void insertDoctype(ParseToken.Doctype doctypeToken) {
        DoctypeNode doctype = new DoctypeNode(settings.normalizeTag(doctypeToken.getName()), doctypeToken.getPublicIdentifier(), doctypeToken.getSystemIdentifier());
        doctype.setPubSysKey(doctypeToken.getPubSysKey());
        insertNode(doctype);
    }

    public List<ParentNode> parseFragment(String str, String baseUri, XmlParsers xmlParsers) {
        initialiseParse(new StringReader(str), baseUri, xmlParsers);
        runParser();
        // The document's children are the fragment's top-level nodes.
        return doc.childNodes();
    }

    public final void popStackToClose(ParseToken.EndTag endTag) {
        String normalizeTag = settings.normalizeTag(endTag.tagName);
        // Scans from the top for the nearest open element with the same normalized name; with a
        // stack of doc, a, b and an end tag a, the scan stops at index 1.
        int size = stack.size() - 1;
        Element popToClose;
        while (true) {
            if (size < 0) {
                popToClose = null;
                break;
            }
            popToClose = stack.get(size);
            if (popToClose.nodeName().equals(normalizeTag)) {
                break;
            }
            size--;
        }
        if (popToClose == null) {
            // An end tag with no matching open element changes nothing.
            return;
        }
        // Pops every element above the match and then the match itself; with a stack of doc, a, b
        // and an end tag a, both b and a are removed, leaving doc.
        for (int size2 = stack.size() - 1; size2 >= 0; size2--) {
            Element remove = stack.get(size2);
            stack.remove(size2);
            if (remove == popToClose) {
                return;
            }
        }
    }
}
