package com.google.ads;

/**
 * Stand-in for the old AdMob SDK, which no registry serves: a request that no server answers.
 */
public class AdRequest {
	public static final String TEST_EMULATOR = "TEST_EMULATOR";

	/**
	 * Empty here; the SDK's method adds the device to the request's test devices.
	 */
	public void addTestDevice(String device) {
	}
}
