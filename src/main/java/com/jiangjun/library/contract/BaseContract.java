package com.jiangjun.library.contract;

public interface BaseContract {

    /** Receives BasePresenter results: the path as requested and the answer's data value. */
    interface View {
        void onSuccess(String url, Object data);

        void onFail(String msg);
    }
}
