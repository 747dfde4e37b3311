/*
 * Part of the backend stand-in (see Backend): each account's orders, their payment and delivery.
 * Paying is a billing service here: pay/submit answers with the data a pay app would take and the
 * order stays unpaid; only a test's own call (Backend.markPaid) marks it paid.
 */
package com.edu.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

final class OrderEndpoints {

    static final int UNPAID = 0;
    static final int PAID = 200;
    static final int CANCELLED = -1;
    /** How long a new order can be paid. */
    static final long PAY_WINDOW = 30 * 60 * 1000L;
    static final String ORDER_NOT_FOUND = "4005";
    static final String NEW_EXCLUSIVE = "10001";

    private OrderEndpoints() {
    }

    static void register(Backend b) {
        b.onWithToken("customer/generateOrder", r -> {
            JsonArray detail = new JsonArray();
            BigDecimal amount = BigDecimal.ZERO;
            for (JsonElement id : r.body.getAsJsonArray("courseIds")) {
                JsonObject course = CatalogEndpoints.find(b.list("catalog"), "courseId", id.getAsString());
                if (course == null) {
                    course = CatalogEndpoints.find(b.list("courses"), "courseId", id.getAsString());
                }
                if (course == null) {
                    return Backend.fail(Backend.FAIL, "课程不存在");
                }
                if (course.has("newExclusive") && hasPaidOrder(r.account)) {
                    return Backend.fail(NEW_EXCLUSIVE, "新学员专享");
                }
                detail.add(detailOf(b, course));
                amount = amount.add(new BigDecimal(course.get("price").getAsString()));
            }
            JsonObject order = new JsonObject();
            order.addProperty("orderId", "o" + (b.nextId++));
            order.addProperty("orderAmount", amount.setScale(2).toPlainString());
            order.addProperty("orderExpireTime", System.currentTimeMillis() + PAY_WINDOW);
            order.addProperty("orderStatus", UNPAID);
            order.addProperty("withMaterial", r.body.has("withMaterial") && r.body.get("withMaterial").getAsBoolean());
            order.add("detail", detail);
            orders(r.account).add(order);
            JsonObject info = new JsonObject();
            info.add("orderId", order.get("orderId"));
            info.add("orderExpireTime", order.get("orderExpireTime"));
            return Backend.ok(info);
        });
        b.onWithToken("customer/getMyOrderList", r -> {
            JsonArray list = new JsonArray();
            JsonArray all = orders(r.account);
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject order = all.get(i).getAsJsonObject();
                if (order.get("orderStatus").getAsInt() != CANCELLED) {
                    list.add(withRemainTime(order));
                }
            }
            return Backend.ok(list);
        });
        b.onWithToken("customer/getMyOrderDetail", r -> {
            JsonObject order = order(r.account, r.str("orderId"));
            return order == null ? Backend.fail(ORDER_NOT_FOUND, "订单不存在") : Backend.ok(withRemainTime(order));
        });
        b.onWithToken("customer/getOrderStatus", r -> {
            JsonObject order = order(r.account, r.str("orderId"));
            if (order == null) {
                return Backend.fail(ORDER_NOT_FOUND, "订单不存在");
            }
            JsonObject status = new JsonObject();
            status.add("orderStatus", order.get("orderStatus"));
            status.addProperty("payStatus", order.get("orderStatus").getAsInt() == PAID ? 1 : 0);
            return Backend.ok(status);
        });
        b.onWithToken("customer/cancelOrder", r -> {
            JsonObject order = order(r.account, r.str("orderId"));
            if (order == null) {
                return Backend.fail(ORDER_NOT_FOUND, "订单不存在");
            }
            if (order.get("orderStatus").getAsInt() != UNPAID) {
                return Backend.fail(Backend.FAIL, "订单已支付，不能取消");
            }
            order.addProperty("orderStatus", CANCELLED);
            return Backend.ok("");
        });
        b.onWithToken("pay/submit", r -> {
            JsonObject order = order(r.account, r.str("orderId"));
            if (order == null) {
                return Backend.fail(ORDER_NOT_FOUND, "订单不存在");
            }
            boolean paid = order.get("orderStatus").getAsInt() == PAID;
            if (!paid && order.get("orderExpireTime").getAsLong() < System.currentTimeMillis()) {
                return Backend.fail(Backend.FAIL, "订单已过期");
            }
            if (!r.str("addressId").isEmpty()) {
                order.addProperty("addressId", r.str("addressId"));
            }
            String payType = r.str("payType");
            JsonObject info = new JsonObject();
            info.addProperty("bizPayNo", "pay-" + order.get("orderId").getAsString());
            info.addProperty("payTypeCode", payType);
            info.addProperty("payStatus", paid ? 1 : 0);
            info.addProperty("payInfo", payInfo(order, payType));
            order.addProperty("payType", payType);
            return Backend.ok(info);
        });
        b.onWithToken("customer/getTrackInfo", r -> {
            String trackId = r.str("trackId");
            JsonObject track = r.account.has("tracks") ? r.account.getAsJsonObject("tracks").getAsJsonObject(trackId) : null;
            if (track == null) {
                return Backend.fail(Backend.FAIL, "暂无物流信息");
            }
            JsonObject info = track.deepCopy();
            for (JsonElement o : orders(r.account)) {
                for (JsonElement d : o.getAsJsonObject().getAsJsonArray("detail")) {
                    if (d.getAsJsonObject().has("trackId") && trackId.equals(d.getAsJsonObject().get("trackId").getAsString())) {
                        info.add("address", AddressEndpoints.find(r.account, o.getAsJsonObject().get("addressId").getAsString()));
                    }
                }
            }
            return Backend.ok(info);
        });
    }

    /** What the pay app would take: WeChat's request as JSON, Alipay's order string (the order's own amount, in yuan), or the QR link. */
    private static String payInfo(JsonObject order, String payType) {
        String orderId = order.get("orderId").getAsString();
        if (payType.startsWith("wx-app")) {
            JsonObject wx = new JsonObject();
            wx.addProperty("appId", "YOUR_WECHAT_APP_ID");
            wx.addProperty("partnerId", "1900000109");
            wx.addProperty("prepayId", "wx" + orderId);
            wx.addProperty("packageStr", "Sign=WXPay");
            wx.addProperty("nonceStr", Long.toHexString(System.nanoTime()));
            wx.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The sign here is a fixed text, while WeChat Pay's app request carries a signature
            // computed from the other fields.
            wx.addProperty("sign", "stand-in");
            return wx.toString();
        }
        if (payType.startsWith("ali")) {
            // Alipay's order string nests out_trade_no and total_amount inside a biz_content
            // parameter and adds charset, timestamp, version and a signature; this one has neither
            // the nesting nor the signature.
            return "app_id=YOUR_PAY_APP_ID&method=alipay.trade.app.pay&out_trade_no=" + orderId + "&total_amount=" + order.get("orderAmount").getAsString();
        }
        // The link is built from the order id alone, while WeChat Pay issues the link from its own
        // order call.
        return "weixin://wxpay/bizpayurl?pr=" + orderId;
    }

    private static boolean hasPaidOrder(JsonObject account) {
        for (JsonElement o : orders(account)) {
            if (o.getAsJsonObject().get("orderStatus").getAsInt() == PAID) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject detailOf(Backend b, JsonObject course) {
        JsonObject detail = new JsonObject();
        for (String key : new String[]{"courseId", "courseName", "price", "courseDate", "subjectName", "gradeName", "classTypeName"}) {
            if (course.has(key)) {
                detail.add(key, course.get(key));
            }
        }
        if (!detail.has("courseName") && course.has("className")) {
            detail.add("courseName", course.get("className"));
        }
        JsonObject head = course.getAsJsonObject("mainTeacher");
        detail.add("mainTeacherName", head.get("teacherName"));
        detail.add("teacherId", head.get("teacherId"));
        detail.addProperty("hasTeacher", 1);
        JsonObject teacher = CatalogEndpoints.find(b.list("teachers"), "teacherId", head.get("teacherId").getAsString());
        detail.add("contact", teacher.get("contact"));
        detail.add("contactType", teacher.get("contactType"));
        JsonArray teachers = course.getAsJsonArray("teacherList");
        if (teachers != null && teachers.size() > 0) {
            detail.add("teacherName", teachers.get(0).getAsJsonObject().get("teacherName"));
        }
        return detail;
    }

    static JsonArray orders(JsonObject account) {
        if (!account.has("orders")) {
            account.add("orders", new JsonArray());
        }
        return account.getAsJsonArray("orders");
    }

    static JsonObject order(JsonObject account, String orderId) {
        JsonObject order = CatalogEndpoints.find(orders(account), "orderId", orderId);
        return order == null || order.get("orderStatus").getAsInt() == CANCELLED ? null : order;
    }

    /** The order as the app reads it: with the milliseconds left to pay (0 once expired or paid). */
    private static JsonObject withRemainTime(JsonObject order) {
        JsonObject copy = order.deepCopy();
        long left = order.get("orderExpireTime").getAsLong() - System.currentTimeMillis();
        copy.addProperty("remainTime", order.get("orderStatus").getAsInt() == UNPAID ? Math.max(0, left) : 0);
        return copy;
    }

    /** The order paid, as the payment service would report it: only a test's own call does this. */
    static void markPaid(Backend b, String orderId) {
        for (JsonElement a : b.list("accounts")) {
            JsonObject order = order(a.getAsJsonObject(), orderId);
            if (order != null) {
                order.addProperty("orderStatus", PAID);
                order.addProperty("payTime", System.currentTimeMillis());
            }
        }
    }
}
