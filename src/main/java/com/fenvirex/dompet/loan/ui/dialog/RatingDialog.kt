package com.fenvirex.dompet.loan.ui.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.RatingBar
import app.analytics.EventManager
import app.config.StyleRes
import app.databinding.RatingDialogBinding
import com.lanvaza.vn.commonres.AppConstants
import com.lanvaza.vn.commonres.utils.Logger
import com.lanvaza.vn.commonres.utils.PreferenceHelper
import com.lorririx.framworklib.base.BaseDialog

class RatingDialog(context: Context) : BaseDialog(context, StyleRes.dialog_common_style),
    View.OnClickListener {
    private var rating = 0f
    private lateinit var binding: RatingDialogBinding
    /**
     * Opens the app's Play Store listing.
     */
    private fun openStoreListing() {
        val uri: Uri = Uri.parse("https://play.google.com/store/apps/details?id=${AppConstants.packageName}")
        val goToMarket = Intent()
        goToMarket.action = Intent.ACTION_VIEW
        goToMarket.data = uri
        // startActivity throws when no app can handle the link; the error is printed and the
        // dialog still closes.
        try {
            context.startActivity(goToMarket)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onClick(v: View?) {
        if (v?.id == binding.icon.id){
            EventManager.trackEvent("Rating__close")
            dismiss()
        }else if (v?.id== binding.titleText.id){
            // Four stars or more sends the user to the store listing; lower ratings are only
            // logged. Both paths close the dialog.
            if (rating >= 4) {
                openStoreListing()
                EventManager.trackEvent("Rating__well_click")
            }
            else EventManager.trackEvent("Rating__bad_click")
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RatingDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventManager.trackEvent("Rating_page")
        setCancelable(false)
        binding.icon.setOnClickListener(this)
        binding.titleText.setOnClickListener(this)
        // Submit stays disabled until the user moves the stars, so every submit follows a user-set
        // rating.
        binding.titleText.isEnabled=false
        binding.ratingBar.onRatingBarChangeListener=RatingBar.OnRatingBarChangeListener { ratingBar, starRate, fromUser ->
            Logger.info("rating $starRate  fromUser $fromUser")
            // Programmatic changes are ignored, so rating only ever holds what the user chose.
            if(fromUser) {
                rating = starRate
                binding.titleText.isEnabled=true
            }
        }
    }
fun markRatingShown() {
    PreferenceHelper("Preference_not_clear").putBoolean2("KEY_RATING_DIALOG", true)
}
    /**
     * The flag is written on every show, after super.show(), and isRatingShown reads it back from
     * the same file and key.
     */
    override fun show() {
        super.show()
        markRatingShown()
    }

    companion object {
        fun isRatingShown(): Boolean {
            return PreferenceHelper("Preference_not_clear").getBoolean("KEY_RATING_DIALOG", false)
        }
    }

}
