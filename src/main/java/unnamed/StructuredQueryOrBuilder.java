/*
 * Declares read accessors for a query message. The from and orderBy parts are repeated, so each
 * has a list getter, a count and an indexed getter. where, select, startAt, endAt and limit are
 * single messages, each with a has method that reports whether it is set. offset is a plain int
 * with no presence check.
 */
package unnamed;

import java.util.List;

public abstract interface StructuredQueryOrBuilder
  extends MessageOrBuilder2
{
  public abstract StructuredQuery.CollectionSelector getFrom(int paramInt);
  
  public abstract int getFromCount();
  
  public abstract List<StructuredQuery.CollectionSelector> getFromList();
  
  public abstract StructuredQuery.CompositeFilter getWhere();
  
  public abstract StructuredQuery.Projection getSelect();
  
  public abstract StructuredQuery.Order getOrderBy(int paramInt);
  
  public abstract Cursor2 getStartAt();
  
  public abstract Cursor2 getEndAt();
  
  public abstract int getOrderByCount();
  
  public abstract List<StructuredQuery.Order> getOrderByList();
  
  public abstract int getOffset();
  
  public abstract IntValue getLimit();
  
  @Override
  public abstract MessageLite2 getDefaultInstanceForType();
  
  @Override
  public abstract boolean isInitialized();
  
  public abstract boolean hasWhere();
  
  public abstract boolean hasSelect();
  
  public abstract boolean hasStartAt();
  
  public abstract boolean hasEndAt();
  
  public abstract boolean hasLimit();
}
