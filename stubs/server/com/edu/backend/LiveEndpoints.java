/*
 * Part of the backend stand-in (see Backend): a channel's live time, from the lesson on it today,
 * and the marks a student takes in a lesson, with their pictures served under /files/.
 */
package com.edu.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.Base64;

final class LiveEndpoints {

    private LiveEndpoints() {
    }

    static void register(Backend b) {
        long serverStart = System.currentTimeMillis();
        b.onWithToken("customer/getChannelLiveTime", r -> {
            Long start = todaysStart(r.account, r.str("channelId"));
            if (start == null) {
                return Backend.fail(Backend.FAIL, "今天没有这个频道的直播");
            }
            long now = System.currentTimeMillis();
            JsonObject time = new JsonObject();
            time.addProperty("liveStartTime", start);
            time.addProperty("liveTime", Math.max(0, now - start));
            time.addProperty("requestTime", now);
            time.addProperty("startServerTime", serverStart);
            return Backend.ok(time);
        });
        b.onWithToken("customer/saveMyMark", r -> {
            String name = "mark-" + r.account.get("id").getAsString() + "-" + (b.nextId++) + ".jpg";
            b.files.put(name, Base64.getMimeDecoder().decode(r.str("Base64")));
            JsonObject mark = new JsonObject();
            mark.addProperty("markId", b.nextId++);
            mark.add("customerId", r.account.get("id"));
            mark.addProperty("subnodeId", r.str("subnodeId"));
            mark.addProperty("mark", r.str("mark"));
            mark.addProperty("markImageUrl", b.fileUrl(name));
            ProfileEndpoints.list(r.account, "marks").add(mark);
            return Backend.ok(mark);
        });
    }

    /** When the account's lesson on the channel begins today, or null when it has none today. */
    private static Long todaysStart(JsonObject account, String channelId) {
        for (JsonElement c : ProfileEndpoints.list(account, "myCourses")) {
            for (JsonElement l : c.getAsJsonObject().getAsJsonArray("lessons")) {
                JsonObject lesson = l.getAsJsonObject();
                if (lesson.get("channelId").getAsString().equals(channelId) && lesson.get("dayOffset").getAsLong() == 0) {
                    LocalTime start = LocalTime.parse(lesson.get("startTime").getAsString());
                    return LocalDate.now().atTime(start).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
                }
            }
        }
        return null;
    }
}
