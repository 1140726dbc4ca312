/*
 * Coroutine body, built as a SuspendLambda, that starts the Google Mobile Ads SDK with the held
 * context and reports completion through a new AdsInitializationListener.
 */
package app.solmelia;

import android.content.Context;

import app.billing.AdsInitializationListener;

import com.google.android.gms.ads.MobileAds;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class MobileAdsInitializer extends SuspendLambda implements Function2<Object, Object, Object> {
    private final Context activity;

    public MobileAdsInitializer(Context activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each coroutine start gets a fresh instance bound to the new continuation and keeping the
        // same context.
        return new MobileAdsInitializer(activity, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The first argument is the CoroutineScope, which the body never uses, and invokeSuspend
        // gets Unit because it ignores its resume value.
        return ((MobileAdsInitializer)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        final AdsInitializationListener initializationListener = new AdsInitializationListener();
        MobileAds.initialize((Context)this.activity, initializationListener);
        // Returning Unit rather than a suspension marker ends the coroutine at once.
        return Unit.INSTANCE;
    }
}
