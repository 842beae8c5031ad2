/*
 * Robolectric tests of n0 as seen through the stub classes. They cover registration with its key
 * rules and null checks, lookup of per-app handles, subscribing an app's token target in pm, and
 * forwarding tokens to observers. Every assertion goes through n0's static entry points.
 */
package ms.bz.bd.c.Pgl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContextWrapper;

import com.xiaomi.ad.mediation.sdk.pm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** n0 keeps its state in statics, so each test registers under its own app key. */
@RunWith(RobolectricTestRunner.class)
public class n0Test {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Puts the key in field a and adds one "channel" entry to map m. Tests pass null or "" here to
     * reach the missing-key and fallback paths.
     */
    private static a params(String key) {
        a params = new a();
        params.a = key;
        params.m.put("channel", "test");
        return params;
    }

    @Test
    public void registerStartsTheSdkAndTakesEachKeyOnce() {
        // A ContextWrapper is passed on purpose, so the next line can check that pgla ends up
        // holding an Application rather than the wrapper.
        assertTrue(n0.a(new ContextWrapper(app), params("register"), "", ""));
        assertTrue(ms.bz.bd.c.Pgl.pgla.a().b() instanceof Application);
        // A second registration under an already used key is expected to return false.
        assertFalse(n0.a(app, params("register"), "", ""));
    }

    @Test
    public void registerFallsBackToFieldGForTheKey() {
        // Field a is empty, so registration must succeed using g's value as the key, and the
        // handle must then be found under "fallback".
        a params = params("");
        params.g = "fallback";
        assertTrue(n0.a(app, params, "", ""));
        assertTrue(n0.b("fallback") instanceof m0);
    }

    @Test
    public void registerRefusesMissingContextParamsOrKey() {
        // Each missing input must surface as a NullPointerException, not as a false return.
        assertThrows(NullPointerException.class, () -> n0.a(null, params("no-context"), "", ""));
        assertThrows(NullPointerException.class, () -> n0.a(app, null, "", ""));
        assertThrows(NullPointerException.class, () -> n0.a(app, params(null), "", ""));
    }

    @Test
    public void handleOnlyForRegisteredApps() {
        n0.a(app, params("handle"), "", "");
        assertTrue(n0.b("handle") instanceof m0);
        // An unregistered key gives null, while a null key throws.
        assertNull(n0.b("handle-unknown"));
        assertThrows(NullPointerException.class, () -> n0.b(null));
    }

    @Test
    public void subscribeHandsTokenToTargetOnlyForRegisteredApps() {
        n0.a(app, params("subscribe"), "", "");
        // Subscribing a registered app hands its pp target the token "". For an unknown key, pm
        // still creates a pp when asked, but its token stays null.
        n0.a("subscribe");
        assertEquals("", pm.a("subscribe").token);
        n0.a("subscribe-unknown");
        assertNull(pm.a("subscribe-unknown").token);
    }

    @Test
    public void tokensReachSubscribedObserversUnlessEmpty() {
        List<String> loaded = new ArrayList<>();
        a params = params("observe");
        params.o.add(loaded::add);
        n0.a(app, params, "", "");
        // A token sent before subscribing must be dropped. After subscribing, "" and null must be
        // filtered out too, leaving only "token-1".
        n0.c("before-subscribe");
        n0.a("observe");
        n0.c("token-1");
        n0.c("");
        n0.c(null);
        assertEquals(List.of("token-1"), loaded);
    }
}
