/*
 * Passes the name typed into a libGDX text input dialog, together with the position and score
 * fixed at construction, to Solo.saveScore; cancelling saves nothing.
 */
package jalnorel.games;

import com.badlogic.gdx.Input;

import jalnorel.games.screens.Solo;

public class TextFieldName implements Input.TextInputListener
{
	private Solo _parent;
	private int _pos;
	private float _score;
	public TextFieldName(Solo parent, int pos, float score)
	{
		_parent = parent;
		_pos = pos;
		_score = score;
	}
	
	@Override
	public void input(String text) {
		_parent.saveScore(text, _pos, _score);
	}

	@Override
	public void canceled() {
	
	}
}
