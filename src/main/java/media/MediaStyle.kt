package media

import androidx.annotation.ColorInt

/** Look of rendered media in a chat message: drawn in the message's [textColor]. */
class MediaStyle(@ColorInt val textColor: Int)
