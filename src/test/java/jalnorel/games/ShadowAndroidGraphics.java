/*
 * Used by tests that list it in @Config; Robolectric then runs this checkGL20 instead of the
 * backend's, so setup goes on as on a GL20 device.
 */
package jalnorel.games;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the device's GPU under Robolectric: EGL has no native library on the JVM, so the
 * question whether the device has OpenGL ES 2.0 is answered yes. Nothing renders.
 */
@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {
	@Implementation
	protected boolean checkGL20() {
		return true;
	}
}
