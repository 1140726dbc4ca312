/*
 * Both fields are static, so every screen shares one copy; they start at zero and false.
 */
package splash;

/** State of the interstitial that the home screen loads at start. */
public final class InterstitialSplashHelper {
    public static int counter;
    public static boolean loaded;
}
