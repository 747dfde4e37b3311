/*
 * Part of the backend stand-in (see Backend): the grade and subject dictionary, banners, classes,
 * courses and teachers.
 */
package com.edu.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class CatalogEndpoints {

    private CatalogEndpoints() {
    }

    static void register(Backend b) {
        b.on("common/dictory/list", r -> Backend.ok(b.list("grades")));
        b.on("common/dictory/gradeHasSubject", r -> {
            JsonObject bySubject = b.data.getAsJsonObject("gradeSubjects");
            JsonElement subjects = bySubject.get(r.str("grade"));
            return subjects == null ? Backend.fail(Backend.FAIL, "该年级暂未开课") : Backend.ok(subjects);
        });
        b.on("common/banner/bannerList", r -> Backend.ok(where(b.list("banners"), "grade", r.str("grade"))));
        b.on("common/class/list", r -> {
            JsonArray items = where(b.list("catalog"), "grade", r.str("grade"));
            if (!r.str("subject").isEmpty()) {
                items = where(items, "subject", r.str("subject"));
            }
            JsonArray groups = new JsonArray();
            for (JsonElement e : items) {
                String type = e.getAsJsonObject().get("typeName").getAsString();
                JsonObject group = null;
                for (JsonElement g : groups) {
                    if (g.getAsJsonObject().get("typeName").getAsString().equals(type)) {
                        group = g.getAsJsonObject();
                    }
                }
                if (group == null) {
                    group = new JsonObject();
                    group.addProperty("typeName", type);
                    group.add("list", new JsonArray());
                    groups.add(group);
                }
                group.getAsJsonArray("list").add(e);
            }
            JsonObject home = new JsonObject();
            home.add("resultList", groups);
            return Backend.ok(home);
        });
        b.on("common/course/list", r -> {
            JsonObject result = new JsonObject();
            result.add("resultList", where(b.list("courses"), "classId", r.str("classId")));
            return Backend.ok(result);
        });
        b.on("common/teacher/getTeacherInfo", r -> {
            JsonObject teacher = find(b.list("teachers"), "teacherId", r.str("teacherId"));
            return teacher == null ? Backend.fail(Backend.FAIL, "老师不存在") : Backend.ok(teacher);
        });
    }

    /** The items whose key has that value (compared as text). */
    static JsonArray where(JsonArray items, String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && v.getAsString().equals(value)) {
                out.add(e);
            }
        }
        return out;
    }

    static JsonObject find(JsonArray items, String key, String value) {
        JsonArray found = where(items, key, value);
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }
}
