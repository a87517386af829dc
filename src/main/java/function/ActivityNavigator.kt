package function

import android.content.Intent
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.Postcard

/** Opens routed activities where ARouter alone cannot, e.g. for a result delivered to a fragment. */
object ActivityNavigator {

    /** Starts the postcard's activity with its extras; the result comes to [fragment]'s onActivityResult. */
    fun navigateForResult(postcard: Postcard, fragment: Fragment, requestCode: Int) {
        LogisticsCenter.completion(postcard)
        val intent = Intent(fragment.requireContext(), postcard.destination).putExtras(postcard.extras)
        fragment.startActivityForResult(intent, requestCode)
    }
}
