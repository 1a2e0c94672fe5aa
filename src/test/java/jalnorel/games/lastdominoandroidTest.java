/*
 * Starts the real activity under Robolectric and checks its view layout, the banner's visibility
 * as showAds toggles it, and the intent goToMarket starts.
 */
package jalnorel.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.google.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Robolectric applies shadows only to instrumented classes, and the libGDX Android backend is not
 * instrumented by default, so its package is named here for ShadowAndroidGraphics to take effect.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class lastdominoandroidTest {
	@Test
	public void layoutHoldsGameAndHiddenBannerThatShowAdsTogglesAndMarketOpensStorePage() {
		ActivityController<lastdominoandroid> controller = Robolectric.buildActivity(lastdominoandroid.class).setup();
		lastdominoandroid activity = controller.get();
		// Idling the main looper runs the tasks posted during setup; the same is done after each
		// showAds, whose visibility change is checked only afterwards.
		shadowOf(Looper.getMainLooper()).idle();

		ViewGroup layout = (ViewGroup) activity.findViewById(android.R.id.content);
		// The content view's single child is the activity's root layout: game view first, banner
		// second.
		ViewGroup root = (ViewGroup) layout.getChildAt(0);
		assertEquals(2, root.getChildCount());
		assertSame(((AndroidGraphics) activity.getGraphics()).getView(), root.getChildAt(0));
		AdView banner = (AdView) root.getChildAt(1);
		assertSame(activity.adView, banner);
		assertEquals(View.GONE, banner.getVisibility());

		activity.showAds(true);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, banner.getVisibility());
		activity.showAds(false);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, banner.getVisibility());

		activity.goToMarket();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("market://details?id=jalnorel.games.lastdomino", started.getDataString());

		controller.pause().stop().destroy();
	}
}
