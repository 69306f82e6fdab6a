/*
 * Read-only view of an aggregation query: an optional structured query, an indexed list of
 * aggregations, and which query form is set.
 */
package unnamed;

public interface AggregationQueryOrBuilder extends MessageLiteOrBuilder2 {
  boolean hasStructuredQuery();

  StructuredQuery getStructuredQuery();

  java.util.List<RunAggregationQueryRequest.Aggregation> 
      getAggregationsList();

  RunAggregationQueryRequest.Aggregation getAggregations(int index);

  int getAggregationsCount();

  RunAggregationQueryRequest.QueryTypeCase getQueryTypeCase();

  @Override
  ProtoMessage getDefaultInstanceForType();

  @Override
  boolean isInitialized();
}
