/*
 * Robolectric tests for PurchaseActivity, opened from home row 12 as a user would open it. Under
 * the test runtime the billing client returns no product and no OK results, so the price stays
 * empty and purchasing starts nothing. A purchase fed straight to the purchases-updated listener
 * is acknowledged asynchronously, shown as premium, and stored under isPurchased in
 * InappBillingPreference, which a fresh home screen then reads. The Kotlin suspend billing helpers
 * are called from Java through call(), both with the activity's client and after it is set to
 * null.
 */
package com.cysara.solmelia_audio_old_style;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.billing.ConsumePurchaseContinuationKt;
import app.billing.QueryProductDetailsContinuationKt;
import app.billing.ReconnectContinuationKt;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResult;
import com.android.billingclient.api.ProductDetailsResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    /** Opens Purchase from the home list, as a user would. */
    private PurchaseActivity openPurchase() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = home.getWindow().getDecorView();
        // Laid out so that the holder for position 12 exists before it is clicked.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 4000);
        RecyclerView list = home.findViewById(R.id.home_list);
        list.findViewHolderForAdapterPosition(12).itemView.findViewById(R.id.btn_listen).performClick();
        return Robolectric.buildActivity(PurchaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    private static String text(PurchaseActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void newUserSeesTheOfferAndStaysUnpaid() {
        PurchaseActivity activity = openPurchase();
        // Lets startup work posted by the activity finish before the texts are read.
        ShadowLooper.idleMainLooper();
        assertEquals("Upgrade to premium", text(activity, R.id.statusView));
        // The price is empty because no product details came back.
        assertEquals("", text(activity, R.id.priceView));
        activity.findViewById(R.id.purchase_button).performClick();
        // The click starts no activity and leaves the status text unchanged.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Upgrade to premium", text(activity, R.id.statusView));
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anAcknowledgedPurchaseMakesTheUserPremium() throws Exception {
        PurchaseActivity activity = openPurchase();
        // An unacknowledged remove_ads purchase built from JSON, so the acknowledgement path runs.
        Purchase purchase = new Purchase("{\"productId\":\"remove_ads\",\"purchaseState\":0,\"purchaseToken\":\"token\",\"acknowledged\":false}", "signature");
        // Calls the listener directly with an OK result, as the billing library would.
        activity.getPurchasesUpdatedListener().onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), List.of(purchase));
        // The status changes asynchronously. The loop polls up to 100 times at 20 ms, about two
        // seconds, idling the looper each time, and stops early once premium shows.
        for (int i = 0; i < 100 && !"YOU ARE PREMIUM".equals(text(activity, R.id.statusView)); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("YOU ARE PREMIUM", text(activity, R.id.statusView));
        assertTrue(activity.getSharedPreferences("InappBillingPreference", 0).getBoolean("isPurchased", false));

        // The static ad is reset so that the null check below reflects only the new home screen.
        // With premium stored, that screen lists 12 entries and loads no interstitial.
        AdManager.interstitialAd = null;
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(12, ((RecyclerView) home.findViewById(R.id.home_list)).getAdapter().getItemCount());
        assertNull(AdManager.interstitialAd);
    }

    /**
     * Runs a suspend call to completion on the calling thread. The lambda receives the
     * continuation c and passes it as the last argument of the compiled Kotlin function.
     */
    private static <T> T call(Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super T>, Object> block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    @Test
    public void billingCallsAnswerFromTheActivitysClient() throws Exception {
        PurchaseActivity activity = openPurchase();
        ConsumeParams.Builder consume = ConsumeParams.newBuilder().setPurchaseToken("token");
        QueryProductDetailsParams.Builder query = QueryProductDetailsParams.newBuilder().setProductList(List.of(
                QueryProductDetailsParams.Product.newBuilder().setProductId("remove_ads").setProductType(BillingClient.ProductType.INAPP).build()));
        ConsumeResult consumed = call((scope, c) -> ConsumePurchaseContinuationKt.consumePurchase(activity, consume, c));
        // With no product details, consuming gives a non-OK result rather than throwing.
        assertNotEquals(BillingClient.BillingResponseCode.OK, consumed.getBillingResult().getResponseCode());
        ProductDetailsResult details = call((scope, c) -> QueryProductDetailsContinuationKt.queryProductDetails(activity, query, c));
        assertNotEquals(BillingClient.BillingResponseCode.OK, details.getBillingResult().getResponseCode());
        // Reconnecting completes, but the price still shows nothing.
        call((scope, c) -> ReconnectContinuationKt.reconnect(activity, c));
        assertEquals("", text(activity, R.id.priceView));

        // With a null client the helpers return null rather than a result object.
        activity.setBillingClient(null);
        assertNull(call((scope, c) -> ConsumePurchaseContinuationKt.consumePurchase(activity, consume, c)));
        assertNull(call((scope, c) -> QueryProductDetailsContinuationKt.queryProductDetails(activity, query, c)));
    }
}
