/*
 * Part of the backend stand-in (see Backend): the profile and its editors, system messages and
 * feedback. A name may be changed once in 30 days.
 */
package com.edu.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;

final class ProfileEndpoints {

    static final long NAME_CHANGE_INTERVAL = 30L * 24 * 3600 * 1000;

    private ProfileEndpoints() {
    }

    static void register(Backend b) {
        b.onWithToken("customer/getMySysMessageCount", r -> {
            int unread = 0;
            for (JsonElement m : messages(r.account)) {
                if (m.getAsJsonObject().get("readStatus").getAsInt() == 0) {
                    unread++;
                }
            }
            JsonObject count = new JsonObject();
            count.addProperty("count", unread);
            count.addProperty("hasNew", unread > 0);
            return Backend.ok(count);
        });
        b.onWithToken("customer/getMySysMessage", r -> {
            JsonArray list = messages(r.account).deepCopy();
            for (JsonElement m : messages(r.account)) {
                if (m.getAsJsonObject().get("readStatus").getAsInt() == 0) {
                    m.getAsJsonObject().addProperty("readStatus", 1);
                    m.getAsJsonObject().addProperty("readTime", System.currentTimeMillis());
                }
            }
            return Backend.ok(list);
        });
        b.onWithToken("customer/feedback", r -> {
            if (r.str("content").trim().isEmpty()) {
                return Backend.fail(Backend.FAIL, "请填写反馈内容");
            }
            JsonObject feedback = new JsonObject();
            feedback.addProperty("content", r.str("content"));
            feedback.add("images", r.body.has("images") ? r.body.get("images") : new JsonArray());
            list(r.account, "feedback").add(feedback);
            return Backend.ok("");
        });
        b.onWithToken("customer/lastUpdateNameDate", r -> {
            JsonObject time = new JsonObject();
            long last = lastNameChange(r.account);
            time.addProperty("last_modify_date", last);
            time.addProperty("canChange", System.currentTimeMillis() - last >= NAME_CHANGE_INTERVAL);
            return Backend.ok(time);
        });
        b.onWithToken("customer/updateName", r -> {
            if (System.currentTimeMillis() - lastNameChange(r.account) < NAME_CHANGE_INTERVAL) {
                return Backend.fail(Backend.FAIL, "30天内只能修改一次姓名");
            }
            user(r.account).addProperty("customerName", r.str("name"));
            r.account.addProperty("lastNameChange", System.currentTimeMillis());
            return Backend.ok("");
        });
        b.onWithToken("customer/updateSchool", r -> {
            user(r.account).addProperty("school", r.str("school"));
            return Backend.ok("");
        });
        b.onWithToken("customer/updateGrade", r -> {
            JsonObject grade = CatalogEndpoints.find(b.list("grades"), "dickey", r.str("grade"));
            if (grade == null) {
                return Backend.fail(Backend.FAIL, "年级不存在");
            }
            user(r.account).addProperty("grade", r.str("grade"));
            user(r.account).add("gradeName", grade.get("dicval"));
            return Backend.ok("");
        });
        b.onWithToken("customer/updateAva", r -> {
            byte[] picture = Base64.getMimeDecoder().decode(r.str("Base64"));
            String name = "ava-" + r.account.get("id").getAsString() + "-" + (b.nextId++) + ".jpg";
            b.files.put(name, picture);
            String url = b.fileUrl(name);
            user(r.account).addProperty("avaUrl", url);
            JsonObject ava = new JsonObject();
            ava.addProperty("imageUrl", url);
            return Backend.ok(ava);
        });
    }

    private static JsonObject user(JsonObject account) {
        return account.getAsJsonObject("userInfo");
    }

    private static long lastNameChange(JsonObject account) {
        return account.has("lastNameChange") ? account.get("lastNameChange").getAsLong() : 0;
    }

    static JsonArray list(JsonObject account, String name) {
        if (!account.has(name)) {
            account.add(name, new JsonArray());
        }
        return account.getAsJsonArray(name);
    }

    private static JsonArray messages(JsonObject account) {
        return list(account, "messages");
    }
}
