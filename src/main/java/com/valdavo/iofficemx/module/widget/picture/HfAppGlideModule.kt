package com.valdavo.iofficemx.module.widget.picture

import o1.a

/**
 * Extends a with an empty body, so all behaviour comes from the base class.
 */
class HfAppGlideModule : a()
