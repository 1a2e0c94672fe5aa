/*
 * Lets the player pick an easy or medium game against Android. render draws background(1) and two
 * option images, choosing the English or the other image set by the parent's LANGUAGE. touchDown
 * turns the world point into gotoVSAndroid with LEVEL.EASY or LEVEL.MEDIUM. The hit boxes also
 * depend on LANGUAGE, because the two image sets differ in width and placement. Back or escape
 * returns through gotoMenu. The constructor makes this object the input processor, so input goes
 * here from construction on.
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

public class LevelChoice implements Screen, InputProcessor {

    private Dominoes _parent;

    private OrthographicCamera _camera;
    private SpriteBatch _batch;

    public LevelChoice(Dominoes parent) {
        _parent = parent;
        // Fixed 800x480 world centered at (400,240); draw positions and hit boxes below are in
        // these units.
        _camera = new OrthographicCamera(800, 480);

        _camera.position.set(400, 240, 0);
        _batch = new SpriteBatch();
        _camera.update();
        _batch.setProjectionMatrix(_camera.combined);
        // Ads are requested as shown while this screen is up.
        _parent.myRequestHandler.showAds(true);
        Gdx.input.setInputProcessor(this);
        Gdx.input.setCatchBackKey(true);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        _batch.begin();
        _batch.disableBlending();
        _batch.draw(_parent.asset().background(1), 0, 0);
        _batch.enableBlending();

        if (_parent.LANGUAGE == _parent.ENGLISH)
            _batch.draw(_parent.asset().easy(), 320, 350);
        else
            _batch.draw(_parent.asset().facil(), 320, 350);

        if (_parent.LANGUAGE == _parent.ENGLISH)
            _batch.draw(_parent.asset().medium(), 280, 230);
        else
            _batch.draw(_parent.asset().medio(), 305, 230);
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
        // Only the batch is owned here; images come from the parent's asset().
        _batch.dispose();
    }

    @Override
    public boolean keyDown(int keyCode) {
        if (keyCode == Keys.BACK || keyCode == Keys.ESCAPE) {
            _parent.gotoMenu();
        }

        // Every key is reported as handled, not just back and escape.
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
        // Logs each touch's world coordinates under the tag "HS".
        Gdx.app.log("HS", "(" + p.x + "," + p.y + ")");
        if (_parent.LANGUAGE == _parent.ENGLISH) {
            // The English easy box spans x 312–500 and y 346–402, around the image drawn at
            // (320,350).
            if (p.x > 312 && p.x < 500 && p.y > 346 && p.y < 402) {
                _parent.gotoVSAndroid(VsAndroid.LEVEL.EASY);
            } else if (p.x > 270 && p.x < 557 && p.y > 226 && p.y < 283) {
                _parent.gotoVSAndroid(VsAndroid.LEVEL.MEDIUM);
            }
        } else {
            // The other-language boxes are a bit wider to fit their images.
            if (p.x > 311 && p.x < 525 && p.y > 343 && p.y < 405) {
                _parent.gotoVSAndroid(VsAndroid.LEVEL.EASY);
            } else if (p.x > 300 && p.x < 529 && p.y > 227 && p.y < 286) {
                _parent.gotoVSAndroid(VsAndroid.LEVEL.MEDIUM);
            }
        }


        // Touches outside both boxes are also reported as handled.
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
