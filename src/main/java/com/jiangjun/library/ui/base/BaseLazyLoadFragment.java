package com.jiangjun.library.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Inflates setLayoutId(), binds ButterKnife and calls init(); loadData() runs the first time the
 * fragment is resumed after its view was made (in a FragAdapter pager: when its page is shown).
 */
public abstract class BaseLazyLoadFragment extends Fragment {
    protected Context mContext;
    private View root;
    private boolean loaded;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        root = inflater.inflate(setLayoutId(), container, false);
        ButterKnife.bind(this, root);
        loaded = false;
        init();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded) {
            loaded = true;
            loadData();
        }
    }

    public View findViewById(int id) {
        return root.findViewById(id);
    }

    protected abstract int setLayoutId();

    protected abstract void init();

    protected abstract void loadData();
}
