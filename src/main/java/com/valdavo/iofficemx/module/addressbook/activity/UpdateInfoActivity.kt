/*
 * Loads an employee through UpdateInfoViewModel and shows it in a data-bound form whose submit
 * button is handled by this activity. onCreate builds the binding before the view model because
 * the observers write into viewBinding; only then does it ask the view model to load. LiveData
 * values for the mobile number, office phone and loading flag are copied into binding variables.
 * Submitting calls save, and the activity closes when successLiveData emits.
 */
package com.valdavo.iofficemx.module.addressbook.activity

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.valdavo.iofficemx.common.widget.form.bean.ButtonBean
import com.valdavo.iofficemx.module.addressbook.R
import com.valdavo.iofficemx.module.addressbook.databinding.AddressbookActivityUpdateInfoBinding
import com.valdavo.iofficemx.module.addressbook.viewmodel.UpdateInfoViewModel
import app.inject.addressbook.OnSubmitListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UpdateInfoActivity : Hilt_UpdateInfoActivity(), OnSubmitListener {

    private lateinit var viewBinding: AddressbookActivityUpdateInfoBinding
    private lateinit var viewModel: UpdateInfoViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.title = "更新信息"
        initBinding()
        initViewModel()
        // Must come after initViewModel, since viewModel is lateinit and reading it earlier
        // throws.
        viewModel.loadEmployee()
    }

    private fun initBinding() {
        viewBinding = DataBindingUtil.setContentView(this, R.layout.addressbook_activity_update_info)
        viewBinding.submitHandler = this
        viewBinding.buttonBean = ButtonBean("确定")
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this).get(UpdateInfoViewModel::class.java)

        with(viewModel) {
            mobileLiveData.observe(this@UpdateInfoActivity) { viewBinding.leftCounterValue = it }
            officeTelLiveData.observe(this@UpdateInfoActivity) { viewBinding.rightCounterValue = it }
            // Any emitted value closes the screen, whatever it holds.
            successLiveData.observe(this@UpdateInfoActivity) { finish() }
            loadingLiveData.observe(this@UpdateInfoActivity) { viewBinding.visible = it }
        }
    }

    override fun onSubmit(view: View) {
        viewModel.save(this)
    }
}
