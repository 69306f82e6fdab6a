/*
 * Injects the application object through a component built on demand by a holder, guarding with a
 * flag so injection runs at most once per instance, ahead of the superclass's onCreate.
 */
package unnamed;

import androidx.annotation.CallSuper;

import com.environs.SsgApplication;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import kr.co.minolio.SsgAppsApplication;

/** Base application that injects its dependencies through a lazily built component. */
public abstract class InjectedApplication extends SsgApplication implements GeneratedComponentOwner {

  public boolean injected = false;

  /**
   * Injects dependencies before the superclass's {@code onCreate} runs.
   */
  @Override
  @CallSuper
  public void onCreate() {
    // Injecting first means fields are populated before any superclass startup code in onCreate
    // runs.
    injectIfNeeded();
    super.onCreate();
  }

  public void injectIfNeeded() {
    // The flag is set before injecting, so a re-entrant call made during injection returns without
    // injecting again.
    if (!injected) {
      injected = true;
      ((ApplicationInjector) generatedComponent())
          .injectSsgAppsApplication((SsgAppsApplication) CastUtils.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final LazyComponentHolder componentManager() {
    return componentManagerHolder;
  }

  /**
   * The holder calls this supplier to build the component, binding the application context module
   * to this instance.
   */
  public final LazyComponentHolder componentManagerHolder =
      new LazyComponentHolder(new ComponentSupplier() {
        @Override
        public Object get() {
          return AppComponent.builder()
              .applicationContextModule(new ApplicationContextModule(InjectedApplication.this))
              .build();
        }
      });
}
