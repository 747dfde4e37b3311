/*
 * Sends the live class's two requests, saving a mark and fetching the channel's live time, using
 * the io-to-main transformer, and reports the results through post(). Every subscription goes
 * through LiveCallBack. LiveCallBack registers its Disposable with the repository through
 * addDisposable and turns both logout and newExclusive into liveGetTokenAgain.
 */
package com.edu.quyuansu.live.api;

import com.edu.lib.http.BaseResponse;
import com.edu.quyuansu.base.ApiRepository;
import com.edu.quyuansu.live.model.LiveTimeInfo;
import com.edu.quyuansu.live.model.MarkResultInfo;
import com.edu.quyuansu.network.ApiCallBack;
import com.edu.quyuansu.util.RxSchedulers;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * The live class's requests. Results go out through post() under the names VideoLiveActivity
 * observes; a refused token posts liveGetTokenAgain, for the live screen asks for a new login itself.
 */
public class LiveApi extends ApiRepository {

    public void uploadImage(String token, Map<String, String> params) {
        // The params are copied into a new HashMap, so later changes to the caller's map don't
        // reach the request; a null map throws here.
        apiService.saveMark(token, new HashMap<>(params))
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new LiveCallBack<BaseResponse<MarkResultInfo>>() {
                    @Override
                    protected void success(BaseResponse<MarkResultInfo> response) {
                        post("saveMarkSuccess", response.getData());
                    }
                });
    }

    public void getChannel(String token, Map<String, String> params) {
        apiService.getChannelLiveTime(token, new HashMap<>(params))
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new LiveCallBack<BaseResponse<LiveTimeInfo>>() {
                    @Override
                    protected void success(BaseResponse<LiveTimeInfo> response) {
                        post("getLiveTimeSuccess", response.getData());
                    }

                    // Runs after success and after failure: the live clock starts either way.
                    @Override
                    public void onComplete() {
                        post("getLiveTimeComplete", null);
                    }
                });
    }

    /**
     * Not static, because it calls the enclosing repository's post and addDisposable.
     */
    private abstract class LiveCallBack<T> extends ApiCallBack<T> {
        @Override
        public void onSubscribe(Disposable d) {
            super.onSubscribe(d);
            addDisposable(d);
        }

        @Override
        protected void logout() {
            post("liveGetTokenAgain", null);
        }

        @Override
        protected void newExclusive() {
            post("liveGetTokenAgain", null);
        }
    }
}
