package theme

import dialog.DialogStyle

/** The bank account list dialog's row sizes (pixels) in the com.loan.cashpaddie app. */
class CashPaddieSource : DialogStyle(162, 0, 21, 21, 42, 42, 42)
