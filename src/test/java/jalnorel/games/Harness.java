/*
 * Builds a libGDX headless application, swaps Gdx.gl, Gdx.graphics and Gdx.input for test-driven
 * versions, then creates Dominoes with itself as the host handler. These share state with the
 * test: frames sets the delta that getDeltaTime returns, tap sets the pointer that getX and getY
 * return and calls the input processor the game installed, and touched feeds justTouched. All
 * these globals must be in place before game.create runs. Each harness first empties the
 * preferences folder, so scores start blank.
 */
package jalnorel.games;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs Dominoes on libGDX's headless backend: a GL20 that answers without a GPU, an 800x480
 * display, and an input that the test moves. Records what the game asks of its host.
 */
public class Harness implements IActivityRequestHandler {
	public final List<Boolean> ads = new ArrayList<Boolean>();
	public int marketCalls;
	public boolean exited;
	public boolean touched;
	public Input.TextInputListener prompt;
	public final Dominoes game;
	private int _x, _y;
	private float _delta;
	private InputProcessor _processor;

	public Harness() {
		// listFiles gives null when the folder does not exist yet, so a first run skips the
		// clearing.
		File prefs = new File("target/prefs");
		if (prefs.listFiles() != null)
			for (File f : prefs.listFiles())
				f.delete();
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		config.updatesPerSecond = -1;
		// Headless preferences live under the home folder: this path leads from there to target/.
		config.preferencesDirectory = Paths.get(System.getProperty("user.home"))
				.relativize(prefs.getAbsoluteFile().toPath()) + File.separator;
		// This application's own listener is an empty adapter, so its loop never renders the game,
		// which renders only through frames; exit here only records the request. GL, graphics and
		// input are set after this constructor so they replace any it installs.
		new HeadlessApplication(new ApplicationAdapter() {}, config) {
			@Override
			public void exit() {
				exited = true;
			}
		};
		// Every GL call answers a default value; the creation calls return handle 1 so shaders,
		// programs and textures look valid, and the status queries write 1 only for compile and
		// link status, so shader programs build.
		Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class},
				(proxy, method, args) -> {
					String name = method.getName();
					if (name.equals("glCreateShader") || name.equals("glCreateProgram") || name.equals("glGenTexture"))
						return 1;
					if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv"))
						((IntBuffer) args[2]).put(0, (int) args[1] == GL20.GL_COMPILE_STATUS || (int) args[1] == GL20.GL_LINK_STATUS ? 1 : 0);
					Class<?> type = method.getReturnType();
					return type == int.class ? 0 : type == boolean.class ? false : type == float.class ? 0f : null;
				});
		Gdx.graphics = new MockGraphics() {
			@Override
			public int getWidth() {
				return 800;
			}

			@Override
			public int getHeight() {
				return 480;
			}

			@Override
			public float getDeltaTime() {
				return _delta;
			}
		};
		Gdx.input = new MockInput() {
			@Override
			public int getX() {
				return _x;
			}

			@Override
			public int getY() {
				return _y;
			}

			@Override
			public boolean justTouched() {
				return touched;
			}

			@Override
			public void getTextInput(TextInputListener listener, String title, String text, String hint) {
				prompt = listener;
			}

			@Override
			public void setInputProcessor(InputProcessor processor) {
				_processor = processor;
			}

			@Override
			public InputProcessor getInputProcessor() {
				return _processor;
			}
		};
		game = new Dominoes(this);
		game.create();
	}

	@Override
	public void showAds(boolean show) {
		ads.add(show);
	}

	@Override
	public void goToMarket() {
		marketCalls++;
	}

	public void frames(int count, float delta) {
		_delta = delta;
		for (int i = 0; i < count; i++)
			game.render();
	}

	/** Renders 50 ms frames until the condition holds; fails after a simulated minute. */
	public void until(BooleanSupplier condition) {
		// 1200 frames of 0.05 s make the simulated minute.
		for (int i = 0; !condition.getAsBoolean(); i++) {
			assertTrue("the game never reached the awaited state", i < 1200);
			frames(1, 0.05f);
		}
	}

	/** The splash's ten seconds, then the menu. */
	public Harness toMenu() {
		// 41 frames of 0.25 s are 10.25 s, just past the splash's ten.
		frames(41, 0.25f);
		return this;
	}

	/** A tap at a point of the 800x480 camera space (y up), sent as the screen's touch. */
	public void tap(float x, float y) {
		// Camera y runs up and screen y runs down: tap(700, 50) sends the touch at (700, 430).
		_x = (int) x;
		_y = (int) (480 - y);
		_processor.touchDown(_x, _y, 0, 0);
	}

	public void key(int keycode) {
		_processor.keyDown(keycode);
	}

	public void tapOn(Domino d) {
		tap(d.box().x + d.box().width / 2, d.box().y + d.box().height / 2);
	}

	@SuppressWarnings("unchecked")
	public static <T> T field(Object owner, String name) {
		try {
			Field f = owner.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return (T) f.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	public static void set(Object owner, String name, Object value) {
		try {
			Field f = owner.getClass().getDeclaredField(name);
			f.setAccessible(true);
			f.set(owner, value);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
