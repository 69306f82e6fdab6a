/*
 * Read-only accessors for a commit response: an indexed list of write results and an optional
 * commit timestamp.
 */
package unnamed;

import java.util.List;

public interface CommitResponseOrBuilder extends
    MessageLiteOrBuilder2 {

  java.util.List<WriteResult>
  getWriteResultsList();

  WriteResult getWriteResults(int index);

  int getWriteResultsCount();

  boolean hasCommitTime();

  Timestamp2 getCommitTime();

  @Override
  MessageLite2 getDefaultInstanceForType();

  @Override
  boolean isInitialized();
}
