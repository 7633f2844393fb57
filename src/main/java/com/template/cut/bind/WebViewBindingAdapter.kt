/*
 * Data binding adapters that set up a WebView and load content when a layout attribute is bound: a
 * bundled asset page, a URL, or a PDF shown through a bundled viewer page. Generated binding code
 * calls each static method with the view and the attribute value. All three turn on JavaScript and
 * wide-viewport zoom before calling loadUrl, so the settings are already in place for the first
 * load.
 */
package com.template.cut.bind

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.BindingAdapter
import com.template.cut.utils.Utils

class WebViewBindingAdapter {


    companion object {
        @BindingAdapter(
            value = ["loadPageAssetPath"],
            requireAll = false
        )
        @JvmStatic
        @SuppressLint("SetJavaScriptEnabled")
        fun loadAssetsPage(webView: WebView, assetPath: String) {

            // Links tapped inside the asset page do not load in this WebView; each one is handed
            // to the system as an ACTION_VIEW intent.
            webView.webViewClient = object : WebViewClient() {

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    val uri: Uri? = request?.url
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    // NEW_TASK is required because the intent is started from the application
                    // object returned by Utils.getApp(), not from an Activity.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    (Utils.getApp().startActivity(intent))

                    // Returning true tells the WebView the navigation was handled, so the asset
                    // page stays on screen.
                    return true

                }

            }
            webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
            val webViewSettings = webView.settings
            webViewSettings.javaScriptEnabled = true
            webViewSettings.defaultTextEncodingName = "UTF-8"
            webViewSettings.builtInZoomControls = true
            webViewSettings.displayZoomControls = false
            webViewSettings.useWideViewPort = true
            webViewSettings.loadWithOverviewMode = true
            webViewSettings.setSupportZoom(true)
            webView.loadUrl("file:///android_asset/$assetPath")
        }

        @BindingAdapter(
            value = ["loadPage"],
            requireAll = false
        )
        @JvmStatic
        @SuppressLint("SetJavaScriptEnabled")
        fun loadPage(webView: WebView, url: String?) {
            // A null value, which binding can pass before its data is set, leaves the WebView
            // untouched.
            url?:return
            // A plain WebViewClient keeps link navigation inside this WebView rather than handing
            // it to another app.
            webView.webViewClient = WebViewClient()
            webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
            val webViewSettings = webView.settings
            webViewSettings.javaScriptEnabled = true
            webViewSettings.defaultTextEncodingName = "UTF-8"
            webViewSettings.builtInZoomControls = true
            webViewSettings.displayZoomControls = false
            webViewSettings.useWideViewPort = true
            webViewSettings.loadWithOverviewMode = true
            webViewSettings.setSupportZoom(true)
            webView.loadUrl(url)
        }

        @BindingAdapter(
            value = ["loadPagePdf"],
            requireAll = false
        )
        @JvmStatic
        @SuppressLint("SetJavaScriptEnabled")
        fun loadPagePdf(webView: WebView, file: String?) {
            file?:return
            val webViewSettings = webView.settings
            webViewSettings.setSupportZoom(true)
            //设置支持缩放
            webViewSettings.builtInZoomControls = true
            webViewSettings.displayZoomControls = false
            webViewSettings.useWideViewPort = true
            webViewSettings.loadWithOverviewMode = true
            webViewSettings.javaScriptEnabled = true
            webViewSettings.allowFileAccess = true
            webViewSettings.allowFileAccessFromFileURLs = false
            webViewSettings.allowUniversalAccessFromFileURLs = false
            // Uri.encode keeps spaces and characters such as & inside the file query parameter;
            // for example, "a b.pdf" becomes file=a%20b.pdf.
            val src = "file:///android_asset/viewer.html?file=${Uri.encode(file)}"
            webView.loadUrl(src)
        }


    }

}
