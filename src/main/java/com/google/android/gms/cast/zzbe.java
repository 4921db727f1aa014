/*
 * Runnable that passes the captured zzx object, together with holder.zzex, to access$36400 on
 * whatever thread runs it.
 */
package com.google.android.gms.cast;

final class zzbe
implements Runnable {
    private final zzax zzey;
    private final com.google.android.gms.cast.internal.zzx zzfb;

    zzbe(zzax holder, com.google.android.gms.cast.internal.zzx request) {
        this.zzey = holder;
        this.zzfb = request;
    }

    @Override
    public final void run() {
        zzak.access$36400(this.zzey.zzex, this.zzfb);
    }
}
