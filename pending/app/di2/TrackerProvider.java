/*
 * Supplies a CertificateAdapter from DashboardViewModels.createRecyclerHolder, cast after passing
 * through b_2.d.
 */
package app.di2;

import Sf.b_2;
import Sf.c_2;

import app.certificates.CertificateAdapter;

public abstract class TrackerProvider implements c_2 {
  public static CertificateAdapter provideTracker(DashboardViewModels viewModels) {
    return (CertificateAdapter) b_2.d(viewModels.createRecyclerHolder());
  }
}
