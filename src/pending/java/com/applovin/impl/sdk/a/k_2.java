/*
 * Runs one of eleven static methods of g_2 on the stored owner, chosen by the type code fixed at
 * construction; codes 0 to 9 each map to one method.
 */
package com.applovin.impl.sdk.a;

public final class k_2 implements Runnable {
	public final g_2 b;
	public final int a;

	public k_2(g_2 owner, int type) {
		this.a = type;
		this.b = owner;
	}

	@Override // java.lang.Runnable
	public final void run() {
		int type = this.a;
		g_2 owner = this.b;
		switch (type) {
			case 0:
				g_2.l(owner);
				return;
			case 1:
				g_2.t(owner);
				return;
			case 2:
				g_2.r(owner);
				return;
			case 3:
				g_2.s(owner);
				return;
			case 4:
				g_2.u(owner);
				return;
			case 5:
				g_2.p(owner);
				return;
			case 6:
				g_2.m(owner);
				return;
			case 7:
				g_2.q(owner);
				return;
			case 8:
				g_2.o(owner);
				return;
			case 9:
				g_2.n(owner);
				return;
			// Every code outside 0 to 9, including negative ones, calls k, so an unexpected code
			// still runs an action.
			default:
				g_2.k(owner);
				return;
		}
	}
}
