/*
 * Models one tile on screen: two pip values, a position that glides toward a destination, and a
 * hit box for touch tests. Callers set a target with moveTo, then call update each frame to
 * advance the position and rebuild the box. draw renders either the face or the shared face-down
 * image. contains reads the box built by update, so update or box(Rectangle) must run before the
 * first touch test.
 */
package jalnorel.games;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class Domino {
	private Rectangle _box;
	private int _x;
	private int _y;
	private boolean _zoom;
	private boolean _vertical = false;
	private float _posx = 0;
	private float _posy = 0;
	private float _destx = 0;
	private float _desty = 0;
	private float _speed = 800;
	private TextureRegion _vTexture;
	private TextureRegion _hTexture;
	
	private TextureRegion _hBackTexture;
	private TextureRegion _vBackTexture;

	/**
	 * Values above 6 are capped at 6. The back textures come from Ficha with -1, which selects the
	 * "none" region.
	 */
	public Domino(Dominoes parent, TextureRegion vTexture, TextureRegion hTexture, boolean vertical, int x, int y, float rotation)
	{
		_vTexture = vTexture;
		_hTexture =  hTexture;
		_vertical = vertical;
		
		_hBackTexture = parent.asset().Ficha(-1,-1, false);
		_vBackTexture = parent.asset().Ficha(-1,-1, true);

		x((x>6)?6:x);
		y((y>6)?6:y);
		
	}

	public int x() {
		return _x;
	}
	public int y() {
		return _y;
	}
	public float posx() {
		return _posx;
	}

	public float posy() {
		return _posy;
	}
	public float destx() {
		return _destx;
	}

	public float desty() {
		return _desty;
	}
	private void posx(float value) {
		_posx = value;
	}

	private void posy(float value) {
		_posy = value;
	}
	public Rectangle box() {
		return _box;
	}

	private void x(int value) {
		_x = value;
	}

	private void y(int value) {
		_y = value;
	}

	public void box(Rectangle box) {
		_box = box;
	}
	

	public void pos(float x, float y)
	{
		posx(x);
		posy(y);
	}
	public void update(float delta)
	{
		int w, h;
		
		if(ismoving())
		{
			float dx = _destx-_posx;
			float dy = _desty-_posy;
			
			float distance =(float)Math.sqrt(dx*dx+dy*dy);
			// nt is the time in seconds needed to cover the remaining distance at _speed, e.g. 400
			// units away at speed 800 gives nt = 0.5.
			float nt = distance/_speed;
			
			// Snaps onto the target when this frame would reach or pass it, or when it is within
			// 0.1, so that ismoving() can turn false under its exact comparison.
			if(nt<=delta || distance<.1)
				{
					_posx = _destx;
					_posy = _desty;
				}
			else
			{
				// Advances by the fraction delta/nt of the remaining offset: with nt = 0.5 and
				// delta = 0.1 that is 0.2 of 400, i.e. 80 units.
				_posx += (delta/nt)*dx;
				_posy += (delta/nt)*dy;
			}
		}
		if(_vertical){
			w = _vTexture.getRegionWidth();
			h = _vTexture.getRegionHeight();
		}
		else{
			w = _hTexture.getRegionWidth();
			h = _hTexture.getRegionHeight();
		}
		
		// _zoom is set in draw(), so the box uses the zoom state of the last draw. The 0.7 factor
		// matches sprite.scale(-.3f), which takes the scale from 1 to 0.7 about the sprite's
		// centre, so the box keeps the centre of the full-size tile.
		float cx = posx() + w/2f, cy = posy() + h/2f;
		if(_zoom){
			w=(int) (w*0.7f);
			h=(int) (h*0.7f);
		}
		
		_box = new Rectangle(cx - w/2f, cy - h/2f, w,h);
		
	}

	public boolean contains(Vector3 point)
	{
		return _box.contains(point.x, point.y);
	}
	public void draw(SpriteBatch batch, boolean zoom, boolean show)
	{
		if(_vTexture!=null && _hTexture!=null){
			Sprite sprite;

			_zoom = zoom;
			
			if(show)
			{
				if(_vertical){
					sprite = new Sprite(_vTexture); 
				}
				else{
					sprite = new Sprite(_hTexture); 
				}
			}
			else{
				if(_vertical){
					sprite = new Sprite(_vBackTexture); 
				}
				else {
					sprite = new Sprite(_hBackTexture);
				}
			}
			sprite.setPosition(posx(), posy());
			if(zoom)
				sprite.scale(-.3f);
			sprite.draw(batch);
		}
	}

	public void moveTo(float x, float y) {
			_destx = x;
			_desty = y;		
	}

	public void speed(float speed) {
		_speed = speed;
	}
	
	public boolean ismoving(){
		return _posx != _destx || _posy != _desty;
	}
	
	public void vertical(boolean vertical)
	{
		_vertical = vertical;
	}
}
