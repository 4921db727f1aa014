/* Stand-in for an internal class of the Cast SDK: the listener zzaz and zzba notify. */
package com.google.android.gms.cast;

interface zzp {
  void onConnected();

  void zza(int status);

  void zzb(int status);
}
