package theme

import dialog.DialogStyle

/** The bank account list dialog's row sizes (pixels) in the com.nigeria.frimoni app. */
class FrimoniSource : DialogStyle(150, 0, 15, 15, 48, 48, 36)
