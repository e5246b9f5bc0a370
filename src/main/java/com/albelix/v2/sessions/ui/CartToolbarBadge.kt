/*
 * Draws a cart icon from a caller-supplied painter with a BasketCounter showing the count, in one
 * of two layouts chosen by showBadge. When showBadge is true, a 48 dp box holds an IconButton
 * filling it, and the counter is pinned to the top-end corner, moved 4 dp left and 2 dp down.
 * Otherwise a box of iconSize dp is made clickable itself, and the counter is moved 8 dp right and
 * 9 dp up, so it hangs outside the icon's bounds. Both layouts draw the icon through BasketIcon.
 */
package com.albelix.v2.sessions.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import basket.BasketCounter

@Composable
fun CartToolbarBadgeIcon(
    count: Int,
    onClick: () -> Unit,
    cartPainter: Painter,
    modifier: Modifier = Modifier,
    iconSize: Int =24,
    showBadge : Boolean =false
) {
    // Remembered so the same source survives recomposition; only the layout without the badge uses
    // it.
    val interactionSource = remember { MutableInteractionSource() }

    if(showBadge){
        Box(modifier =  modifier.size( 48.dp), contentAlignment = Alignment.TopStart) {
            IconButton(onClick = onClick, modifier = Modifier.fillMaxSize()) {
                BasketIcon(iconSize, cartPainter)            }
            BasketCounter(count, modifier = Modifier
                .align(alignment = Alignment.TopEnd)
                 .offset(x=-4.dp, y= 2.dp),
                size = 18)
        }

    }else{
        // The caller's modifier reaches only this outer box, and the unbounded ripple lets the
        // press effect spread past the small icon area.
        Box(modifier = modifier.size(iconSize.dp).clickable(
            interactionSource = interactionSource,
            indication = ripple(bounded = false),
            onClick = onClick
        ), contentAlignment = Alignment.Center) {
            Box(modifier = Modifier.size(iconSize.dp), contentAlignment = Alignment.Center) {
                BasketIcon(iconSize, cartPainter)
                BasketCounter(count, modifier = Modifier
                    .align(alignment = Alignment.TopEnd)
                        .offset(x=8.dp, y= -9.dp), size = 18)
            }
        }
    }


}

@Composable
private fun BasketIcon(
    iconSize: Int,
    cartPainter: Painter
) {
    // Color.Unspecified turns off Icon's tint, so the painter keeps its own colours.
    Icon(
        painter = cartPainter,
        contentDescription = "Basket",
        modifier = Modifier
            .size(iconSize.dp)
            .graphicsLayer {
            },
        tint = Color.Unspecified,
    )
}
