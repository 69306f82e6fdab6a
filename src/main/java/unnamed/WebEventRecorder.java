/*
 * Takes JSON recording events from page JavaScript, rewrites every node id they carry into an id
 * space built by IdGenerator, and passes kept events to storeEvent. record parses the payload and
 * hands it to processEvent, which branches on event type and incremental source and rewrites ids
 * in place through remapIds, assignIds and addRootId. The id maps, the current root id, the host
 * parent id and the processing state live in the shared webViewData. Incremental events are kept
 * only while that state is PROCESSING, which this class sets when it handles a full snapshot.
 */
package unnamed;

import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import java.util.LinkedHashMap;
import java.util.List;

public final class WebEventRecorder {
    /**
     * Shared mutable state across calls: idMap and cssMap keep old-to-new id mappings between
     * events, lastAddedNodeId holds the mapped id of the current snapshot root, and state gates
     * incremental processing.
     */
    public final WebViewData webViewData;
    public final EventStore storeEvent;
    public final Logger logger;
    public final Gson gson;

    public WebEventRecorder(
            WebViewData webViewData,
            EventStore storeEvent,
            Logger logger) {
        this.webViewData = webViewData;
        this.storeEvent = storeEvent;
        this.logger = logger;
        this.gson = new GsonBuilder().serializeNulls().create();
    }

    /**
     * Writes the given root id on every node in the tree whose type is not Document and which has
     * no rootId yet, walking childNodes depth first. A node without a type gets no rootId, but its
     * children are still visited.
     */
    public static void addRootId(JsonObject node, int rootId) {
        if (node.has("type")
                && node.get("type").getAsInt() != NodeType.Document.getValue()
                && !node.has("rootId")) {
            node.addProperty("rootId", rootId);
        }

        if (node.has("childNodes") && node.get("childNodes") instanceof JsonArray) {
            JsonArray childNodes = node.getAsJsonArray("childNodes");
            for (int i = 0; i < childNodes.size(); i++) {
                JsonObject childNode = childNodes.get(i).getAsJsonObject();
                assert childNode != null;
                addRootId(childNode, rootId);
            }
        }
    }

    /**
     * Rewrites id and rootId on this node and then on each descendant through the shared idMap, so
     * an old id that appears twice in one tree maps to the same new id.
     */
    public final void assignIds(JsonObject node) {
        remapIds(node, y93.listOf(new String[]{"id", "rootId"}));
        if (node.has("childNodes")) {
            JsonArray childNodes = node.getAsJsonArray("childNodes");
            for (int i = 0; i < childNodes.size(); i++) {
                JsonObject childNode = childNodes.get(i).getAsJsonObject();
                assert childNode != null;
                assignIds(childNode);
            }
        }
    }

    /**
     * Each listed property that is present and not JSON null is replaced with its mapped id, and a
     * mapping from IdGenerator.nextId() is created the first time an old id is seen. For example,
     * with 5 mapped to 42, a parentId of 5 becomes 42, while an unseen 7 gets a generated id that
     * is stored, so every later 7 maps to it too.
     */
    public static void remapIds(JsonObject data, List<String> propertiesToRemap, LinkedHashMap<Integer, Integer> idMap) {
        for (String property : propertiesToRemap) {
            if (data.has(property) && !data.get(property).isJsonNull()) {
                Integer oldId = data.get(property).getAsNumber().intValue();
                Integer mappedId = idMap.get(oldId);
                if (mappedId == null) {
                    mappedId = IdGenerator.nextId();
                    idMap.put(oldId, mappedId);
                }
                data.addProperty(property, mappedId.intValue());
            }
        }
    }

    /**
     * Uses the node id map; style ids go through the three-argument overload with cssMap instead.
     */
    public final void remapIds(JsonObject data, List<String> propertiesToRemap) {
        remapIds(data, propertiesToRemap, webViewData.idMap);
    }

    /**
     * Only a full snapshot, or an incremental snapshot while state is PROCESSING, can produce an
     * envelope; any other event leaves eventEnvelope null and is not stored.
     */
    public final void processEvent(TimedJsonMessage rrWebEvent) {
        EventEnvelope eventEnvelope = null;
        if (rrWebEvent.getType() == EventType.FullSnapshot.getValue()) {
            // A full snapshot starts a new id space: because both maps are cleared, ids seen
            // before get fresh mappings instead of reusing earlier ones.
            webViewData.idMap.clear();
            webViewData.cssMap.clear();
            webViewData.lastAddedNodeId = -1;
            JsonObject node = rrWebEvent.getData().getAsJsonObject("node");
            assert node != null;

            // Ids are remapped before rootId is added, so addRootId writes an id that is already
            // mapped. In the other order, assignIds would treat the new root id as an old one and
            // map it a second time.
            assignIds(node);

            // After assignIds this is the mapped root id. It is kept so that later mutation adds
            // are stamped with the same root.
            int rootId = node.get("id").getAsInt();
            webViewData.lastAddedNodeId = rootId;
            addRootId(node, rootId);

            // The full snapshot is re-emitted as a mutation attaching the tree under the host node
            JsonObject parentNode = new JsonObject();
            parentNode.addProperty("parentId", webViewData.parentNodeId);
            parentNode.add("node", node);

            JsonObject incrementalData = new JsonObject();
            incrementalData.addProperty("source", IncrementalSource.Mutation.getValue());
            JsonArray adds = new JsonArray();
            adds.add(parentNode);
            incrementalData.add("adds", adds);
            incrementalData.add("removes", new JsonArray());
            incrementalData.add("texts", new JsonArray());
            incrementalData.add("attributes", new JsonArray());
            incrementalData.addProperty("isAttachIframe", true);

            eventEnvelope = new EventEnvelope(EventType.IncrementalSnapshot.getValue(),
                    rrWebEvent.getTimestamp(),
                    incrementalData,
                    -1L
            );

            // This is the only place in this class that sets PROCESSING; until state holds it,
            // incremental events are dropped.
            webViewData.state = ProcessingState.PROCESSING;
        } else if (rrWebEvent.getType() == EventType.IncrementalSnapshot.getValue()
                && webViewData.state == ProcessingState.PROCESSING) {
            // The numeric source is looked up in IncrementalSource's map; a number with no entry
            // is forwarded unchanged, with no id rewriting.
            int source = rrWebEvent.getData().get("source").getAsInt();
            IncrementalSource incrementalSource = (IncrementalSource) IncrementalSource.getSourceMap().get(source);
            if (incrementalSource == null) {
                eventEnvelope = new EventEnvelope(rrWebEvent.getType(),
                        rrWebEvent.getTimestamp(),
                        rrWebEvent.getData(),
                        -1L
                );
            } else {
                switch (incrementalSource) {
                    case Mutation: {
                        JsonArray adds = rrWebEvent.getData().getAsJsonArray("adds");
                        JsonArray removes = rrWebEvent.getData().getAsJsonArray("removes");
                        JsonArray attributes = rrWebEvent.getData().getAsJsonArray("attributes");
                        JsonArray texts = rrWebEvent.getData().getAsJsonArray("texts");

                        // The parent and sibling references of each add go through the same map as
                        // node ids. The added subtree is then remapped and stamped with the
                        // current snapshot's root id.
                        for (JsonElement add : adds) {
                            JsonObject addObj = add.getAsJsonObject();
                            assert addObj != null;
                            remapIds(addObj, y93.listOf(new String[]{"parentId", "nextId", "previousId"}));
                            JsonObject node = add.getAsJsonObject().get("node").getAsJsonObject();
                            assert node != null;
                            assignIds(node);
                            addRootId(node, webViewData.lastAddedNodeId);
                        }
                        // Removed nodes map to the ids they were given when added or snapshotted;
                        // an id not seen before gets a new mapping.
                        for (JsonElement remove : removes) {
                            JsonObject removeObj = remove.getAsJsonObject();
                            assert removeObj != null;
                            remapIds(removeObj, y93.listOf(new String[]{"parentId", "id"}));
                        }
                        for (JsonElement attribute : attributes) {
                            JsonObject attributeObj = attribute.getAsJsonObject();
                            assert attributeObj != null;
                            remapIds(attributeObj, x93.listOf("id"));
                        }
                        for (JsonElement text : texts) {
                            JsonObject textObj = text.getAsJsonObject();
                            assert textObj != null;
                            remapIds(textObj, x93.listOf("id"));
                        }
                        eventEnvelope = new EventEnvelope(EventType.IncrementalSnapshot.getValue(),
                                rrWebEvent.getTimestamp(),
                                rrWebEvent.getData(),
                                -1L
                        );
                        break;
                    }
                    case MouseMove:
                    case MouseInteraction:
                    case Scroll: {
                        // getAsJsonArray returns null when the key is absent, which selects the
                        // single-id branch.
                        JsonArray positions = rrWebEvent.getData().getAsJsonArray("positions");
                        if (positions == null) {
                            // Mouse interaction and scroll events carry a single id.
                            remapIds(rrWebEvent.getData(), x93.listOf("id"));
                        } else {
                            for (JsonElement position : positions) {
                                JsonObject positionObj = position.getAsJsonObject();
                                assert positionObj != null;
                                remapIds(positionObj, x93.listOf("id"));
                            }
                        }
                        eventEnvelope = new EventEnvelope(EventType.IncrementalSnapshot.getValue(),
                                rrWebEvent.getTimestamp(),
                                rrWebEvent.getData(),
                                -1L
                        );
                        break;
                    }
                    case CanvasMutationEnsureSignal:
                        // events of this source are dropped
                        eventEnvelope = null;
                        break;
                    case Input:
                    case MediaInteraction:
                    case CanvasMutation:
                    case MeasureCachedData:
                    case Drag: {
                        remapIds(rrWebEvent.getData(), x93.listOf("id"));
                        eventEnvelope = new EventEnvelope(EventType.IncrementalSnapshot.getValue(),
                                rrWebEvent.getTimestamp(),
                                rrWebEvent.getData(),
                                -1L
                        );
                        break;
                    }
                    case StyleRuleChange:
                    case StyleDeclarationChange: {
                        remapIds(rrWebEvent.getData(), x93.listOf("id"));
                        // styleId goes through cssMap, which is kept apart from node ids, so a
                        // style id and a node id with the same old number can map to different new
                        // ids.
                        remapIds(rrWebEvent.getData(), x93.listOf("styleId"), webViewData.cssMap);
                        eventEnvelope = new EventEnvelope(EventType.IncrementalSnapshot.getValue(),
                                rrWebEvent.getTimestamp(),
                                rrWebEvent.getData(),
                                -1L
                        );
                        break;
                    }
                    case ViewportResize:
                        // no ids to remap
                        eventEnvelope = new EventEnvelope(EventType.IncrementalSnapshot.getValue(),
                                rrWebEvent.getTimestamp(),
                                rrWebEvent.getData(),
                                -1L
                        );
                        break;
                    case Selection: {
                        JsonArray ranges = rrWebEvent.getData().getAsJsonArray("ranges");
                        for (JsonElement range : ranges) {
                            JsonObject rangeObj = range.getAsJsonObject();
                            assert rangeObj != null;
                            // Selection start and end are node ids and go through idMap like any
                            // other node reference.
                            remapIds(rangeObj, y93.listOf(new String[]{"start", "end"}));
                        }
                        eventEnvelope = new EventEnvelope(EventType.IncrementalSnapshot.getValue(),
                                rrWebEvent.getTimestamp(),
                                rrWebEvent.getData(),
                                -1L
                        );
                        break;
                    }
                    // Any other source is forwarded with the event's own type and data untouched.
                    default:
                        eventEnvelope = new EventEnvelope(rrWebEvent.getType(),
                                rrWebEvent.getTimestamp(),
                                rrWebEvent.getData(),
                                -1L
                        );
                        break;
                }
            }
        }
        // A null envelope means the event was dropped because of its type, the processing state,
        // or the CanvasMutationEnsureSignal source.
        if (eventEnvelope != null) {
            storeEvent.invoke(eventEnvelope);
        }
    }

    /**
     * Called from page JavaScript through the WebView bridge with one JSON event per call; parsing
     * and processing run synchronously on the calling thread.
     */
    @JavascriptInterface
    public final void record(String payload) {
        // JsonSyntaxException is a subclass of JsonParseException, so it has to be caught first.
        // Other exceptions thrown during processing, such as IllegalStateException from
        // getAsJsonObject, propagate to the caller.
        try {
            TimedJsonMessage rrWebEvent = gson.fromJson(
                    payload,
                    TimedJsonMessage.class);
            assert rrWebEvent != null;
            processEvent(rrWebEvent);
        } catch (JsonSyntaxException e) {
            logger.log(new JsonSyntaxErrorMessage(e));
        } catch (JsonParseException e) {
            // Any other Gson parse failure is logged as an error with the exception attached.
            logger.logError(e, new JsonParseWrapper(e));
        }
    }
}
