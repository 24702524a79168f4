/*
 * startActivity packs a WebBean into the "bean" extra. The activity reads that bean in
 * isShowTitleView for the title, then findViews loads its url through the static load method,
 * which other screens can also call on their own WebView.
 */
package com.cysarix.qixueonlineschool.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.jiangjun.library.ui.base.BaseActivity;
import com.cysarix.qixueonlineschool.R;

import java.io.Serializable;

/**
 * Shows a page (H5 or external link) under a title bar carrying the page's title.
 */
public class HomeWebActivity extends BaseActivity {
    private WebBean bean;

    @Override
    protected int setLayoutRes() {
        return R.layout.activity_home_web;
    }

    @Override
    protected boolean isShowTitleView() {
        // The bean is read here and used again in findViews, so this call has to run first. If the
        // extra is missing, getTitle fails here.
        bean = (WebBean) getIntent().getSerializableExtra("bean");
        commonTitleView.setLeftString(bean.getTitle());
        return true;
    }

    @Override
    protected void findViews(@Nullable Bundle savedInstanceState) {
        load(findViewById(R.id.webView), bean.getUrl());
    }

    @Override
    protected void initData() {

    }

    /**
     * Loads url inside the given WebView (links stay in it), with scripts on.
     */
    public static void load(WebView webView, String url) {
        // Scripts and DOM storage are switched on for H5 pages that depend on them.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }

    public static void startActivity(Context context, WebBean bean) {
        Intent intent = new Intent(context, HomeWebActivity.class);
        // WebBean implements Serializable so it can travel as an intent extra.
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    /** type is not needed by this screen. */
    public static class WebBean implements Serializable {
        private final String title;
        private final String url;

        public WebBean(String type, String title, String url) {
            this.title = title;
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
