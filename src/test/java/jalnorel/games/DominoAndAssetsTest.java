/*
 * Checks how a Domino moves toward a target and sizes its hit box, and how the asset lookup picks
 * tile faces, on a game run by the headless Harness.
 */
package jalnorel.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import org.junit.Test;

public class DominoAndAssetsTest {
	private final Dominoes _game = new Harness().game;

	@Test
	public void dominoMovesAtItsSpeedAndSnapsOntoItsDestination() {
		Domino d = new Domino(_game, _game.asset().Ficha(2, 5, true), _game.asset().Ficha(2, 5, false), true, 2, 5, 0);
		d.moveTo(400, 0);
		// 0.1 s bringing it to x 80 gives a speed of 800 units a second; the next 0.5 s would
		// carry it to 480, past 400, so it has to stop exactly at 400.
		d.update(0.1f);
		assertEquals(80, d.posx(), 0.001f);
		assertTrue(d.ismoving());
		d.update(0.5f);
		assertEquals(400, d.posx(), 0f);
		assertFalse(d.ismoving());
		assertEquals(48, d.box().width, 0f);
		assertTrue(d.box().contains(424, 48));
	}

	@Test
	public void fichaNamesBothOrdersOfAPairAlikeAndNegativeValuesTheBack() {
		TextureRegion a = _game.asset().Ficha(5, 2, false), b = _game.asset().Ficha(2, 5, false);
		assertEquals(a.getRegionX(), b.getRegionX());
		assertEquals(a.getRegionY(), b.getRegionY());
		TextureRegion back = _game.asset().Ficha(-1, -1, false);
		assertNotEquals(a.getRegionX() + "," + a.getRegionY(), back.getRegionX() + "," + back.getRegionY());
	}
}
