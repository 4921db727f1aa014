/*
 * Runnable that calls zzp() on holder.zzex, sets zzdr to zzo.zzaq and passes the captured code to
 * each listener's zzb under the zzek lock.
 */
package com.google.android.gms.cast;

import java.util.Iterator;

final class zzba
implements Runnable {
    private final zzax zzey;
    private final int zzez;

    zzba(zzax holder, int n) {
        this.zzey = holder;
        this.zzez = n;
    }

    @Override
    public final void run() {
        zzax holder = this.zzey;
        int statusCode = this.zzez;
        holder.zzex.zzp();
        holder.zzex.zzdr = zzo.zzaq;
        synchronized (holder.zzex.zzek) {
            for (Iterator iterator = holder.zzex.zzek.iterator(); iterator.hasNext();) {
                zzp listener = (zzp) iterator.next();
                listener.zzb(statusCode);
            }
        }
        // zzn() runs only after every listener has been told, and access$45400 runs last with zzdo
        // as it stands then.
        holder.zzex.zzn();
        zzak.access$45400(holder.zzex, holder.zzex.zzdo);
    }
}
