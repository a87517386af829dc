/*
 * Opens third-party apps for a contact string: Telegram, a mail client, the phone dialer and
 * WhatsApp. Every entry point first rejects a null or empty value and only logs it. Telegram and
 * email run startActivity inside a try, and on any exception they pass the same string to
 * copyToClipboard. copyToClipboard shows its toast only after it has obtained the clipboard
 * service. Dialing and WhatsApp hand the value to StringUtils and ActivityHelper without that
 * clipboard fallback.
 */
package app.external

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri

import ui.ids.MineStrings

import com.lanvaza.vn.commonres.utils.Logger
import com.lanvaza.vn.commonres.utils.StringUtils
import com.lanvaza.vn.commonres.utils.ToastUtils

import navigation.ActivityHelper

/**
 * 外部应用启动工具类。
 * 处理 Telegram、Email、Phone、WhatsApp 等第三方应用跳转，
 * 以及剪切板复制。
 */
object ExternalAppLauncher {

    /** 通过 Telegram 打开指定用户/链接。失败时降级复制到剪切板。*/
    fun openTelegram(context: Context, telegram: String?) {
        if (telegram.isNullOrEmpty()) {
            Logger.error("[openTelegram] telegram is null or empty...")
            return
        }
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("tg://resolve?domain=$telegram"))
            // NEW_TASK lets the start succeed when context is not an Activity, such as an
            // application context, which would otherwise throw.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            Logger.error("[openTelegram] error: ${e.message}")
            copyToClipboard(context, telegram)
        }
    }

    /** 将文本复制到系统剪切板，并显示 Toast 提示。*/
    fun copyToClipboard(context: Context, content: String?) {
        if (content.isNullOrEmpty()) {
            Logger.error("[copy] content is null or empty...")
            return
        }
        // The safe cast gives null instead of throwing if the service is missing or of another
        // type. In that case nothing is copied and no toast appears.
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("Copied text", content))
            ToastUtils.showToast(context.getString(MineStrings.public_mine_copy2clipboard))
        }
    }

    /** 拨打电话。*/
    fun dialPhone(context: Context, phone: String?) {
        if (phone.isNullOrEmpty()) {
            Logger.error("[dialPhone] phone is null or empty...")
            return
        }
        StringUtils.dial(context, phone)
    }

    /** 使用邮件客户端发送邮件，失败时降级复制到剪切板。*/
    fun openEmail(context: Context, email: String?) {
        if (email.isNullOrEmpty()) {
            Logger.error("[openEmail] email is null or empty...")
            return
        }
        try {
            // The address is passed as the scheme-specific part of a mailto URI. The chooser with
            // a null title lets the user pick a mail client, and it throws into the catch if none
            // can be started.
            val uri = Uri.fromParts("mailto", email, null)
            context.startActivity(Intent.createChooser(Intent(Intent.ACTION_SENDTO, uri), null))
        } catch (e: Exception) {
            Logger.error("[openEmail] error: ${e.message}")
            copyToClipboard(context, email)
        }
    }

    /** 打开 WhatsApp 并跳转到指定号码。*/
    fun openWhatsApp(context: Context, whatsApp: String?) {
        if (whatsApp.isNullOrEmpty()) {
            Logger.error("[openWhatsApp] whatsApp is null or empty...")
            return
        }
        ActivityHelper.startWhatsApp(context, whatsApp)
    }
}
