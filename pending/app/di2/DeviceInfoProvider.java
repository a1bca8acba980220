/*
 * Wraps an AppModule so a CohortIdHandler can be fetched on demand: get() and the static
 * provideDeviceInfo both reach provideResponseParser on the module and cast the result.
 */
package app.di2;

import Sf.b_2;
import Sf.c_2;

import app.helper.CohortIdHandler;

public final class DeviceInfoProvider implements c_2 {
  private final AppModule deviceComponent;

  public DeviceInfoProvider(AppModule deviceComponent) {
    this.deviceComponent = deviceComponent;
  }

  @Override
  public CohortIdHandler get() {
    return provideDeviceInfo(deviceComponent);
  }

  public static DeviceInfoProvider create(AppModule deviceComponent) {
    return new DeviceInfoProvider(deviceComponent);
  }

  public static CohortIdHandler provideDeviceInfo(AppModule deviceComponent) {
    return (CohortIdHandler) b_2.d(deviceComponent.provideResponseParser());
  }
}
