package com.jiangjun.library.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.jiangjun.library.R;
import com.jiangjun.library.utils.AppManager;
import com.jiangjun.library.widget.CommonTitleView;

/**
 * Base screen whose subclass sets its content with baseSetContentView: the library title bar on
 * top of the given layout.
 */
public abstract class BaseActivity1 extends AppCompatActivity {
    protected Context mContext;
    protected CommonTitleView commonTitleView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        AppManager.getAppManager().addActivity(this);
    }

    /** Sets the title layout with layoutRes as content, then shows the title bar if asked. */
    protected void baseSetContentView(int layoutRes) {
        setContentView(R.layout.lib_base_activity);
        commonTitleView = findViewById(R.id.commonTitleView);
        getLayoutInflater().inflate(layoutRes, findViewById(R.id.lib_content), true);
        commonTitleView.setVisibility(isShowTitleView() ? View.VISIBLE : View.GONE);
    }

    /** Called once commonTitleView exists; may set its text. */
    protected abstract boolean isShowTitleView();

    @Override
    protected void onDestroy() {
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }
}
