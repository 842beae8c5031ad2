// Stand-in for Pangle's security SDK per-app handle: without the native signer nothing is signed.
package ms.bz.bd.c.Pgl;

import android.content.Context;

import java.util.Collections;
import java.util.Map;

class m0 implements n0.pgla {
    m0(a params, Context context, Long handle) {
    }

    @Override
    public void a(String s) {
    }

    @Override
    public void b(String s) {
    }

    @Override
    public Map<String, String> a(String url, byte[] body) {
        return Collections.emptyMap();
    }
}
