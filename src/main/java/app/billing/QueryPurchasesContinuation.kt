package app.billing

import com.cysara.solmelia_audio_old_style.PurchaseActivity

/**
 * Delegates to loadPurchases and returns nothing itself.
 */
suspend fun PurchaseActivity.queryPurchases() {
    loadPurchases()
}
