package com.valdavo.iofficemx.module.widget.picture

import com.bumptech.glide.module.AppGlideModule

/**
 * Extends AppGlideModule with an empty body, so all behaviour comes from the base class.
 */
class HfAppGlideModule : AppGlideModule()
