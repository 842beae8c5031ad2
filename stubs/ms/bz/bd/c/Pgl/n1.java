// Stand-in for Pangle's security SDK version string, sent fifth in n0's config.
package ms.bz.bd.c.Pgl;

class n1 {
    static final String VERSION = "1.0";

    static String a() {
        return VERSION;
    }
}
