// Stand-in for the ad SDK's registry of token targets: one pp per app, made on first ask.
package com.xiaomi.ad.mediation.sdk;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class pm {
    private static final Map<String, pp> targets = new ConcurrentHashMap<>();

    public static pp a(String appId) {
        return targets.computeIfAbsent(appId, key -> new pp());
    }
}
