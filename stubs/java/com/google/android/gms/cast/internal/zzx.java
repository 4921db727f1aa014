/* Stand-in for an internal class of the Cast SDK: the request type zzbe hands on. */
package com.google.android.gms.cast.internal;

public class zzx {
}
