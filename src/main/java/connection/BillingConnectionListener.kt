/*
 * Watches the billing client connection of a PurchaseActivity. When setup succeeds, it launches
 * the activity's reconnect in its lifecycle scope. A failed setup is logged, and a lost connection
 * is started again with this same listener.
 */
package connection

import android.util.Log

import androidx.lifecycle.lifecycleScope

import app.billing.reconnect

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.cysara.solmelia_audio_old_style.PurchaseActivity

import kotlinx.coroutines.launch

/** Once billing is set up, loads the product's details and the purchases; reconnects when lost. */
class BillingConnectionListener(val kind: Int, val activity: PurchaseActivity) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            activity.lifecycleScope.launch { activity.reconnect() }
        } else {
            Log.i("BillingConnection", "Billing unavailable: " + billingResult.debugMessage)
        }
    }

    override fun onBillingServiceDisconnected() {
        // Passing this listener again sends the next setup result back to onBillingSetupFinished;
        // when billingClient is null the safe call skips the restart.
        activity.billingClient?.startConnection(this)
    }
}
