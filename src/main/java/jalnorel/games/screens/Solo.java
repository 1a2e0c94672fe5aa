/*
 * Runs a single-player dominoes game as a libGDX screen that is its own input processor. Each
 * render call clears the screen, advances the state selected by _status through update, and then
 * draws the view for that state. touchDown and keyDown move the game between states. Tiles pass
 * between the stock, the hand and the center lists, plus _domPlayerCenter while a played tile is
 * travelling to the center. A restart gathers every tile back into the stock. Winning times fill a
 * five-slot leaderboard kept in the "SoloScore" preferences, keyed by slot number and slot number
 * plus "_name".
 */
package jalnorel.games.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

import jalnorel.games.Domino;
import jalnorel.games.Dominoes;
import jalnorel.games.TextFieldName;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Implementing both Screen and InputProcessor lets the constructor register this same object to
 * receive input, so game state and touch handling share fields directly.
 */
public class Solo implements Screen, InputProcessor {
	SpriteBatch _batch; // pointer
	OrthographicCamera _camera; // ortho cam	
	private Dominoes _parent; // pointer
	/**
	 * Holds the state that was active when back or escape paused the game; the cancel button or a
	 * second back press restores it.
	 */
	private int					_prevstatus;
	private int					_status;
	/**
	 * These are instance constants compared against _status. update has no case for LOSE, WIN or
	 * PAUSED, so tiles and the timer stay frozen in those states.
	 */
	public final int			START		= 0;
	public final int			LOSE		= 1;
	public final int			WIN			= 2;
	public final int			PLAYING		= 3;
	public final int			PAUSED		= 4;
	public final int			STARTING	= 5;
	public final int			RESTART		= 6;
	/**
	 * False for the first deal, which opens with the double-six tile. updateRestart sets it to
	 * true, so every later deal opens with the last tile of the reshuffled stock.
	 */
	private boolean				_random_init = false;
	/**
	 * World position the opening tile and every played tile travel to.
	 */
	private float				_centerx = 450;
	private float				_centery = 330;
	/**
	 * Seconds spent in PLAYING. It is the score, and lower is better, as posScore shows.
	 */
	private float				_time = 0;
	private BitmapFont			_font = null;
	private BitmapFont			_fontScore = null;
	/**
	 * Number of leaderboard slots, so valid positions run from 1 to 5.
	 */
	private int					_maxscore = 5;
	
	private ArrayList<Domino>		_fichasList; // dominos no tomados
	private ArrayList<Domino>		_fichasPlayerList; // dominos del jugador
	private ArrayList<Domino>		_fichasCenterList; // dominos en el centro
	/**
	 * While it is non-null, the played tile is in neither list. updatePlaying appends it to the
	 * center only after it stops moving, and touchDown refuses another play until then.
	 */
	private Domino					_domPlayerCenter; // domino movido del jugador a la mesa
	
	private boolean				_inputblocked;
	
	private Domino				_stack; // pila de fichas c/ la textura tapada

	// ----------------------------------------------------------------------
	public Solo( final Dominoes parent ) {
		// The parent must be set first because the camera below is sized from parent().w() and
		// parent().h().
		parent( parent );
		
		// sprite batch and orthographic camera
		batch( new SpriteBatch() );
		// Centering a camera of the parent's size on half its width and height puts world (0,0) at
		// the bottom-left corner, so every hard-coded draw and touch coordinate is in screen
		// pixels.
		camera( new OrthographicCamera( parent().w(), parent().h() ) );
		camera().position.set( parent().w() / 2, parent().h() / 2, 0f );
		
		_fichasList = new ArrayList<Domino>();
		_fichasPlayerList = new ArrayList<Domino>();
		_fichasCenterList = new ArrayList<Domino>();
		
		_domPlayerCenter = null;
		_inputblocked = false;
		_stack = new Domino( 	parent(), 
								parent().asset().Ficha(-1, -1, true), // para las animaciones
								parent().asset().Ficha(-1, -1, false),
								false, // es que di vuelta?
								-1,
								-1,
								0f );
			
		_font = new BitmapFont();
		_fontScore = new BitmapFont( 	Gdx.files.internal("Data/fonts/score.fnt"), 
									  	Gdx.files.internal("Data/fonts/score.png"),
									  	false );
		
		// Must run after the three lists exist, because setAllDominoes fills _fichasList.
		init();
		// Catching the back key sends Android's back button to keyDown, where it toggles the pause
		// dialog.
		Gdx.input.setInputProcessor( this );
		Gdx.input.setCatchBackKey( true );
	}
	// --------------------------
	public Dominoes parent() {
		return _parent;
	}
	private void parent( Dominoes parent ) {
		_parent = parent;
	}
	// --------------------------
	public SpriteBatch batch() {
		return _batch;
	}
	private void batch( SpriteBatch batch ) {
		_batch = batch;
	}
	// --------------------------
	public OrthographicCamera camera() {
		return _camera;
	}
	private void camera( OrthographicCamera camera ) {
		_camera = camera;
	}
	// --------------------------
	private void init() {
		// Starts a session with a freshly built, shuffled set of 28 tiles, waiting on the START
		// screen for a touch.
		setAllDominoes( true );
		_status = START;
		// mostrar ads
		_parent.myRequestHandler.showAds( true );
	}
	// --------------------------
	// toma el ultimo domino de la lista (ya mezclada); si remove, lo quita de la lista
	private Domino getRandomDomino( boolean remove ) {
		// Because the list is shuffled, taking the last element gives a random tile, and removing
		// from the end avoids shifting the rest.
		Domino dom = null;
		int indice = 0;
		
		// An empty stock returns null, so callers must check the result.
		if( _fichasList.size() != 0 ) {
			indice = _fichasList.size() -1;
			dom = _fichasList.get( indice );
			if( remove ) _fichasList.remove( indice );
		}
		return dom;
	}
	// --------------------------
	private void setAllDominoes( boolean shuffle ) {
		_fichasList.clear();
		
		// With j starting at i, each pair is made once: 7+6+5+4+3+2+1 gives the 28 tiles from 0|0
		// to 6|6.
		for( int i = 0; i <= 6; i++ ) {
			for( int j = i; j <= 6; j++ ) {
				_fichasList.add( new Domino( 	parent(), 
												parent().asset().Ficha( i, j, true ), // front 
												parent().asset().Ficha( i, j, false ), // back
												true, // draw front?
												i, 
												j, 
												270 ) );
			}
		}
		// shuffle
		if( shuffle ) {
			Collections.shuffle( _fichasList );
		}
	}
	
	// ----------------------------------------------------------------------
	void updateStart( float delta ) {
		
	}
	// ----------------------------------------------------------------------
	void updateStarting( float delta ) {
		int i;
		
		// The stack's slide-in, started by touchDown in START, must finish before any dealing
		// begins.
		_stack.update( delta );
		if( !_stack.ismoving() ) { // hasta terminar la animacion
		// The opening tile is placed only once, while the center is still empty.
		if( _fichasCenterList.size() == 0 ) {
			if( !_random_init ) {
				// On the first game, the double-six is searched for in the stock, moved from the
				// stack position toward the center, and taken out of the stock.
				for( i = 0; i < _fichasList.size(); i++ ) {
					Domino d = _fichasList.get( i );
					if( d.x() == 6 && d.y() == 6 ) {
						d.pos( _stack.posx(), _stack.posy() );
						d.moveTo( _centerx, _centery );
						_fichasCenterList.add( d );
						// Breaking right after the removal keeps the shifted indices from being
						// visited.
						_fichasList.remove( i );
						break;
					}
				} 
			}
			else {
				// After a restart the stock has just been reshuffled, so its last tile serves as a
				// random opener.
				i = _fichasList.size() -1;
				if( i >= 0 ) {
					Domino d = _fichasList.get( i );
					d.pos( _stack.posx(), _stack.posy() );
					d.moveTo( _centerx, _centery );
					_fichasCenterList.add( d );
					_fichasList.remove( i );
				}
			}
		}
		
		// Relies on the center holding at least one tile by this point.
		Domino domcenter = _fichasCenterList.get( _fichasCenterList.size() -1 ); // ultimo domino central
		domcenter.update( delta ); // actualizar al movel el primero

		if( !domcenter.ismoving() ) {
			// Only after the opener stops is one tile dealt per frame, up to seven. Each dealt
			// tile starts at the stack, and renderPlaying then slides it to its hand slot.
			if( _fichasPlayerList.size() < 7 ) {
				// generar las fichas del jugador
				Domino d = getRandomDomino( true );
				d.pos( _stack.posx(), _stack.posy() );
				if( d != null ) {
					_fichasPlayerList.add( d );
				}
			}
			else { // las fichas del jugador estan distribuidas, verificar que estén terminadas las animaciones
				// Play begins only when every dealt hand tile has reached its slot.
				boolean moving = false;
				for( int j = 0; j < _fichasPlayerList.size(); j++ ) {
					Domino d = _fichasPlayerList.get( j );
					if( d.ismoving() ) {
						moving = true;
						break;
					}
				}
				if( !moving ) { // si ninguna esta moviendose entre en el estado de jugar
					_status = PLAYING;
				}
			}
		}}
	}
	// ----------------------------------------------------------------------
	void updatePlaying( float delta, boolean checkforwin ) {
		// The timer only advances during PLAYING.
		if( _status == PLAYING ) _time += delta;
		if( _stack != null ) {
			_stack.update( delta );
		}
		
		// ultimo domino en el centro
		Domino domcenter = _fichasCenterList.get( _fichasCenterList.size() -1 );
		if( domcenter != null ) {
			domcenter.update( delta );
		}
		
		// domino movido por el jugador
		if( _domPlayerCenter != null ) {
			// Win and lose checks are skipped while a played tile is still in flight, so the tile
			// is counted in the center before the hand is judged.
			_domPlayerCenter.update( delta );
			// domino se movio totalmente?
			if( !_domPlayerCenter.ismoving() ) {
				_fichasCenterList.add( _domPlayerCenter );
				_domPlayerCenter = null;
			}
		}
		else if( checkforwin ) {

			// An empty hand wins. Setting WIN right away stops this check from running again on
			// later frames.
			if( _fichasPlayerList.size() <= 0 ) {
				_status = WIN;
				// Gives the leaderboard slot this time earns; 0 means it misses all five slots, so
				// no name is asked for.
				int pos = posScore( _time );
				if( pos > 0 ) {
					// The text-input listener receives this screen, the slot and the time, so it
					// can call saveScore with the name the player enters.
					TextFieldName t = new TextFieldName( 
											this, 
											pos,
											_time );
											
					Gdx.input.getTextInput( t, "Name", "Player", "" );
				}
			}
			else if( _fichasList.size() <= 0 ) {
				// verificar si alguna de las fichas validas del jugador se puede poner
				boolean nogame = true;
				// With the stock empty, the game is lost only if no hand tile shares a number with
				// either side of the center tile. For example, a center of 3|5 against a hand of
				// 2|4 and 6|6 has no match, so the state becomes LOSE.
				for( int i = 0; i < _fichasPlayerList.size(); i++ ) {
					Domino d = _fichasPlayerList.get( i );
					if( 
							(d.x() == domcenter.x()) || (d.x() == domcenter.y()) ||
							(d.y() == domcenter.x()) || (d.y() == domcenter.y())
						) {
						nogame = false;
						break;
					}
				}
				if( nogame ) {
					_status = LOSE;
				}
			}
		}
	}
	// ----------------------------------------------------------------------
	void update( float delta ) {
		// Called from render before drawing, so each frame shows the positions just updated.
		switch( _status ) {
			case START:
				updateStart( delta );
				break;
			case PLAYING:
				updatePlaying( delta, true );
				break;
			case STARTING:
				updateStarting( delta );
				break;
			case RESTART:
				updateRestart( delta );
				break;
		}
	}
	// --------------------------
	public void saveScore( String name, int pos, float score ) {
		// Writing past slot _maxscore does nothing, which is how the fifth entry falls off when
		// everything is pushed down.
		if( pos <= _maxscore ) { // si la posicion es valid
			Preferences pref = Gdx.app.getPreferences("SoloScore");
			// A missing key reads as 0, so 0 marks an empty slot.
			float f1 = pref.getFloat( String.valueOf( pos ) ); // el valor en esa posicion
			
			if( f1 == 0 ) {
				pref.putFloat( String.valueOf( pos ), score );
				pref.putString( String.valueOf( pos ) + "_name", name );
			}
			else {
				float f2 = pref.getFloat( String.valueOf( pos ) ); // guardar el que estaba primero
				String name2 = pref.getString( String.valueOf( pos ) + "_name" );
				
				// Before the slot is overwritten, the current holder is pushed down by recursion.
				// For example, with slots 1:40 and 2:55, saving 30 at slot 1 moves 55 to slot 3
				// and 40 to slot 2, then writes 30 at slot 1.
				saveScore( name2, pos + 1, f2 );
				
				pref.putFloat( String.valueOf( pos ), score );
				pref.putString( String.valueOf( pos ) + "_name", name );
			}
			// Flushing runs at every recursion level, so each shifted slot is written to storage.
			pref.flush();
		}
	}
	// --------------------------
	public int posScore( double time ) {
		// Scans slots from 1 upward and returns the first one that is empty or holds a slower
		// time.
		int pos = 1;
		Preferences pref = Gdx.app.getPreferences( "SoloScore" );
		
		while( pos <= _maxscore ) {
			double test = pref.getFloat( String.valueOf( pos ) );
			// Equal times do not displace an entry. With slots 30, 45 and an empty third slot, a
			// time of 40 gets slot 2 but a time of 45 gets slot 3.
			if( test == 0.0 ) return pos;
			else if( test > time ) return pos;
			pos++;
		}
		// All five slots hold times no slower than this one.
		return 0;
	}
	// --------------------------
	public void renderStart( float delta ) { 
		// Only the horizontal position of the start text depends on the language.
		if( parent().LANGUAGE == parent().ENGLISH ) {
			batch().draw( parent().asset().StartText( parent().LANGUAGE ), 200f, 250f );
		}
		else {
			batch().draw( parent().asset().StartText( parent().LANGUAGE ), 70f, 250f );	
		}
	}
	// --------------------------
	public void renderPlaying( float delta ) {
		// Each frame re-targets every hand tile to a slot based on its list index, so removing a
		// tile makes the later ones slide left.
		int i, size = _fichasPlayerList.size();
		
		// fichas del jugador
		for( i = 0; i < size; i++ ) {
			Domino d = _fichasPlayerList.get( i );
			int x = i * 60 + 45;
			int y = 200;
			
			// Hand tiles fill two rows of 12, 60 pixels apart. For example, index 13 goes to
			// x=105, y=100. touchDown caps the hand at 24 tiles, so two rows are enough.
			if( i > 11 ) {
				x = (i - 12) * 60 + 45;
				y = 100;
			}
			d.moveTo( x, y );
			d.update( delta );
			d.draw( batch(), false, true );
		}
		
		// pila de fichas (si hay)
		if( _fichasList.size() > 0 ) {
			// The stack is hidden once the stock is empty, which also matches the rule that
			// touching it only draws from a non-empty stock.
			_stack.draw( batch(), false, true );
		}
		
		// ultima ficha del centro
		if( _fichasCenterList.size() > 0 ) {
			// Only the top center tile is drawn during play, since earlier tiles sit beneath it at
			// the same position.
			Domino domcenter = _fichasCenterList.get( _fichasCenterList.size() -1 );
			if( domcenter != null ) {
				domcenter.draw( batch(), false, true );
			}
		}

		// ficha movida del jugador
		if( _domPlayerCenter != null ) {
			_domPlayerCenter.draw( batch(), false, true );
		}
	}
	// --------------------------
	public void renderLose( float delta ) { 
		// The frozen board stays visible beneath the result text.
		renderPlaying( delta );
		
		if( parent().LANGUAGE == parent().ENGLISH ) {
			batch().draw( parent().asset().LoseText( parent().LANGUAGE ), 200f, 250f );
			batch().draw( parent().asset().StartText( parent().LANGUAGE ), 200f, 200f );
		}
		else {
			batch().draw( parent().asset().LoseText( parent().LANGUAGE ), 200f, 250f );
			batch().draw( parent().asset().StartText( parent().LANGUAGE ), 70f, 200f );
		}
		batch().draw( parent().asset().rate(), 370f, 120f );
	}
	// --------------------------
	public void renderWin( float delta ) { 
		renderPlaying( delta );
		
		if( parent().LANGUAGE == parent().ENGLISH ) {
			batch().draw( parent().asset().WinText( parent().LANGUAGE ), 250f, 250f );
			batch().draw( parent().asset().StartText( parent().LANGUAGE ), 200f, 200f );
		}
		else {
			batch().draw( parent().asset().WinText( parent().LANGUAGE ), 200f, 250f );
			batch().draw( parent().asset().StartText( parent().LANGUAGE ), 70f, 200f );
		}
		_font.setColor( 1f, 0.5f, 0.5f, 1f );
		// The heading rounds the time, but the table below truncates it, so 42.7 shows as "43
		// Seconds" but as "42 s" in the list.
		_font.draw( batch(), String.valueOf( Math.round( _time ) ) + " Seconds", 370f, 190f );
		batch().draw( parent().asset().rate(), 360f, 120f );
		
		int place;
		Preferences pref = Gdx.app.getPreferences("SoloScore");
		// Each of the five rows sits 18 pixels below the previous one, starting at y=200.
		for( place = 1; place <= _maxscore; place++ ) {
			float value = pref.getFloat( String.valueOf( place ) );
			String name = pref.getString( String.valueOf( place ) + "_name" );
			
			if( value > 0 ) { // este valor es un score
				int segundos = (int) value;
				// Two spaces are added for every character the name is short of 16, so the times
				// line up in a column.
				String txt = String.valueOf( place ) + ". " + name;
				
				// agregar espacios sobrantes
				for( int j = name.length(); j < 16; j++ ) txt = txt + "  ";
				
				txt = txt + segundos + " s";
				_fontScore.draw( batch(), txt, 70, (200 - (place-1)*18) );
			}
			else { // con mil diablos, no es un score
				_fontScore.draw( batch(), String.valueOf( place ) + ". " + "--------------------", 70, 200 - ((place-1)*18) );
			}
		}
	}
	// --------------------------
	@Override
	public void render( float delta ) {
		// The order each frame is clear, update the camera, update the game state, then draw.
		GL20 gl = Gdx.gl;
		
		// fondo negro
		gl.glClearColor( 0, 0, 0, 1 );
		gl.glClear( GL20.GL_COLOR_BUFFER_BIT );
		
		camera().update();
		batch().setProjectionMatrix( camera().combined );
		
		// main update
		update( delta );
		
		batch().begin();
		
			// background
			batch().draw( parent().asset().background( 0 ), 0, 0 );
			
			// There is no case for PAUSED, so the pause dialog drawn below appears over the
			// background alone, without the board.
			switch( _status ) {
				case START:
					renderStart( delta );
					break;
				case LOSE:
					renderLose( delta );
					break;
				case WIN:
					renderWin( delta );
					break;
				case PLAYING:
					renderPlaying( delta );
					break;
				case STARTING:
					renderPlaying( delta );
					break;
				case RESTART:
					renderRestart( delta );
					break;
			}
			// para todos los estados, para ver movimiento en el STARTING
		
			if( _status == PAUSED ) {
				// fondo del cuadro
				_batch.draw( _parent.asset().imagesAtlas( "dialog" ), 250, 200 );
					
				// boton OK
				_batch.draw( _parent.asset().imagesAtlas( "ok" ), 280, 220 );
					
				// boton CANCEL
				_batch.draw( _parent.asset().imagesAtlas( "cancel" ), 500, 220 );

				// un texto encima del cuadro
				if( _parent.LANGUAGE == _parent.ENGLISH ) {
					_batch.draw( _parent.asset().imagesAtlas( "backmenu" ), 300, 290 ); // regresar al menu?
				}
				else {
					_batch.draw( _parent.asset().imagesAtlas( "regresarmenu" ), 300, 290 ); // regresar al menu?
				}
			}
		
		batch().end();
	}
	// ----------------------------------------------------------------------
	public void renderRestart( float delta ) {
		// Every hand tile is pulled toward the stack each frame while restarting.
		int i, size = _fichasPlayerList.size();

		// fichas del jugador
		for( i = 0; i < size; i++ ) {
			Domino d = _fichasPlayerList.get( i );
			d.moveTo( _stack.posx(), _stack.posy() );
			d.update( delta );
			d.draw( batch(), false, true );
		}

		// pila de fichas (si hay)
		if( _fichasList.size() > 0 ) {
			_stack.draw( batch(), false, true );
		}
		
		// fichas en el centro (recorrer al reves)
		for( int j = _fichasCenterList.size() -1; j >= 0; j-- ) {
			// All center tiles are drawn here, not just the top one, so tiles travelling back to
			// the stack stay visible.
			Domino domcenter = _fichasCenterList.get( j );
			domcenter.draw( batch(), false, true );
		}
	}
	// ----------------------------------------------------------------------
	void updateRestart( float delta ) {
		// The timer is cleared so the next game starts counting from zero.
		_time = 0f;
		int i;
		
		for( i = 0; i < _fichasPlayerList.size(); i++ ) {
			Domino d = _fichasPlayerList.get( i );
			// Hand tiles that have reached the stack go back into the stock, like the center ones.
			if( d.posx() == _stack.posx() && d.posy() == _stack.posy() ) {
				_fichasList.add( d );
				// The decrement keeps the scan on the element that slides into the removed index.
				_fichasPlayerList.remove( i-- );
			}
			else if( !d.ismoving() && d.posx() != 800 && d.posx() != 0 ) {
				d.moveTo( _stack.posx(), _stack.posy() );
				break;
			}
			else d.update( delta );
		}
		
		// borrar los del centro cuando ya llegaron
		for( int j = _fichasCenterList.size() -1; j >= 0; j-- ) {
			// The reverse walk lets arrived tiles be removed without skipping any.
			Domino domcenter = _fichasCenterList.get( j );
			if( domcenter.posx() == _stack.posx() && domcenter.posy() == _stack.posy() ) {
				_fichasList.add( domcenter );
				_fichasCenterList.remove( j );
			}
		}
		
		// Center tiles still moving are advanced. Only when none are moving is another one
		// launched.
		boolean moving = false;
		for( int j = _fichasCenterList.size() -1; j >= 0; j-- ) {
			Domino domcenter = _fichasCenterList.get( j );
			if( domcenter.ismoving() ) {
				domcenter.update( delta );
				moving = true;
			}
		}
		if( !moving ) { // si no hay ninguno en movimiento entonces meter otro
			for( int j = _fichasCenterList.size() -1; j >= 0; j-- ) {
				Domino domcenter = _fichasCenterList.get( j );
				if( !domcenter.ismoving() && domcenter.posx() != _stack.posx() && domcenter.posx() != _stack.posy() ) {
					// Returning tiles are sent at high speed, one at a time, starting from the top
					// of the pile.
					domcenter.speed( 5000f );
					domcenter.moveTo( _stack.posx(), _stack.posy() );
					break;
				}
			}
		}
	
		// Once the hand and the center are empty, the next deal opens with a random tile, every
		// stock tile moves at speed 800, and the stock is reshuffled.
		if( _fichasCenterList.size() == 0 && _fichasPlayerList.size() == 0 ) {
			// The restart ends once the hand and the center are empty and every tile is back in
			// the stock.
			_random_init  = true;
			_status = STARTING; // regresar a estado de iniciar juego
			// velocidad de todas las fichas
			for( i = 0; i < _fichasList.size(); i++ ) {
				// Resetting every stock tile to speed 800 also undoes the 5000 speed given to the
				// returned center tiles.
				Domino d = _fichasList.get( i );
				d.speed( 800f );
			}
			Collections.shuffle( _fichasList ); // mezclar todas las fichas
			
			return;
		}
	}
	// ----------------------------------------------------------------------
	@Override
	public void dispose() {
		// Frees the batch and both fonts created in the constructor.
		_batch.dispose();
		_font.dispose();
		_fontScore.dispose();
	}
	// ----------------------------------------------------------------------
	@Override
	public void hide() {
	}
	// ----------------------------------------------------------------------
	@Override
	public void pause() {
	}
	// ----------------------------------------------------------------------
	@Override
	public void resize( int width, int height ) {
	}
	// ----------------------------------------------------------------------
	@Override
	public void resume() {
	}
	// ----------------------------------------------------------------------
	@Override
	public void show() {
	}

	// ----------------------------------------------------------------------
	// Input methods:
	// ----------------------------------------------------------------------
	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		// While input is blocked, every touch is ignored.
		if( !_inputblocked ) {
			// Unprojecting turns the y-down screen touch into the y-up world coordinates used for
			// drawing.
			Vector3 touch = new Vector3( x, y, 0 );
			camera().unproject( touch );
			
			switch( _status ) {
				case START:
					// The stack slides in from (0,0) to (120,360), and updateStarting waits for
					// that slide to finish before dealing.
					_status = STARTING; // generar mano del jugador y fichas del centro
					_stack.pos( 0, 0 );
					_stack.moveTo( 120, 360 );
					break;
				case WIN:
				case LOSE:
					// boton rate
					Rectangle bounds = new Rectangle( 360f, 120f, 103f, 51f );
					if( bounds.contains( touch.x, touch.y ) ) {
						_parent.myRequestHandler.goToMarket();
					}
					else _status = RESTART;
					break;
				case PLAYING:
					// Playing a tile is valid when it shares any number with the top center tile.
					Domino domcenter = _fichasCenterList.get( _fichasCenterList.size() -1 );
					
					for( int i = 0; i < _fichasPlayerList.size(); i++ ) {
						Domino d = _fichasPlayerList.get( i );
						// Only the first touched tile that fits is played, and only when no other
						// played tile is still in flight.
						if( _domPlayerCenter == null && d.contains( touch ) ) { // el punto esta dentro de la ficha?
							// verificar que sea una jugada valida
							if( 
									(d.x() == domcenter.x()) || (d.x() == domcenter.y()) ||
									(d.y() == domcenter.x()) || (d.y() == domcenter.y())
								) {
									_domPlayerCenter = d;
									_fichasPlayerList.remove( i );
									_domPlayerCenter.moveTo( _centerx, _centery );
									// Only the first touched tile that fits is played, and only
									// when no played tile is still flying to the center.
									break;
									// es identificada como una jugada valida
							}
						}
					}
					
					// tomar una ficha nueva
					if( _stack.contains( touch ) && 
						_fichasList.size() > 0 &&
						_fichasPlayerList.size() < 24 ) { // hay fichas y el jugador tiene menos de 24

						// Touching the stack draws one tile into the hand, if the stock is
						// non-empty and the hand holds fewer than 24 tiles.
						Domino d = getRandomDomino( true );
						if( d != null ) {
							d.pos( _stack.posx(), _stack.posy() );
							_fichasPlayerList.add( d );
						}
					}
					break;
				case PAUSED:
					// This box covers the cancel button drawn at (500,220); touching it returns to
					// the state saved when pausing.
					if( touch.x > 493 && touch.x < 550 ) {
						if( touch.y > 220 && touch.y < 279 ) {
							_status = _prevstatus;
						}
					}
					// This box covers the OK button drawn at (280,220); touching it leaves for the
					// menu.
					if( touch.x > 272 && touch.x < 346 ) {
						if( touch.y > 217 && touch.y < 282 ) {
							_parent.gotoMenu();
						}
					}
					break;
			}
		}
		// Returning false leaves touches marked as unhandled.
		return false;
	}
	// --------------------------
	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		return false;
	}
	// --------------------------
	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		return false;
	}
	// --------------------------
	@Override
	public boolean mouseMoved(int x, int y) {
		return false;
	}
	// --------------------------
	@Override
	public boolean keyDown( int key ) {
		// Back or escape toggles the pause, saving the current state so it can be restored later.
		if( key == Keys.BACK || key == Keys.ESCAPE ) { // back || escape
			if( _status == PAUSED ) {
				_status = _prevstatus;
			}
			else {
				_prevstatus = _status;
				_status = PAUSED;
			}
		}
		// Every key is reported as handled.
		return true;
	}
	// --------------------------
	@Override
	public boolean keyTyped( char key ) {
		return false;
	}
	// --------------------------
	@Override
	public boolean keyUp( int key ) {
		return false;
	}
	// --------------------------
	@Override
	public boolean scrolled( float amountX, float amountY ) {
		return false;
	}
}
