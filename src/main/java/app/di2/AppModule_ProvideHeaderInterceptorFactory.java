/*
 * Builds an AuthHeaderInterceptor from an AppModule and a ValueProvider of RequestHeaders. Each
 * get() pulls the headers from the provider and hands them to the static provideHeaderInterceptor,
 * which asks the module for the interceptor and rejects a null result.
 */
package app.di2;

import app.network.RequestHeaders;

import app.provider.ValueProvider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import auth.AuthHeaderInterceptor;

public final class AppModule_ProvideHeaderInterceptorFactory implements Factory {
  private final AppModule component;

  private final ValueProvider dependencyProvider;

  public AppModule_ProvideHeaderInterceptorFactory(AppModule component,
      ValueProvider dependencyProvider) {
    this.component = component;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public AuthHeaderInterceptor get() {
    // The provider's value is cast to RequestHeaders, so a provider yielding another type throws
    // here before the module is called.
    return provideHeaderInterceptor(component, (RequestHeaders) dependencyProvider.get());
  }

  public static AppModule_ProvideHeaderInterceptorFactory create(AppModule component,
      ValueProvider dependencyProvider) {
    return new AppModule_ProvideHeaderInterceptorFactory(component, dependencyProvider);
  }

  public static AuthHeaderInterceptor provideHeaderInterceptor(AppModule component,
      RequestHeaders dependency) {
    return Preconditions.checkNotNullFromProvides(component.provideHeaderInterceptor(dependency));
  }
}
