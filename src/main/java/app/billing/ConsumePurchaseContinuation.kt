/*
 * Turns the billing client's callback-based consumeAsync into a suspending call: it builds the
 * params, waits on a CompletableDeferred that the callback completes, and returns a ConsumeResult
 * pairing the billing result with the purchase token.
 */
package app.billing

import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResult
import com.cysara.solmelia_audio_old_style.PurchaseActivity
import kotlinx.coroutines.CompletableDeferred

// Returns null when there is no billing client to consume with.
suspend fun PurchaseActivity.consumePurchase(purchaseData: ConsumeParams.Builder): ConsumeResult? {
    val client = billingClient ?: return null
    val params = purchaseData.build()
    val deferred = CompletableDeferred<ConsumeResult>()
    client.consumeAsync(params) { billingResult, purchaseToken ->
        deferred.complete(ConsumeResult(billingResult, purchaseToken))
    }
    // Suspends until the callback fires; if it never fires, this never returns.
    return deferred.await()
}
