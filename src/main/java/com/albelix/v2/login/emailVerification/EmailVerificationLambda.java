/*
 * Draws one of several top-bar variants as a composable body chosen by a fixed kind, each using
 * the stored color and callback. Kinds 0, 1 and any kind not otherwise listed draw the
 * verification top bar. Kind 2 draws a navigation bar titled with the my-bookings string. Kinds 3
 * to 6 each draw a TopAppBar whose title comes from one of the Nps singleton holders. Every kind
 * first runs the same gate on the change flags and, when it fails, calls U instead of drawing.
 */
package com.albelix.v2.login.emailVerification;

import an.a_2;
import an.e;

import androidx.compose.foundation.layout.f_2;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.g0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import com.albelix.mfClass.spotbooking.SpotBookingButtonLambda;
import com.albelix.uofgsport.R;
import com.albelix.v2.login.ui.VerificationTopAppBarKt;
import com.albelix.v2.nps.NpsComposableSingletons;
import com.albelix.v2.nps.NpsSecondaryComposableSingletons;
import com.albelix.v2.nps.NpsTertiaryComposableSingletons;

import java.util.List;

import kotlin.collections.CollectionsKt;

import mm.v0_2;

import r1.i_2;

import yh.NavigationBarComponents;
import yh.NavigationBarItem;

import z0.o_2;

/**
 * Kind, callback and color are set once in a constructor and read on each invoke, so one instance
 * always draws the same variant.
 */
public final class EmailVerificationLambda implements e {
    public final int kind;
    public final a_2 callback;
    /**
     * Color as a packed long; kind 2 boxes it into a Color object, and the other kinds pass the
     * long straight through.
     */
    public final long color;

    /**
     * The two-argument form always selects kind 2, the navigation bar variant.
     */
    public EmailVerificationLambda(long color, a_2 callback) {
        this.kind = 2;
        this.callback = callback;
        this.color = color;
    }

    /**
     * The caller supplies the kind; values outside 0 to 6 fall to the default branch, which
     * matches kinds 0 and 1.
     */
    public EmailVerificationLambda(long j, a_2 composeFunction0, int i) {
        this.kind = i;
        this.color = j;
        this.callback = composeFunction0;
    }

    /**
     * obj must be a ComposerImpl and obj2 a boxed Integer, or the casts throw ClassCastException;
     * every branch returns v0_2.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // The gate receives intValue & 1 and whether the low two bits differ from 2. For
                // example, flags 2 give (0, false) and flags 3 give (1, true).
                if (composerImpl.S(intValue & 1, (intValue & 3) != 2)) {
                    VerificationTopAppBarKt.VerificationTopAppBar_Iv8Zu3U(this.color, this.callback, composerImpl, 0);
                } else {
                    // On a failed gate U is called and no bar composable is invoked.
                    composerImpl.U();
                }
                return v0_2.INSTANCE;
            }
            // Identical to kind 0.
            case 1: {
                Composer composer2 = (Composer) obj;
                int intValue1 = ((Integer) obj2).intValue();
                ComposerImpl composerImpl3 = (ComposerImpl) composer2;
                if (composerImpl3.S(intValue1 & 1, (intValue1 & 3) != 2)) {
                    VerificationTopAppBarKt.VerificationTopAppBar_Iv8Zu3U(this.color, this.callback, composerImpl3, 0);
                } else {
                    composerImpl3.U();
                }
                return v0_2.INSTANCE;
            }
            case 2: {
                Composer composer3 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                ComposerImpl composerImpl5 = (ComposerImpl) composer3;
                if (composerImpl5.S(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // The title is the my-bookings string resource, looked up through this
                    // composer.
                    String stringResource = i_2.stringResource(R.string.v2_my_bookings_title, composerImpl5, 6);
                    Modifier a = androidx.compose.foundation.layout.e.a(f_2.d(Modifier.Companion, 0.0f, 10, 0.0f, 0.0f, 13), -6, 0.0f, 2);
                    // An empty item list, so the bar is built with no navigation items.
                    List<NavigationBarItem> emptyList = CollectionsKt.emptyList();
                    a_2 composeFunction0 = this.callback;
                    // The callback goes in as the second argument and the color is boxed into
                    // Color; the remaining values are passed as given.
                    NavigationBarComponents.MFANavigationBar_cE_mTA8(stringResource, composeFunction0, a, false, false, new Color(this.color), emptyList, 0, composerImpl5, 1572864, 152);
                } else {
                    composerImpl5.U();
                }
                return v0_2.INSTANCE;
            }
            case 3: {
                Composer composer4 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                ComposerImpl composerImpl7 = (ComposerImpl) composer4;
                if (composerImpl7.S(intValue3 & 1, (intValue3 & 3) != 2)) {
                    // The colors are built with this.color as the first argument and Color.i as
                    // the third; the zeros and the trailing 384 and 58 go through unchanged.
                    TopAppBarColors topAppBarColors_5tl4gsc = TopAppBarDefaults.INSTANCE.topAppBarColors_5tl4gsc(this.color, 0L, Color.i, 0L, 0L, 0L, composerImpl7, 384, 58);
                    // The title slot takes a prebuilt lambda from NpsComposableSingletons. The
                    // third argument is a remembered composable lambda that wraps the callback in
                    // a SpotBookingButtonLambda whose kind matches this branch, here 3.
                    g0_2.TopAppBar_GHTll3U(NpsComposableSingletons.INSTANCE.getLambda$_1852650916$app_release(), null, o_2.rememberComposableLambda(-1343872102, true, new SpotBookingButtonLambda(this.callback, 3, (byte) 0), composerImpl7, 54), null, 0.0f, null, topAppBarColors_5tl4gsc, null, composerImpl7, 390, 186);
                } else {
                    composerImpl7.U();
                }
                return v0_2.INSTANCE;
            }
            case 4: {
                Composer composer5 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                ComposerImpl composerImpl9 = (ComposerImpl) composer5;
                if (composerImpl9.S(intValue4 & 1, (intValue4 & 3) != 2)) {
                    TopAppBarColors topAppBarColors_5tl4gsc3 = TopAppBarDefaults.INSTANCE.topAppBarColors_5tl4gsc(this.color, 0L, Color.i, 0L, 0L, 0L, composerImpl9, 384, 58);
                    // Same layout as kind 3, with a different title lambda and a
                    // SpotBookingButtonLambda of kind 4.
                    g0_2.TopAppBar_GHTll3U(NpsComposableSingletons.INSTANCE.getLambda$_2069516423$app_release(), null, o_2.rememberComposableLambda(-165852745, true, new SpotBookingButtonLambda(this.callback, 4, (byte) 0), composerImpl9, 54), null, 0.0f, null, topAppBarColors_5tl4gsc3, null, composerImpl9, 390, 186);
                } else {
                    composerImpl9.U();
                }
                return v0_2.INSTANCE;
            }
            case 5: {
                Composer composer6 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                ComposerImpl composerImpl11 = (ComposerImpl) composer6;
                if (composerImpl11.S(intValue5 & 1, (intValue5 & 3) != 2)) {
                    TopAppBarColors topAppBarColors_5tl4gsc5 = TopAppBarDefaults.INSTANCE.topAppBarColors_5tl4gsc(this.color, 0L, Color.i, 0L, 0L, 0L, composerImpl11, 384, 58);
                    // The title lambda comes from NpsSecondaryComposableSingletons, and the
                    // wrapper kind is 5.
                    g0_2.TopAppBar_GHTll3U(NpsSecondaryComposableSingletons.INSTANCE.getLambda$_937136728$app_release(), null, o_2.rememberComposableLambda(466732458, true, new SpotBookingButtonLambda(this.callback, 5, (byte) 0), composerImpl11, 54), null, 0.0f, null, topAppBarColors_5tl4gsc5, null, composerImpl11, 390, 186);
                } else {
                    composerImpl11.U();
                }
                return v0_2.INSTANCE;
            }
            case 6: {
                Composer composer7 = (Composer) obj;
                int intValue6 = ((Integer) obj2).intValue();
                ComposerImpl composerImpl12 = (ComposerImpl) composer7;
                if (composerImpl12.S(intValue6 & 1, (intValue6 & 3) != 2)) {
                    TopAppBarColors topAppBarColors_5tl4gsc6 = TopAppBarDefaults.INSTANCE.topAppBarColors_5tl4gsc(this.color, 0L, Color.i, 0L, 0L, 0L, composerImpl12, 384, 58);
                    // The title lambda comes from NpsTertiaryComposableSingletons, and the wrapper
                    // kind is 6.
                    g0_2.TopAppBar_GHTll3U(NpsTertiaryComposableSingletons.INSTANCE.getLambda$1924687346$app_release(), null, o_2.rememberComposableLambda(-771130892, true, new SpotBookingButtonLambda(this.callback, 6, (byte) 0), composerImpl12, 54), null, 0.0f, null, topAppBarColors_5tl4gsc6, null, composerImpl12, 390, 186);
                } else {
                    composerImpl12.U();
                }
                return v0_2.INSTANCE;
            }
            // Any kind not listed above, including negatives, draws the verification top bar like
            // kinds 0 and 1.
            default: {
                Composer composer8 = (Composer) obj;
                int intValue7 = ((Integer) obj2).intValue();
                ComposerImpl composerImpl13 = (ComposerImpl) composer8;
                if (composerImpl13.S(intValue7 & 1, (intValue7 & 3) != 2)) {
                    VerificationTopAppBarKt.VerificationTopAppBar_Iv8Zu3U(this.color, this.callback, composerImpl13, 0);
                } else {
                    composerImpl13.U();
                }
                return v0_2.INSTANCE;
            }
        }
    }
}
