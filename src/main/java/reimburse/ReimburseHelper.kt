package reimburse

import android.app.Activity
import android.content.Intent
import com.valdavo.gallery.library.MultiImageSelectorActivity

/**
 * Starts a reimbursement from the desktop "+" menu: the invoice pictures are picked first
 * (several at once); the caller's onActivityResult gets them under "select_result" with the given
 * request code and opens the reimbursement form with them.
 */
class ReimburseHelper private constructor() {

    fun startSelect(activity: Activity, requestCode: Int) {
        activity.startActivityForResult(
            Intent(activity, MultiImageSelectorActivity::class.java).putExtra("select_count_mode", 1),
            requestCode
        )
    }

    companion object {
        private val helper = ReimburseHelper()

        @JvmStatic
        fun getInstance(): ReimburseHelper = helper
    }
}
