package render

import android.view.View

/** A holder whose [content] view is what gets drawn for it. */
interface DrawHost
{
    val content: View
}
