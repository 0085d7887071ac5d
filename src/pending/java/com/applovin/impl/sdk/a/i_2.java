/*
 * Runs one of three static methods of b on the stored owner: type 0 calls e, 1 calls c, and every
 * other value calls d.
 */
package com.applovin.impl.sdk.a;

public final class i_2 implements Runnable {
	public final b b_3;
	public final int a;

	public i_2(b owner, int type) {
		this.a = type;
		this.b_3 = owner;
	}

	@Override // java.lang.Runnable
	public final void run() {
		int type = this.a;
		b owner = this.b_3;
		switch (type) {
			case 0:
				b.e(owner);
				return;
			case 1:
				b.c(owner);
				return;
			default:
				b.d(owner);
				return;
		}
	}
}
