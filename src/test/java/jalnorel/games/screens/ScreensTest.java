/*
 * Drives the whole game through the Harness from the splash to the menu and into each screen,
 * tapping at the camera points where each screen's buttons answer and pressing ESCAPE or BACK. The
 * static helpers play like a simple player, taking the first hand tile that fits the centre's last
 * tile, or the stack when none does. The play loops are capped, so a game that never ends fails
 * instead of hanging.
 */
package jalnorel.games.screens;

import static jalnorel.games.Harness.field;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

import jalnorel.games.Domino;
import jalnorel.games.Harness;

import java.util.List;

import org.junit.Test;

/** What each screen of the game does, driven as Dominoes joins the screens. */
public class ScreensTest {
	/**
	 * A tile fits when either of its pips equals either pip of the given centre tile.
	 */
	static boolean fits(Domino d, Domino center) {
		return d.x() == center.x() || d.x() == center.y() || d.y() == center.x() || d.y() == center.y();
	}

	static Domino firstFitting(List<Domino> hand, Domino center) {
		for (Domino d : hand)
			if (fits(d, center))
				return d;
		// null tells the caller that nothing fits, and the tests then tap the stack to draw.
		return null;
	}

	static <T> T last(List<T> list) {
		return list.get(list.size() - 1);
	}

	@Test
	public void splashShowsTenSecondsOrAboutOneSecondMoreAfterATap() {
		Harness h = new Harness();
		assertTrue(h.game.getScreen() instanceof JalnorelSplash);
		// 39 frames of 0.25 s are 9.75 s, still the splash; two more pass ten seconds.
		h.frames(39, 0.25f);
		assertTrue(h.game.getScreen() instanceof JalnorelSplash);
		h.frames(2, 0.25f);
		assertTrue(h.game.getScreen() instanceof Menu);

		Harness tapped = new Harness();
		// The tap lands on the fifth frame, at 1.25 s; three frames later, at 2 s, the splash
		// still shows, and the next, at 2.25 s, brings the menu, one second after the tap.
		tapped.frames(4, 0.25f);
		tapped.touched = true;
		tapped.frames(1, 0.25f);
		tapped.touched = false;
		tapped.frames(3, 0.25f);
		assertTrue(tapped.game.getScreen() instanceof JalnorelSplash);
		tapped.frames(1, 0.25f);
		assertTrue(tapped.game.getScreen() instanceof Menu);
	}

	@Test
	public void menuSwitchesLanguageOpensEachScreenAndAsksBeforeQuitting() {
		Harness h = new Harness().toMenu();
		assertEquals(Boolean.TRUE, last(h.ads));
		// (150, 210) toggles the language, and the second tap below turns it back to English.
		h.tap(150, 210);
		assertEquals(h.game.SPANISH, h.game.LANGUAGE);
		h.frames(1, 0.05f);
		h.tap(500, 237);
		assertTrue(h.game.getScreen() instanceof Highscore);
		h.key(Keys.ESCAPE);
		h.tap(150, 210);
		assertEquals(h.game.ENGLISH, h.game.LANGUAGE);
		h.tap(400, 315);
		assertTrue(h.game.getScreen() instanceof LevelChoice);
		h.key(Keys.BACK);
		Menu menu = (Menu) h.game.getScreen();

		h.tap(400, 165);
		h.frames(1, 0.05f);
		h.tap(420, 375);
		assertSame("the open dialog takes the touch", menu, h.game.getScreen());
		// (520, 250) answers the open dialog without leaving, as it does after ESCAPE in the solo
		// test.
		h.tap(520, 250);
		h.key(Keys.ESCAPE);
		h.key(Keys.BACK);
		h.key(Keys.ESCAPE);
		// (300, 250) confirms leaving; the harness's exit only sets exited.
		h.tap(300, 250);
		assertTrue(h.exited);

		Harness solo = new Harness().toMenu();
		solo.tap(420, 375);
		assertTrue(solo.game.getScreen() instanceof Solo);
	}

	/**
	 * libGDX's counts of managed shader programs and textures: a screen that kept its batch or
	 * fonts after being left would raise them.
	 */
	private static int[] managed() {
		return new int[] {ShaderProgram.getNumManagedShaderPrograms(), Texture.getNumManagedTextures()};
	}

	@Test
	public void aScreenLeftForAnotherReleasesItsBatchAndFonts() {
		Harness h = new Harness().toMenu();
		int[] visited = null;
		// Each round visits the high scores, a game against the Android and a solo round, then
		// returns to the menu; the second round must end with the counts the first left, so every
		// visit releases what it made.
		for (int round = 0; round < 2; round++) {
			h.tap(500, 237);
			h.key(Keys.ESCAPE);
			h.tap(400, 315);
			h.tap(400, 375);
			h.key(Keys.ESCAPE);
			h.frames(1, 0.05f);
			h.tap(300, 250);
			h.tap(420, 375);
			h.key(Keys.ESCAPE);
			h.frames(1, 0.05f);
			h.tap(300, 250);
			assertTrue(h.game.getScreen() instanceof Menu);
			if (visited != null)
				assertArrayEquals("a second visit to each screen", visited, managed());
			visited = managed();
		}
	}

	@Test
	public void levelChoiceStartsAGameAtThatLevel() {
		Harness h = new Harness().toMenu();
		h.tap(400, 315);
		h.frames(1, 0.05f);
		h.tap(400, 375);
		assertEquals(VsAndroid.LEVEL.EASY, field(h.game.getScreen(), "_level"));
		h.key(Keys.ESCAPE);
		h.frames(1, 0.05f);
		h.tap(300, 250);
		assertTrue(h.game.getScreen() instanceof Menu);
		h.tap(400, 315);
		h.tap(400, 255);
		assertEquals(VsAndroid.LEVEL.MEDIUM, field(h.game.getScreen(), "_level"));
	}

	@Test
	public void soloRoundPlayedToAWinSavesTheNameGivenForItsTime() {
		Harness h = new Harness().toMenu();
		h.tap(420, 375);
		Solo solo = (Solo) h.game.getScreen();
		List<Domino> hand = field(solo, "_fichasPlayerList");
		List<Domino> center = field(solo, "_fichasCenterList");
		h.tap(400, 240);
		h.until(() -> (int) field(solo, "_status") == solo.PLAYING);
		assertEquals(7, hand.size());
		assertEquals(6, last(center).x());
		assertEquals(6, last(center).y());

		// ESCAPE opens the leave dialog and (520, 250) declines it, so the round goes on.
		h.key(Keys.ESCAPE);
		h.frames(1, 0.05f);
		h.tap(520, 250);
		// Each move waits 30 frames, 1.5 s, for the tile to settle; a loss is restarted with (700,
		// 50) and play goes on until a win.
		for (int moves = 0; (int) field(solo, "_status") != solo.WIN; moves++) {
			assertTrue("no win in many moves", moves < 3000);
			if ((int) field(solo, "_status") == solo.LOSE) {
				h.tap(700, 50);
				h.until(() -> (int) field(solo, "_status") == solo.PLAYING);
			}
			Domino play = firstFitting(hand, last(center));
			h.tapOn(play != null ? play : field(solo, "_stack"));
			h.frames(30, 0.05f);
		}
		float time = field(solo, "_time");
		// With the table empty the win ranks first, so the game asks for a name; answering stores
		// it with the round's time at rank 1.
		assertNotNull("a first time makes the table", h.prompt);
		h.prompt.input("Ana");
		Preferences scores = Gdx.app.getPreferences("SoloScore");
		assertEquals("Ana", scores.getString("1_name"));
		assertEquals(time, scores.getFloat("1"), 0f);

		h.tap(410, 145);
		assertEquals(1, h.marketCalls);
		h.tap(700, 50);
		assertEquals(solo.RESTART, (int) field(solo, "_status"));
		h.key(Keys.BACK);
		h.tap(300, 250);
		assertTrue(h.game.getScreen() instanceof Menu);
	}

	@Test
	public void gameAgainstAndroidTakesTurnsAndCountsTheResult() {
		Harness h = new Harness().toMenu();
		h.tap(400, 315);
		h.tap(400, 375);
		VsAndroid vs = (VsAndroid) h.game.getScreen();
		h.tap(400, 240);
		h.until(() -> vs._status == VsAndroid.GAMESTATUS.PLAYING);
		assertEquals(7, vs._fichasPlayerList.size());
		assertEquals(7, vs._fichasCPUList.size());

		boolean androidActed = false;
		for (int moves = 0; vs._status == VsAndroid.GAMESTATUS.PLAYING; moves++) {
			assertTrue("no result in many moves", moves < 3000);
			int before = vs._fichasCPUList.size();
			// On the Android's turn the test only renders; any change in the Android's hand size,
			// a play or a draw, shows that it acted.
			if ((boolean) field(vs, "_playerTurn")) {
				Domino play = firstFitting(vs._fichasPlayerList, last(vs._fichasCenterList));
				h.tapOn(play != null ? play : vs._stack);
			}
			h.frames(30, 0.05f);
			androidActed |= vs._fichasCPUList.size() != before;
		}
		assertTrue("the Android played or drew on its turn", androidActed);
		boolean won = vs._status == VsAndroid.GAMESTATUS.WIN;
		Preferences score = Gdx.app.getPreferences("VsScore");
		assertEquals(won ? 1 : 0, score.getInteger("WIN"));
		assertEquals(won ? 0 : 1, score.getInteger("LOSE"));
		assertEquals(won ? 1 : 0, vs._win);

		h.tap(100, 50);
		h.until(() -> vs._status == VsAndroid.GAMESTATUS.PLAYING);
		assertEquals("the winner leads", won, field(vs, "_playerTurn"));
	}

	@Test
	public void highScoreRatesAndGoesBack() {
		Harness h = new Harness().toMenu();
		Preferences scores = Gdx.app.getPreferences("SoloScore");
		// A score is stored before the high-score screen opens; (650, 275) there asks for the
		// store page.
		scores.putFloat("1", 42.9f);
		scores.putString("1_name", "Ana");
		h.tap(500, 230);
		h.frames(1, 0.05f);
		h.tap(650, 275);
		assertEquals(1, h.marketCalls);
		h.key(Keys.BACK);
		assertTrue(h.game.getScreen() instanceof Menu);
	}
}
