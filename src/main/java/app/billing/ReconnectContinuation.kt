/*
 * Suspending extension whose reconnect step only calls the activity's no-argument
 * queryProductDetails.
 */
package app.billing

import com.cysara.solmelia_audio_old_style.PurchaseActivity

suspend fun PurchaseActivity.reconnect() {
    queryProductDetails()
}
