/*
 * Sells the one-time in-app product "remove_ads" through Google Play Billing and shows whether the
 * user is already premium. onCreate wires the views, shows the premium state if AdsController
 * reports it, and builds a BillingClient that accepts pending one-time purchases. It then starts
 * the client's connection with a listener given this activity. queryProductDetails loads the
 * product and its price and then queries purchases, and onResume re-queries purchases each time
 * the screen returns. launchBillingFlow works only once productDetails is loaded.
 * acknowledgePurchase confirms completed purchases, switches the UI to the premium state and
 * stores an isPurchased flag.
 */
package com.cysara.solmelia_audio_old_style

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.ViewGroupCompat
import androidx.lifecycle.lifecycleScope

import callbacks.BackPressCallback

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView

import connection.BillingConnectionListener

import app.firebase.ComponentFactory

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import premium.AdsController

import purchases.PurchaseUpdateHandler

class PurchaseActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * The client stays null until onCreate builds it, and every billing call uses ?. so it does
     * nothing while the client is null.
     */
    var billingClient: BillingClient? = null
    /**
     * Stays null until a details query returns at least one product, and launchBillingFlow returns
     * early while it is null.
     */
    var productDetails: ProductDetails? = null

    var purchaseButton: Button? = null
    var priceView: TextView? = null
    var premiumMessageView: TextView? = null
    var statusView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_purchase)
        val toolbar = findViewById<MaterialToolbar>(R.id.materialToolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true) // Add Up button

        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.title = "Purchase Premium"
        val rootView = findViewById<View>(R.id.purchase_root)
        ViewGroupCompat.installCompatInsetsDispatch(rootView)

        ViewCompat.setOnApplyWindowInsetsListener(rootView, ComponentFactory(24))

        purchaseButton = findViewById(R.id.purchase_button)
        purchaseButton?.setOnClickListener {
            launchBillingFlow()
        }
        premiumMessageView = findViewById(R.id.premiumMessage)
        priceView = findViewById(R.id.priceView)
        statusView = findViewById(R.id.statusView)

        // The premium state is shown from local data before billing connects, so a premium user
        // never sees the upgrade prompt.
        if (AdsController.isPremium(this)) {
            showPremiumState()
        } else {
            statusView?.text = "Upgrade to premium"
        }

        val removeAdsCard = findViewById<MaterialCardView>(R.id.remove_ads_card)
        removeAdsCard.setOnClickListener {
            launchBillingFlow()
        }

        // purchasesUpdatedListener is a property initialised during construction, so it is already
        // non-null when onCreate hands it to the builder.
        billingClient = BillingClient.newBuilder(this)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
            )
            .build()
        billingClient?.startConnection(BillingConnectionListener(7, this))

        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 9))
    }

    suspend fun queryProductDetails() {
        val productList = ArrayList<QueryProductDetailsParams.Product>()
        productList.add(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId("remove_ads")
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        )
        val params = QueryProductDetailsParams.newBuilder().setProductList(productList)
        // The query runs on the IO dispatcher, and the result is null when billingClient is null.
        val productDetailsResult = withContext(Dispatchers.IO) {
            billingClient?.queryProductDetails(params.build())
        }
        // Only one product ID is requested, so the first entry is the remove_ads product.
        if (productDetailsResult?.productDetailsList?.size!! > 0) {
            productDetails = productDetailsResult?.productDetailsList?.get(0)
        }
        // formattedPrice is already localised, so a price of "$1.99" is shown as "$1.99 Only".
        val price = productDetails?.oneTimePurchaseOfferDetails?.formattedPrice
        if (price != null) {
            priceView?.text = price + " Only"
        }
        queryPurchases()
    }

    suspend fun queryPurchases() {
        billingClient?.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        )
    }

    override fun onResume() {
        super.onResume()
        // lifecycleScope cancels this query if the activity is destroyed before it finishes.
        lifecycleScope.launch {
            queryPurchases()
        }
    }

    val purchasesUpdatedListener: PurchaseUpdateHandler =
        PurchaseUpdateHandler(13, this)

    /**
     * This hides the price and the button. The remove-ads card stays clickable, but
     * launchBillingFlow returns at once for premium users.
     */
    fun showPremiumState() {
        statusView?.text = "YOU ARE PREMIUM"
        priceView?.visibility = View.GONE
        purchaseButton?.visibility = View.GONE
        premiumMessageView?.text = "You are a premium member!"
        supportActionBar?.title = "Premium Member"
    }

    suspend fun acknowledgePurchase(purchase: Purchase) {
        // Pending purchases are neither acknowledged nor treated as premium until their payment
        // completes.
        if (purchase.purchaseState == Purchase.PurchaseState.PENDING) return

        // An already acknowledged purchase skips the network call but still reaches the lines
        // below, so restoring a purchase reapplies the premium UI and the stored flag.
        if (!purchase.isAcknowledged) {
            val params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
            val res = withContext(Dispatchers.IO) {
                billingClient?.acknowledgePurchase(params.build())
            }
            Log.d("===", "====acknowledgePurchase >>" + res)
        }
        showPremiumState()
        // commit writes the flag synchronously, so it is on disk before this function returns.
        val sharedPreferences = getSharedPreferences("InappBillingPreference", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putBoolean("isPurchased", true)
        editor.commit()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    fun launchBillingFlow() {
        // Returning early for premium users stops a second purchase of the same one-time product.
        if (AdsController.isPremium(this)) {
            return
        }

        // Product details are not loaded yet (e.g. offline), so there is nothing to buy.
        val productDetailsParams = productDetails?.let {
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(it)
                .build()
        } ?: return
        val productDetailsParamsList = listOf(productDetailsParams)
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()
        // The outcome of the flow is delivered to purchasesUpdatedListener, not returned here.
        billingClient?.launchBillingFlow(this, billingFlowParams)
    }
}
