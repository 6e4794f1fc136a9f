package com.valdavo.iofficemx.utils.databinding

import androidx.databinding.DataBindingComponent
import app.binding.BackgroundBindingAdapter
import app.binding.BackgroundBindings
import app.binding.ImageBindingAdapter
import app.binding.ImageBindings
import app.binding.LoadStatusBindingAdapter
import app.binding.LoadStatusBindings
import app.binding.TextColorBindingAdapter
import app.binding.TextColorBindings
import app.binding.WebContentBindingAdapter
import app.binding.WebContentBindings

/**
 * Supplies the data binding runtime with the objects behind each group of binding adapters:
 * images, load status, text colour, backgrounds and web content. Every getter builds a new adapter
 * on each call, so no adapter instance is shared between calls.
 */
class AppDataBindingComponent : DataBindingComponent {

    override fun getImageViewInterface(): ImageBindings =
            ImageBindingAdapter()

    override fun getLoadViewInterface(): LoadStatusBindings =
            LoadStatusBindingAdapter()

    override fun getTextViewInterface(): TextColorBindings =
            TextColorBindingAdapter()

    override fun getViewInterface(): BackgroundBindings =
            BackgroundBindingAdapter()

    override fun getWebViewInterface(): WebContentBindings =
            WebContentBindingAdapter()
}
