/*
 * Interface with one method, taking a TripPopularFragment for injection.
 */
package unnamed;

import com.minolio.feature.nontemplate.trip.popular.TripPopularFragment;

public interface TripPopularFragmentInjector {

    void injectTripPopularFragment(TripPopularFragment tripPopularFragment);
}
