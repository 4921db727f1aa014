/* Stand-in for an internal class of the Cast SDK: the connection states zzaz and zzba set. */
package com.google.android.gms.cast;

enum zzo {
  zzaq,
  zzar
}
