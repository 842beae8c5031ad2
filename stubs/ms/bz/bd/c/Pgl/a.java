// Stand-in for Pangle's security SDK token parameters, with the fields that n0 reads.
package ms.bz.bd.c.Pgl;

import com.volcengine.mobsecBiz.metasec.listener.PglITokenObserver;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class a {
    public String a, b, c, d, e, f, g, h, i;
    public long j, k, l;
    public Map<String, String> m = new HashMap<>();
    public Map<String, String> n = new HashMap<>();
    public Set<PglITokenObserver> o = new HashSet<>();

    String a(String s) {
        return s == null ? "" : s;
    }
}
