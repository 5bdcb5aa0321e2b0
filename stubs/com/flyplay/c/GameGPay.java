// Stand-in for the pay SDK's GameGPay: its API object, whose c answers unpaid.
package com.flyplay.c;

public class GameGPay {
	private static final GameGPay API = new GameGPay();

	public static GameGPay getAPI() {
		return API;
	}

	Object c(Object[] args, boolean positive) {
		return Boolean.FALSE;
	}
}
