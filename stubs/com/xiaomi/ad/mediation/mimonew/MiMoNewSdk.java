// Stand-in for the Xiaomi ad mediation SDK: no ad server is reachable, so init always reports failure.
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public class MiMoNewSdk {
    public static final int ERROR_NO_SERVER = -1;

    public static void init(Context context, String appId, String appKey, MIMOAdSdkConfig config,
                            IMediationConfigInitListener listener) {
        listener.onFailed(ERROR_NO_SERVER);
    }
}
