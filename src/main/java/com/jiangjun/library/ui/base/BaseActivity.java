package com.jiangjun.library.ui.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.jiangjun.library.R;

/**
 * Base screen built in onCreate: title layout with setLayoutRes() as content, isShowTitleView(),
 * findViews(), then initData().
 */
public abstract class BaseActivity extends BaseActivity1 {
    protected String TAG;
    /** The coloured strip above the title bar. */
    protected View view_head;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = getClass().getSimpleName();
        baseSetContentView(setLayoutRes());
        view_head = findViewById(R.id.view_head);
        findViews(savedInstanceState);
        initData();
    }

    protected abstract int setLayoutRes();

    protected abstract void findViews(@Nullable Bundle savedInstanceState);

    protected abstract void initData();
}
