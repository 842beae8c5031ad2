// Stand-in for Pangle's security SDK native registry: handlers by id, apps by key with a handle each.
package ms.bz.bd.c.Pgl;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

class pblb {
    private static final Map<Integer, Object> handlers = new ConcurrentHashMap<>();
    private static final Map<String, Long> apps = new ConcurrentHashMap<>();
    private static final AtomicLong nextHandle = new AtomicLong(1);

    static Object a(int id, Object arg) {
        if (id < 0x4000000) {
            handlers.put(id, arg);
            return null;
        }
        if (id == 0x4000001) {
            try {
                JSONArray config = new JSONArray((String) arg);
                String key = config.getString(0).isEmpty() ? config.getString(2) : config.getString(0);
                apps.put(key, nextHandle.getAndIncrement());
                return Boolean.TRUE;
            } catch (JSONException e) {
                return Boolean.FALSE;
            }
        }
        if (id == 0x4000002) {
            return apps.get(arg);
        }
        return null;
    }
}
