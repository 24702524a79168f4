/*
 * Shows the user's question page in a WebView at NovateUtils.Url plus the "#/myquestion" route,
 * passing the question id from the intent and the current user's token and host name as query
 * parameters. JavaScript and DOM storage are enabled so the page can run, and a bridge object
 * named "Answer" lets the page close this screen. The back key steps back through the WebView's
 * history before it leaves the activity.
 */
package com.cysarix.qixueonlineschool.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.jiangjun.library.ui.base.BaseActivity;
import com.jiangjun.library.user.UserConfig;
import com.cysarix.qixueonlineschool.R;

public class AnswerWebActivity extends BaseActivity {
  private WebView webView;
  private String id;


  @Override
  protected int setLayoutRes() {
    return R.layout.activity_answer_web;
  }

  @Override
  protected void findViews(@Nullable Bundle savedInstanceState) {
    id = getIntent().getStringExtra("id");

    webView = findViewById(R.id.webView);
    WebSettings mWebSettings = webView.getSettings();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // Mixed-content mode only exists from Lollipop on, hence the version check.
      mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }
    mWebSettings.setJavaScriptEnabled(true);
    mWebSettings.setLoadWithOverviewMode(true);
    mWebSettings.setDomStorageEnabled(true);
    mWebSettings.setBlockNetworkImage(false);

    mWebSettings.setUseWideViewPort(true);

    // The page reaches this object as window.Answer; only methods marked @JavascriptInterface can
    // be called from it.
    webView.addJavascriptInterface(new JavascriptCloseInterface(), "Answer");

    webView.loadUrl(com.jiangjun.library.api.NovateUtils.Url + "#/myquestion"
        + "?id=" + id
        + "&token=" + UserConfig.getUser().getToken()
        + "&hostName=" + UserConfig.getUser().getHostName());
  }


  @Override
  protected void initData() {


  }

  public class JavascriptCloseInterface {

    public JavascriptCloseInterface() {
    }

    @JavascriptInterface
    public void over() {
      finish();
    }

  }

  @Override
  protected boolean isShowTitleView() {
    return false;
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Consumes back only while the WebView has history. On the first page, back falls through to
    // the default handling and closes the activity.
    if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
      webView.goBack();

      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  public static void startActivity(Context mContext, String Id) {
    Intent intent = new Intent(mContext, AnswerWebActivity.class);
    intent.putExtra("id", Id);
    mContext.startActivity(intent);
  }
}
