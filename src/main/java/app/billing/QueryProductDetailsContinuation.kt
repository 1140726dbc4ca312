/*
 * Turns the billing client's callback-based queryProductDetailsAsync into a suspending call by
 * building the params and waiting on a CompletableDeferred that the callback completes with the
 * billing result and product details list.
 */
package app.billing

import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.cysara.solmelia_audio_old_style.PurchaseActivity
import kotlinx.coroutines.CompletableDeferred

// Returns null when there is no billing client to query with.
suspend fun PurchaseActivity.queryProductDetails(productRequest: QueryProductDetailsParams.Builder): ProductDetailsResult? {
    val client = billingClient ?: return null
    val params = productRequest.build()
    val deferred = CompletableDeferred<ProductDetailsResult>()
    client.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
        deferred.complete(ProductDetailsResult(billingResult, productDetailsList))
    }
    // Suspends until the client calls back; with no callback this call never resumes, so the
    // caller must be in a coroutine it can cancel.
    return deferred.await()
}
