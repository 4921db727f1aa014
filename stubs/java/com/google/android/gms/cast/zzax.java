/* Stand-in for an internal class of the Cast SDK: the holder that zzaz, zzba, zzbd and zzbe read. */
package com.google.android.gms.cast;

class zzax {
  final zzak zzex = new zzak();
}
