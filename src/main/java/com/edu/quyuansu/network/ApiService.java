/*
 * Declares the server endpoints as a Retrofit interface. Each method maps to one POST on a
 * relative path, sends a JSON content type and returns an RxJava Observable of BaseResponse
 * wrapping the typed payload. Calls made for the signed-in user take the session token as the
 * Token header. Login, SMS, password reset and lookups such as banners, grades, subjects, courses
 * and teacher info send no token. Bodies are plain Map objects built by the caller, so field names
 * are not checked here. Some calls, such as the address list, the message count and the last name
 * date, send only the token and no body.
 */
package com.edu.quyuansu.network;

import io.reactivex.Observable;

import com.edu.lib.http.BaseResponse;
import com.edu.quyuansu.auth.model.AccountInfo;
import com.edu.quyuansu.auth.model.RefreshTokenInfo;
import com.edu.quyuansu.grade.model.GradeInfo;
import com.edu.quyuansu.grade.model.SubjectInfo;
import com.edu.quyuansu.homecourse.model.BannerInfo;
import com.edu.quyuansu.homecourse.model.CourseListInfo;
import com.edu.quyuansu.homecourse.model.HomeCourseInfo;
import com.edu.quyuansu.live.model.LiveTimeInfo;
import com.edu.quyuansu.live.model.MarkResultInfo;
import com.edu.quyuansu.mine.model.AddressInfo;
import com.edu.quyuansu.mine.model.AvaInfo;
import com.edu.quyuansu.mine.model.MessageCountInfo;
import com.edu.quyuansu.mine.model.SysMessageInfo;
import com.edu.quyuansu.mine.model.TimeInfo;
import com.edu.quyuansu.mycourse.model.CourseNodeInfo;
import com.edu.quyuansu.mycourse.model.MyCourseRequestInfo;
import com.edu.quyuansu.pay.model.ExpressMessageInfo;
import com.edu.quyuansu.pay.model.OrderInfo;
import com.edu.quyuansu.pay.model.OrderListInfo;
import com.edu.quyuansu.pay.model.OrderStatusInfo;
import com.edu.quyuansu.pay.model.PrePayOrderInfo;
import com.edu.quyuansu.pay.model.TeacherDetailInfo;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Retrofit builds the implementation, and through the RxJava call adapter each returned Observable
 * makes its request only when subscribed. The presenters therefore subscribe right after compose.
 * submitPay is the only method that sends an extra fixed header, url: pay, next to the content
 * type. Changing a path, a header or a return type here changes the request of every caller. Each
 * payload type must match the JSON the server returns for that path.
 */
public interface ApiService {

    //登录
    @POST("customer/login")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<AccountInfo>> login(@Body Map<String, Object> params);

    //刷新token
    @POST("auth/refreshtoken")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<RefreshTokenInfo>> refreshToken(@Header("Token") String token);

    //发送验证码
    @POST("customer/SmsLogin/sendMessage")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<String>> sendSms(@Body Map<String, Object> map);

    //验证码登录
    @POST("customer/SmsLogin/Login")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<AccountInfo>> smsLogin(@Body Map<String, Object> map);


    //修改登录密码
    @POST("customer/changePassword")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<String>> changePassword(@Header("Token") String token, @Body Map<String, Object> map);


    //忘记密码
    @POST("customer/SmsLogin/forgetPassword")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<String>> forgetPassword(@Body Map<String, Object> map);


    //忘记密码发送验证码
    @POST("customer/SmsLogin/sendForgetMessage")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<String>> sendForgetSms(@Body Map<String, Object> map);

    //课程首页轮播图
    @POST("common/banner/bannerList")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<List<BannerInfo>>> getBannerList(@Body Map<String, Object> map);


    //获取年级信息
    @POST("common/dictory/list")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<List<GradeInfo>>> getGradeList(@Body Map<String, Object> map);


    //修改年级
    @POST("customer/updateGrade")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<String>> updateGrade(@Header("Token") String token, @Body Map<String, Object> map);


    //课程接口
    @POST("common/course/list")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<CourseListInfo>> getCourseList(@Body Map<String, Object> map);


    //新增地址信息
    @POST("customer/addAddress")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<String>> addAddress(@Header("Token") String token, @Body Map<String, Object> map);


    //修改地址信息
    @POST("customer/updateAddress")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<String>> updateAddress(@Header("Token") String token, @Body Map<String, Object> map);


    //删除地址信息
    @POST("customer/delAddress")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<String>> deleteAddress(@Header("Token") String token, @Body Map<String, Object> map);


    //我的地址列表
    @POST("customer/myAddress")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<List<AddressInfo>>> getAddressList(@Header("Token") String token);


    //修改姓名
    @POST("customer/updateName")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<String>> updateName(@Header("Token") String token, @Body Map<String, Object> map);


    //修改学校
    @POST("customer/updateSchool")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<String>> updateSchool(@Header("Token") String token, @Body Map<String, Object> map);


    //更新头像
    @POST("customer/updateAva")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<AvaInfo>> updateAva(@Header("Token") String token, @Body Map<String, Object> map);


    //上次更新姓名时间
    @POST("customer/lastUpdateNameDate")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<TimeInfo>> getLastUpdateNameDate(@Header("Token") String token);


    //我的课表
    @POST("customer/getMyCalendar")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<List<String>>> getMyCalendar(@Header("Token") String token, @Body Map<String, Object> map);

    //获取年级下面的学科
    @POST("common/dictory/gradeHasSubject")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<List<SubjectInfo>>> getGradeSubjects(@Body Map<String, Object> map);

    //获取老师信息
    @POST("common/teacher/getTeacherInfo")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<TeacherDetailInfo>> getTeacherInfo(@Body Map<String, Object> map);


    //课程详情
    @POST("common/class/list")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<HomeCourseInfo>> getClassList(@Header("Token") String token, @Body Map<String, Object> map);


    //保存笔记
    @POST("customer/saveMyMark")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<MarkResultInfo>> saveMark(@Header("Token") String token, @Body Map<String, Object> map);

    //获取直播时间
    @POST("customer/getChannelLiveTime")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<LiveTimeInfo>> getChannelLiveTime(@Header("Token") String token, @Body Map<String, Object> map);

    //提交支付
    @POST("pay/submit")
    @Headers({"url:pay","Content-Type: application/json;charset=UTF-8"})
    Observable<BaseResponse<PrePayOrderInfo>> submitPay(@Header("Token") String token, @Body Map<String, Object> map);

    //生成订单
    @POST("customer/generateOrder")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<OrderInfo>> generateOrder(@Header("Token") String token, @Body Map<String, Object> map);

    //获取订单状态
    @POST("customer/getOrderStatus")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<OrderStatusInfo>> getOrderStatus(@Header("Token") String token, @Body Map<String, Object> map);


    //我的订单列表
    @POST("customer/getMyOrderList")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<List<OrderListInfo>>> getMyOrderList(@Header("Token") String token);


    //查看物流
    @POST("customer/getTrackInfo")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<ExpressMessageInfo>> getTrackInfo(@Header("Token") String token, @Body Map<String, Object> map);


    //我的课程接口
    @POST("customer/myCourse")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<MyCourseRequestInfo>> getMyCourse(@Header("Token") String token, @Body Map<String, Object> map);

    //获取我的课程详情
    @POST("customer/getMyCalendarDetail")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<List<CourseNodeInfo>>> getMyCalendarDetail(@Header("Token") String token, @Body Map<String, Object> map);

    //取消订单
    @POST("customer/cancelOrder")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<String>> cancelOrder(@Header("Token") String token, @Body Map<String, Object> map);

    //系统消息
    @POST("customer/getMySysMessage")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<List<SysMessageInfo>>> getSysMessage(@Header("Token") String token);

    //获取系统消息数量
    @POST("customer/getMySysMessageCount")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<MessageCountInfo>> getMessageCount(@Header("Token") String token);

    //帮助与反馈
    @POST("customer/feedback")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<String>> submitFeedback(@Header("Token") String token, @Body Map<String, Object> map);


    //订单详情
    @POST("customer/getMyOrderDetail")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<OrderListInfo>> getMyOrderDetail(@Header("Token") String token, @Body Map<String, Object> map);
}
