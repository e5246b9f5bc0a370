/*
 * Supplies the login activity's Compose content as a function that takes the composer and its
 * change flags.
 */
package a1;

import android.app.Activity;

import androidx.compose.runtime.Composer;

import com.albelix.v2.login.ui.LoginScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The login activity's composable content (kind 16, the only kind): the login screen. */
public final class ContentLambda implements Function2<Composer, Integer, Unit> {
    private final Activity activity;
    private final int kind;

    public ContentLambda(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // When the low two bits of changed equal 2 and the composer allows skipping, the group is
        // skipped as it stands; otherwise LoginScreen is emitted with no change flags set.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            LoginScreenKt.LoginScreen(activity, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
