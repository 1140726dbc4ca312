/*
 * Builds one of five object kinds from three QD sources, picked by the kind value fixed at
 * construction. Each call to e reads b, c and d through their own e methods and returns a newly
 * built object.
 */
package com.google.android.gms.internal.ads;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public final class ll implements RD {
    public final int a;
    public final QD b;
    public final QD c;
    public final QD d;

    public ll(QD first, QD second, QD third, int kind) {
        this.a = kind;
        this.b = first;
        this.c = second;
        this.d = third;
    }

    @Override
    public final Object e() {
        Object obj;
        // Kinds 0 to 3 have their own cases, and any other value builds a Jq.
        switch (this.a) {
            case 0:
                return new kl((nl) this.b.e(), (sl) this.c.e(), ((Integer) this.d.e()).intValue());
            case 1:
                return new dr((br) this.b.e(), (al) this.c.e(), (pl) this.d.e(), 19, false);
            case 2:
                return a();
            case 3:
                Qd qd = Sd.a;
                L7.H(qd);
                // pp is constructed before the list is read, so it exists even when the primary
                // source wins.
                pp fallbackSource = new pp(qd, 2);
                np primarySource = (np) this.b.e();
                List<String> list = (List) this.c.e();
                ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) this.d.e();
                // All three sources are read before this check. When the list contains "24", the
                // object from b is used; otherwise the pp built from Sd.a is used, both with the
                // Q7.Sb setting as the long argument.
                if (list.contains("24")) {
                    M7 setting = Q7.Sb;
                    obj = new zp(primarySource, (long) ((Integer) y1.r_2.d.c.a(setting)).intValue(), scheduledExecutorService);
                } else {
                    M7 setting2 = Q7.Sb;
                    obj = new zp(fallbackSource, (long) ((Integer) y1.r_2.d.c.a(setting2)).intValue(), scheduledExecutorService);
                }
                return obj;
            default:
                return new Jq((Dq) this.b.e(), (Aq) this.c.e(), (Sq) this.d.e());
        }
    }

    public Oo a() {
        Qd qd = Sd.a;
        L7.H(qd);
        return new Oo(qd, (bl) this.b.e(), (Jl) this.c.e(), (Zo) this.d.e(), 2);
    }
}
