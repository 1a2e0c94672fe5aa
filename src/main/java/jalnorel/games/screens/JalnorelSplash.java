/*
 * Shows a splash image until a set time has passed, then switches to the menu. render adds each
 * frame's delta to _past; once it exceeds _duration it calls the parent's gotoMenu and disposes
 * its own batch. The camera is sized to the parent's w() and h() and centered, so the image drawn
 * at (0,0) starts at the bottom-left corner.
 */
package jalnorel.games.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import jalnorel.games.Dominoes;

public class JalnorelSplash implements Screen {

    private float _duration, _past;

    public float duration() {
        return _duration;
    }

    public float past() {
        return _past;
    }

    public void duration(float v) {
        _duration = v;
    }

    public void past(float v) {
        _past = v;
    }

    private Dominoes _parent;

    public Dominoes parent() {
        return _parent;
    }

    private void parent(Dominoes game) {
        _parent = game;
    }

    SpriteBatch _batch;

    public SpriteBatch batch() {
        return _batch;
    }

    private void batch(SpriteBatch b) {
        _batch = b;
    }

    OrthographicCamera _camera;

    public OrthographicCamera camera() {
        return _camera;
    }

    private void camera(OrthographicCamera c) {
        _camera = c;
    }

    public JalnorelSplash(Dominoes game, float duration) {
        parent(game);
        batch(new SpriteBatch());
        camera(new OrthographicCamera(parent().w(), parent().h()));
        // Centering makes world (0,0) the bottom-left of the view.
        camera().position.set(parent().w() / 2, parent().h() / 2, 0);
        duration(duration);
    }

    @Override
    public void render(float delta) {
        GL20 gl = Gdx.gl;
        gl.glClearColor(0, 0, 0, 1);
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // The camera is updated and its projection applied on every frame before drawing.
        camera().update();
        batch().setProjectionMatrix(camera().combined);
        batch().begin();
        batch().draw(parent().asset().Splash(), 0, 0);
        batch().end();

        // Let the user hurry the transition
        if (Gdx.input.justTouched() && duration() - past() > 1)
            duration(past() + 1);

        // Time advances after the touch check. With duration 5, a touch at past 2 sets duration to
        // 3, leaving one second. Touches only act while more than one second remains, so they
        // never lengthen the wait.
        past(past() + delta);

        // The test is strict, e.g. duration 3 at 60 fps switches on about the 181st frame.
        if (past() > duration()) {
            parent().gotoMenu();
            // The batch is released right after the menu takes over.
            dispose();
        }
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
        batch().dispose();
    }

}
