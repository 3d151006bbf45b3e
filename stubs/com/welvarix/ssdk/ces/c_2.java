// Stand-in for the S SDK's registration callback: marks the SDK registered and reports the session id.
package com.welvarix.ssdk.ces;

import com.welvarix.ssdk.y_2;

public final class c_2 implements Runnable {
    private final e owner;

    public c_2(e owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.a = true;
        a_2.meta(131, owner, y_2.a());
    }
}
