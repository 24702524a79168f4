package com.jiangjun.library.api;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.ToNumberPolicy;
import com.jiangjun.library.user.UserConfig;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The app's HTTP client. Every answer is {"code":200,"msg":"...","data":...}: code 200 hands the
 * whole body, parsed into the callback's type argument, to onSuccee; 401 goes to the token
 * listener; anything else (or a network failure) goes to onError. Callbacks run on the main thread.
 */
public class NovateUtils {
    /** Base address ending with "/", set by UserConfig.init from the base_url resource. */
    public static String Url;
    private static NovateUtils instance;

    // Whole numbers in untyped (Object) results stay Long, so re-serialising writes "12", not "12.0".
    private final Gson gson = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    private final OkHttpClient client = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private setReturnTokenInvalidation tokenInvalidation;

    public interface setRequestReturn<T> {
        void onError(com.tamic.novate.Throwable e);

        void onSuccee(T model);
    }

    public interface setReturnTokenInvalidation {
        void onTokenInvalidation(String message);
    }

    public static NovateUtils getInstance() {
        if (instance == null) {
            instance = new NovateUtils();
        }
        return instance;
    }

    public void setSetReturnTokenInvalidation(setReturnTokenInvalidation listener) {
        tokenInvalidation = listener;
    }

    /** GET with the params as query string. showLoading shows a progress dialog meanwhile. */
    public <T> void get(Context context, String path, Map<String, Object> params, boolean showLoading, setRequestReturn<T> back) {
        HttpUrl.Builder url = HttpUrl.get(Url).resolve(path).newBuilder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            url.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
        }
        send(context, new Request.Builder().url(url.build()), showLoading, back);
    }

    /** POST with the params as form fields. */
    public <T> void Post(Context context, String path, Map<String, Object> params, boolean showLoading, setRequestReturn<T> back) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            form.add(e.getKey(), String.valueOf(e.getValue()));
        }
        send(context, new Request.Builder().url(HttpUrl.get(Url).resolve(path)).post(form.build()), showLoading, back);
    }

    private <T> void send(Context context, Request.Builder request, boolean showLoading, setRequestReturn<T> back) {
        String token = UserConfig.getUser().getToken();
        request.header("token", token == null ? "" : token);
        ProgressDialog loading = showLoading && context instanceof Activity && !((Activity) context).isFinishing()
                ? ProgressDialog.show(context, null, "加载中...") : null;
        Type type = modelType(back);
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(loading, back, -1, e.getMessage(), null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    JsonObject json = gson.fromJson(body.string(), JsonObject.class);
                    int code = json.get("code").getAsInt();
                    JsonElement msg = json.get("msg");
                    deliver(loading, back, code, msg == null || msg.isJsonNull() ? "" : msg.getAsString(),
                            code == 200 ? gson.fromJson(json, type) : null);
                } catch (Exception e) {
                    deliver(loading, back, -1, e.getMessage(), null);
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private <T> void deliver(ProgressDialog loading, setRequestReturn<T> back, int code, String msg, Object model) {
        handler.post(() -> {
            if (loading != null && loading.isShowing()) {
                loading.dismiss();
            }
            if (code == 200) {
                back.onSuccee((T) model);
            } else if (code == 401) {
                if (tokenInvalidation != null) {
                    tokenInvalidation.onTokenInvalidation(msg);
                }
                // A callback that also listens for token loss (BasePresenter's) hears it too.
                if (back instanceof setReturnTokenInvalidation) {
                    ((setReturnTokenInvalidation) back).onTokenInvalidation(msg);
                }
            } else {
                back.onError(new com.tamic.novate.Throwable(msg));
            }
        });
    }

    /** The T of the callback's setRequestReturn<T>; Object when it is not declared. */
    private static Type modelType(Object back) {
        for (Type t : back.getClass().getGenericInterfaces()) {
            if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == setRequestReturn.class) {
                return ((ParameterizedType) t).getActualTypeArguments()[0];
            }
        }
        return Object.class;
    }
}
