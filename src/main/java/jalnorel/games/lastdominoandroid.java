/*
 * Android activity that hosts the game view fullscreen in a RelativeLayout, with a banner ad
 * pinned bottom-centre on top of it. The game calls showAds from its own render thread, so that
 * call only posts a message. The Handler, created with the activity on the UI thread, applies the
 * visibility change on that thread, since views may only be changed there. The banner starts
 * hidden, and goToMarket opens the store page for this package.
 */
package jalnorel.games;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class lastdominoandroid extends AndroidApplication implements IActivityRequestHandler{
	protected AdView adView;

	private final int SHOW_ADS = 1;
	private final int HIDE_ADS = 0;

	protected Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SHOW_ADS: {
				adView.setVisibility(View.VISIBLE);
				break;
			}
			case HIDE_ADS: {
				adView.setVisibility(View.GONE);
				break;
			}
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RelativeLayout layout = new RelativeLayout(this);


        // Window features must be requested before setContentView, which runs last in this method.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		

		View gameView = initializeForView(new Dominoes(this));
		layout.addView(gameView);

		// Create the adView
		adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");

		// Initiate a generic request to load it with an ad
		AdRequest request = new AdRequest();
		// Devices added here receive test ads instead of live ones.
		request.addTestDevice(AdRequest.TEST_EMULATOR); // Emulator
		request.addTestDevice("YOUR_TEST_DEVICE_ID"); // Test device
		adView.loadAd(request);

		RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

		layout.addView(adView, adParams);
		// The message is queued rather than applied at once, and it is sent after adView is
		// assigned so the handler never sees the field unset.
		showAds(false);

		setContentView(layout);
	}

	@Override
	public void onDestroy() {
		// Destroy the AdView.
		super.onDestroy();
		if (adView != null) {
			adView.destroy();
		}
	}

	@Override
	public void showAds(boolean show) {
		handler.sendEmptyMessage(show ? SHOW_ADS : HIDE_ADS);
	}

	@Override
	public void goToMarket() {
		Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        // If no app can open the market URI, the request is ignored.
        try {
                startActivity(i);
        } catch (ActivityNotFoundException e) {

        }
	}
}
