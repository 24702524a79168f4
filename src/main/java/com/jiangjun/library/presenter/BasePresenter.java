/*
 * Each request gets its own callback that remembers its path, so a view serving several requests
 * can tell the answers apart. Token loss reaches the view as an ordinary failure.
 */
package com.jiangjun.library.presenter;

import android.content.Context;

import com.jiangjun.library.api.NovateUtils;
import com.jiangjun.library.contract.BaseContract;

import java.util.Map;

/**
 * Sends requests through NovateUtils and hands the view the answer's data value together with
 * the path exactly as it was passed, or the failure message.
 */
public class BasePresenter<V extends BaseContract.View> {
    private final V view;

    public BasePresenter(V view) {
        this.view = view;
    }

    /** GET. */
    public void getData(Context context, String path, Map<String, Object> params, boolean showLoading) {
        NovateUtils.getInstance().get(context, path, params, showLoading, new Back(path));
    }

    /** POST. */
    public void getPostData(Context context, String path, Map<String, Object> params, boolean showLoading) {
        NovateUtils.getInstance().Post(context, path, params, showLoading, new Back(path));
    }

    /**
     * Declaring setRequestReturn<Object> makes NovateUtils.modelType return Object. Gson then
     * parses the whole body into a Map, which onSuccee reads. Also implementing
     * setReturnTokenInvalidation is what makes a 401 call onTokenInvalidation here.
     */
    private class Back implements NovateUtils.setRequestReturn<Object>, NovateUtils.setReturnTokenInvalidation {
        private final String path;

        Back(String path) {
            this.path = path;
        }

        @Override
        public void onError(com.tamic.novate.Throwable e) {
            view.onFail(e.getMessage());
        }

        @Override
        public void onSuccee(Object model) {
            // The body is a JSON object, so model is a Map. data may be null, a Map, a List, a
            // String, a Boolean, or a Long or Double.
            view.onSuccess(path, ((Map<?, ?>) model).get("data"));
        }

        @Override
        public void onTokenInvalidation(String message) {
            // A 401 shows its message like any other failure, after the shared token listener has
            // run.
            view.onFail(message);
        }
    }
}
