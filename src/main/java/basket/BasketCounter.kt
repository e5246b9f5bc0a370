/*
 * Draws the basket count as a circular badge whose text scales with the badge.
 */
package basket

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The number of items in the basket in a red bubble; nothing when the basket is empty. */
@Composable
fun BasketCounter(count: Int, modifier: Modifier = Modifier, size: Int) {
    // A count of zero or below draws nothing at all.
    if (count <= 0) return
    Box(modifier.size(size.dp).background(Color(0xFFC62828), CircleShape), contentAlignment = Alignment.Center) {
        // The font is half the diameter with integer division, so a size of 15 gives 7sp.
        Text(count.toString(), color = Color.White, fontSize = (size / 2).sp)
    }
}
