/*
 * Runnable that delivers the captured status code to every listener in holder.zzex.zzek, taking
 * one of two paths. Status 0 sets zzdr to zzo.zzar, calls two access helpers with true and then
 * calls onConnected on each listener. Any other code sets zzdr to zzo.zzaq, passes the code to
 * each listener's zza and then calls zzn(). Each path walks the listener set while holding that
 * set's own monitor.
 */
package com.google.android.gms.cast;

import java.util.Iterator;

final class zzaz
implements Runnable {
    private final zzax zzey;
    private final int zzez;

    zzaz(zzax holder, int n) {
        this.zzey = holder;
        this.zzez = n;
    }

    @Override
    public final void run() {
        zzax holder = this.zzey;
        int statusCode = this.zzez;
        // A status of 0 reports a connection to the listeners; any other value is handed to them as is.
        if (statusCode == 0) {
            holder.zzex.zzdr = zzo.zzar;
            zzak.access$39600(holder.zzex, true);
            zzak.access$40300(holder.zzex, true);
            synchronized (holder.zzex.zzek) {
                for (Iterator iterator = holder.zzex.zzek.iterator(); iterator.hasNext();) {
                    zzp listener = (zzp) iterator.next();
                    listener.onConnected();
                }
                // The return sits inside the synchronized block, so on status 0 the zzn() call at
                // the end is never reached.
                return;
            }
        }
        // zzdr is changed before any listener sees the code.
        holder.zzex.zzdr = zzo.zzaq;
        synchronized (holder.zzex.zzek) {
            for (Iterator iterator = holder.zzex.zzek.iterator(); iterator.hasNext();) {
                zzp listener = (zzp) iterator.next();
                listener.zza(statusCode);
            }
        }
        holder.zzex.zzn();
    }
}
