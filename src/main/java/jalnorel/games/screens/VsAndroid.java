/*
 * Runs one player-versus-CPU dominoes match as a libGDX screen, driven by a status state machine.
 * Each frame, render clears the screen, calls update to advance the logic for the current status,
 * then draws that status's view plus the saved score. Tiles live in four lists that hold the
 * 28-tile set, plus one tile in flight: the shuffled stock, the two hands, and the table row,
 * whose last element is the only tile either side must match. A touch moves START to STARTING (the
 * deal); during PLAYING, player taps and the CPU logic in updatePlaying take turns; WIN or LOSE go
 * through RESTART back to STARTING. Hand tiles are aimed at their slots and advanced inside the
 * render methods, so the animations need both update and render to run each frame.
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

import java.util.ArrayList;
import java.util.Collections;

public class VsAndroid implements Screen, InputProcessor {
	SpriteBatch _batch;
	
	OrthographicCamera _camera;
	
	public Dominoes parent() { return _parent; }  
	private void parent(Dominoes parent) { _parent = parent; }
	
	private Dominoes _parent;
	
	public SpriteBatch batch() { return _batch; }
	private void batch(SpriteBatch batch) { _batch = batch; }
	
	public OrthographicCamera camera() { return _camera; }
	private void camera(OrthographicCamera camera) { _camera = camera; }

	/**
	 * Status to return to when a second back key or the cancel button ends the pause.
	 */
	GAMESTATUS _status;
	GAMESTATUS _prevstatus;
	
	/**
	 * False only for the first deal, which opens the table with the 6-6 tile; updateRestart sets
	 * it true so each later deal opens with the top stock tile.
	 */
	boolean _random_init = false;
	
	/**
	 * Point where every played tile, from either side, flies to and lands on the table.
	 */
	float _centerx = 200.0f;
	float _centery = 260.0f;
	
	/**
	 * Seconds added up while PLAYING, reset by updateRestart and shown rounded on the win screen.
	 */
	private float _time = 0f;
	
	private BitmapFont _font = null;
	/**
	 * The player may tap tiles only while this is true; updatePlaying makes CPU moves only while
	 * it is false.
	 */
	private boolean _playerTurn = true;
	
	private BitmapFont _fontScore = null;

	/**
	 * Loaded from and written back to preferences; _lose counts the player's losses, so it is
	 * shown on the Android side of the score line.
	 */
	int _win = 0;
	int _lose = 0;
	
	
	/**
	 * RESTART gathers the tiles back before STARTING deals again; PAUSED is entered and left only
	 * through keyDown and the pause dialog.
	 */
	public enum GAMESTATUS {
		START,
		LOSE,
		WIN,
		PLAYING,
		PAUSED,
		STARTING,
		RESTART
	}
	
	/**
	 * Only EASY changes behaviour in this screen, by revealing the CPU row.
	 */
	public enum LEVEL {
		EASY,
		MEDIUM,
		HARD
	}
	
	private LEVEL _level = LEVEL.EASY;
	
	ArrayList<Domino> _fichasList;
	ArrayList<Domino> _fichasPlayerList;
	ArrayList<Domino> _fichasCPUList;
	ArrayList<Domino> _fichasCenterList;

	/**
	 * Tile travelling to the center; while it is non-null the player cannot pick another tile, and
	 * updatePlaying runs no turn logic until it lands and joins _fichasCenterList.
	 */
	Domino _domPlayerCenter;
	boolean _inputblocked;
		
	/**
	 * Draw-pile sprite built with -1 pips; new hand tiles start from its position, RESTART gathers
	 * tiles to it, and tapping it draws from the stock.
	 */
	Domino _stack;

	public VsAndroid(Dominoes parent, LEVEL level) {
		_level = level;
		
		parent(parent);
		batch(new SpriteBatch());		
		// Sizing the camera to the parent's width and height and centering it lets unprojected
		// touches line up with the drawing coordinates.
		camera(new OrthographicCamera(parent().w(), parent().h()));
		camera().position.set(parent().w() / 2, parent().h() / 2, 0);

		//creo el array de todos los dominos
		_fichasList = new ArrayList<Domino>();
		//creo la lista de dominoes del jugador
		_fichasPlayerList = new ArrayList<Domino>();
		//creo la lista de dominoes del android
		_fichasCPUList = new ArrayList<Domino>();
		//lista de los dominoes que estan en el centro
		_fichasCenterList = new ArrayList<Domino>();
		_domPlayerCenter = null;
		_inputblocked = false;
		
		_stack = new Domino(parent(), parent().asset().Ficha(-1, -1, true), parent().asset().Ficha(-1, -1, false), false, -1, -1, 0.0f);


		_font = new BitmapFont();
		_fontScore = new BitmapFont(Gdx.files.internal("Data/fonts/scorevs.fnt"), Gdx.files.internal("Data/fonts/scorevs.png"), false);
		
		// Must run after the lists exist, since it fills _fichasList.
		init();
		Gdx.input.setInputProcessor(this);
		
		// getInteger returns 0 for a key never saved, so a first run starts at 0 - 0.
		Preferences pref = Gdx.app.getPreferences("VsScore");
		_win = pref.getInteger("WIN");
		_lose = pref.getInteger("LOSE");
		// Catching the back key routes it to keyDown as a pause toggle, so the platform does not
		// handle it.
		Gdx.input.setCatchBackKey(true);

	}
	
	private void init() {
		
		setAllDominoes(true);
	
		_status = GAMESTATUS.START;

		
		_parent.myRequestHandler.showAds(true);
		
	}
	
	/**
	 * Takes the last tile, not a random index; the randomness comes from the shuffle. Returns null
	 * when the stock is empty, and with remove false it leaves the tile in the list.
	 */
	private Domino getRandomDomino(boolean remove) {
		Domino d;
		
		if (_fichasList.size() == 0) {
			d = null;
		} else {
			int i = _fichasList.size() - 1;
			d = _fichasList.get(i);
			if (remove) {
				_fichasList.remove(i);
			}
		}
		
		return d;
	}
	
	/**
	 * Builds one tile per pip pair with x ≤ y: 7 tiles for x = 0 down to 1 for x = 6, 28 in all.
	 * The list is cleared first, so a second call never duplicates tiles.
	 */
	private void setAllDominoes(boolean shuffle) {
		_fichasList.clear();
		Domino d;
		for (int x = 0; x <= 6; x++) {
			for (int y = x; y <= 6; y++) {
				d = new Domino(parent(), parent().asset().Ficha(x, y, true), parent().asset().Ficha(x, y, false), true, x, y, 270.0f); 
				_fichasList.add(d);
			}
		}

		if (shuffle) {
			Collections.shuffle(_fichasList);
		}
	}
	
	/**
	 * START has no animation; it only waits for the touch handled in touchDown.
	 */
	void updateStart(float delta) {
		
	}
	
	
	/**
	 * Deals in stages across frames: it waits for the stack sprite to stop, puts one opening tile
	 * on the table, waits for that tile to land, then gives each hand one tile per frame.
	 */
	void updateStarting(float delta) {
		
		_stack.update(delta);
		if (!_stack.ismoving()) {
			
			if (_fichasCenterList.size() == 0) {
				if (!_random_init) {
		
					//determino el domino 6 6
					for(int i = 0; i < _fichasList.size(); i++) {
						Domino d = _fichasList.get(i);
						if (d.x() == 6 && d.y() == 6) {
							d.pos(_stack.posx(), _stack.posy());
							d.moveTo(_centerx, _centery);
							d.vertical(false);
							_fichasCenterList.add(d);
							_fichasList.remove(i);
							break;
						}
					}
				} else {
					// After a restart the list has just been shuffled, so the last tile is a
					// random opener, doubles included.
					int i = _fichasList.size() - 1;
					if (i >= 0) {
						Domino d = _fichasList.get(i);
						d.pos(_stack.posx(), _stack.posy());
						d.moveTo(_centerx, _centery);
						d.vertical(false);
						_fichasCenterList.add(d);
						_fichasList.remove(i);
					}
					
				}
			}
			
			Domino domcenter = _fichasCenterList.get(_fichasCenterList.size() - 1);
			domcenter.update(delta);
			if (!domcenter.ismoving()) {

				//player
				if (_fichasPlayerList.size() >= 7) {
					boolean moving = false;
					for(int i=0; i<_fichasPlayerList.size(); i++) {
						Domino d = _fichasPlayerList.get(i);
						if (d.ismoving()) {

							moving = true;
							break;
						}
					}
					if (!moving) {
						_status = GAMESTATUS.PLAYING;
					}
				} else {
					// A new hand tile starts at the stack position; renderPlaying then aims it at
					// its slot, which makes the dealing slide.
					Domino d = getRandomDomino(true);
					if (d != null) {
						d.pos(_stack.posx(), _stack.posy());
						_fichasPlayerList.add(d);

					}
				}
				
				//CPU
				if (_fichasCPUList.size() >= 7) {
					boolean moving = false;
					for(int i=0; i<_fichasCPUList.size(); i++) {
						Domino d = _fichasCPUList.get(i);
						if (d.ismoving()) {

							moving = true;
							break;
						}
					}
					if (!moving) {
						_status = GAMESTATUS.PLAYING;
					}
				} else {
					Domino d = getRandomDomino(true);
					d.pos(_stack.posx(), _stack.posy());
					if (d != null) {
						_fichasCPUList.add(d);

					}
				}
				
			}
		}
	}
		
	
	/**
	 * Runs once per frame in PLAYING. It first lets any tile in flight land. Only when none is in
	 * flight does it check for the end of the game and, on the CPU's turn, take at most one CPU
	 * action: play, wait, draw or pass.
	 */
	void updatePlaying(float delta, boolean checkforwin) {
		
		_time += delta;
		
		if (_stack != null) {
			_stack.update(delta);
		}
		// Only the last table tile is matched against, so the table has a single open end showing
		// that tile's two pips.
		Domino domcenter = _fichasCenterList.get(_fichasCenterList.size() - 1);
			
		if (domcenter != null) {
			domcenter.update(delta);
		}
		if (_domPlayerCenter != null) {
			_domPlayerCenter.update(delta);
			// Appending the tile only when it arrives makes it the match target for both sides
			// from the next frame.
			if (!_domPlayerCenter.ismoving()) {
				_domPlayerCenter.vertical(false);
				_fichasCenterList.add(_domPlayerCenter);
				_domPlayerCenter = null;
			}
		} else {
			boolean playergame = false;
			boolean cpugame = false;
			if (checkforwin) {
				
				// An empty player hand is checked first, so the player's win takes priority over
				// the CPU's in the same frame.
				if (_fichasPlayerList.size() <= 0) {
					win();
				} else {
					
					//PARA VER SI EL PLAYER PUEDE JUGAR, EN CASO DE QUE YA NO HAYAN DOMINOES PARA DEVOLVER EN EL STACK
					//POR LO QUE TENDRIA QUE TERMINAR SU TURNO	
					if (_fichasList.size() <= 0) {
						//ver si puedo hacer game
						for(int i = 0; i < _fichasPlayerList.size(); i++) {
							Domino d = _fichasPlayerList.get(i);
							// A tile matches when either of its pips equals either pip of the
							// center tile; against 2-5, the tiles 5-0 and 2-2 match and 3-4 does
							// not.
							if (d.x() == domcenter.x() || d.x() == domcenter.y() || d.y() == domcenter.x() || d.y() == domcenter.y()) {
								playergame = true;
								break;
							}
						}
						
						// With the stock empty and no match, the player can neither play nor draw,
						// so the turn passes to the CPU.
						if (!playergame) {
							_playerTurn = false;
						}
					}
						
					if (_fichasCPUList.size() <= 0) {
						lose();
					} else {
						
						
						//PARA VER SI EL ANDROID PUEDE JUGAR, EN CASO DE QUE YA NO HAYAN DOMINOES PARA DEVOLVER EN EL STACK
						//POR LO QUE TENDRIA QUE TERMINAR SU TURNO
						
						if (_fichasList.size() <= 0 && !_playerTurn) {
							//ver si puedo hacer game
							for(int i = 0; i < _fichasCPUList.size(); i++) {
								Domino d = _fichasCPUList.get(i);
								if (d.x() == domcenter.x() || d.x() == domcenter.y() || d.y() == domcenter.x() || d.y() == domcenter.y()) {
									cpugame = true;
									break;
								}
							}
							// Only the side that can move keeps the turn; when both can, the turn
							// stays with the CPU.
							if (!cpugame && playergame) {
								_playerTurn = true;
								return;
							} else if (cpugame && !playergame) {
								_playerTurn = false;
							} else if (!cpugame && !playergame) {
								//JUEGO TRANCADO
								int cpuscore = 0;
								int playerscore = 0;
								
								// Blocked game: the lower pip total wins and a tie goes to the
								// player; a player holding 3-4 and 6-6 has 19, a CPU holding 5-5
								// has 10, and 10 < 19 calls lose().
								for(int i = 0; i < _fichasPlayerList.size(); i++) {
									Domino d = _fichasPlayerList.get(i);
									playerscore += d.x() + d.y();
								}

								for(int i = 0; i < _fichasCPUList.size(); i++) {
									Domino d = _fichasCPUList.get(i);
									cpuscore += d.x() + d.y();
								}
								
								if (cpuscore < playerscore) {
									lose();
								} else {
									win();
								}
								Gdx.app.log("SCORE", cpuscore + " - " + playerscore);
								Gdx.app.log("SCORE", cpugame + " - " + playergame);
							}
						}
									
						// Stops before any CPU move once an end condition has set the status.
						if (_status == GAMESTATUS.WIN || _status == GAMESTATUS.LOSE) return; 
						
						
						if (!_playerTurn) {
								
								//tomo el ultimo domino
								Domino domcenter1 = _fichasCenterList.get(_fichasCenterList.size() - 1);
	
								//busco un domino
								int found = 0;
								boolean moving = false;
								// Takes the first matching tile in hand order; if it is still
								// sliding into its slot, found becomes 2 and the CPU waits a frame
								// instead of trying another tile.
								for(int i = 0; i < _fichasCPUList.size(); i++) {
									Domino d = _fichasCPUList.get(i);
									if (d.x() == domcenter1.x() || d.x() == domcenter1.y() || d.y() == domcenter1.x() || d.y() == domcenter1.y()) {
										if (d.ismoving()) {
											found = 2;
											moving = true;
										} else {
											// Unlike a player tile, the CPU tile stays vertical
											// while flying and is turned horizontal when it lands.
											_domPlayerCenter = d;
											_fichasCPUList.remove(i);
											_domPlayerCenter.moveTo(_centerx, _centery);
											found = 1;
										}
										break;
									}
								}
								
								if (found == 1) {
									_playerTurn = true;		
									return;
								}
								
								// A draw returns without passing the turn, so next frame the CPU
								// checks its hand against the same center tile again and keeps
								// drawing until it can play.
								if (found == 0 && !moving) {
									//no pude encontrar domino, tomo uno del stack si queda alguno
									if (_fichasCPUList.size() < 24) {
										Domino d = getRandomDomino(true);
										if (d != null) {
											d.pos(_stack.posx(), _stack.posy());
											_fichasCPUList.add(d);
											return;
										}
										_playerTurn = true;
									} else {
										//el android ya tiene demasiadas fichas, le cedo el turno al player
										_playerTurn = true;
									}
								}
								// found == 2 also ends here, leaving the turn with the CPU to
								// retry next frame.
								return;
						}
										
					}
					
				}
			}
		}
				
	}
	
	
	/**
	 * Records the result at once and flushes so the new total is saved; touchDown later reads the
	 * WIN status to give the player the first turn of the next deal.
	 */
	void win() {
		_status = GAMESTATUS.WIN;
		Preferences pref = Gdx.app.getPreferences("VsScore");
		_win++;
		pref.putInteger("WIN", _win);
		pref.flush();

	}
	
	/**
	 * Same as win for a CPU victory; the next deal then starts on the CPU's turn.
	 */
	void lose() {
		_status = GAMESTATUS.LOSE;
		Preferences pref = Gdx.app.getPreferences("VsScore");
		_lose++;
		pref.putInteger("LOSE", _lose);
		pref.flush();
	}
		

	/**
	 * PAUSED, WIN and LOSE run no logic here, so the match state stays as it is until a touch or
	 * key changes the status.
	 */
	void update(float delta) {
		switch (_status) {
			case PAUSED:
				break;
			
			case START:
				updateStart(delta);
				break;
				
			case PLAYING:
				updatePlaying(delta, true);
				break;
				
			case STARTING:
				updateStarting(delta);
				break;
					
			case LOSE:
				break;
			case WIN:
				break;
			case RESTART:
				updateRestart(delta);
				break;
		}
	}
	
	/**
	 * The start prompt sits at x 200 for English and at 70 for other languages.
	 */
	public void renderStart(float delta) {
		if (parent().LANGUAGE == parent().ENGLISH) {
			batch().draw(parent().asset().StartText(parent().LANGUAGE), 200.0f, 250.0f);
		} else {
			batch().draw(parent().asset().StartText(parent().LANGUAGE), 70.0f, 250.0f);
		}
		
	}
	
	/**
	 * Besides drawing, this lays out both hands each frame: every hand tile is aimed at its slot
	 * and advanced, so the deal and hand-shifting slides depend on it. render also uses it during
	 * STARTING.
	 */
	public void renderPlaying(float delta) {
		
		//pintar la fila del jugador
		int size = _fichasPlayerList.size();
		
		boolean zoom = false;
		float fz = 1.0f;
		// Hands over 12 tiles are drawn zoomed, with spacing scaled by 0.7; player slot 2 sits at
		// x = 40 + 2*60 = 160 normally and 27 + 2*55*0.7 = 104 when zoomed.
		if (size > 12) {
			zoom = true;
			fz = 0.7f;
		}
		int v = 60;
		int z = 40;
		if (fz != 1.0f) {
			v = 55;
			z = 27;
		}
		
		for(int i=0; i<size;i++) {
			Domino d = _fichasPlayerList.get(i);
			int x = (int)(z + i * (v * fz));
			int y = 130;
			d.moveTo(x, y);
			d.update(delta);
			d.draw(batch(), zoom, true);
		}
		
		//pintar la fila del android
		size = _fichasCPUList.size();

		zoom = false;
		fz = 1.0f;
		if (size > 12) {
			zoom = true;
			fz = 0.7f;
		}
		 // The CPU row keeps v = 60 and z = 45 at both sizes, so when zoomed its slot 2 is at 45 +
		 // 2*42 = 129.
		 v = 60;
		 z = 45;
		
		boolean showAndroidDominoes = false;
		// Only at EASY is the CPU row drawn with the same third argument as the player's row,
		// which the flag's name ties to showing the CPU's tiles.
		if (_level == LEVEL.EASY) {
			showAndroidDominoes = true;
		}
		
		for(int i=0; i<size;i++) {
			Domino d = _fichasCPUList.get(i);
			int x = (int)(z + i * (v * fz));
			int y = 345;
			d.moveTo(x, y);
			d.update(delta);
			d.draw(batch(), zoom, showAndroidDominoes);
		}
		
		// The stack sprite is hidden once the stock is empty.
		if (_fichasList.size() > 0) {
			_stack.draw(batch(), false, true);
		}

		if (_fichasCenterList.size() > 0) {
			// Only the top table tile is drawn; all earlier tiles landed at the same center point
			// and lie beneath it.
			Domino domcenter = _fichasCenterList.get(_fichasCenterList.size() - 1);
			if (domcenter != null) {
				domcenter.draw(batch(), false, true);
			}
		}
		if (_domPlayerCenter != null) {
			_domPlayerCenter.draw(batch(), false, true);
		}
		
		if (_playerTurn) {
			_font.setColor(1, 0.5f, 0.5f, 1);
			_font.draw(batch(), "PLAYER", 10f, 20f);
		} else {
			_font.setColor(1, 0.5f, 0.5f, 1);
			_font.draw(batch(), "ANDROID", 10f, 20f);
			
		}
		
	}
	

	/**
	 * Aims every hand tile at the stack each frame and advances it, so during RESTART hand tiles
	 * are moved here as well as in updateRestart.
	 */
	public void renderRestart(float delta) {
		
		//pintar la fila del jugador
		int size = _fichasPlayerList.size();
		
		for(int i=0; i<size;i++) {
			Domino d = _fichasPlayerList.get(i);
			d.moveTo(_stack.posx(), _stack.posy());
			d.update(delta);
			d.draw(batch(), false, true);
		}
		
		//pintar la fila del android
		size = _fichasCPUList.size();

		
		for(int i=0; i<size;i++) {
			Domino d = _fichasCPUList.get(i);
			d.moveTo(_stack.posx(), _stack.posy());
			d.update(delta);
			d.draw(batch(), false, true);
		}
		
		if (_fichasList.size() > 0) {
			_stack.draw(batch(), false, true);
		}

		// Walking from the last index to the first draws the opening tile last, on top of the
		// pile.
		for(int i=_fichasCenterList.size() - 1; i>=0;i--) {
			Domino domcenter = _fichasCenterList.get(i);
			domcenter.draw(batch(), false, true);
		}
	}
	

	/**
	 * Draws the board under the result, the replay prompt and the rate button; the rate image sits
	 * where touchDown checks for taps.
	 */
	public void renderLose(float delta) {
		renderPlaying(delta);
		if (parent().LANGUAGE == parent().ENGLISH) {
			batch().draw(parent().asset().LoseText(parent().LANGUAGE), 200.0f, 250.0f);
			batch().draw(parent().asset().StartText(parent().LANGUAGE), 200.0f, 200.0f);
		} else {
			batch().draw(parent().asset().LoseText(parent().LANGUAGE), 200.0f, 250.0f);
			batch().draw(parent().asset().StartText(parent().LANGUAGE), 70.0f, 200.0f);
		}
		batch().draw(parent().asset().rate(), 370.0f, 100.0f);
	}
	
	public void renderWin(float delta) {
		renderPlaying(delta);
		
		if (parent().LANGUAGE == parent().ENGLISH) {
			batch().draw(parent().asset().WinText(parent().LANGUAGE), 250.0f, 250.0f);
			batch().draw(parent().asset().StartText(parent().LANGUAGE), 200.0f, 200.0f);
			_font.setColor(1, 0.5f, 0.5f, 1);
			// _time stops growing once the status leaves PLAYING, so this shows the length of the
			// finished game.
			_font.draw(batch(), Math.round(_time)+ " Seconds", 370f, 190f);
		} else {
			batch().draw(parent().asset().WinText(parent().LANGUAGE), 200.0f, 250.0f);
			batch().draw(parent().asset().StartText(parent().LANGUAGE), 70.0f, 200.0f);
			_font.setColor(1, 0.5f, 0.5f, 1);
			_font.draw(batch(), Math.round(_time)+ " segundos", 370f, 190f);
			
		}
		
		batch().draw(parent().asset().rate(), 370.0f, 100.0f);

	}

	/**
	 * Releases the batch and the two fonts created in the constructor.
	 */
	@Override
	public void dispose() {
		_batch.dispose();
		_font.dispose();
		_fontScore.dispose();
	}

	@Override
	public void hide() {
		
	}

	@Override
	public void pause() {
		
	}

	/**
	 * Order matters: the camera is updated before its matrix goes to the batch, update runs before
	 * begin so logic changes show in the same frame, and all drawing happens between begin and
	 * end.
	 */
	@Override
	public void render(float delta) {
		GL20 gl = Gdx.gl;
		gl.glClearColor(0, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);		

		camera().update();
		batch().setProjectionMatrix(camera().combined);

		update(delta);

		batch().begin();
		
		batch().draw(parent().asset().background(0), 0, 0);

		switch(_status) {
		case PAUSED:
			
			break;
		case START:
			renderStart(delta);
			break;		
		case LOSE:
			renderLose(delta);
			break;
		case WIN:
			renderWin(delta);
			break;		
		case PLAYING:
			renderPlaying(delta);
			break;
		case STARTING:
			renderPlaying(delta);
			break;
		case RESTART:
			renderRestart(delta);
			break;
		}
		
		// The score line is drawn in every status, over the status view.
		renderWinLose();
				
		// The pause dialog is drawn last so it covers the board; its ok and cancel images line up
		// with the hit boxes in touchDown.
		if (_status == GAMESTATUS.PAUSED) {    		
			_batch.draw(_parent.asset().imagesAtlas("dialog"),250, 200);
			_batch.draw(_parent.asset().imagesAtlas("ok"), 280, 220);
			_batch.draw(_parent.asset().imagesAtlas("cancel"), 500, 220);
			if (_parent.LANGUAGE == _parent.ENGLISH) {
				_batch.draw(_parent.asset().imagesAtlas("backmenu"), 300, 290);				
			} else {
				_batch.draw(_parent.asset().imagesAtlas("regresarmenu"), 300, 290);
			}
		}
		
		batch().end();
		
		
	}
	
	/**
	 * Shows the player's losses on the Android side and the player's wins on the Player side.
	 */
	public void renderWinLose() {
		_fontScore.draw(_batch, "Android   " + _lose + " - " + _win + "   Player", 500, 475);
	}


	@Override
	public void resize(int w, int h) {
		
	}

	@Override
	public void resume() {
		
		
	}

	@Override
	public void show() {
		
		
	}
	
	/**
	 * Runs each frame in RESTART to gather all tiles back to the stack. For each hand it starts at
	 * most one resting tile per pass and breaks, and clears the list only when a pass finds
	 * nothing moving. Table tiles are all sent at once. When no list reports movement, it rebuilds
	 * the set and switches to STARTING.
	 */
	void updateRestart(float delta) {
		_time = 0f;
		
		boolean moving = false;
		boolean gMoving = false;
		for(int i = 0; i < _fichasPlayerList.size(); i++) {
			Domino d = _fichasPlayerList.get(i);
			if (!d.ismoving()) {
				//si todavia no ejecuto el movimiento
				if (d.posx() != _stack.posx() && d.posx() != _stack.posy()) {
					d.moveTo(_stack.posx(), _stack.posy());
					moving = true;
					break;
				}
			} else {
				moving = true;
			}
			d.update(delta);
			
		}
		if (!moving) {
			_fichasPlayerList.clear();
		} else {
			gMoving = true;
		}
						
		moving = false;
		for(int i = 0; i < _fichasCPUList.size(); i++) {
			Domino d = _fichasCPUList.get(i);
			if (!d.ismoving()) {
				//si todavia no ejecuto el movimiento
				if (d.posx() != _stack.posx() && d.posx() != _stack.posy()) {
					d.moveTo(_stack.posx(), _stack.posy());
					moving = true;
					break;
				}
			} else {
				moving = true;
			}
			d.update(delta);
			
		}
		if (!moving) {
			_fichasCPUList.clear();
		} else {
			gMoving = true;
		}
		
		moving = false;
		for(int i = 0; i < _fichasCenterList.size(); i++) {
			Domino domcenter = _fichasCenterList.get(i);
			if (!domcenter.ismoving()) {
				//si todavia no ejecuto el movimiento
				if (domcenter.posx() != _stack.posx() || domcenter.posy() != _stack.posy()) {
					domcenter.moveTo(_stack.posx(), _stack.posy());
					moving = true;
				}
			} else {
				moving = true;
			}
			domcenter.update(delta);
			
		}
		if (!moving) {
			_fichasCenterList.clear();
		} else {
			gMoving = true;
		}

		
		if (!gMoving) {
			setAllDominoes(true);
			_random_init = true;
			_status = GAMESTATUS.STARTING;	
			// The fresh tiles are created by setAllDominoes just above, so their speed must be set
			// after that call.
			for(int i=0;i<_fichasList.size();i++) {
				_fichasList.get(i).speed(800.0f);
			}
			// A second shuffle on top of the one in setAllDominoes; the opener and the dealt tiles
			// both come from the end of this list.
			Collections.shuffle(_fichasList);
			 
		}
	}

		/**
		 * Back and Escape toggle pause and remember the status to resume; every key is reported as
		 * handled.
		 */
		@Override
		public boolean keyDown(int key) {
			if (key == Keys.BACK || key == Keys.ESCAPE) {
				if (_status == GAMESTATUS.PAUSED) {
					_status = _prevstatus;
				} else {
					_prevstatus = _status;
					_status = GAMESTATUS.PAUSED;
				}
			}
			
			return true;
		}
		
		@Override
		public boolean keyTyped(char key) {
			return false;
		}
		
		@Override
		public boolean keyUp(int key) {
			
			return false;
		}
	
		/**
		 * Reads the pointer through Gdx.input rather than the x and y arguments, then unprojects
		 * it so hit tests use the drawing coordinates.
		 */
		@Override
		public boolean touchDown(int x, int y, int pointer, int button) {
		
			if (!_inputblocked) {
			
				Vector3 v = new Vector3(Gdx.input.getX(), Gdx.input.getY(), 0);		
				camera().unproject(v);
				
				switch (_status) {
				// The first tap moves the stack sprite from the origin to 600, 265; updateStarting
				// waits for that move to end before dealing.
				case START:
					_status = GAMESTATUS.STARTING;
					_stack.pos(0, 0);
					_stack.moveTo(600.0f, 265.0f);
					break;
				case LOSE:
				case WIN:
				
					// Same box as the rate image drawn at 370, 100 on the result screens.
					Rectangle r = new Rectangle(370.0f, 100.0f, 103, 51);
					if (r.contains(v.x, v.y)) {
						Gdx.app.log("VsAndroid", "RATE");
						_parent.myRequestHandler.goToMarket();
					} else {
						// The winner of the finished game starts the next one.
						if (_status == GAMESTATUS.WIN) {
							_playerTurn = true; 
						} else {
							_playerTurn = false;
						}
						_status = GAMESTATUS.RESTART;
					}
					break;
				
				case PLAYING:
					// Taps on the CPU's turn are ignored.
					if (_playerTurn) {
						Domino domcenter = _fichasCenterList.get(_fichasCenterList.size() - 1);
							
						//ver si se agarro una ficha
						for(int i = 0; i < _fichasPlayerList.size(); i++) {
							Domino d = _fichasPlayerList.get(i);
							if (_domPlayerCenter == null && d.contains(v)) {
								// A tapped tile leaves the hand only if it matches and no played
								// tile is still flying to the center; other taps are ignored.
								if (d.x() == domcenter.x() || d.x() == domcenter.y() || d.y() == domcenter.x() || d.y() == domcenter.y()) {
									_domPlayerCenter = d;
									_fichasPlayerList.remove(i);
									_domPlayerCenter.vertical(false);
									_domPlayerCenter.moveTo(_centerx, _centery);
									_playerTurn = false;
									break;
								}
							}
						}
						
						//ver si se agarro del stack
						if (_stack.contains(v)) {
							if (_fichasList.size() > 0 && _fichasPlayerList.size() < 19) {
								Domino d = getRandomDomino(true);
								if (d != null) {
									d.pos(_stack.posx(), _stack.posy());
									_fichasPlayerList.add(d);
								}
							}
						}
					}
					break;
					
				case PAUSED:
					// This box around the cancel image at 500, 220 resumes the saved status.
					if (v.x > 500.0f - 7 && v.x < 500.0f + 50.0f && v.y > 220.0f 
					&& v.y < 220.0f + 59) {
						_status = _prevstatus;
					}
					
					// This box around the ok image at 280, 220 leaves for the menu.
					if (v.x > 280.0f - 8 && v.x < 280.0f + 66 && v.y > 217.0f && v.y < 217.0f + 65) {
						_parent.gotoMenu();
					}						
					break;
				}
			}
			
			// Returning false reports the touch as not handled.
			return false;
		}

		@Override
		public boolean touchDragged(int x, int y, int pointer) {
			return false;
		}
		
		@Override
		public boolean mouseMoved(int x, int y) {
			return false;
		}
		
		@Override
		public boolean touchUp(int x, int y, int pointer, int button) {
						
			return false;
		}
				
		@Override
		public boolean scrolled(float amountX, float amountY) {
			return false;
		}
		
	

}
