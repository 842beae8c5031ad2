// Stand-in for Pangle's security SDK native library loader: there is no native library to load.
package ms.bz.bd.c.Pgl;

import android.content.Context;

class pblt {
    static void a(Context context, String libraryPath) {
    }
}
