/*
 * Looks up the login screen's views by id, each property being an Activity extension that calls
 * findViewById on every read, so a layout holding these ids must already be set on the activity.
 */
package kotlinx.android.synthetic.main.activity_login

import android.app.Activity
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.flyco.roundview.RoundTextView
import com.valdavo.iofficemx.R
import com.valdavo.iofficemx.module.login.view.SmsLoginInputView
import com.valdavo.widgets.ClearEditText

// Views of layout activity_login, read by id (stands in for the removed synthetic view accessors).

val Activity.rlLoginRootView: RelativeLayout get() = findViewById(R.id.rlLoginRootView)
/**
 * Its id, activity_login, does not follow the property name; the logo, input layout and test
 * account lookups below differ the same way, so search by id, not by name.
 */
val Activity.ivBackground: ImageView get() = findViewById(R.id.activity_login)
val Activity.ivLoginLogo: ImageView get() = findViewById(R.id.ik_item_sh)
val Activity.tvSystemName: TextView get() = findViewById(R.id.tvSystemName)
val Activity.loLoginInput: LinearLayout get() = findViewById(R.id.tv_third_login)
val Activity.txtLoginID: ClearEditText get() = findViewById(R.id.txtLoginID)
val Activity.txtLoginPwd: ClearEditText get() = findViewById(R.id.txtLoginPwd)
val Activity.smsLoginView: SmsLoginInputView get() = findViewById(R.id.smsLoginView)
val Activity.btnLogin: Button get() = findViewById(R.id.btnLogin)
val Activity.btnSetting: ImageButton get() = findViewById(R.id.btnSetting)
val Activity.tvForgetPassword: TextView get() = findViewById(R.id.tvForgetPassword)
val Activity.tvSmsLogin: TextView get() = findViewById(R.id.tvSmsLogin)
/**
 * Both CA buttons are typed as RoundTextView, not Button, so the layout must declare that view
 * type under these ids.
 */
val Activity.btnLoginWithCa: RoundTextView get() = findViewById(R.id.btnLoginWithCa)
val Activity.btnResetCa: RoundTextView get() = findViewById(R.id.btnResetCa)
val Activity.loTestAccount: LinearLayout get() = findViewById(R.id.layout_third_login)
/**
 * Reads the lower-case id recyclerview, not the recyclerView id that the other layouts use.
 */
val Activity.rvTestAccount: RecyclerView get() = findViewById(R.id.recyclerview)
