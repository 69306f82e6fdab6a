/*
 * Read accessors of a protobuf-lite style message for one document change: an optional document
 * and two repeated lists of int target ids.
 */
package unnamed;

import java.util.List;

public interface DocumentChangeOrBuilder extends
    MessageLiteOrBuilder2 {

  @Override
  ProtoMessage getDefaultInstanceForType();

  /**
   * Tells an unset document apart from one that holds default values.
   */
  boolean hasDocument();

  DocumentProto getDocument();

  List<Integer> getTargetIdsList();

  int getTargetIdsCount();

  /**
   * index must lie between 0 and getTargetIdsCount() minus 1.
   */
  int getTargetIds(int index);

  List<Integer> getRemovedTargetIdsList();

  int getRemovedTargetIdsCount();

  int getRemovedTargetIds(int index);

  @Override
  boolean isInitialized();
}
