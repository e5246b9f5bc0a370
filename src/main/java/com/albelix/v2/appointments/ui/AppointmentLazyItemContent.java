package com.albelix.v2.appointments.ui;

import androidx.compose.foundation.text.x0_2;

import java.util.ArrayList;

import mm.v0_2;

/**
 * Renders one row of a lazy list of appointment slots. For the given position it looks up the
 * item, takes its display name and draws an AppointmentSlotRow with the three stored colours. The
 * callback handed to the row is built from onAction and the item and kept in the composer's
 * remembered value, so it is rebuilt only when either of them changes.
 */
public final class AppointmentLazyItemContent implements an.g_2 {
    public final ArrayList items;
    public final long primaryColor;
    public final long secondaryColor;
    public final long tertiaryColor;
    public final an.c_2 onAction;

    public AppointmentLazyItemContent(ArrayList items, long primaryColor, long secondaryColor, long tertiaryColor, an.c_2 onAction) {
        this.items = items;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.tertiaryColor = tertiaryColor;
        this.onAction = onAction;
    }

    @Override
    public final Object f(Object itemScope, Object index, Object composerArg, Object changedArg) {
        androidx.compose.foundation.lazy.l_2 lazyItemScope = (androidx.compose.foundation.lazy.l_2) itemScope;
        int position = ((Number) index).intValue();
        androidx.compose.runtime.v_2 composer = (androidx.compose.runtime.v_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Compose change flags: bits for the item scope and for the index
        int dirty;
        // When the caller has not already set bit 2 or 4, one is filled in from whether the scope
        // changed: 4 if it changed, 2 if not. Bits 16 and 32 do the same for the position below.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(lazyItemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= ((androidx.compose.runtime.x_2) composer).f(position) ? 32 : 16;
        }
        // The body is skipped only when bits 2, 16 and 128 are set and bit 1 is clear. Example:
        // changed = 128 with scope and position unchanged gives dirty = 128|2|16 = 146, so the
        // else branch calls U(). changed = 0 gives 18, which still composes.
        boolean shouldCompose = (dirty & 147) != 146;
        int forceFlag = dirty & 1;
        androidx.compose.runtime.x_2 composerImpl = (androidx.compose.runtime.x_2) composer;
        if (composerImpl.S(forceFlag, shouldCompose)) {
            int runtimeFlag = androidx.compose.runtime.a0_2.a;
            // position must lie within items, otherwise ArrayList.get throws
            // IndexOutOfBoundsException.
            kj.m_2 item = (kj.m_2) this.items.get(position);
            composerImpl.a0(1191103592);
            String displayName = item.getDisplayName();
            an.c_2 onAction = this.onAction;
            boolean invalid = composerImpl.changed(onAction) | composerImpl.changed(item);
            Object rememberedValue = composerImpl.rememberedValue();
            // The callback is recreated when onAction or item differs from the last composition,
            // or when no value has been stored yet. Otherwise the stored one is reused.
            if (invalid || rememberedValue == androidx.compose.runtime.v_2.Companion.getEmpty()) {
                rememberedValue = new x0_2(2, onAction, item);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            AppointmentSlotRows.AppointmentSlotRow(displayName, this.primaryColor, this.secondaryColor, this.tertiaryColor, (an.a_2) rememberedValue, composerImpl, 0);
            composerImpl.t(false);
        } else {
            composerImpl.U();
        }
        return v0_2.INSTANCE;
    }
}
