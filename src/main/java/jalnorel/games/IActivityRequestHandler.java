/*
 * Platform hooks the game calls to toggle banner ads and to open the store listing.
 */
package jalnorel.games;

public interface IActivityRequestHandler {
	void showAds(boolean show);
	void goToMarket();
}
