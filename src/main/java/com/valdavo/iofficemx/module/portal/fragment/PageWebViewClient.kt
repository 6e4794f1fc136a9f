/*
 * A WebViewClient subclass with no overrides, relying entirely on default behaviour.
 */
package com.valdavo.iofficemx.module.portal.fragment

import android.webkit.WebViewClient

class PageWebViewClient : WebViewClient()
