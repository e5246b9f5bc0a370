package widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Button

/** The app's base for buttons declared in XML layouts. */
open class BaseButton(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : Button(context, attrs, defStyleAttr)
