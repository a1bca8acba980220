/*
 * Gives a ConnectivityView its NetworkHelper. Builder requires an ApplicationComponent, and the
 * NavigationCallback it builds implements navigateTo by setting that view's NetworkHelper field
 * from the component and doing nothing else.
 */
package app.di;

import ui.connectivity.ConnectivityView;
import app.ui.connectivity.ConnectivityViewInjector;
import dagger.internal.Preconditions;

public abstract class DeliveryInjector {
  public static Builder builder() {
    return new Builder();
  }

  private static final class DeliveryInjectorImpl implements NavigationCallback {
    private final DeliveryInjectorImpl injector = this;

    private final ApplicationComponent appComponent;

    private DeliveryInjectorImpl(ApplicationComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void navigateTo(ConnectivityView view) {
      injectApiHelper(view);
    }

    private ConnectivityView injectApiHelper(ConnectivityView instance) {
      // Throws NullPointerException if the component's getNetworkHelper returns null.
      ConnectivityViewInjector.injectNetworkHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.getNetworkHelper()));
      return instance;
    }
  }

  public static final class Builder {
    private ApplicationComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(ApplicationComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public NavigationCallback build() {
      // Throws IllegalStateException naming ApplicationComponent if appComponent() was never
      // called.
      Preconditions.checkBuilderRequirement(appComponent, ApplicationComponent.class);
      return new DeliveryInjectorImpl(appComponent);
    }
  }
}
