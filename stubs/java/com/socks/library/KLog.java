// Stand-in for the KLog logging library (not served by Maven Central): writes to android.util.Log.
package com.socks.library;

import android.util.Log;

public class KLog {
    public static void d(Object msg) {
        Log.d("KLog", String.valueOf(msg));
    }
}
