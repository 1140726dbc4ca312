/*
 * Takes the billing client's purchase results for a PurchaseActivity and does its work in
 * coroutines on the activity's lifecycle scope, so that work is cancelled when the activity is
 * destroyed.
 */
package purchases

import android.util.Log

import androidx.lifecycle.lifecycleScope

import app.billing.acknowledge

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.cysara.solmelia_audio_old_style.PurchaseActivity

import kotlinx.coroutines.launch

/** Acknowledges each purchase the store reports; a cancel or an error is only logged. */
class PurchaseUpdateHandler(val kind: Int, val activity: PurchaseActivity) : PurchasesUpdatedListener {
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // An OK result with a null list falls through to the last branch and is logged as a
        // failure with its debug message.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                // Each purchase gets its own coroutine, so one slow acknowledge does not hold up
                // the next.
                activity.lifecycleScope.launch { activity.acknowledge(purchase) }
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            Log.i("PurchaseUpdate", "Purchase canceled")
        } else {
            Log.w("PurchaseUpdate", "Purchase failed: " + billingResult.debugMessage)
        }
    }
}
