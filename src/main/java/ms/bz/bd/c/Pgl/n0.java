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
    private static final Map<String, a> b = new ConcurrentHashMap<>();
    private static volatile boolean a = false;
    private static Set<PglITokenObserver> c = new CopyOnWriteArraySet<>();

    protected n0() {
    }

    synchronized static void a(Context context, String str) {
        Context appContext;
        if (!a) {
            appContext = context.getApplicationContext();
            ms.bz.bd.c.Pgl.pgla.a().a(appContext);
            pblt.a(appContext, str);
            byte[] bArr = new byte[]{};
            String str2 = (String) pblk.a(0x1000001, 0, 0L, "", bArr);
            // register handlers by id
            pblb.a(0x1000002, new l());
            pblb.a(0x1000001, new w());
            String str3 = (String) pblk.a(0x1000001, 0, 0L, "", bArr);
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
            pblj.a();
            po.a();
            pblk.a(0x1000003, 0, 0L, null, appContext);
            n0.a = true;
        }
    }

    public static synchronized pgla b(String str) {
        synchronized (n0.class) {
            byte[] bytes;
            if (str == null) {
                bytes = new byte[0];
                throw new NullPointerException((String) pblk.a(0x1000001, 0, 0L, "", bytes));
            }
            if (a) {
                Object handle = pblb.a(0x4000002, str);
                if (handle != null) {
                    a tokenParams = b.get(str);
                    if (tokenParams != null) {
                        return new m0(tokenParams, ms.bz.bd.c.Pgl.pgla.a().b(), (Long) handle);
                    }
                }
            }
            return null;
        }
    }

    public static synchronized boolean a(Context context, a tokenParams, String str, String str2) {
        synchronized (n0.class) {
            String key;
            byte[] bytes;
            if (context == null) {
                bytes = new byte[0];
                throw new NullPointerException((String) pblk.a(0x1000001, 0, 0L, "", bytes));
            } else if (tokenParams == null) {
                bytes = new byte[0];
                throw new NullPointerException((String) pblk.a(0x1000001, 0, 0L, "", bytes));
            } else {
                key = (tokenParams.a == null || tokenParams.a.length() <= 0) ? tokenParams.g : tokenParams.a;
                if (key == null || key.length() <= 0) {
                    bytes = new byte[0];
                    throw new NullPointerException((String) pblk.a(0x1000001, 0, 0L, "", bytes));
                }
                if (!a) {
                    synchronized (n0.class) {
                        if (!a) {
                            a(context, str);
                            a = true;
                        }
                    }
                }
                if (b.containsKey(key)) {
                    return false;
                }
                JSONArray jSONArray = new JSONArray();
                jSONArray.put(tokenParams.a(tokenParams.a));
                jSONArray.put(tokenParams.a(tokenParams.h));
                jSONArray.put(tokenParams.a(tokenParams.g));
                jSONArray.put(tokenParams.a(tokenParams.i));
                jSONArray.put(tokenParams.a(n1.a()));
                jSONArray.put(tokenParams.a(tokenParams.b));
                jSONArray.put(tokenParams.a(tokenParams.c));
                jSONArray.put(tokenParams.a(tokenParams.d));
                jSONArray.put(tokenParams.a(tokenParams.e));
                jSONArray.put(tokenParams.a(tokenParams.f));
                jSONArray.put(String.valueOf(tokenParams.j));
                jSONArray.put(String.valueOf(tokenParams.k));
                jSONArray.put(String.valueOf(tokenParams.l));
                JSONArray jSONArray2 = new JSONArray();
                for (Map.Entry<String, String> entry : tokenParams.m.entrySet()) {
                    if (!TextUtils.isEmpty(entry.getKey())) {
                        jSONArray2.put(tokenParams.a(entry.getKey()));
                        jSONArray2.put(tokenParams.a(entry.getValue()));
                    }
                }
                jSONArray.put(jSONArray2);
                jSONArray2 = new JSONArray();
                for (Map.Entry<String, String> entry2 : tokenParams.n.entrySet()) {
                    if (!TextUtils.isEmpty(entry2.getKey())) {
                        jSONArray2.put(tokenParams.a(entry2.getKey()));
                        jSONArray2.put(tokenParams.a(entry2.getValue()));
                    }
                }
                jSONArray.put(jSONArray2);
                if (((Boolean) pblb.a(0x4000001, jSONArray.toString())).booleanValue()) {
                    b.put(key, tokenParams);
                    return true;
                }
            }
        }
        return false;
    }

    public static synchronized void a(String str) {
        synchronized (n0.class) {
            Context appContext = ms.bz.bd.c.Pgl.pgla.a().b();
            if (appContext != null) {
                a tokenParams = b.get(str);
                if (!(b(str) == null || tokenParams == null)) {
                    c.addAll(tokenParams.o);
                    pp target = pm.a(str);
                    if (target != null) {
                        target.a((String) pblk.a(0x1000001, 0, 0L, "", new byte[0]));
                    }
                }
            }
        }
    }

    public static void c(String str) {
        if (!TextUtils.isEmpty(str)) {
            StringBuilder append = new StringBuilder().append((String) pblk.a(0x1000001, 0, 0L, "", new byte[0]));
            append.append(str);
            for (PglITokenObserver onTokenLoaded : c) {
                onTokenLoaded.onTokenLoaded(str);
            }
        }
    }

    public interface pgla {
        void a(String str);

        void b(String str);

        Map<String, String> a(String str, byte[] bArr);
    }
}
