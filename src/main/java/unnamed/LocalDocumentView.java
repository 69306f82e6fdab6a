/*
 * Builds the local view of documents by combining stored remote documents with mutation overlays.
 * The read paths (one key, a set of keys, a collection, a collection group, or a limited batch)
 * fetch documents from the document cache and overlays from the overlay cache, either through
 * fillOverlays or a path query, and then apply them. Documents whose overlay is missing or is only
 * a patch can be recomputed from the mutation queue by recomputeOverlays, which also writes fresh
 * overlays back to the overlay cache, so some reads update stored overlays as a side effect.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.firebase.Timestamp;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import unnamed.FieldIndex.IndexOffset;

public class LocalDocumentView {
    /**
     * Reads come from documentCache and overlayCache; recomputation reads mutationQueue and writes
     * overlayCache; indexManager only supplies collection-group parents.
     */
    public final RemoteDocumentCache documentCache;
    public final MutationQueue mutationQueue;
    public final DocumentOverlayCache overlayCache;
    public final IndexManager indexManager;

    public LocalDocumentView(RemoteDocumentCache documentCache, MutationQueue mutationQueue,
                      DocumentOverlayCache overlayCache, IndexManager indexManager) {
        this.documentCache = documentCache;
        this.mutationQueue = mutationQueue;
        this.overlayCache = overlayCache;
        this.indexManager = indexManager;
    }

    /**
     * 对文档应用覆盖；{@code existingDocs} 中没有覆盖或只有补丁覆盖的文档会从变异队列重新计算
     *
     * @param docs             要修改的文档
     * @param existingOverlays 已知的覆盖
     * @param existingDocs     需要重新计算覆盖的文档键
     * @return 每个文档及其应用的字段掩码
     */
    public final Map<DocumentKey, OverlayedDocument> applyOverlays(
            Map<DocumentKey, MutableDocument> docs, Map<DocumentKey, DocumentOverlay> existingOverlays, Set<DocumentKey> existingDocs) {
        Map<DocumentKey, MutableDocument> recalculateDocuments = new HashMap<>();
        Map<DocumentKey, FieldMask> result = new HashMap<>();

        // Each document falls into one of three cases. A key in existingDocs with no overlay or a
        // patch overlay is deferred for recomputation, because a patch needs its base. Any other
        // overlay is applied with its own field mask. Otherwise the mask is empty.
        for (MutableDocument doc : docs.values()) {
            DocumentOverlay overlay = existingOverlays.get(doc.getKey());
            if (existingDocs.contains(doc.getKey()) && (overlay == null || overlay.getMutation() instanceof PatchMutation)) {
                // 稍后从变异队列重新计算
                recalculateDocuments.put(doc.getKey(), doc);
            } else if (overlay != null) {
                result.put(doc.getKey(), overlay.getMutation().getFieldMask());
                // Applying the overlay changes doc in place, and that same object is later wrapped
                // in the returned OverlayedDocument.
                overlay.getMutation().applyToLocalView(doc, overlay.getMutation().getFieldMask(), Timestamp.now());
            } else {
                result.put(doc.getKey(), FieldMask.EMPTY);
            }
        }
        // Deferred documents get their masks from the mutation queue. Their batches also change
        // those documents in place, and their stored overlays are rewritten.
        result.putAll(recomputeOverlays(recalculateDocuments));
        Map<DocumentKey, OverlayedDocument> finalResult = new HashMap<>();
        // The loop iterates docs rather than result, so every input document appears. A deferred
        // document that no mutation batch touches ends up with a null mask.
        for (Map.Entry<DocumentKey, MutableDocument> entry : docs.entrySet()) {
            finalResult.put(entry.getKey(), new OverlayedDocument(entry.getValue(), result.get(entry.getKey())));
        }
        return finalResult;
    }

    public final MutableDocument getDocumentForOverlay(DocumentKey key, @Nullable DocumentOverlay existingOverlay) {
        MutableDocument document;
        // A non-patch overlay replaces the whole document, so the cached base is skipped and an
        // invalid document is used as the starting point. A null or patch overlay needs the cached
        // base.
        if (existingOverlay != null && !(existingOverlay.getMutation() instanceof PatchMutation)) {
            // 没有需要补丁的基本文档: 生成无效的文档
            document = MutableDocument.newInvalidDocument(key);
        } else {
            document = documentCache.get(key);
        }
        return document;
    }

    /**
     * 获取单个文档
     *
     * @param key 文档的唯一键
     * @return 返回{@code 文档}
     */
    public Document getDocument2(DocumentKey key) {
        DocumentOverlay overlay = overlayCache.getOverlay(key);
        MutableDocument docuemnt = getDocumentForOverlay(key, overlay);
        // Only the document is returned, so the overlay is applied with an empty starting mask.
        if (overlay != null) {
            overlay.getMutation().applyToLocalView(docuemnt, FieldMask.EMPTY, Timestamp.now());
        }
        return docuemnt;
    }

    /**
     * 获取多个文档
     *
     * @param keys 一系列的文档key
     * @return 返回 {@code 文档}
     */
    public DocumentMap<DocumentKey, Document> getDocuments(Iterable<DocumentKey> keys) {
        Map<DocumentKey, MutableDocument> docs = documentCache.getAll(keys);
        // Passing an empty existingDocs set means no document is recomputed from the mutation
        // queue; stored overlays are applied as they are.
        return computeLocalDocuments(docs, /* existingDocs */ new HashSet<>());
    }

    public final DocumentMap<DocumentKey, Document> getCollectionGroupDocuments(
            Query2 query, IndexOffset offset, @Nullable DocumentReadTracker documentReadCount) {
        // Only collection group queries at the root are accepted; any other path fails the hard
        // assert.
        Assert.hardAssert(query.getPath().isEmpty(),
                "Currently we only support collection group queries at the root.");
        String collectionGroup = query.getCollectionGroup();
        DocumentMap<DocumentKey, Document> result = DocumentMaps.emptyDocumentMap();
        // Each parent path the index manager knows for this group is queried as an ordinary
        // collection, and the results are merged. For example, group rooms with parents a/1 and
        // b/2 queries a/1/rooms and b/2/rooms.
        for (ResourcePath parent : indexManager.getCollectionParents(collectionGroup)) {
            Query2 collectionQuery = query.asCollectionQueryAtPath(parent.append(collectionGroup));
            DocumentMap<DocumentKey, Document> collectionResults =
                    getCollectionDocuments(collectionQuery, offset, documentReadCount);

            for (Map.Entry<DocumentKey, Document> docEntry : collectionResults) {
                // insert returns the updated map, which must be reassigned to result.
                result = result.insert(docEntry.getKey(), docEntry.getValue());
            }
        }
        return result;
    }

    public final DocumentMap<DocumentKey, Document> getCollectionDocuments(
            Query2 query, IndexOffset offset, @Nullable DocumentReadTracker documentReadCount) {
        // Query the remote documents and overlay mutations.
        Map<DocumentKey, DocumentOverlay> overlays = overlayCache.getOverlays(query.getPath(), offset.getLargestBatchId());
        Map<DocumentKey, MutableDocument> remoteDocuments =
                documentCache.getDocumentsMatchingQuery(query, offset, overlays.keySet(), documentReadCount);
        // An overlay can target a key the cache returned nothing for. An invalid document is added
        // as its base so the overlay can still be applied.
        for (Map.Entry<DocumentKey, DocumentOverlay> entry : overlays.entrySet()) {
            if (!remoteDocuments.containsKey(entry.getKey())) {
                remoteDocuments.put(
                        entry.getKey(),
                        MutableDocument.newInvalidDocument(entry.getKey())
                );
            }
        }
        DocumentMap<DocumentKey, Document> results = DocumentMaps.emptyDocumentMap();
        for (Map.Entry<DocumentKey, MutableDocument> entry : remoteDocuments.entrySet()) {
            DocumentOverlay overlay = overlays.get(entry.getKey());
            if (overlay != null) {
                overlay.getMutation().applyToLocalView(entry.getValue(), FieldMask.EMPTY, Timestamp.now());
            }
            // Finally, insert the documents that still match the query
            if (query.matches(entry.getValue())) {
                results = results.insert(entry.getKey(), entry.getValue());
            }
        }
        return results;
    }

    public final DocumentMap<DocumentKey, Document> getDocumentAtPath(ResourcePath path) {
        DocumentMap<DocumentKey, Document> result = DocumentMaps.emptyDocumentMap();
        Document doc = getDocument2(DocumentKey.fromPath(path));
        // A document that is not found, such as an invalid base with no overlay, is left out, so
        // the map has at most one entry.
        if (doc.isFoundDocument()) {
            result = result.insert(doc.getKey(), doc);
        }
        return result;
    }

    // 从查询输入调度执行的方法
    public DocumentMap<DocumentKey, Document> getDocumentsForQuery(Query2 query, IndexOffset offset) {
        return getDocumentsForQueryAfter(query, offset, /* cacheCountService */ null);
    }

    // 从查询输入调度执行的方法
    public DocumentMap<DocumentKey, Document> getDocumentsForQueryAfter(Query2 query, IndexOffset offset,
                                                                        @Nullable DocumentReadTracker cacheCountService) {
        ResourcePath path = query.getPath();
        // Document queries are checked first, then collection group queries, with plain collection
        // queries as the fallback; the read tracker reaches only the two collection paths.
        if (query.isDocumentQuery()) {
            return getDocumentAtPath(path);
        } else if (query.isCollectionGroupQuery()) {
            return getCollectionGroupDocuments(query, offset, cacheCountService);
        } else {
            return getCollectionDocuments(query, offset, cacheCountService);
        }
    }

    /**
     * 在给定文档上应用本地覆盖
     * <p>
     * docs - 要处理的文档
     * existingDocs - 需要从变异队列重新计算覆盖的文档键
     * <p>
     * 返回文档列表
     */
    public DocumentMap<DocumentKey, Document> computeLocalDocuments(
            Map<DocumentKey, MutableDocument> docs, Set<DocumentKey> existingDocs) {
        Map<DocumentKey, DocumentOverlay> overlays = new HashMap<>();
        // The overlay map starts empty, so fillOverlays loads stored overlays for every key. The
        // result keeps only the documents and drops their masks.
        fillOverlays(overlays, docs.keySet());
        DocumentMap<DocumentKey, Document> result = DocumentMaps.emptyDocumentMap();
        for (Map.Entry<DocumentKey, OverlayedDocument> docEntry : applyOverlays(docs, overlays, existingDocs).entrySet()) {
            result = result.insert(docEntry.getKey(), docEntry.getValue().getDocument());
        }
        return result;
    }

    public OverlayedDocuments getDocumentsForLimitedQuery(String collectionGroup, IndexOffset offset, int limit) {
        Map<DocumentKey, MutableDocument> remoteDocuments = documentCache.getAll(collectionGroup, offset, limit);
        Map<DocumentKey, DocumentOverlay> overlays;
        // Overlays are read only when the remote documents leave room under limit, and only up to
        // the remaining count. For example, limit 10 with 7 remote documents asks for up to 3
        // overlays, while 10 or more remote documents read none here.
        if (limit - remoteDocuments.size() > 0) {
            overlays = overlayCache.getOverlays(collectionGroup, offset.getLargestBatchId(), limit - remoteDocuments.size());
        } else {
            overlays = new HashMap<>();
        }

        // Tracks the highest batch id among the fetched overlays; it stays -1 when none were
        // fetched and is passed into the result.
        int largestBatchId = -1;
        for (DocumentOverlay overlay : overlays.values()) {
            if (!remoteDocuments.containsKey(overlay.getKey())) {
                // Documents that exist only through an overlay are added, with an invalid base for
                // non-patch overlays or the cached base for patches.
                remoteDocuments.put(overlay.getKey(), getDocumentForOverlay(overlay.getKey(), overlay));
            }
            largestBatchId = Math.max(largestBatchId, overlay.getLargestBatchId());
        }
        // Loads stored overlays for remote documents the limited overlay read did not cover;
        // entries already in the map are kept.
        fillOverlays(overlays, remoteDocuments.keySet());
        // An empty existingDocs set means nothing here is recomputed from the mutation queue.
        return OverlayedDocuments.fromOverlayedDocuments(largestBatchId,
                applyOverlays(remoteDocuments, overlays, Collections.emptySet()));
    }

    /**
     * 为Document集合计算本地文档修补
     */
    public Map<DocumentKey, OverlayedDocument> computeLocalViews(Map<DocumentKey, MutableDocument> docs) {
        Map<DocumentKey, DocumentOverlay> overlays = new HashMap<>();
        // Works like computeLocalDocuments, but keeps each document's field mask in the result.
        fillOverlays(overlays, docs.keySet());
        return applyOverlays(docs, overlays, new HashSet<>());
    }

    public final void fillOverlays(
            Map<DocumentKey, DocumentOverlay> overlays, Set<DocumentKey> documents) {
        // Only keys with no entry are looked up, so overlays already in the map are never
        // replaced; the TreeSet hands the keys to the cache in sorted order.
        TreeSet<DocumentKey> missingOverlays = new TreeSet<>();
        for (DocumentKey doc : documents) {
            if (!overlays.containsKey(doc)) {
                missingOverlays.add(doc);
            }
        }
        overlays.putAll(overlayCache.getOverlays(missingOverlays));
    }

    /**
     * 从变异队列重新计算文档的字段掩码，并保存新的覆盖
     */
    public final Map<DocumentKey, FieldMask> recomputeOverlays(Map<DocumentKey, MutableDocument> documents) {
        // Batches are applied to each document in the order the queue returns them. Each call
        // receives the mask the previous batch produced for that key, starting from EMPTY. For
        // example, a document in batches 3 then 5 gets batch 3 with EMPTY, then batch 5 with batch
        // 3's result.
        List<MutationBatch> batches = mutationQueue.getAllMutationBatchesAffectingDocumentKeys(documents.keySet());
        Map<DocumentKey, FieldMask> masks = new HashMap<>();
        // batch id 到该 batch 中所有 key 的映射
        TreeMap<Integer, Set<DocumentKey>> documentsByBatchId = new TreeMap<>();

        // 计算每个文档的字段掩码并将其应用于文档
        for (MutationBatch batch : batches) {
            for (DocumentKey key : batch.getKeys()) {
                MutableDocument doc = documents.get(key);
                // A batch can cover keys outside the requested set; those keys are skipped.
                if (doc == null) {
                    continue;
                }

                FieldMask mask =
                        batch.applyToLocalView(doc, masks.containsKey(key) ? masks.get(key) : FieldMask.EMPTY);
                masks.put(key, mask);

                Integer id = batch.getBatchId();
                if (!documentsByBatchId.containsKey(id)) {
                    documentsByBatchId.put(id, new HashSet<>());
                }
                documentsByBatchId.get(id).add(key);
            }
        }
        Set<DocumentKey> processed = new HashSet<>();
        // 倒序遍历，每个文档的覆盖只保存在最大的 batch id 下
        Set<Map.Entry<Integer, Set<DocumentKey>>> entries = documentsByBatchId.descendingMap().entrySet();
        for (Map.Entry<Integer, Set<DocumentKey>> entry : entries) {
            int batchId = entry.getKey();
            Set<DocumentKey> keys = entry.getValue();
            Map<DocumentKey, MutationOverlay> overlays = new HashMap<>();
            for (DocumentKey key : keys) {
                if (!processed.contains(key)) {
                    MutationOverlay overlay =
                            MutationOverlay.calculateOverlayMutation(documents.get(key), masks.get(key));
                    // A null overlay is not stored, but the key is still marked processed, so no
                    // lower batch saves one for it either.
                    if (overlay != null) {
                        overlays.put(key, overlay);
                    }
                    processed.add(key);
                }
            }
            // saveOverlays is called for every batch id, even when its map is empty because all of
            // its keys were already processed.
            overlayCache.saveOverlays(batchId, overlays);
        }
        // Masks exist only for keys that at least one batch touched.
        return masks;
    }

    /**
     * 重新计算给定文档的所有覆盖
     */
    public void refreshOverlays(Set<DocumentKey> keysToRefresh) {
        // The returned masks are discarded; the call is made for its side effect of rewriting
        // stored overlays from the freshly loaded documents.
        recomputeOverlays(documentCache.getAll(keysToRefresh));
    }
}
