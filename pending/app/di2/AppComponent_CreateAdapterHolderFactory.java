/*
 * Returns a CouponAdapter obtained from AppComponent.createAdapterHolder, passed through b_2.d
 * first.
 */
package app.di2;

import coupon.CouponAdapter;
import Sf.b_2;
import Sf.c_2;

public abstract class AppComponent_CreateAdapterHolderFactory implements c_2<CouponAdapter> {
  public static CouponAdapter provide(AppComponent appComponent) {
    return b_2.d(
        appComponent.createAdapterHolder());
  }
}
