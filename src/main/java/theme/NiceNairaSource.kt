package theme

import dialog.DialogStyle

/** The bank account list dialog's row sizes (pixels) in the com.credit.nicenaira app. */
class NiceNairaSource : DialogStyle(144, 0, 12, 12, 60, 60, 24)
