/*
 * Desktop entry point: runs the game in an 800 by 480 LWJGL window and acts as its platform
 * handler, where ad and store requests do nothing.
 */
package jalnorel.games;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;

public class DominoesDesktop implements IActivityRequestHandler{
	private static DominoesDesktop application;
	static final int _screen_width = 800;
	static final int _screen_height = 480;
	
	public static void main (String[] argv) {
		if(application==null)
			application = new DominoesDesktop();
		
		new LwjglApplication(new Dominoes(application), "Dominoes", _screen_width, _screen_height);
	}
	@Override
	public void showAds(boolean show) {
		
	}
	
	@Override
	public void goToMarket(){
		
	}
}
