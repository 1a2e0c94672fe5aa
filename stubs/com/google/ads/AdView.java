package com.google.ads;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for the old AdMob SDK, which no registry serves: an empty view of the banner's size.
 * It loads and shows no ad.
 */
public class AdView extends View {
	private final AdSize _size;

	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
		_size = size;
	}

	/**
	 * Loads nothing here, while the SDK's AdView fetches and shows an ad.
	 */
	public void loadAd(AdRequest request) {
	}

	public void destroy() {
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension((int) (_size.width() * density), (int) (_size.height() * density));
	}
}
