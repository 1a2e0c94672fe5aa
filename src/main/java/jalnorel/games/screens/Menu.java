/*
 * Main menu with two states in _status: 0 shows the menu, 1 also draws an exit-confirm dialog over
 * it. render draws the background, logo, language toggle, and the solo, vs-Android, high-score and
 * exit images, plus the dialog while _status is 1. In state 0, touchDown first checks the language
 * toggle and high-score boxes, which differ by language and return at once, then solo, vs-Android
 * and exit; exit only opens the dialog. In state 1 only the dialog's ok and cancel boxes act. Back
 * or escape toggles the dialog. LANGUAGE is a field on the parent, so switching it here changes
 * what the other screens draw.
 */
package jalnorel.games.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;

import jalnorel.games.Dominoes;

public class Menu implements Screen, InputProcessor {

    /**
     * 0 means the menu is active; 1 means the exit dialog is open.
     */
    private int _status = 0;

    private Dominoes _parent;

    private OrthographicCamera _camera;
    private SpriteBatch _batch;

    public Menu(Dominoes parent) {
        _parent = parent;
        _camera = new OrthographicCamera(800, 480);

        _camera.position.set(400, 240, 0);
        _batch = new SpriteBatch();
        _camera.update();
        _batch.setProjectionMatrix(_camera.combined);
        _parent.myRequestHandler.showAds(true);
        Gdx.input.setInputProcessor(this);
        Gdx.input.setCatchBackKey(true);
        _status = 0;
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        _batch.begin();
        _batch.disableBlending();
        _batch.draw(_parent.asset().menubg(), 0, 0);
        _batch.enableBlending();


        // The logo's top edge sits at y=420, e.g. a region 100 units tall is drawn at y=320.
        _batch.draw(_parent.asset().logo(), 60, 420 - _parent.asset().logo().getRegionHeight());

        if (_parent.LANGUAGE == _parent.ENGLISH)
            _batch.draw(_parent.asset().english(), 90, 190);
        else
            _batch.draw(_parent.asset().spanish(), 90, 190);

        _batch.draw(_parent.asset().solo(), 350, 350);
        _batch.draw(_parent.asset().vsandroid(), 350, 280);
        if (_parent.LANGUAGE == _parent.ENGLISH)
            _batch.draw(_parent.asset().highscore(), 350, 210);
        else
            _batch.draw(_parent.asset().puntuacion(), 350, 210);
        if (_parent.LANGUAGE == _parent.ENGLISH)
            _batch.draw(_parent.asset().exitI(), 350, 140);
        else
            _batch.draw(_parent.asset().exitE(), 350, 140);
        // The dialog is drawn last, so it covers the menu images.
        if (_status == 1) {
            // Dialog images are looked up by name in the atlas on every frame.
            _batch.draw(_parent.asset().imagesAtlas("dialog"), 250, 200);
            _batch.draw(_parent.asset().imagesAtlas("ok"), 280, 220);
            _batch.draw(_parent.asset().imagesAtlas("cancel"), 500, 220);
            if (_parent.LANGUAGE == _parent.ENGLISH) {
                _batch.draw(_parent.asset().imagesAtlas("exit"), 360,
                        330);
            } else {
                _batch.draw(_parent.asset().imagesAtlas("salir"), 360,
                        330);
            }
        }
        _batch.end();
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void show() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {
        _batch.dispose();
    }

    @Override
    public boolean keyDown(int key) {
        if (key == Keys.BACK || key == Keys.ESCAPE) {
            Gdx.app.log("KeyDown", "OK");
            // Back or escape opens the dialog if it is closed and closes it if it is open.
            if (_status == 0) {
                _status = 1;
            } else {
                _status = 0;
            }

        }

        // All keys are reported as handled.
        return true;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }

    @Override
    public boolean touchDown(int x, int y, int pointer, int button) {

        Vector3 p = new Vector3(x, y, 0);
        _camera.unproject(p);
        // While the dialog is open, the menu buttons do not react.
        if (_status == 0) {
            if (_parent.LANGUAGE == _parent.ENGLISH) {
                // Tapping the English toggle switches the parent's LANGUAGE to SPANISH; the next
                // frame draws the other image set.
                if (p.x > 86 && p.x < 220 && p.y > 197 && p.y < 224) {
                    _parent.LANGUAGE = _parent.SPANISH;
                    return true;
                } else if (p.x > 348 && p.x < 703 && p.y > 214 && p.y < 255) {
                    _parent.gotoHighScore();
                    return true;
                }
            } else {
                if (p.x > 83 && p.x < 221 && p.y > 191 && p.y < 225) {
                    _parent.LANGUAGE = _parent.ENGLISH;
                    return true;
                } else if (p.x > 348 && p.x < 669 && p.y > 216 && p.y < 259) {
                    _parent.gotoHighScore();
                    return true;
                }
            }
            // The solo and vs-Android boxes are the same for both languages, since those images
            // are shared.
            if (p.x > 354 && p.x < 494 && p.y > 365 && p.y < 400) {
                _parent.gotoSoloGame();
            } else if (p.x > 350 && p.x < 680 && p.y > 295 && p.y < 336) {
                // vs-Android goes to the level choice first, not straight into a game.
                _parent.gotoLevel();
            } else if (_parent.LANGUAGE == _parent.ENGLISH) {
                // The exit box only opens the dialog; it does not exit.
                if (p.x > 352 && p.x < 483 && p.y > 147 && p.y < 187) {
                    _status = 1;
                }
            } else {
                if (p.x > 354 && p.x < 515 && p.y > 149
                        && p.y < 190) {
                    _status = 1;
                }
            }
        } else {
            // The cancel box surrounds the image drawn at (500,220) and closes the dialog.
            if ((p.x > 493) && (p.x < 550) && (p.y > 220) && (p.y < 279)) {
                _status = 0;
            } else if ((p.x > 272) && (p.x < 346) && (p.y > 217)
                    && (p.y < 282)) {
                Gdx.app.exit();
            }

        }
        // Touches are reported as handled whether or not they hit a box.
        return true;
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
}
