/*
 * Models one element in a serialized node tree: a tag name, an attribute map and a child list,
 * plus optional SVG, custom and block flags that Gson maps under the keys given in each
 * SerializedName. The mask constructor picks the attribute default and delegates to the
 * four-argument one. That constructor stores the values and passes the element node type to the
 * base class.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public final class ElementNode extends BaseItem {
    public static final NodeCompanion Companion = new NodeCompanion();
    /**
     * Static, so one value is shared by every instance, unlike the per-node fields; offset starts
     * at 0 and depth at 2.
     */
    public static int offset;
    public static int depth = 2;
    @SerializedName("attributes")
    private Map<String, ? extends Object> attributes;
    @SerializedName("childNodes")
    private final List<BaseItem> childNodes;
    @SerializedName("isCustom")
    private Boolean isCustom;
    @SerializedName("isSVG")
    private Boolean isSvg;
    @SerializedName("needBlock")
    private Boolean needBlock;
    @SerializedName("tagName")
    private String tagName;

    // Bit 4 of defaultsMask means attributes was left out and defaults to an empty map.
    public ElementNode(int id, String tagName, Map attributes, List childNodes, int defaultsMask) {
        // Only the 4 bit is tested. A mask of 5 gives 5 & 4 = 4, so the empty map replaces
        // attributes, while a mask of 3 gives 0 and the passed map is kept.
        this(id, tagName, (defaultsMask & 4) != 0 ? MapExtensionsBase.emptyMap() : attributes, childNodes);
    }

    public ElementNode(int id, String tagName, Map<String, ? extends Object> attributes, List<BaseItem> childNodes) {
        super(id, NodeType.Element.getValue());
        Intrinsics.checkNotNullParameter(tagName, "tagName");
        Intrinsics.checkNotNullParameter(attributes, "attributes");
        Intrinsics.checkNotNullParameter(childNodes, "childNodes");
        this.tagName = tagName;
        this.attributes = attributes;
        this.childNodes = childNodes;
        // The three flags start null, and this class has no setter for them.
        this.isSvg = null;
        this.needBlock = null;
        this.isCustom = null;
    }

    public static final int getOffset() {
        return offset;
    }

    public static final int getDepth() {
        return depth;
    }
}
