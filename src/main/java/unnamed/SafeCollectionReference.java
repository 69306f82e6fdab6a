package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;

/** Provides a reference to a Firestore collection to read or write data to Firestore. */
public class SafeCollectionReference extends Query {

  /**
   * For subcollections, get a {@code DocumentReference} referring to the document containing this
   * subcollection.
   *
   * @return The {@code DocumentReference} of the document containing this subcollection or null if
   *     it is a top-level collection.
   */
  @Nullable
  public DocumentReference getParent() {
    // Drops the collection ID. For example, users/u1/posts gives users/u1, while a top-level users
    // gives an empty path.
    ResourcePath parentPath = query.getPath().popLast();
    if (parentPath.isEmpty()) {
      return null;
    }
    // The parent always has an even number of segments, so it is a document key.
    return new DocumentReference(DocumentKey.fromPath(parentPath), firestore);
  }

  public SafeCollectionReference(ResourcePath path, FirebaseFirestore firestore) {
    super(Query2.atPath(path), firestore);
    // Collection paths have an odd segment count. users (1) and users/u1/posts (3) pass; users/u1
    // (2) throws.
    if (path.length() % 2 != 1) {
      throw new IllegalArgumentException(
          "Invalid collection reference. Collection "
              + "references must have an odd number of segments, but "
              + path.canonicalString()
              + " has "
              + path.length());
    }
  }

  /** Get the ID of the referenced collection. */
  @NonNull
  public String getId() {
    return query.getPath().getLastSegment();
  }

  /** Returns the slash-separated path of this collection. */
  @NonNull
  public String getPath() {
    return query.getPath().canonicalString();
  }

  /**
   * Get a {@code DocumentReference} pointing to a document with the specified path relative to this
   * {@code CollectionReference}.
   *
   * @param documentPath The slash-separated path to a document.
   * @return A {@code DocumentReference} for the specified document.
   */
  @NonNull
  public DocumentReference document(@NonNull String documentPath) {
    Preconditions.checkNotNull(documentPath, "Provided document path must not be null.");
    // documentPath may span several segments. For example, u1/posts/p1 under users yields
    // users/u1/posts/p1.
    return DocumentReference.forPath(query.getPath().append(ResourcePath.fromString(documentPath)), firestore);
  }

  /**
   * Returns a {@code DocumentReference} to a new document in this collection with an automatically
   * generated unique ID.
   */
  @NonNull
  public DocumentReference document() {
    // Every call produces a fresh random ID, so two calls return different documents.
    return document(IdUtil.autoId());
  }

  /**
   * Writes the data to a new document with an automatically generated ID and returns its
   * reference once the write has completed.
   */
  @NonNull
  public Task<DocumentReference> add(@NonNull Object data) {
    Preconditions.checkNotNull(data, "Provided data must not be null.");
    DocumentReference doc = document();
    // The continuation runs on whichever thread completes the write, with no extra hop.
    return doc.set(data)
        .continueWith(Executors.DIRECT_EXECUTOR, task -> returnDocumentAfterTask(doc,
            task));
  }

  /**
   * The reference is delivered only when the write succeeded; otherwise the returned Task fails.
   */
  public static DocumentReference returnDocumentAfterTask(DocumentReference doc, Task task) throws Exception {
    // Throw the Task's exception if the write was unsuccessful.
    task.getResult();
    return doc;
  }
}
