/*
 * Dagger factory that supplies a TripRequestApi. Each get fetches a TripApi2 from its provider and
 * passes it to the flight module's provide method.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TripFlightRepositoryFactory implements Factory<TripRequestApi> {
  public final Provider<TripApi2> tripApiProvider;

  public TripFlightRepositoryFactory(Provider<TripApi2> tripApiProvider) {
    this.tripApiProvider = tripApiProvider;
  }

  @Override
  public TripRequestApi get() {
    return provideTripFlightRepository(tripApiProvider.get());
  }

  public static TripFlightRepositoryFactory create(Provider<TripApi2> tripApiProvider) {
    return new TripFlightRepositoryFactory(tripApiProvider);
  }

  public static TripRequestApi provideTripFlightRepository(TripApi2 tripApi) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(TripFlightModule.INSTANCE.provideTripFlightRepository(tripApi));
  }
}
