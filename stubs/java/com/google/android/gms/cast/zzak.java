/*
 * Stand-in for an internal class of the Cast SDK (not served on Maven Central): only the members that
 * zzaz, zzba, zzbd and zzbe reach, as a plain holder of connection state and listeners.
 */
package com.google.android.gms.cast;

import java.util.HashSet;
import java.util.Set;

class zzak {
  zzo zzdr;
  int zzdo;
  final Set<zzp> zzek = new HashSet<>();
  boolean connected;
  boolean ready;

  void zzn() {
    connected = false;
  }

  void zzp() {
    ready = false;
  }

  static void access$39600(zzak client, boolean value) {
    client.connected = value;
  }

  static void access$40300(zzak client, boolean value) {
    client.ready = value;
  }

  static void access$45400(zzak client, int status) {
    client.zzdo = status;
  }

  static void access$35200(zzak client, com.google.android.gms.cast.internal.zza callback) {
  }

  static void access$36400(zzak client, com.google.android.gms.cast.internal.zzx request) {
  }
}
