/*
 * Shows one employee's address-book detail page, chosen by the integer id read from the launching
 * intent. onCreate inflates the binding, sets up the toolbar and list, then getEmpInfo requests
 * the employee and, when the response arrives, fills the header, favourite button, contact rows
 * and action rows. The returned record is kept in empInfo: the edit dialogs change a field on it
 * and send the whole record to the server, while the option dialogs read numbers and the address
 * from it. Changing the avatar runs through onActivityResult in two steps: the picker returns with
 * request code 2, the crop page returns with code 1, and then the file is uploaded.
 */
package com.valdavo.iofficemx.module.addressbook.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.AvatarUtils
import app.util.StringUtils
import app.util.UiUtils
import com.valdavo.iofficemx.common.dialog.InputDialogBuilder
import com.valdavo.iofficemx.common.dialog.InputListener
import com.valdavo.iofficemx.common.dialog.SelectDialogBuilder
import com.valdavo.iofficemx.common.dialog.SelectListener
import com.valdavo.iofficemx.common.widget.ColorDecoration
import com.valdavo.iofficemx.module.addressbook.R
import com.valdavo.iofficemx.module.addressbook.adapter.EmpDetailAdapter
import com.valdavo.iofficemx.module.addressbook.databinding.AddressbookActivitySettingEmployeeDetailBinding
import com.valdavo.iofficemx.network.cache.NetworkCache
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.OperationResult
import com.valdavo.iofficemx.network.model.privilege.Employee
import com.valdavo.iofficemx.network.model.privilege.SelectModel
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import repository.ContactRepository
import setting.SettingRepository
import app.addressbook.AddressBookRepository
import app.flow.ui.FlowPageCallback
import app.network.AuthAwareObserver
import app.network.ProgressObserver
import app.api.UserPrivilegeService
import com.alibaba.android.arouter.launcher.ARouter
import com.tbruyelle.rxpermissions2.RxPermissions
import picker.ImagePicker

@AndroidEntryPoint
class EmployeeDetailActivity : Hilt_EmployeeDetailActivity() {
    /**
     * Read on first use. If the intent has no extra, the id is 0.
     */
    private val empId: Int by lazy { this.intent.getIntExtra(INTENT_EMP_ID, 0) }

    /**
     * Only its approver id is used, in canEditEmployee, where it is compared with empId.
     */
    @Inject
    lateinit var loginRepository: FlowPageCallback

    /**
     * Per-user feature switches, looked up by user name and module name, which decide whether the
     * circulation and schedule rows stay visible.
     */
    @Inject
    lateinit var settingRepository: SettingRepository

    /**
     * Stores the viewed employee as a recent contact of the signed-in user.
     */
    @Inject
    lateinit var repository: ContactRepository

    private lateinit var viewBinder: AddressbookActivitySettingEmployeeDetailBinding

    /**
     * Assigned only in the getEmpInfo callback, just before the adapter is built. The edit and
     * option functions are reached only through that adapter's callback, so the field is set
     * before they read it.
     */
    private lateinit var empInfo: Employee

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinder = AddressbookActivitySettingEmployeeDetailBinding.inflate(layoutInflater)
        setContentView(viewBinder.root)

        // The order matters. initViews sets functionLayout's visibility first, and the response
        // handler later reads that value, so the request must start last.
        initToolbar()
        initViews()
        this.getEmpInfo()
    }

    /**
     * The toolbar title is blanked before it becomes the action bar, then the action bar shows the
     * resource title with an up arrow. If no action bar is available, the title stays blank.
     */
    fun initToolbar() {
        viewBinder.toolbar.title = ""
        setSupportActionBar(viewBinder.toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowTitleEnabled(true)
            actionBar.setTitle(R.string.addressbook_employee_detail_title)
        }
    }

    fun initViews() {
        viewBinder.recyclerView.layoutManager = LinearLayoutManager(this)
        val decoration = ColorDecoration(this, R.color.divider)
        decoration.setLeftPaddingRes(R.dimen.margin_medium)
        viewBinder.recyclerView.addItemDecoration(decoration)

        val userInfo = NetworkCache.getInstance().getUserInfo(this)
        // The action area is hidden when the viewed employee is the signed-in user.
        if (empId == userInfo.id) {
            viewBinder.functionLayout.visibility = View.GONE
        } else {
            viewBinder.functionLayout.visibility = View.VISIBLE
        }

        // These rows start visible and are only ever hidden here, when the setting store reports
        // the module as disabled for the current user name.
        if (!settingRepository.isEnabled(userInfo.userName, "Circulation")) {
            viewBinder.addCirculationLayout.visibility = View.GONE
        }
        if (!settingRepository.isEnabled(userInfo.userName, "Schedule")) {
            viewBinder.addScheduleLayout.visibility = View.GONE
        }
    }

    /**
     * Handles the avatar chain. Code 2 is the picker result, which is forwarded to cropping. Code
     * 1 is the crop result, which is uploaded.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled crop or a missing "filePath" extra ends the chain without a message. On
        // success, refreshAvatar reloads the image. On failure, the base observer handles the
        // error first and then a toast is shown.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                val filePath = data?.getStringExtra("filePath")
                if (filePath != null) {
                    UserPrivilegeService
                        .uploadAvatar(this, File(filePath))
                        .subscribe(object : ProgressObserver<OperationResult>(this) {
                            override fun getLoadingMessage(): String {
                                return this@EmployeeDetailActivity.getString(R.string.uploading_file)
                            }

                            override fun onNext(t: OperationResult) {
                                super.onNext(t)
                                refreshAvatar()
                            }

                            override fun onError(error: Throwable) {
                                super.onError(error)
                                UiUtils.showToast(this@EmployeeDetailActivity, "\u5934\u50cf\u4e0a\u4f20\u5931\u8d25\u3002")
                            }
                        })
                }
            }
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            // Only the first entry of "select_result" is used. A null or empty list stops the
            // chain here.
            val list = data?.getStringArrayListExtra("select_result")
            if (list != null && list.size > 0) {
                // Send the picked image to the crop page; the result comes back with request code 1
                ARouter.getInstance().build("/widget/image/corp/")
                    .withString("SourceFilePath", list[0])
                    .withString("cacheFilePath", AvatarUtils.getCacheFilePath(this))
                    .navigation(this, 1)
            }
        }
    }

    /**
     * Everything that depends on the record is wired up inside onNext. Until a response arrives,
     * the header, list and click handlers stay unset.
     */
    private fun getEmpInfo() {
        UserPrivilegeService
            .getEmployee(this, empId)
            .subscribe(object : AuthAwareObserver<Employee>(this) {
                override fun onNext(user: Employee) {
                    if (user.mobile.isEmpty()) {
                        // No mobile number: hide the call entry
                        viewBinder.phoneCallLayout.visibility = View.GONE
                    }

                    // This can only hide the action area, never reveal it. A desensitised record
                    // hides it even on another employee's page, while on the user's own page it is
                    // already gone.
                    if (viewBinder.functionLayout.visibility == View.VISIBLE
                            && user.isDesensitization) {
                        viewBinder.functionLayout.visibility = View.GONE
                    }

                    val userInfo = NetworkCache.getInstance().getUserInfo(this@EmployeeDetailActivity)
                    val organizeName: String
                    val path: String
                    // Only the first position is used. An employee with no positions is saved with
                    // an empty organisation name and path.
                    if (user.positions.isNotEmpty()) {
                        organizeName = user.positions[0].organizeName
                        path = user.positions[0].departmentPath
                    } else {
                        organizeName = ""
                        path = ""
                    }
                    repository.saveRecentContact(userInfo.id, user.id, user.name, organizeName, path, "")

                    viewBinder.headerLayout.visibility = View.VISIBLE

                    // This builds the URL from the base URL and empId in the same way
                    // refreshAvatar does, so the cache entry invalidated after an upload matches
                    // the one loaded here.
                    val url = AvatarUtils.getAvatarUrl(
                        NetworkCache.getInstance().getBaseUrl(this@EmployeeDetailActivity), empId)
                    UiUtils.loadAvatar(this@EmployeeDetailActivity, viewBinder.avatarView, url, user.name)
                    viewBinder.avatarView.setOnClickListener {
                        this@EmployeeDetailActivity.onProfileClick()
                    }
                    viewBinder.nameView.text = user.name
                    if (user.positions.isNotEmpty()) {
                        viewBinder.positionView.text = user.positions[0].job
                        viewBinder.positionPathView.text = user.positions[0].organizeFullName
                    }

                    // The Boolean state lives in the button's tag. setFavoriteIcon writes it
                    // before the click handler is attached, and the handler reads it to choose
                    // between removing and adding.
                    setFavoriteIcon(user.isFavorite)
                    viewBinder.favorButton.setOnClickListener {
                        if (viewBinder.favorButton.tag as Boolean) {
                            removeFavorite()
                        } else {
                            addFavorite()
                        }
                    }

                    // If building the adapter throws, the trace is printed and the list stays
                    // empty, but the call, circulation and schedule rows below are still wired.
                    try {
                        empInfo = user

                        // The adapter reports taps by row index 1 to 7. Editable records open the
                        // editor for that index. Read-only ones open options only for 1 to 4 and
                        // 7, so QQ (5) and WeChat (6) taps do nothing.
                        val adapter = EmpDetailAdapter(this@EmployeeDetailActivity, user, fun(index: Int) {
                            if (canEditEmployee(user.isCanEdit)) {
                                when (index) {
                                    1 -> editMobile()
                                    2 -> editMobile1()
                                    3 -> editMobile2()
                                    4 -> editOfficeTel()
                                    5 -> editQQ()
                                    6 -> editWeChat()
                                    7 -> editEmail()
                                }
                            } else {
                                when (index) {
                                    // Indexes 1 to 3 share one options dialog, each passing its
                                    // own number. For example, index 2 passes mobile1.
                                    1 -> showMobileOptions(empInfo.mobile)
                                    2 -> showMobileOptions(empInfo.mobile1)
                                    3 -> showMobileOptions(empInfo.mobile2)
                                    4 -> showOfficeTelOptions()
                                    7 -> showEmailOptions()
                                }
                            }
                        })
                        viewBinder.recyclerView.adapter = adapter
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // The number is checked again at tap time, although the row is already hidden
                    // when the mobile number is empty.
                    viewBinder.phoneCallLayout.setOnClickListener {
                        if (!StringUtils.isEmpty(user.mobile)) {
                            callPhone(this@EmployeeDetailActivity, user.mobile)
                        }
                    }

                    // Both shortcuts pre-fill a SelectModel with just this employee and an empty
                    // second list. They differ only in the route and the extra key the model is
                    // stored under.
                    viewBinder.addCirculationLayout.setOnClickListener {
                        val users = ArrayList<Employee>()
                        users.add(Employee(user.id, user.name))
                        val model = SelectModel(users, ArrayList())
                        ARouter.getInstance().build("/circulation/addUp").withSerializable("user", model).navigation()
                    }

                    viewBinder.addScheduleLayout.setOnClickListener {
                        val users = ArrayList<Employee>()
                        users.add(Employee(user.id, user.name))
                        val model = SelectModel(users, ArrayList())
                        ARouter.getInstance().build("/schedule/addUp").withSerializable("INTENT_SCHEDULE_USERS", model).navigation()
                    }
                }
            })
    }

    /**
     * RxPermissions emits a single true only when both camera and storage permissions are granted.
     * A refusal shows nothing.
     */
    @SuppressLint("CheckResult")
    private fun onProfileClick() {
        // Only the own avatar is uploaded (uploadAvatar takes no empId). The picked image comes
        // back with request code 2.
        if (empId != NetworkCache.getInstance().getUserInfo(this).id) {
            return
        }
        RxPermissions(this).request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
            .subscribe { granted ->
                if (granted) {
                    ImagePicker.picker().showCamera(true).build().pick(this, 2)
                }
            }
    }

    /**
     * Rebuilds the same avatar URL, reloads the header's avatar and redraws the list after an upload.
     */
    private fun refreshAvatar() {
        val url = AvatarUtils.getAvatarUrl(NetworkCache.getInstance().getBaseUrl(this), empId)
        // The URL stays the same after an upload, so without dropping Picasso's cached copy
        // loadAvatar would show the old image again.
        Picasso.with(this).invalidate(url)
        UiUtils.loadAvatar(this, viewBinder.avatarView, url, viewBinder.nameView.text.toString())
        viewBinder.recyclerView.adapter?.notifyDataSetChanged()
    }

    /**
     * The current value is shown as the placeholder. On input, update runs first and then the list
     * is redrawn, before the save request has answered.
     */
    private fun showEditDialog(title: String, text: String, hint: String, inputType: Int, update: (String) -> Unit) {
        InputDialogBuilder(this)
            .setTitle(title)
            .setHint(hint)
            .setPlaceholder(text)
            .setInputType(inputType)
            .setInputListener(object : InputListener {
                override fun onInput(text: String) {
                    update(text)
                    // The adapter was given the same Employee instance that empInfo holds, so the
                    // redraw reflects the field just changed in place, whatever the server later
                    // replies.
                    viewBinder.recyclerView.adapter?.notifyDataSetChanged()
                }
            })
            .setDismissOnTouchOutside(true)
            .show()
    }

    private fun editMobile() {
        // Mobile titles combine the edit word with a label from the record itself. The other
        // fields use string resources for their labels.
        val title = String.format("%s%s", getString(R.string.edit), empInfo.mobileField)
        showEditDialog(title, empInfo.mobile, "\u8bf7\u8f93\u5165\u624b\u673a\u53f7\u7801",
                InputType.TYPE_CLASS_NUMBER, this::updateMobile)
    }

    private fun editMobile1() {
        val title = String.format("%s%s", getString(R.string.edit), empInfo.mobile1Field)
        showEditDialog(title, empInfo.mobile1, "\u8bf7\u8f93\u5165\u624b\u673a\u53f7\u7801",
                InputType.TYPE_CLASS_NUMBER, this::updateMobile1)
    }

    private fun editMobile2() {
        val title = String.format("%s%s", getString(R.string.edit), empInfo.mobile2Field)
        showEditDialog(title, empInfo.mobile2, "\u8bf7\u8f93\u5165\u624b\u673a\u53f7\u7801",
                InputType.TYPE_CLASS_NUMBER, this::updateMobile2)
    }

    private fun editOfficeTel() {
        val title = String.format("%s%s", getString(R.string.edit), getString(R.string.addressbook_officeTel))
        showEditDialog(title, empInfo.officeTel, "\u8bf7\u8f93\u5165\u529e\u516c\u7535\u8bdd",
                InputType.TYPE_CLASS_NUMBER, this::updateOfficeTel)
    }

    private fun editQQ() {
        val title = String.format("%s%s", getString(R.string.edit), getString(R.string.addressbook_qq))
        showEditDialog(title, empInfo.qq, "\u8bf7\u8f93\u5165QQ\u53f7",
                InputType.TYPE_CLASS_NUMBER, this::updateQQ)
    }

    private fun editWeChat() {
        val title = String.format("%s%s", getString(R.string.edit), getString(R.string.addressbook_weChat))
        // WeChat is nullable, so a missing value is shown as empty input.
        showEditDialog(title, empInfo.weChat ?: "", "\u8bf7\u8f93\u5165\u5fae\u4fe1\u53f7",
                InputType.TYPE_CLASS_NUMBER, this::updateWeChat)
    }

    private fun editEmail() {
        val title = String.format("%s%s", getString(R.string.edit), getString(R.string.addressbook_email))
        showEditDialog(title, empInfo.email, "\u8bf7\u8f93\u5165\u90ae\u7bb1\u5730\u5740",
                InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, this::updateEmail)
    }

    /**
     * Each update changes the shared record in place and then sends the whole record. If the save
     * fails, the local value stays changed.
     */
    private fun updateMobile(value: String) {
        empInfo.mobile = value
        saveEmployee(this, empInfo)
    }

    private fun updateMobile1(value: String) {
        empInfo.mobile1 = value
        saveEmployee(this, empInfo)
    }

    private fun updateMobile2(value: String) {
        empInfo.mobile2 = value
        saveEmployee(this, empInfo)
    }

    private fun updateOfficeTel(value: String) {
        empInfo.officeTel = value
        saveEmployee(this, empInfo)
    }

    private fun updateQQ(value: String) {
        empInfo.qq = value
        saveEmployee(this, empInfo)
    }

    private fun updateWeChat(value: String) {
        empInfo.weChat = value
        saveEmployee(this, empInfo)
    }

    private fun updateEmail(value: String) {
        empInfo.email = value
        saveEmployee(this, empInfo)
    }

    private fun updateHomeAddress(value: String) {
        empInfo.homeAddress = value
    }

    /**
     * A status of 1 counts as success and shows nothing. Any other status shows the server's
     * message. A transport or API error goes to the base handler and then shows the exception's
     * message, or empty text when the exception is null.
     */
    private fun saveEmployee(context: Context, employee: Employee) {
        UserPrivilegeService
            .saveEmployee(context, employee)
            .subscribe(object : ProgressObserver<OperationResult>(context) {
                override fun onNext(result: OperationResult) {
                    if (result.status != 1) {
                        UiUtils.showToast(context, result.message)
                    }
                }

                override fun onError(e: ApiException?) {
                    super.onError(e)
                    UiUtils.showToast(context, e?.errorMessage ?: "")
                }
            })
    }

    /**
     * Keeps the tag and the drawable in step. This is the only place the tag is written.
     */
    private fun setFavoriteIcon(isFavorite: Boolean) {
        viewBinder.favorButton.tag = isFavorite
        if (isFavorite) {
            viewBinder.favorButton.setImageResource(R.drawable.addressbook_ic_svg_favourite)
        } else {
            viewBinder.favorButton.setImageResource(R.drawable.addressbook_ic_svg_not_favourite)
        }
    }

    /**
     * The icon and tag change only when the status is 1. Any other result leaves them as they
     * were, so the next tap tries the same action again.
     */
    private fun addFavorite() {
        AddressBookRepository.addToFavorite(this, empId)
            .subscribe(object : ProgressObserver<OperationResult>(this) {
                override fun onNext(t: OperationResult) {
                    super.onNext(t)
                    if (t.status == 1) {
                        setFavoriteIcon(true)
                    }
                }
            })
    }

    private fun removeFavorite() {
        AddressBookRepository.removeFavorite(this, this.empId)
            .subscribe(object : ProgressObserver<OperationResult>(this) {
                override fun onNext(t: OperationResult) {
                    super.onNext(t)
                    if (t.status == 1) {
                        setFavoriteIcon(false)
                    }
                }
            })
    }

    /**
     * Both the record's flag and a match between the approver id and empId are required. For
     * example, a record with the flag set, approver id 5 and empId 7 gives false, so taps open the
     * read-only options.
     */
    private fun canEditEmployee(value: Boolean): Boolean {
        return value && loginRepository.approver.id == empId
    }

    /**
     * A null or empty number opens no dialog. Positions follow the items list: 0 calls, 1 opens an
     * SMS and 2 copies.
     */
    private fun showMobileOptions(value: String?) {
        if (value.isNullOrEmpty()) {
            return
        }

        val items = listOf(
                getString(R.string.addressbook_telephone_call),
                getString(R.string.addressbook_send_message),
                getString(R.string.copy)
        )
        SelectDialogBuilder(this).setItems(items).setSelectListener(object : SelectListener {
            override fun onSelected(position: Int, text: String) {
                when (position) {
                    0 -> callPhone(this@EmployeeDetailActivity, value)
                    1 -> sendSms(this@EmployeeDetailActivity, value)
                    2 -> {
                        // The number is copied as plain text with a null label.
                        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        clipboard.setPrimaryClip(ClipData.newPlainText(null, value))
                        UiUtils.showToast(this@EmployeeDetailActivity,
                                "\u624b\u673a\u53f7\u7801\u5df2\u590d\u5236\u5230\u7c98\u8d34\u677f")
                    }
                    3 -> editMobile()
                }
            }
        }).show()
    }

    /**
     * Offers calling and copying, and reads the number from empInfo when tapped. An empty office
     * number opens nothing.
     */
    private fun showOfficeTelOptions() {
        val value = empInfo.officeTel
        if (value.isNullOrEmpty()) {
            return
        }

        val items = listOf(
                getString(R.string.addressbook_telephone_call),
                getString(R.string.copy)
        )
        SelectDialogBuilder(this).setItems(items).setSelectListener(object : SelectListener {
            override fun onSelected(position: Int, text: String) {
                when (position) {
                    0 -> callPhone(this@EmployeeDetailActivity, value)
                    1 -> {
                        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        clipboard.setPrimaryClip(ClipData.newPlainText(null, value))
                        UiUtils.showToast(this@EmployeeDetailActivity,
                                "\u624b\u673a\u53f7\u7801\u5df2\u590d\u5236\u5230\u7c98\u8d34\u677f")
                    }
                    2 -> editOfficeTel()
                }
            }
        }).show()
    }

    /**
     * Position 0 hands the address to a mail app through sendEmail, and position 1 copies it. An
     * empty address opens no dialog.
     */
    private fun showEmailOptions() {
        val mail = empInfo.email
        if (mail.isNullOrEmpty()) {
            return
        }

        val items = listOf(
                getString(R.string.addressbook_send_email),
                getString(R.string.copy)
        )
        SelectDialogBuilder(this).setItems(items).setSelectListener(object : SelectListener {
            override fun onSelected(position: Int, text: String) {
                when (position) {
                    0 -> sendEmail(mail)
                    1 -> {
                        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        clipboard.setPrimaryClip(ClipData.newPlainText(null, mail))
                        UiUtils.showToast(this@EmployeeDetailActivity,
                                "\u90ae\u7bb1\u5730\u5740\u5df2\u590d\u5236\u5230\u7c98\u8d34\u677f")
                    }
                    2 -> editEmail()
                }
            }
        }).show()
    }

    @SuppressLint("CheckResult", "MissingPermission")
    private fun callPhone(context: Context, mobile: String) {
        // An empty number shows a short toast and skips the permission request.
        if (mobile.isEmpty()) {
            showShortToast("\u6682\u65e0\u53ef\u7528\u7535\u8bdd\u53f7\u7801!")
            return
        }

        // CALL_PHONE is requested at runtime, and ACTION_CALL dials without further confirmation.
        // A denial does nothing. A SecurityException at start shows the no-permission toast.
        RxPermissions(this).request("android.permission.CALL_PHONE").subscribe { granted ->
            if (granted) {
                try {
                    startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$mobile")))
                } catch (e: SecurityException) {
                    UiUtils.showToastRes(context, R.string.no_permission)
                }
            }
        }
    }

    /**
     * Uses a mailto URI and also sets both the recipient and CC extras to the same address, shown
     * through a chooser. Any exception while building or starting the intent shows a toast.
     */
    private fun sendEmail(email: String) {
        try {
            val uri = Uri.parse("mailto:$email")
            val intent = Intent(Intent.ACTION_SENDTO, uri)
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            intent.putExtra(Intent.EXTRA_CC, arrayOf(email))
            startActivity(Intent.createChooser(intent, "\u8bf7\u9009\u62e9\u90ae\u4ef6\u7c7b\u5e94\u7528"))
        } catch (e: Exception) {
            UiUtils.showToast(this, "\u8be5\u8bbe\u5907\u4e0d\u652f\u6301\u6b64\u64cd\u4f5c")
        }
    }

    @SuppressLint("CheckResult")
    private fun sendSms(context: Context, mobile: String) {
        try {
            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$mobile"))
            intent.putExtra("sms_body", "")
            startActivity(intent)
        } catch (e: Exception) {
            UiUtils.showToast(context, "\u672a\u627e\u5230\u77ed\u4fe1\u7a0b\u5e8f")
        }
    }

    companion object {
        /**
         * Callers put the employee's integer id under this key.
         */
        const val INTENT_EMP_ID = "EmpId"
    }
}
