/*
 * Adapts an AnalyticsHost to the MeasurementApi interface. Every method passes its arguments
 * unchanged to exactly one host method and returns that method's result. No state or logic lives
 * here beyond the single host reference. What registering handlers and callbacks actually does is
 * decided entirely by the host.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;

public final class AppMeasurementDelegate implements MeasurementApi {
  /**
   * Set once by the constructor and used by every method; the constructor does no null check, so a
   * null host fails only at the first call.
   */
  public final AnalyticsHost delegate;

  public AppMeasurementDelegate(AnalyticsHost delegate) {
    this.delegate = delegate;
  }

  @Override
  public final void setOrderItem(String name, @Nullable String value, @Nullable Bundle extras) {
    this.delegate.setUserProperty(name, value, extras);
  }

  @Override
  public final int getOrderAction(String name) {
    return this.delegate.getInt(name);
  }

  @Override
  public @Nullable final String getAppId() {
    return this.delegate.getAppId();
  }

  @Override
  public @Nullable final String getAppCurrency() {
    // Answers with whatever the host's getAppInstanceId yields, which may be null.
    return this.delegate.getAppInstanceId();
  }

  @Override
  public final List<Bundle> getSimilarityItems(@Nullable String name, @Nullable String prefix) {
    return this.delegate.getConditionalUserProperties(name, prefix);
  }

  @Override
  public final Map<String, Object> getChildCategories(@Nullable String name, @Nullable String prefix, boolean flag) {
    // The flag is passed straight through; how it changes the returned map is up to the host.
    return this.delegate.getUserProperties(name, prefix, flag);
  }

  @Override
  public final void setOrderSubtotal(Bundle bundle) {
    this.delegate.setConditionalUserProperty(bundle);
  }

  @Override
  public final long getTimestamp() {
    return this.delegate.getTimestamp();
  }

  @Override
  public final void erase(String name) {
    this.delegate.remove(name);
  }

  @Override
  public final void beginAddress(AnalyticsCallback callback) {
    this.delegate.registerCallback(callback);
  }

  @Override
  public @Nullable final String getScreenClass() {
    return this.delegate.getCurrentScreenName();
  }

  @Override
  public final void registerEventHandler(EventHandler handler) {
    this.delegate.registerOnMeasurementEventListener(handler);
  }

  @Override
  public final void unregisterEventHandler(EventHandler handler) {
    this.delegate.unregisterOnMeasurementEventListener(handler);
  }

  @Override
  public final void logEvent(String origin, String name, Bundle params) {
    this.delegate.logEvent(origin, name, params);
  }

  @Override
  public @Nullable final Object endPayment(int index) {
    // The index reaches the host's getObject unchecked, so its valid range and the null result are
    // defined there.
    return this.delegate.getObject(index);
  }

  @Override
  public final void logEventWithTime(String origin, String name, Bundle params, long time) {
    this.delegate.logEventWithTime(origin, name, params, time);
  }

  @Override
  public final void reset(String name) {
    this.delegate.reset(name);
  }

  @Override
  public @Nullable final String getNamespace() {
    // Answers with the host's origin string, which may be null.
    return this.delegate.getOrigin();
  }
}
