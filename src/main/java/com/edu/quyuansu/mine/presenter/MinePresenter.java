/*
 * Sends the signed-in user's profile, address, message and feedback requests through the inherited
 * apiService and turns each reply into an event. Every method follows one pattern: it calls one
 * endpoint with the caller's token, applies RxSchedulers.ioMainTransformer(), and subscribes an
 * anonymous ApiCallBack whose success hands response.getData() to the inherited post under a fixed
 * string key. Each subscription is registered through addDisposable in onSubscribe, so it is
 * tracked with the repository's other requests. No method returns anything. Callers learn the
 * outcome only by listening for those keys, so the same string must be used on both sides.
 */
package com.edu.quyuansu.mine.presenter;

import com.edu.lib.http.BaseResponse;
import com.edu.lib.toast.ToastUtil;
import com.edu.quyuansu.BaseApplication;
import com.edu.quyuansu.base.ApiRepository;
import com.edu.quyuansu.network.ApiCallBack;
import com.edu.quyuansu.util.RxSchedulers;
import com.edu.quyuansu.mine.model.AddressInfo;
import com.edu.quyuansu.mine.model.AvaInfo;
import com.edu.quyuansu.mine.model.MessageCountInfo;
import com.edu.quyuansu.mine.model.SysMessageInfo;
import com.edu.quyuansu.mine.model.TimeInfo;

import java.util.HashMap;
import java.util.List;

import io.reactivex.disposables.Disposable;

public class MinePresenter extends ApiRepository {

    /**
     * Asks for the count of system messages. Its callback overrides onSubscribe without calling
     * super, as fetchSysMessages also does, so only addDisposable sees the Disposable.
     */
    public void fetchMessageCount(String token) {
        apiService.getMessageCount(token)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new ApiCallBack<BaseResponse<MessageCountInfo>>() {
                    @Override
                    protected void success(BaseResponse<MessageCountInfo> response) {
                        // Whatever getData returns, null included, is passed as is to post under
                        // getMessageCountSuccess.
                        post("getMessageCountSuccess", response.getData());
                    }

                    // Empty, so a failed request posts no event and shows no toast, the same as
                    // ApiCallBack's own empty onFail.
                    @Override
                    protected void onFail(String msg) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    // This empty override replaces the base completion handling with nothing, and
                    // no completion key is posted.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same shape as fetchMessageCount. It posts the SysMessageInfo list under getSysMessageSuccess
     * and keeps failure and completion silent.
     */
    public void fetchSysMessages(String token) {
        apiService.getSysMessage(token)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new ApiCallBack<BaseResponse<List<SysMessageInfo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    protected void success(BaseResponse<List<SysMessageInfo>> response) {
                        post("getSysMessageSuccess", response.getData());
                    }

                    @Override
                    protected void onFail(String msg) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * params goes out as the request body exactly as the caller built it, so the caller owns its
     * keys. Success posts feedBackSuccess with the server's string data.
     */
    public void submitFeedback(String token, HashMap<String, Object> params) {
        apiService.submitFeedback(token, params)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new ApiCallBack<BaseResponse<String>>() {
                    @Override
                    protected void success(BaseResponse<String> response) {
                        post("feedBackSuccess", response.getData());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // From this method on, every callback calls super.onSubscribe before
                        // addDisposable, so the base class also sees the Disposable.
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    protected void onFail(String msg) {
                        // Calls only super, which is ApiCallBack's empty onFail, so a failed
                        // submission posts no event and shows no toast.
                        super.onFail(msg);
                    }
                });
    }

    /**
     * Sends an edited address taken from params. Success posts refreshAddressSuccess with the
     * server's string data.
     */
    public void updateAddress(String token, HashMap<String, Object> params) {
        apiService.updateAddress(token, params)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new ApiCallBack<BaseResponse<String>>() {
                    @Override
                    protected void success(BaseResponse<String> response) {
                        post("refreshAddressSuccess", response.getData());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    protected void onFail(String msg) {
                        super.onFail(msg);
                        // Unlike the silent methods, a failed update shows a fixed toast through
                        // the application context, not an activity.
                        ToastUtil.INSTANCE.showToast(BaseApplication.application, "更新地址失败");
                    }
                });
    }


    /**
     * Mirrors updateAddress for a new address: success posts addAddressSuccess and failure shows
     * its own toast.
     */
    public void addAddress(String token, HashMap<String, Object> params) {
        apiService.addAddress(token, params)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new ApiCallBack<BaseResponse<String>>() {
                    @Override
                    protected void success(BaseResponse<String> response) {
                        post("addAddressSuccess", response.getData());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    protected void onFail(String msg) {
                        super.onFail(msg);
                        ToastUtil.INSTANCE.showToast(BaseApplication.application, "新增地址失败");
                    }
                });
    }


    /**
     * Uploads avatar data from params and gets an AvaInfo back rather than a string. There is no
     * onFail override, so a failure falls back to ApiCallBack's empty handler and shows nothing.
     */
    public void updateAva(String token, HashMap<String, Object> params) {
        apiService.updateAva(token, params)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new ApiCallBack<BaseResponse<AvaInfo>>() {
                    @Override
                    protected void success(BaseResponse<AvaInfo> response) {
                        post("updateAvaSuccess", response.getData());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }


    /**
     * Deletes the address identified in params. Success posts deleteAddressSuccess, and failure
     * shows a toast.
     */
    public void deleteAddress(String token, HashMap<String, Object> params) {
        apiService.deleteAddress(token, params)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new ApiCallBack<BaseResponse<String>>() {
                    @Override
                    protected void success(BaseResponse<String> response) {
                        post("deleteAddressSuccess", response.getData());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    protected void onFail(String msg) {
                        super.onFail(msg);
                        ToastUtil.INSTANCE.showToast(BaseApplication.application, "删除地址失败");
                    }
                });
    }

    /**
     * Loads the saved addresses. It posts two keys: the AddressInfo list on success, then a
     * separate completion key.
     */
    public void fetchAddressList(String token) {
        apiService.getAddressList(token)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new ApiCallBack<BaseResponse<List<AddressInfo>>>() {
                    @Override
                    protected void success(BaseResponse<List<AddressInfo>> response) {
                        post("getAddressSuccess", response.getData());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    // Posts getAddressComplete with null data and does not call super. Listeners
                    // for this key get no payload and must not read one.
                    @Override
                    public void onComplete() {
                        post("getAddressComplete", null);
                    }
                });
    }

    /**
     * Success posts updateSchoolSuccess with the server's string. Failure stays silent through the
     * inherited empty onFail.
     */
    public void updateSchool(String token, HashMap<String, Object> params) {
        apiService.updateSchool(token, params)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new ApiCallBack<BaseResponse<String>>() {
                    @Override
                    protected void success(BaseResponse<String> response) {
                        post("updateSchoolSuccess", response.getData());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    /**
     * Success posts updateNameSuccess with the server's string. There is no onFail override, so a
     * failure shows nothing.
     */
    public void updateName(String token, HashMap<String, Object> params) {
        apiService.updateName(token, params)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new ApiCallBack<BaseResponse<String>>() {
                    @Override
                    protected void success(BaseResponse<String> response) {
                        post("updateNameSuccess", response.getData());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    /**
     * Calls apiService.updateGrade despite the method's name. Success posts refreshGradeSuccess.
     */
    public void refreshGrade(String token, HashMap<String, Object> params) {
        apiService.updateGrade(token, params)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new ApiCallBack<BaseResponse<String>>() {
                    @Override
                    protected void success(BaseResponse<String> response) {
                        post("refreshGradeSuccess", response.getData());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    // Like fetchAddressList, it posts a second key, refreshGradeComplete, with
                    // null data on completion and does not call super.
                    @Override
                    public void onComplete() {
                        post("refreshGradeComplete", null);
                    }
                });
    }


    /**
     * Reads a TimeInfo from the last-update-name-date endpoint and posts it under the key
     * getLaseDateSuccess. Listeners must subscribe to that exact string.
     */
    public void fetchLastUpdateDate(String token) {
        apiService.getLastUpdateNameDate(token)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new ApiCallBack<BaseResponse<TimeInfo>>() {
                    @Override
                    protected void success(BaseResponse<TimeInfo> response) {
                        post("getLaseDateSuccess", response.getData());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }


}
