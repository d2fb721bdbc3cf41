/*
 * Sends each of the screen's four requests through one helper. The helper maps errors with
 * ExceptionFunc, runs the call on the io scheduler and delivers results on the main thread. Each
 * observer splits the outcome three ways. A code 0 result, with data checks for the list and the
 * upload, goes to the view's success method. Any other result passes the server's msg to the
 * failure method, and a transport failure passes the host_khown string. Only bindDoctor also
 * forwards onFinsh.
 */
package com.ixrerix.healthy.yunnan.ui.home.jtys.change.add;

import android.content.Context;

import com.ixrerix.common.bean.Result;
import com.ixrerix.common.bean.Sms;
import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;
import com.ixrerix.common.net.ApiService;
import com.ixrerix.common.net.BaseObserver;
import com.ixrerix.common.net.func.ExceptionFunc;
import com.ixrerix.common.util.Utils;
import com.ixrerix.healthy.yunnan.R;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Relations list, SMS code, portrait upload and the bind request of the add-family-member screen.
 */
public class AddFamilyPeoplePresenter implements AddFamilyPeopleContract.Presenter {

    private AddFamilyPeopleContract.BaseView mBaseView;

    private Context mContext;

    private ApiService apiService;

    @Inject
    public AddFamilyPeoplePresenter(AddFamilyPeopleContract.BaseView baseView, Context context, ApiService apiService, PerferencesUtil perferencesUtil) {
        this.mBaseView = baseView;
        this.mContext = context;
        this.apiService = apiService;
    }

    @Override
    public void loadNickNames() {
        request(apiService.familyRelations(), new BaseObserver<Result<List<String>>>(mContext) {
            @Override
            protected void onSucceed(Result<List<String>> result) {
                // An empty or missing list counts as a failure even with code 0; for example, code
                // 0 with data [] calls onFaild with result.msg.
                if (result.code == 0 && result.data != null && result.data.size() > 0) {
                    mBaseView.loadNickNames(result.data);
                } else {
                    mBaseView.onFaild(result.msg);
                }
            }

            @Override
            protected void onFailed(Throwable e) {
                mBaseView.onFaild(Utils.getString(R.string.host_khown));
            }
        });
    }

    @Override
    public void getSMSCode(String mobile) {
        request(apiService.familySmsCode(mobile), new BaseObserver<Result<Sms>>(mContext) {
            @Override
            protected void onSucceed(Result<Sms> result) {
                if (result.code == 0) {
                    // The view gets a fixed message, whatever the Sms result's data holds.
                    mBaseView.onSmsSuccess("验证码已发送");
                } else {
                    mBaseView.onSmsFaild(result.msg);
                }
            }

            @Override
            protected void onFailed(Throwable e) {
                mBaseView.onSmsFaild(Utils.getString(R.string.host_khown));
            }
        });
    }

    @Override
    public void uploadPictures(File file, String type) {
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        request(apiService.uploadImage(type, part), new BaseObserver<Result<String>>(mContext) {
            @Override
            protected void onSucceed(Result<String> result) {
                // Success needs both code 0 and a non-null URL string in data.
                if (result.code == 0 && result.data != null) {
                    mBaseView.onUploadIconSuccess(result.data);
                } else {
                    mBaseView.onUploadIconFaild(result.msg);
                }
            }

            @Override
            protected void onFailed(Throwable e) {
                mBaseView.onUploadIconFaild(Utils.getString(R.string.host_khown));
            }
        });
    }

    @Override
    public void bindDoctor(String zjlxId, String idCard, String mobile, String code, String nickName, String imagePath, boolean isFirstBind) {
        // All seven values are passed to bindFamily as given; the presenter does not check them.
        request(apiService.bindFamily(zjlxId, idCard, mobile, code, nickName, imagePath, isFirstBind),
                new BaseObserver<Result<String>>(mContext) {
                    @Override
                    protected void onSucceed(Result<String> result) {
                        if (result.code == 0) {
                            // result.data goes to onSuccess without a null check.
                            mBaseView.onSuccess(result.data);
                        } else {
                            mBaseView.onFaild(result.msg);
                        }
                    }

                    @Override
                    protected void onFailed(Throwable e) {
                        mBaseView.onFaild(Utils.getString(R.string.host_khown));
                    }

                    @Override
                    protected void onFinsh() {
                        mBaseView.onFinsh();
                    }
                });
    }

    /**
     * subscribeOn moves the network call to the io pool, and observeOn moves every callback to the
     * main thread, where the view can be touched.
     */
    private <T> void request(Observable<T> observable, BaseObserver<T> observer) {
        // Errors pass through ExceptionFunc first, so the observer's onFailed sees whatever
        // ExceptionFunc maps them to.
        observable.onErrorResumeNext(new ExceptionFunc<>()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
    }
}
