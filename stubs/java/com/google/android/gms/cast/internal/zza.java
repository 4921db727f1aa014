/* Stand-in for an internal class of the Cast SDK: the callback type zzbd hands on. */
package com.google.android.gms.cast.internal;

public class zza {
}
