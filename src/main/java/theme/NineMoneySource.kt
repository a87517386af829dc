package theme

import dialog.DialogStyle

/** The bank account list dialog's row sizes (pixels) in the com.nigeria.ninemoney app. */
class NineMoneySource : DialogStyle(156, 0, 18, 18, 54, 54, 30)
