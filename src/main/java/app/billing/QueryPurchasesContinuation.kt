package app.billing

import com.cysara.solmelia_audio_old_style.PurchaseActivity

/**
 * Delegates to queryPurchases and returns nothing itself.
 */
suspend fun PurchaseActivity.queryPurchases() {
    queryPurchases()
}
