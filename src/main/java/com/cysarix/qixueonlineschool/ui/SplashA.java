/*
 * Shows the version-update prompt that MainActivity opens, with a status string in "data" and an
 * optional picture url in "versionPicUrl". Status "1" hides the skip button and makes the update
 * button end the process after opening the store page. Other statuses let btn1 simply close the
 * screen. The back key does nothing and outside touches do not finish it, so the user must leave
 * through a button.
 */
package com.cysarix.qixueonlineschool.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jiangjun.library.utils.GlideUtils;
import com.jiangjun.library.utils.Validate;
import com.cysarix.qixueonlineschool.R;

/*******************************************************************************
 ** 启动页
 ******************************************************************************/
public class SplashA extends Activity implements View.OnClickListener {

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spalsh);
        ButterKnife.bind(this);
        // Outside touches no longer finish the activity, so the prompt cannot be dismissed that
        // way.
        setFinishOnTouchOutside(false);
        // init must run after ButterKnife.bind, because it uses the bound imgUpdateimg and
        // tevUpdate views.
        init();
    }

    private View layout;
    private View btn;
    private View btn1;
    private String versionPicUrl;
    private String info;
    public TextView content;

    private void init() {
        layout = findViewById(R.id.layout);
        btn = findViewById(R.id.btn);
        btn1 = findViewById(R.id.btn1);
        content = findViewById(R.id.content);
        btn.setOnClickListener(this);
        btn1.setOnClickListener(this);
        /**
         * info 1  强制更新
         * info 2  不需要更新
         * info 3  可以跳过
         *
         * */
        info = getIntent().getStringExtra("data");
        versionPicUrl = getIntent().getStringExtra("versionPicUrl");
        // For a forced update ("1") the skip button is hidden, leaving only the store button.
        if ("1".equals(info)) {
            btn1.setVisibility(View.GONE);
        }
        // With no picture url the default image and tevUpdate are both shown; with a url, Glide
        // loads that picture into imgUpdateimg instead.
        if (Validate.isEmpty(versionPicUrl)) {
            imgUpdateimg.setVisibility(View.VISIBLE);
            tevUpdate.setVisibility(View.VISIBLE);
        } else {
            GlideUtils.loadRoundIMG(this, imgUpdateimg, versionPicUrl, 0);
            imgUpdateimg.setVisibility(View.VISIBLE);
        }
        showLayout();
    }

    /**
     * Left empty so the back key does nothing and the prompt stays open.
     */
    @Override
    public void onBackPressed() {
    }

    @BindView(R.id.img_updateimg)
    ImageView imgUpdateimg;
    @BindView(R.id.tev_update)
    ImageView tevUpdate;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn:
                openStore();
                break;
            case R.id.btn1:
                finish();
                break;
        }
    }

    private void showLayout() {
        layout.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the store page and finishes; for a forced update ("1") the whole process then ends, so
     * the app cannot keep running without updating.
     */
    private void openStore() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri storeUrl = Uri.parse("https://a.app.qq.com/o/simple.jsp?pkgname=com.cysarix.onlineschool");
        intent.setData(storeUrl);
        startActivity(intent);
        finish();
        if ("1".equals(info)) {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }

    }

    @SuppressLint("NewApi")
    @Override
    public void onPause() {
        super.onPause();
    }

}
