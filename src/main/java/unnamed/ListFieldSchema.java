/*
 * Declares operations for reading, freezing and merging a list field found at a given offset
 * within a message object, with two shared implementations exposed as singletons through the
 * static getters.
 */
package unnamed;

import java.util.List;

public abstract class ListFieldSchema {
  public static final ListFieldSchema FULL_SCHEMA = new FullListFieldSchema();
  public static final ListFieldSchema LITE_SCHEMA = new LiteListFieldSchema();

  public ListFieldSchema() {}

  public static ListFieldSchema getFullSchema() {
    return FULL_SCHEMA;
  }

  public static ListFieldSchema getLiteSchema() {
    return LITE_SCHEMA;
  }

  public abstract <L> List<L> mutableListAt(Object message, long offset);

  public abstract void makeImmutableListAt(Object message, long offset);

  public abstract <L> void mergeListsAt(Object msg, Object otherMsg, long offset);

}
