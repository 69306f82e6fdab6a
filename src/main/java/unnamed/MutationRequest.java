/*
 * Holds one mutation record for Gson serialization: added nodes, removed nodes and attribute
 * changes under the JSON keys given by @SerializedName, plus a source code that the constructor
 * fixes.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class MutationRequest {
    @SerializedName("adds")
    private final List<AddedNodeData> adds;

    @SerializedName("attributes")
    private final List<AttributeData> attributes;

    @SerializedName("removes")
    private final List<RemovedNodeData> removes;

    @SerializedName("source")
    private final int source;

    @SerializedName("isAttachIframe")
    private final Boolean isAttachIframe;

    @SerializedName("texts")
    private final List<Object> texts;

    /**
     * source always comes from IncrementalSource.Mutation, texts is always an empty list and
     * isAttachIframe is always null, so only the three list arguments vary. Under default Gson
     * settings the null isAttachIframe is left out of the JSON.
     */
    public MutationRequest(List<AddedNodeData> adds, ArrayList<RemovedNodeData> removes, ArrayList<AttributeData> attributes) {
        int sourceValue = IncrementalSource.Mutation.getValue();
        List<Object> listEmptyList = EmptyCollections.emptyList();
        ParameterChecks.checkNotNullParameter(listEmptyList, "texts");
        this.adds = adds;
        this.removes = removes;
        this.attributes = attributes;
        this.source = sourceValue;
        this.texts = listEmptyList;
        this.isAttachIframe = null;
    }
}
