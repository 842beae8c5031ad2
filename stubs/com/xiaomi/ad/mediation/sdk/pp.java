// Stand-in for the ad SDK's per-app token target: it keeps the token it is given.
package com.xiaomi.ad.mediation.sdk;

public class pp {
    public String token;

    public void a(String token) {
        this.token = token;
    }
}
