// Stand-in for the ad SDK's start-up hook that Pangle's security part calls: nothing to start here.
package com.xiaomi.ad.mediation.sdk;

public class po {
    public static void a() {
    }
}
