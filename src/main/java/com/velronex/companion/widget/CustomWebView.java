/*
 * WebView that applies fixed settings once, at construction. It enables JavaScript from
 * javaScriptEnabled and sets overview-mode loading, mixed content compatibility mode, automatic
 * image loading and UTF-8 as the default text encoding.
 */
package com.velronex.companion.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class CustomWebView extends WebView {

    /**
     * Read only by configureSettings during construction. Field initializers run after super
     * returns, so the field is already true by then; a later change takes effect only if
     * configureSettings is called again.
     */
    public boolean javaScriptEnabled = true;

    public CustomWebView(Context context) {
        this(context, null);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configureSettings();
    }

    /**
     * 配置 WebView 的设置。
     */
    public final void configureSettings() {
        // 获取 WebView 的设置对象
        WebSettings settings = this.getSettings();

        // 设置是否启用 JavaScript
        settings.setJavaScriptEnabled(javaScriptEnabled);

        // 设置 WebView 加载页面时是否使用 WebSettings 的自动缩放
        settings.setLoadWithOverviewMode(true);

        // 设置 WebView 是否允许混合内容的加载
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // 设置 WebView 是否自动加载图片
        settings.setLoadsImagesAutomatically(true);

        // 设置 WebView 默认的文本编码方式
        settings.setDefaultTextEncodingName("utf-8");
    }

}
