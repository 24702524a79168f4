package com.cysarix.qixueonlineschool.api;

import com.cysarix.qixueonlineschool.ui.my.model.UploadFile;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

/**
 * <p>
 *     描述：uploadUserHeadPic
 * </p>
 */
public interface MyApi {
    /**
     * uploadUserHeadPic
     */
    @Multipart
    @POST("api/user/uploadUserHeadPic")
    Observable<UploadFile> uploadUserHeadPic(@Part MultipartBody.Part file);
}
