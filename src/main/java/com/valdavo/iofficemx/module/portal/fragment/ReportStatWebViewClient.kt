/*
 * Adds nothing to WebViewClient; installing it keeps page navigation inside the chart WebViews.
 */
package com.valdavo.iofficemx.module.portal.fragment

import android.webkit.WebViewClient

class ReportStatWebViewClient : WebViewClient()
