/*
 * Tests the game rules by putting Solo and VsAndroid straight into chosen states: private fields
 * are set through Harness.set, tile lists are refilled in place, and then one update or a few
 * rendered frames let the screen act. Each test gets a fresh Harness, so the SoloScore and VsScore
 * preferences start empty, which the counts asserted at the ends rely on.
 */
package jalnorel.games.screens;

import static jalnorel.games.Harness.field;
import static jalnorel.games.Harness.set;
import static jalnorel.games.screens.ScreensTest.last;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import jalnorel.games.Domino;
import jalnorel.games.Dominoes;
import jalnorel.games.Harness;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.junit.Test;

/** The rules that the solo game and the game against the Android rest on. */
public class RulesTest {
	private final Harness _h = new Harness();

	private Domino tile(int x, int y) {
		Dominoes game = _h.game;
		return new Domino(game, game.asset().Ficha(x, y, true), game.asset().Ficha(x, y, false), true, x, y, 0);
	}

	/**
	 * Refills the screen's own list in place, so the screen, which keeps that same object, sees
	 * the chosen tiles.
	 */
	private void lay(List<Domino> list, Domino... tiles) {
		list.clear();
		list.addAll(Arrays.asList(tiles));
	}

	@Test
	public void soloScoresKeepTheFiveBestInOrder() {
		Solo solo = new Solo(_h.game);
		// posScore gives the 1-based rank a time would take among the five kept, or 0 when it
		// misses them.
		assertEquals("an empty table takes any time first", 1, solo.posScore(99));
		for (int i = 1; i <= 5; i++)
			solo.saveScore("p" + i, solo.posScore(i * 10), i * 10);
		assertEquals("a faster time", 3, solo.posScore(25));
		assertEquals("a slower time than all five", 0, solo.posScore(60));

		// 15 at rank 2 pushes 20, 30 and 40 down one place, and 50 falls off the five.
		solo.saveScore("new", 2, 15);
		Preferences scores = Gdx.app.getPreferences("SoloScore");
		String[] names = {"p1", "new", "p2", "p3", "p4"};
		float[] times = {10, 15, 20, 30, 40};
		for (int i = 1; i <= 5; i++) {
			assertEquals(names[i - 1], scores.getString(i + "_name"));
			assertEquals(times[i - 1], scores.getFloat(String.valueOf(i)), 0f);
		}
		assertFalse("the sixth drops", scores.contains("6"));
	}

	@Test
	public void soloLosesOnlyWithAnEmptyStockAndNoMatch() {
		Solo solo = new Solo(_h.game);
		set(solo, "_status", solo.PLAYING);
		lay(field(solo, "_fichasCenterList"), tile(6, 6));
		((List<?>) field(solo, "_fichasList")).clear();
		// With the stock empty, (2, 6) still matches the centre's six, so play goes on; after the
		// swap no pip of 0, 1, 2 or 3 matches and update declares the loss.
		lay(field(solo, "_fichasPlayerList"), tile(0, 1), tile(2, 6));
		solo.update(0.05f);
		assertEquals(solo.PLAYING, (int) field(solo, "_status"));

		lay(field(solo, "_fichasPlayerList"), tile(0, 1), tile(2, 3));
		solo.update(0.05f);
		assertEquals(solo.LOSE, (int) field(solo, "_status"));
	}

	@Test
	public void aTappedTileIsPlayedOnlyWhenItMatchesTheCentre() {
		Solo solo = new Solo(_h.game);
		set(solo, "_status", solo.PLAYING);
		lay(field(solo, "_fichasCenterList"), tile(6, 6));
		List<Domino> hand = field(solo, "_fichasPlayerList");
		Domino blank = tile(0, 1), six = tile(2, 6), otherSix = tile(6, 4);
		lay(hand, blank, six, otherSix);
		_h.game.setScreen(solo);
		_h.frames(40, 0.05f);
		// (0, 1) shares no pip with (6, 6), so the tap is refused and the hand keeps three tiles.
		_h.tapOn(blank);
		assertEquals(3, hand.size());
		_h.tapOn(six);
		assertEquals(Arrays.asList(blank, otherSix), hand);
		assertSame(six, field(solo, "_domPlayerCenter"));

		// One frame later the played six is still moving, so the next tap must be ignored until it
		// lands last in the centre.
		_h.frames(1, 0.05f);
		_h.tapOn(otherSix);
		_h.frames(40, 0.05f);
		assertEquals("a tap while a tile flies plays nothing", Arrays.asList(blank, otherSix), hand);
		assertSame(six, last(field(solo, "_fichasCenterList")));

		VsAndroid vs = new VsAndroid(_h.game, VsAndroid.LEVEL.EASY);
		vs._status = VsAndroid.GAMESTATUS.PLAYING;
		set(vs, "_playerTurn", false);
		lay(vs._fichasCenterList, tile(6, 6));
		Domino androids = tile(6, 3), mine = tile(6, 1);
		lay(vs._fichasCPUList, androids, tile(0, 0));
		lay(vs._fichasPlayerList, mine);
		_h.game.setScreen(vs);
		_h.frames(1, 0.05f);
		_h.tapOn(mine);
		_h.frames(40, 0.05f);
		assertEquals("a tap while the Android's tile flies plays nothing", Arrays.asList(mine), vs._fichasPlayerList);
		assertSame(androids, last(vs._fichasCenterList));
	}

	@Test
	public void aRoundRestartedAfterAResultDealsAFreshHandAndTimesOnlyItself() {
		Solo solo = new Solo(_h.game);
		_h.game.setScreen(solo);
		_h.tap(400, 240);
		_h.until(() -> (int) field(solo, "_status") == solo.PLAYING);
		List<Domino> stock = field(solo, "_fichasList"), hand = field(solo, "_fichasPlayerList"),
				center = field(solo, "_fichasCenterList");
		stock.addAll(hand);
		stock.addAll(center);
		hand.clear();
		center.clear();
		// A loss: the 21 tiles without a six in hand, the sixes in the centre with the double last.
		for (Domino d : stock)
			(d.x() == 6 || d.y() == 6 ? center : hand).add(d);
		stock.clear();
		center.sort(Comparator.comparingInt(d -> d.x() + d.y()));
		_h.frames(40, 0.05f);
		assertEquals(solo.LOSE, (int) field(solo, "_status"));
		// The restart refills the same three lists: seven tiles in hand and all 28 across hand,
		// centre and stock.
		_h.tap(700, 50);
		_h.until(() -> (int) field(solo, "_status") == solo.PLAYING);
		assertEquals(7, hand.size());
		assertEquals(28, hand.size() + center.size() + stock.size());

		VsAndroid vs = new VsAndroid(_h.game, VsAndroid.LEVEL.EASY);
		_h.game.setScreen(vs);
		_h.tap(400, 240);
		_h.until(() -> vs._status == VsAndroid.GAMESTATUS.PLAYING);
		// A forced win with the clock at 600 s; after the restart the time must be below 60, so
		// the clock starts over instead of running on.
		vs._status = VsAndroid.GAMESTATUS.WIN;
		set(vs, "_time", 600f);
		_h.tap(100, 50);
		_h.until(() -> vs._status == VsAndroid.GAMESTATUS.PLAYING);
		assertTrue((float) field(vs, "_time") < 60);
	}

	private VsAndroid blockedGame(boolean playerTurn, Domino[] player, Domino[] android) {
		VsAndroid vs = new VsAndroid(_h.game, VsAndroid.LEVEL.EASY);
		vs._status = VsAndroid.GAMESTATUS.PLAYING;
		set(vs, "_playerTurn", playerTurn);
		vs._fichasList.clear();
		lay(vs._fichasCenterList, tile(6, 6));
		lay(vs._fichasPlayerList, player);
		lay(vs._fichasCPUList, android);
		vs.update(0.05f);
		return vs;
	}

	@Test
	public void withTheStockEmptyASideThatCannotPlayPassesAndABlockedGameGoesToTheLowerPipTotal() {
		VsAndroid vs = blockedGame(false, new Domino[] {tile(2, 6)}, new Domino[] {tile(0, 1)});
		assertEquals("the Android passes to a player who can play", VsAndroid.GAMESTATUS.PLAYING, vs._status);
		assertTrue(field(vs, "_playerTurn"));

		// The player cannot match and passes, and the Android, in that same update, plays (4, 6)
		// and keeps one tile.
		vs = blockedGame(true, new Domino[] {tile(0, 1)}, new Domino[] {tile(4, 6), tile(0, 2)});
		assertEquals("the player passes to the Android, which plays", VsAndroid.GAMESTATUS.PLAYING, vs._status);
		assertEquals(1, vs._fichasCPUList.size());
		assertEquals(4, vs._domPlayerCenter.x());

		// Neither side can play: the player's (0, 1) totals 1 against the Android's 5, so the
		// player wins; swapped, the player loses, and each result adds one to its VsScore counter.
		vs = blockedGame(true, new Domino[] {tile(0, 1)}, new Domino[] {tile(2, 3)});
		assertEquals(VsAndroid.GAMESTATUS.WIN, vs._status);
		vs = blockedGame(false, new Domino[] {tile(2, 3)}, new Domino[] {tile(0, 1)});
		assertEquals(VsAndroid.GAMESTATUS.LOSE, vs._status);
		assertEquals(1, Gdx.app.getPreferences("VsScore").getInteger("WIN"));
		assertEquals(1, Gdx.app.getPreferences("VsScore").getInteger("LOSE"));
	}
}
