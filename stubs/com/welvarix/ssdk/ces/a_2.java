// Stand-in for the S SDK's value reporter: meta(code, target, value) logs the value and keeps the latest per code.
package com.welvarix.ssdk.ces;

import android.util.Log;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class a_2 {
    public static final Map<Integer, Object> values = Collections.synchronizedMap(new HashMap<>());

    private a_2() {}

    public static void meta(int code, Object target, Object value) {
        values.put(code, value);
        Log.d("SSdk", "meta " + code + " " + target + " " + value);
    }
}
