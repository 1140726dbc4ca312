/*
 * Suspending PurchaseActivity extension that hands a purchase to acknowledgePurchase; a null
 * purchase throws.
 */
package app.billing

import com.android.billingclient.api.Purchase
import com.cysara.solmelia_audio_old_style.PurchaseActivity

suspend fun PurchaseActivity.acknowledge(purchase: Purchase?) {
    acknowledgePurchase(purchase!!)
}
