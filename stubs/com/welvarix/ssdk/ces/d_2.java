// Stand-in for the S SDK's report task: reports the text e.a(String) was given (code 132).
package com.welvarix.ssdk.ces;

public final class d_2 implements Runnable {
    private final e owner;
    private final String text;

    public d_2(e owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void run() {
        a_2.meta(132, owner, text);
    }
}
