// Stand-in for Pangle's security SDK native call: only message decoding (id 0x1000001) is served.
package ms.bz.bd.c.Pgl;

import java.nio.charset.StandardCharsets;

class pblk {
    static Object a(int id, int i, long l, String s, Object arg) {
        if (id == 0x1000001 && arg instanceof byte[]) {
            return new String((byte[]) arg, StandardCharsets.UTF_8);
        }
        return null;
    }
}
