/*
 * Runnable queued on the GL thread that passes result.a as a string to
 * JNIBridge.nativePurchaseFailed, whatever its type.
 */
package billing;

import com.calmenex.utils.JNIBridge;

import c.d_2;

public final class NativeFailureTask implements Runnable {
	public final int type;
	public final d_2 result;
	
	@Override
	public final void run() {
		switch (this.type) {
		default:
		case 0: {
			JNIBridge.nativePurchaseFailed(String.valueOf(result.a));
			return;
		}
		}
	}
	
	public NativeFailureTask(d_2 result, int type) {
		this.type = type;
		this.result = result;
	}
}
