package jalnorel.games.lastdomino;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
