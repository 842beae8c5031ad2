// Stand-in for Pangle's security SDK native start-up: nothing to start.
package ms.bz.bd.c.Pgl;

class pblj {
    static void a() {
    }
}
