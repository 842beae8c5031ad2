// Stand-in for Pangle's security SDK (bundled in the ad SDK): holds the application context.
package ms.bz.bd.c.Pgl;

import android.content.Context;

class pgla {
    private static final pgla instance = new pgla();
    private Context context;

    static pgla a() {
        return instance;
    }

    void a(Context context) {
        this.context = context;
    }

    Context b() {
        return context;
    }
}
