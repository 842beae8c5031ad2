/*
 * Process-wide registry for a token component: a one-time setup registers handler objects with
 * pblb by id, keyed parameter objects are stored once pblb accepts a JSON config built from them,
 * and string tokens are fanned out to observers. The registration method runs setup itself when it
 * has not run yet. b(key) needs setup, a pblb handle and a stored entry all at once, and a(String)
 * uses b as its gate. Every static method except c locks on the class, and c relies on the
 * volatile flag and a copy-on-write set.
 */
package ms.bz.bd.c.Pgl;

import android.content.Context;
import android.text.TextUtils;

import com.volcengine.mobsecBiz.metasec.listener.PglITokenObserver;
import com.xiaomi.ad.mediation.sdk.pm;
import com.xiaomi.ad.mediation.sdk.po;
import com.xiaomi.ad.mediation.sdk.pp;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONArray;

public class n0 {
    /**
     * Entries are added only after pblb accepts the config and nothing here removes them, so each
     * key registers once per process.
     */
    private static final Map<String, a> paramsByKey = new ConcurrentHashMap<>();
    /**
     * Set as the last step of setup, so if a call inside setup throws, the flag stays false and
     * the next caller repeats setup.
     */
    private static volatile boolean initialized = false;
    /**
     * Copy-on-write, so c can iterate without the class lock while a(String) adds; equal observers
     * collapse into one entry.
     */
    private static Set<PglITokenObserver> observers = new CopyOnWriteArraySet<>();

    protected n0() {
    }

    /**
     * Runs at most once per process under the class lock and passes on the application context, so
     * no Activity reaches the singletons; later code reads a context back through pgla.a().b().
     */
    synchronized static void a(Context context, String str) {
        if (!initialized) {
            Context appContext = context.getApplicationContext();
            ms.bz.bd.c.Pgl.pgla.a().a(appContext);
            pblt.a(appContext, str);
            pblk.a(0x1000001, 0, 0L, "", new byte[0]);
            // register handlers by id
            pblb.a(0x1000002, new l());
            pblb.a(0x1000001, new w());
            pblk.a(0x1000001, 0, 0L, "", new byte[0]);
            pblb.a(0x1000003, new f0());
            pblb.a(0x1000005, new g0());
            pblb.a(0x1000006, new h0());
            pblb.a(0x1000007, new i0());
            pblb.a(0x1000008, new j0());
            pblb.a(0x1000009, new k0());
            pblb.a(0x100000A, new l0());
            pblb.a(0x100000C, new b());
            pblb.a(0x1000010, new c());
            pblb.a(0x1000011, new d());
            pblb.a(0x1000013, new e());
            pblb.a(0x1000016, new f());
            pblb.a(0x1000017, new g());
            pblb.a(0x1000019, new h());
            pblb.a(0x100001A, new i());
            pblb.a(0x100001B, new j());
            pblb.a(0x100001C, new k());
            pblb.a(0x100001D, new m());
            pblb.a(0x100001E, new n());
            pblb.a(0x100001F, new o());
            pblb.a(0x1000020, new p());
            pblb.a(0x1000021, new q());
            pblb.a(0x1000022, new r());
            pblb.a(0x1000023, new s());
            pblb.a(0x1000018, new t());
            pblb.a(0x1000024, new u());
            pblb.a(0x1000025, new v());
            pblb.a(0x1000026, new x());
            pblb.a(0x1000027, new y());
            pblb.a(0x1000028, new z());
            pblb.a(0x1000029, new a0());
            pblb.a(0x100002A, new b0());
            pblb.a(0x100002B, new c0());
            pblb.a(0x100002D, new d0());
            pblb.a(0x2000003, new e0());
            // These three calls run only after every handler above is registered, and the flag is
            // set only after they return.
            pblj.a();
            po.a();
            pblk.a(0x1000003, 0, 0L, null, appContext);
            initialized = true;
        }
    }

    /**
     * Returns a new m0 on each call, or null when setup has not run, pblb gives no handle, or the
     * key was never registered. A null key throws a NullPointerException whose message comes from
     * pblk.
     */
    public static synchronized pgla b(String key) {
        if (key == null) {
            throw new NullPointerException((String) pblk.a(0x1000001, 0, 0L, "", new byte[0]));
        }
        if (initialized) {
            Object handle = pblb.a(0x4000002, key);
            if (handle != null) {
                a tokenParams = paramsByKey.get(key);
                if (tokenParams != null) {
                    return new m0(tokenParams, ms.bz.bd.c.Pgl.pgla.a().b(), (Long) handle);
                }
            }
        }
        return null;
    }

    public static synchronized boolean a(Context context, a tokenParams, String str, String str2) {
        if (context == null) {
            throw new NullPointerException((String) pblk.a(0x1000001, 0, 0L, "", new byte[0]));
        } else if (tokenParams == null) {
            throw new NullPointerException((String) pblk.a(0x1000001, 0, 0L, "", new byte[0]));
        } else {
            // The key is field a, or field g when a is null or empty; for example a="" and g="x"
            // gives "x".
            String key = (tokenParams.a == null || tokenParams.a.length() <= 0) ? tokenParams.g : tokenParams.a;
            if (key == null || key.length() <= 0) {
                throw new NullPointerException((String) pblk.a(0x1000001, 0, 0L, "", new byte[0]));
            }
            if (!initialized) {
                a(context, str);
            }
            // A key already present returns false before pblb is called, so a second call with
            // different parameters changes nothing.
            if (paramsByKey.containsKey(key)) {
                return false;
            }
            // The order of puts fixes each array index: ten strings passed through tokenParams.a
            // (the fifth comes from n1.a()), then j, k and l as decimal strings, then two pair
            // arrays; inserting a put shifts every later index.
            JSONArray config = new JSONArray();
            config.put(tokenParams.a(tokenParams.a));
            config.put(tokenParams.a(tokenParams.h));
            config.put(tokenParams.a(tokenParams.g));
            config.put(tokenParams.a(tokenParams.i));
            config.put(tokenParams.a(n1.a()));
            config.put(tokenParams.a(tokenParams.b));
            config.put(tokenParams.a(tokenParams.c));
            config.put(tokenParams.a(tokenParams.d));
            config.put(tokenParams.a(tokenParams.e));
            config.put(tokenParams.a(tokenParams.f));
            config.put(String.valueOf(tokenParams.j));
            config.put(String.valueOf(tokenParams.k));
            config.put(String.valueOf(tokenParams.l));
            JSONArray pairs = new JSONArray();
            // Entries with a null or empty key are skipped, and each kept entry adds two elements;
            // {"k":"v", "":"z"} adds only the converted "k" and "v".
            for (Map.Entry<String, String> entry : tokenParams.m.entrySet()) {
                if (!TextUtils.isEmpty(entry.getKey())) {
                    pairs.put(tokenParams.a(entry.getKey()));
                    pairs.put(tokenParams.a(entry.getValue()));
                }
            }
            config.put(pairs);
            pairs = new JSONArray();
            for (Map.Entry<String, String> entry2 : tokenParams.n.entrySet()) {
                if (!TextUtils.isEmpty(entry2.getKey())) {
                    pairs.put(tokenParams.a(entry2.getKey()));
                    pairs.put(tokenParams.a(entry2.getValue()));
                }
            }
            config.put(pairs);
            // The result is unboxed, so a null would throw; only true stores the parameters.
            if ((Boolean) pblb.a(0x4000001, config.toString())) {
                paramsByKey.put(key, tokenParams);
                return true;
            }
        }
        return false;
    }

    /**
     * Does nothing unless a context is available and b(key) is non-null. The parameter object's
     * observers are then merged into the shared set and stay there for every later token.
     */
    public static synchronized void a(String key) {
        Context appContext = ms.bz.bd.c.Pgl.pgla.a().b();
        if (appContext != null) {
            a tokenParams = paramsByKey.get(key);
            if (!(b(key) == null || tokenParams == null)) {
                observers.addAll(tokenParams.o);
                pp target = pm.a(key);
                if (target != null) {
                    target.a((String) pblk.a(0x1000001, 0, 0L, "", new byte[0]));
                }
            }
        }
    }

    /**
     * A null or empty token is ignored; otherwise each observer gets it on the calling thread, in
     * insertion order.
     */
    public static void c(String token) {
        if (!TextUtils.isEmpty(token)) {
            pblk.a(0x1000001, 0, 0L, "", new byte[0]);
            for (PglITokenObserver observer : observers) {
                observer.onTokenLoaded(token);
            }
        }
    }

    public interface pgla {
        void a(String str);

        void b(String str);

        Map<String, String> a(String str, byte[] bArr);
    }
}
