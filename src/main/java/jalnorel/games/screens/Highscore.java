/*
 * Draws a high-score screen on a fixed 800x480 world: a background, a title picked by the parent's
 * LANGUAGE, five solo entries re-read from the "SoloScore" preferences on every frame, and a
 * win/lose tally from "VsScore". The constructor makes this object the input processor and catches
 * the back key, so back or escape leads to the parent's gotoMenu. A touch inside the box around
 * the rate image calls goToMarket. dispose frees only the batch and font this class creates;
 * textures come from the parent's asset().
 */
package jalnorel.games.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;

import jalnorel.games.Dominoes;

public class Highscore implements Screen, InputProcessor {
    private BitmapFont _fontScore = null;
    private Dominoes _parent;
    private OrthographicCamera _camera;
    private SpriteBatch _batch;
    /**
     * These three fields are set once when the object is built, so the tally shows the stored
     * counts as they were then; a missing key reads as 0.
     */
    private Preferences pref = Gdx.app.getPreferences("VsScore");
    private int _win = pref.getInteger("WIN");
    private int _lose = pref.getInteger("LOSE");

    public Highscore(Dominoes parent) {
        _parent = parent;
        // The viewport is 800x480 world units whatever the screen size; centering it at (400,240)
        // puts the world origin at the bottom-left, which all draw and hit coordinates assume.
        _camera = new OrthographicCamera(800, 480);

        _camera.position.set(400, 240, 0);
        _batch = new SpriteBatch();
        // The projection is set only here; render never updates the camera, so the camera must
        // stay fixed after construction.
        _camera.update();
        _batch.setProjectionMatrix(_camera.combined);
        _parent.myRequestHandler.showAds(true);
        _fontScore = new BitmapFont(Gdx.files.internal("Data/fonts/score.fnt"),
                Gdx.files.internal("Data/fonts/score.png"), false);

        // Input is taken over when the screen is constructed, not in show().
        Gdx.input.setInputProcessor(this);
        // Without this the Android back key would not reach keyDown.
        Gdx.input.setCatchBackKey(true);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        _batch.begin();
        // The opaque background is drawn without blending; blending is turned back on for the
        // images drawn over it.
        _batch.disableBlending();
        _batch.draw(_parent.asset().background(2), 0, 0);
        _batch.enableBlending();


        if (_parent.LANGUAGE == _parent.ENGLISH)
            _batch.draw(_parent.asset().hScore(), 230, 420);
        else
            _batch.draw(_parent.asset().hScoreSpanish(), 230, 420);

        _batch.draw(_parent.asset().hSolo(), 150, 350);

        // Entry i uses key "i" for its float time and "i_name" for its name, for i from 1 to 5.
        Preferences pref = Gdx.app.getPreferences("SoloScore");
        for (int i = 1; i <= 5; i++) {
            float tiempo = pref.getFloat(String.valueOf(i));
            String name = pref.getString(String.valueOf(i) + "_name");
            // A missing time reads as 0, so empty slots show a dashed line.
            if (tiempo > 0) {
                // The time is cut to whole seconds, e.g. 42.9 becomes 42.
                int segundos = (int) tiempo;
                String txt = String.valueOf(i) + ". " + name;
                // Two spaces are added for each character the name is short of 16, e.g. a
                // 3-character name gets 26 spaces; names of 16 or more get none.
                for (int j = name.length(); j < 16; j++)
                    txt += "  ";
                txt = txt + segundos + " s";
                // Rows step down 18 units from y=335, so row 5 sits at 263.
                _fontScore.draw(_batch, txt, 150, 335 - (i - 1) * 18);

            } else {
                _fontScore.draw(_batch, String.valueOf(i) + ". --------------------", 150, 335 - (i - 1) * 18);
            }
        }
        _batch.draw(_parent.asset().hAndroid(), 150, 130);
        // _lose is printed beside "Android" and _win beside "Player".
        _fontScore.draw(_batch, "Android   " + _lose + " - " + _win + "   Player", 150, 120);
        _batch.draw(_parent.asset().rate(), 600, 250);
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
        _fontScore.dispose();
    }

    @Override
    public boolean keyDown(int keycode) {
        if (keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE)
            _parent.gotoMenu();
        return false;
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
        // unproject turns y-down screen pixels into world units; the box spans the rate image
        // drawn at (600,250).
        if (p.x >= 596 && p.x <= 708 && p.y >= 251 && p.y <= 310)
            _parent.myRequestHandler.goToMarket();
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

}
