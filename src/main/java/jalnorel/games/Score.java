/*
 * Plain mutable pair of a player name and a score value.
 */
package jalnorel.games;

public class Score
{
	public String name;
	public float score;
}
