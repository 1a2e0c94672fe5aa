package com.google.ads;

/**
 * Stand-in for the old AdMob SDK, which no registry serves: the size of a banner, in dp.
 */
public class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);

	private final int _width;
	private final int _height;

	private AdSize(int width, int height) {
		_width = width;
		_height = height;
	}

	public int width() {
		return _width;
	}

	public int height() {
		return _height;
	}
}
