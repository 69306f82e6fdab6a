package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.AggregateField;
import com.google.firebase.firestore.AggregateQuerySnapshot;
import com.google.firebase.firestore.Query;

import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * A query that computes aggregations over the results of a {@link Query}.
 */

public class AggregateQuery {

  @NonNull public final Query query;
  @NonNull public final List<AggregateField> aggregateFields;

  public AggregateQuery(
      @NonNull Query query, @NonNull List<AggregateField> aggregateFields) {
    this.query = query;
    this.aggregateFields = aggregateFields;
  }

  public final Object handleAggregateResult(
      ResultTaskSource<AggregateQuerySnapshot> taskCompletionSource,
      Task<Map<String, Object>> runAggregateQueryTask) throws Exception {
    if (runAggregateQueryTask.isSuccessful()) {
      taskCompletionSource.setResult(
          new AggregateQuerySnapshot(this, runAggregateQueryTask.getResult()));
    } else {
      taskCompletionSource.setException(runAggregateQueryTask.getException());
    }

    return null;
  }

  /** Returns true if this {@code AggregateQuery} is equal to the provided one. */
  @Override
  public boolean equals(Object object) {
    if (this == object) return true;
    if (!(object instanceof AggregateQuery)) return false;
    AggregateQuery that = (AggregateQuery) object;
    return query.equals(that.query) && aggregateFields.equals(that.aggregateFields);
  }

  /**
   * Executes the aggregate query and returns a Task that will be resolved with the result.
   *
   * @param source the source of the aggregation result; must not be null
   * @return The result of the query.
   */
  @NonNull
  public Task<AggregateQuerySnapshot> get(@NonNull AggregateSource source) {
    NullChecks.checkNotNull(source, "AggregateSource must not be null");
    ResultTaskSource<AggregateQuerySnapshot> tcs = new ResultTaskSource<>();
    AggregateQuery aggregateQuery = this;
    query
        .firestore
        .getClient()
        .runAggregateQuery(aggregateQuery.query.query, aggregateFields)
        .continueWith(
            DirectExecutors.DIRECT_EXECUTOR,
            (runAggregateQueryTask) -> handleAggregateResult(tcs, runAggregateQueryTask));
    return tcs.getTask();
  }

  /**
   * Returns the list of aggregations that will be performed by this query.
   */
  @RestrictTo(RestrictTo.Scope.LIBRARY)
  @NonNull
  public List<AggregateField> getAggregateFields() {
    return aggregateFields;
  }

  @NonNull
  public Query getQuery() {
    return query;
  }

  @Override
  public int hashCode() {
    return Objects.hash(query, aggregateFields);
  }
}
