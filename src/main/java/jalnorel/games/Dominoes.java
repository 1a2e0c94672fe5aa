/*
 * Root libGDX game that owns the shared Assets and the six screens, and switches between the
 * screens. The constructor only records the platform handler and the 800 by 480 logical size;
 * Assets and the splash screen are built in create(), once the backend can read files. Each goto
 * method disposes any previous instance of its screen and shows a new one, so no screen keeps
 * state between visits. The game and menu transitions also turn the platform's banner ad off or
 * on.
 */
package jalnorel.games;

import com.badlogic.gdx.Game;

import jalnorel.games.screens.Highscore;
import jalnorel.games.screens.JalnorelSplash;
import jalnorel.games.screens.LevelChoice;
import jalnorel.games.screens.Menu;
import jalnorel.games.screens.Solo;
import jalnorel.games.screens.VsAndroid;

public class Dominoes extends Game {
	private Assets _asset;
	private JalnorelSplash _splashScreen;
	private Solo _solo;
	private VsAndroid _vsAndroid;
	private Menu _menu;
	private int _w;
	private int _h;
	private LevelChoice _levelScreen;
	private Highscore _highscoreScreen;

	/**
	 * SPANISH is 0 to match the language checks in Assets, which pick the Spanish region only for
	 * 0.
	 */
	public final int SPANISH = 0;
	public final int ENGLISH = 1;
	public int LANGUAGE = ENGLISH;
	public IActivityRequestHandler myRequestHandler;

	public Dominoes(IActivityRequestHandler handler) {
		myRequestHandler = handler;
		splashScreen(null);
		solo(null);
		vsAndroid(null);
		w(800);
		h(480);
	}

	public int w() {
		return _w;
	}

	public int h() {
		return _h;
	}

	public Assets asset() {
		return _asset;
	}

	private void h(int value) {
		_h = value;
	}

	private void w(int value) {
		_w = value;
	}

	private void asset(Assets value) {
		_asset = value;
	}

	public JalnorelSplash splashScreen() {
		return _splashScreen;
	}

	private void splashScreen(JalnorelSplash value) {
		_splashScreen = value;
	}

	public Solo solo() {
		return _solo;
	}

	private void solo(Solo value) {
		_solo = value;
	}

	public VsAndroid vsAndroid() {
		return _vsAndroid;
	}

	private void vsAndroid(VsAndroid value) {
		_vsAndroid = value;
	}

	public Menu menu() {
		return _menu;
	}

	private void menu(Menu value) {
		_menu = value;
	}

	public LevelChoice levelScreen() {
		return _levelScreen;
	}

	private void levelScreen(LevelChoice value) {
		_levelScreen = value;
	}

	public Highscore highScoreScreen() {
		return _highscoreScreen;
	}

	private void highScoreScreen(Highscore value) {
		_highscoreScreen = value;
	}

	@Override
	public void create() {
		asset(new Assets());
		splashScreen(new JalnorelSplash(this, 10));
		setScreen(splashScreen());
	}

	public void gotoSoloGame() {
		// Ads are hidden during play and shown again by gotoMenu; the level and high score screens
		// leave whatever ad state was last set.
		myRequestHandler.showAds(false);
		if (solo() != null)
			solo().dispose();

		solo(new Solo(this));
		setScreen(solo());
	}

	public void gotoVSAndroid(VsAndroid.LEVEL difficulty) {
		myRequestHandler.showAds(false);
		if (vsAndroid() != null)
			vsAndroid().dispose();

		vsAndroid(new VsAndroid(this, difficulty));
		setScreen(vsAndroid());
	}
	
	public void gotoMenu()
	{
		myRequestHandler.showAds(true);
		if(menu()!=null)
			menu().dispose();
		
		menu(new Menu(this));
		setScreen(menu());
	}
	
	public void gotoLevel()
	{
		if(levelScreen()!=null)
			levelScreen().dispose();
		
		levelScreen(new LevelChoice(this));
		setScreen(levelScreen());
	}
	
	public void gotoHighScore()
	{
		if(highScoreScreen()!=null)
			highScoreScreen().dispose();
		
		highScoreScreen(new Highscore(this));
		setScreen(highScoreScreen());
	}
}
