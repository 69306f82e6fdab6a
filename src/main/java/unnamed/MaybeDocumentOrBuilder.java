/*
 * Read accessors for a message whose document-type case selects among an unknown document, a
 * no-document entry and a full document.
 */
package unnamed;

public interface MaybeDocumentOrBuilder extends MessageOrBuilder2 {

  boolean hasUnknownDocument();

  UnknownDocument getUnknownDocument();

  boolean hasNoDocument();

  NoDocument getNoDocument();

  boolean hasDocument();

  DocumentProto getDocument();

  boolean getHasCommittedMutations();

  @Override
  MessageLite2 getDefaultInstanceForType();

  MaybeDocument.DocumentTypeCase getDocumentTypeCase();

  @Override
  boolean isInitialized();
}
