/*
 * Turns profile, address, message and feedback actions from the account screen into calls on a
 * MinePresenter, reached through the inherited api field. Most methods read the current account
 * token and prefix it with "Bearer " before the call. getSysMessage and getMessageCount instead
 * forward a token given by the caller. Write actions pack their arguments into a HashMap whose
 * keys are the field names the presenter receives, and images are first turned into strings by
 * Base64Util.imageToBase64. Every method is void, so any response is handled by the presenter, not
 * here.
 */
package com.edu.quyuansu.mine.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.edu.lib.utils.Base64Util;
import com.edu.quyuansu.BaseApplication;
import com.edu.quyuansu.base.AbsViewModel;
import com.edu.quyuansu.grade.model.GradeInfo;
import com.edu.quyuansu.mine.presenter.MinePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MineViewModel extends AbsViewModel<MinePresenter> {

    public MineViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected MinePresenter createApi() {
        return new MinePresenter();
    }


    /**
     * The token is read from BaseApplication on each call, so a token replaced after login is used
     * by the next request.
     */
    public void getLastDate() {
        api.fetchLastUpdateDate("Bearer " + BaseApplication.getAccountInfo().getToken());
    }

    public void getAddressList() {
        api.fetchAddressList("Bearer " + BaseApplication.getAccountInfo().getToken());
    }

    /**
     * The token is passed through unchanged; callers add the "Bearer " prefix.
     */
    public void getSysMessage(String token) {
        api.fetchSysMessages(token);
    }

    /**
     * As with getSysMessage, the token is forwarded as given, with no prefix added here.
     */
    public void getMessageCount(String token) {
        api.fetchMessageCount(token);
    }


    /**
     * avaPath is handed to Base64Util.imageToBase64, and the resulting string is sent under the
     * key "Base64".
     */
    public void updateAvatar(String avaPath) {
        HashMap<String, Object> request_map = new HashMap<>(1);
        request_map.put("Base64", Base64Util.imageToBase64(avaPath));
        api.updateAva("Bearer " + BaseApplication.getAccountInfo().getToken(), request_map);
    }

    public void updateName(String name) {
        HashMap<String, Object> request_map = new HashMap<>(1);
        request_map.put("name", name);
        api.updateName("Bearer " + BaseApplication.getAccountInfo().getToken(), request_map);
    }

    public void updateSchool(String school) {
        HashMap<String, Object> request_map = new HashMap<>(1);
        request_map.put("school", school);
        api.updateSchool("Bearer " + BaseApplication.getAccountInfo().getToken(), request_map);
    }


    /**
     * Only the grade's dickey value is sent, under the key "grade", not the whole GradeInfo.
     */
    public void updateGrade(GradeInfo gradeInfo) {
        HashMap<String, Object> request_map = new HashMap<>(1);
        request_map.put("grade", gradeInfo.getDickey());
        api.refreshGrade("Bearer " + BaseApplication.getAccountInfo().getToken(), request_map);
    }


    /**
     * All nine arguments go into the map as given, nulls included; the key for postCode is spelled
     * "postcode".
     */
    public void addAddress(String contactName, String contactPhone, String localAddress,
                           String fullAddress, String province, String city, String region,
                           String postCode, String coordinate) {

        HashMap<String, Object> request_map = new HashMap<>(1);
        request_map.put("contactName", contactName);
        request_map.put("contactPhone", contactPhone);
        request_map.put("localAddress", localAddress);
        request_map.put("fullAddress", fullAddress);
        request_map.put("province", province);
        request_map.put("city", city);
        request_map.put("region", region);
        request_map.put("postcode", postCode);
        request_map.put("coordinate", coordinate);

        api.addAddress("Bearer " + BaseApplication.getAccountInfo().getToken(), request_map);
    }

    /**
     * An update carries only the id and four contact fields; province, city, region, postcode and
     * coordinate are not part of this request.
     */
    public void updateAddress(String addressId, String contactName, String contactPhone, String
        localAddress,
                            String fullAddress) {
        HashMap<String, Object> request_map = new HashMap<>(1);
        request_map.put("addressId", addressId);
        request_map.put("contactName", contactName);
        request_map.put("contactPhone", contactPhone);
        request_map.put("localAddress", localAddress);
        request_map.put("fullAddress", fullAddress);

        api.updateAddress("Bearer " + BaseApplication.getAccountInfo().getToken(), request_map);
    }

    /**
     * The body holds only addressId.
     */
    public void deleteAddress(String addressId) {
        HashMap<String, Object> request_map = new HashMap<>(1);
        request_map.put("addressId", addressId);

        api.deleteAddress("Bearer " + BaseApplication.getAccountInfo().getToken(), request_map);
    }

    /**
     * The "images" key is added only when feedImage is neither null nor empty, and then holds a
     * one-element list with that image's Base64 string; otherwise the body has just "content".
     */
    public void feedBack(String content, String feedImage) {
        HashMap<String, Object> request_map = new HashMap<>(1);
        request_map.put("content", content);
        if (!TextUtils.isEmpty(feedImage)) {
            List<String> images = new ArrayList<>();
            images.add(Base64Util.imageToBase64(feedImage));
            request_map.put("images", images);
        }
        api.submitFeedback("Bearer " + BaseApplication.getAccountInfo().getToken(), request_map);
    }
}
