/*
 * Loads five libGDX texture atlases from internal pack files once, in the constructor, and serves
 * every image the game draws as a new Sprite cut from a named region. Domino tiles come from the
 * vertical or horizontal atlas under a two-digit name. Menu, in-game text and buttons come from
 * the general images atlas, difficulty labels from the level atlas, and headings from the high
 * score atlas. Methods that take a language return the first region for 0 and the other region for
 * any other value.
 */
package jalnorel.games;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Assets {
	private TextureAtlas _vDominoAtlas;
	private TextureAtlas _hDominoAtlas;
	private TextureAtlas _imagesAtlas;
	private TextureAtlas _levelAtlas;
	private TextureAtlas _highScoreAtlas;

	// 0 = game screen, 1 = level screen, anything else = high score screen
	public TextureRegion background(int screen)
	{
		return 	screen==0? _imagesAtlas.createSprite("gamebg"):
				screen==1? _levelAtlas.createSprite("background"):
				_highScoreAtlas.createSprite("background");
	}
	/**
	 * Reads through Gdx.files, so it can only run once the libGDX backend is up, which is why
	 * Dominoes builds it inside create().
	 */
	public Assets()
	{
		_vDominoAtlas = new TextureAtlas(Gdx.files.internal("Data/images/packages/vDomino.pack"));
		_hDominoAtlas = new TextureAtlas(Gdx.files.internal("Data/images/packages/hDomino.pack"));
		_imagesAtlas = new TextureAtlas(Gdx.files.internal("Data/images/packages/images.pack"));
		_levelAtlas = new TextureAtlas(Gdx.files.internal("Data/images/packages/Level.pack"));
		_highScoreAtlas = new TextureAtlas(Gdx.files.internal("Data/images/packages/Highscore.pack"));
	}
	/**
	 * Names the region with the smaller value first, so (5,2) and (2,5) both look up "25". A
	 * negative value on either side gives the face-down "none" tile, which Domino uses as its
	 * back.
	 */
	public TextureRegion Ficha(int x, int y, boolean vertical)
	{
		Sprite tr;

		if(x<0 || y<0)
			tr= vertical? _vDominoAtlas.createSprite("none") : _hDominoAtlas.createSprite("none");
		else
		{
			if(x>y)
			{
				int tmp = x;
				x=y;
				y=tmp;
			}
			
			 // Concatenates the two ints as text, so x=0 and y=6 give "06". createSprite returns
			 // null when no region has that name, and the check below then logs "0_6".
			 tr= vertical?_vDominoAtlas.createSprite(""+x+y):_hDominoAtlas.createSprite(""+x+y);
			 
			 if(tr==null)
				 Gdx.app.log("NULL", ""+x+"_"+y);
		}
		return tr; 
	}
	public TextureRegion StartText(int language)
	{
		return (language==0)? _imagesAtlas.createSprite("presiona"):_imagesAtlas.createSprite("tap");
	}
	public TextureRegion WinText(int language)
	{
		return (language==0)? _imagesAtlas.createSprite("ganaste"):_imagesAtlas.createSprite("youwin");
	}
	public TextureRegion LoseText(int language)
	{
		return (language==0)? _imagesAtlas.createSprite("perdiste"):_imagesAtlas.createSprite("youlose");
	}
	public TextureRegion Splash()
	{
		return _imagesAtlas.createSprite("splash");
	}

	public TextureRegion rate()
	{
		return _imagesAtlas.createSprite("rateit");
	}
	public TextureRegion menubg()
	{
		return _imagesAtlas.createSprite("menubg");
	}
	public TextureRegion logo()
	{
		return _imagesAtlas.createSprite("logo");
	}
	public TextureRegion english()
	{
		return _imagesAtlas.createSprite("english");
	}
	public TextureRegion spanish()
	{
		return _imagesAtlas.createSprite("espanol");
	}
	public TextureRegion solo()
	{
		return _imagesAtlas.createSprite("solo");
	}
	public TextureRegion vsandroid()
	{
		return _imagesAtlas.createSprite("vsandroid");
	}
	public TextureRegion highscore()
	{
		return _imagesAtlas.createSprite("highscore");
	}

	public TextureRegion puntuacion()
	{
		return _imagesAtlas.createSprite("puntuacion");
	}
	public TextureRegion facil()
	{
		return _levelAtlas.createSprite("facil");
	}
	public TextureRegion easy()
	{
		return _levelAtlas.createSprite("easy");
	}
	public TextureRegion medio()
	{
		return _levelAtlas.createSprite("medio");
	}
	public TextureRegion medium()
	{
		return _levelAtlas.createSprite("medium");
	}
	public TextureRegion dificil()
	{
		return _levelAtlas.createSprite("dificil");
	}
	public TextureRegion hard()
	{
		return _levelAtlas.createSprite("hard");
	}
	public TextureRegion hScore()
	{
		return _highScoreAtlas.createSprite("highscore");
	}
	public TextureRegion hScoreSpanish()
	{
		return _highScoreAtlas.createSprite("puntuacion");
	}
	
	public TextureRegion hSolo()
	{
		return _highScoreAtlas.createSprite("solo");
	}
	public TextureRegion hAndroid()
	{
		return _highScoreAtlas.createSprite("vsAndroid");
	}
	public TextureRegion exitI()
	{
		return _imagesAtlas.createSprite("saliring");
	}
	public TextureRegion exitE()
	{
		return _imagesAtlas.createSprite("saliresp");
	}
	
	/**
	 * Looks up any region name in the images atlas and, like the other methods here, returns null
	 * when the atlas has no such region.
	 */
	public TextureRegion imagesAtlas(String spritename){
		return _imagesAtlas.createSprite(spritename);
	}
}
