/*
 * Runnable that passes the captured zza callback, together with holder.zzex, to access$35200 on
 * whatever thread runs it.
 */
package com.google.android.gms.cast;

final class zzbd
implements Runnable {
    private final com.google.android.gms.cast.internal.zza zzfa;
    private final zzax zzey;

    zzbd(zzax holder, com.google.android.gms.cast.internal.zza callback) {
        this.zzey = holder;
        this.zzfa = callback;
    }

    @Override
    public final void run() {
        zzak.access$35200(this.zzey.zzex, this.zzfa);
    }
}
