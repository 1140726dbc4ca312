/*
 * Reads the isPurchased flag from the private InappBillingPreference file, where an absent key
 * counts as not premium.
 */
package premium;

import android.content.Context;

/** A premium user is one whose purchase PurchaseActivity acknowledged. */
public final class AdsController {
    public static boolean isPremium(Context context) {
        return context.getSharedPreferences("InappBillingPreference", Context.MODE_PRIVATE).getBoolean("isPurchased", false);
    }
}
