/*
 * Shows a server-generated verification image and an input box, and pairs what the user types with
 * the random id sent when the image was requested. Each refreshCode clears the input and asks the
 * selected server for a new image under a fresh UUID, so the id and the image stay matched.
 * Becoming VISIBLE triggers that refresh. Text changes are reported through onChange together with
 * the current id, and getInputCode builds the value to send.
 */
package com.valdavo.iofficemx.module.login.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.valdavo.iofficemx.R
import com.valdavo.iofficemx.databinding.ViewLoginRandomCodeBinding
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import javax.inject.Inject
import repository.ServerAddressRepository

@AndroidEntryPoint
class LoginRandomCodeView : Hilt_LoginRandomCodeView, TextWatcher {

    @Inject
    lateinit var serverAddressRepository: ServerAddressRepository

    lateinit var binding: ViewLoginRandomCodeBinding
    /**
     * Replaced on every image request, so the id sent with the input is the one used for the last
     * image URL built.
     */
    private var randomId = UUID.randomUUID().toString()

    var onChange: ((id: String?, input: String?) -> Unit)? = null

    constructor(context: Context) : super(context) {
        binding = ViewLoginRandomCodeBinding.bind(
            inflate(
                context,
                R.layout.view_login_random_code, this
            )
        )
        binding.codeInput.addTextChangedListener(this)
        binding.refreshButton.setOnClickListener { refreshCode() }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ViewLoginRandomCodeBinding.bind(
            inflate(
                context,
                R.layout.view_login_random_code, this
            )
        )
        binding.codeInput.addTextChangedListener(this)
        binding.refreshButton.setOnClickListener { refreshCode() }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        binding = ViewLoginRandomCodeBinding.bind(
            inflate(
                context,
                R.layout.view_login_random_code, this
            )
        )
        binding.codeInput.addTextChangedListener(this)
        binding.refreshButton.setOnClickListener { refreshCode() }
    }

    private fun getCodeImageUrl(): String {
        randomId = UUID.randomUUID().toString()
        val addr = serverAddressRepository.getSelectedUrl()
        return "$addr/api/v2/IoLogin/GetRandomCode?id=$randomId"
    }

    /**
     * For example, randomId "abc" and input "1234" give "abc_1234" when requestServer is true and
     * "1234" otherwise; empty input gives "" in both cases.
     */
    fun getInputCode(requestServer: Boolean): String {
        val input = binding.codeInput.text.toString()
        if (input.isEmpty()) {
            return ""
        }
        return if (requestServer) {
            "${randomId}_$input"
        } else {
            input
        }
    }

    fun refreshCode() {
        // Clearing first fires onTextChanged with an empty string while randomId still holds the
        // old id; the new id is made only in getCodeImageUrl below.
        binding.codeInput.setText("")
        Picasso.with(context)
            .load(getCodeImageUrl())
            .into(binding.codeImage)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing before adding keeps the listener registered once, since the constructor has
        // already added it.
        binding.codeInput.removeTextChangedListener(this)
        binding.codeInput.addTextChangedListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.codeInput.removeTextChangedListener(this)
    }

    override fun afterTextChanged(s: Editable) {

    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        this.onChange?.invoke(randomId, s.toString())
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == View.VISIBLE) {
            refreshCode()

        }
    }

}
