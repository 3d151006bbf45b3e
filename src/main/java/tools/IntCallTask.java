/*
 * A runnable that carries an int and a type code. Type 0 passes the value to
 * JNIBridge.applyOrientation, and every other type does nothing.
 */
package tools;

import com.calmenex.utils.JNIBridge;

public final class IntCallTask implements Runnable {
    public final int value;
    public final int type;

    public IntCallTask(int value, int type) {
        this.value = value;
        this.type = type;
    }

    @Override
    public void run() {
        if (type == 0) {
            JNIBridge.applyOrientation(value);
        }
    }
}
