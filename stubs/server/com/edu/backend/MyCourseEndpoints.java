/*
 * Part of the backend stand-in (see Backend): an account's courses and their lessons, by calendar day.
 * Lesson days are given in the data file as days from the day the server started.
 */
package com.edu.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

final class MyCourseEndpoints {

    private MyCourseEndpoints() {
    }

    static void register(Backend b) {
        b.onWithToken("customer/myCourse", r -> {
            JsonArray current = new JsonArray();
            JsonArray over = new JsonArray();
            for (JsonElement e : ProfileEndpoints.list(r.account, "myCourses")) {
                JsonObject course = e.getAsJsonObject();
                boolean ended = course.get("endStatus").getAsBoolean();
                if (!matches(course, "classType", r.str("type")) || !matches(course, "subject", r.str("subject"))
                        || ("0".equals(r.str("status")) && !ended)) {
                    continue;
                }
                JsonObject row = course.deepCopy();
                row.remove("lessons");
                Long next = nextLesson(course);
                if (next != null) {
                    row.addProperty("nextDate", next);
                }
                (ended ? over : current).add(row);
            }
            JsonObject result = new JsonObject();
            result.add("courseList", current);
            result.add("overCourseList", over);
            return Backend.ok(result);
        });
        b.onWithToken("customer/getMyCalendar", r -> {
            String yearMonth = r.str("YearMonth");
            JsonArray days = new JsonArray();
            for (JsonObject lesson : lessons(r.account)) {
                LocalDate day = day(lesson);
                String key = day.format(DateTimeFormatter.ofPattern("yyyy-MM"));
                String millis = String.valueOf(day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
                if (key.equals(yearMonth) && !days.contains(new com.google.gson.JsonPrimitive(millis))) {
                    days.add(millis);
                }
            }
            return Backend.ok(days);
        });
        b.onWithToken("customer/getMyCalendarDetail", r -> {
            long date = Long.parseLong(r.str("date"));
            LocalDate wanted = java.time.Instant.ofEpochMilli(date).atZone(ZoneId.systemDefault()).toLocalDate();
            JsonArray nodes = new JsonArray();
            for (JsonObject lesson : lessons(r.account)) {
                if (day(lesson).equals(wanted)) {
                    nodes.add(lesson);
                }
            }
            return Backend.ok(nodes);
        });
    }

    private static boolean matches(JsonObject course, String key, String wanted) {
        return wanted.isEmpty() || course.get(key).getAsString().equals(wanted);
    }

    private static LocalDate day(JsonObject lesson) {
        return LocalDate.now().plusDays(lesson.get("dayOffset").getAsLong());
    }

    /** The lessons as the calendar reads them (CourseNodeInfo), with their course's name and time. */
    private static java.util.List<JsonObject> lessons(JsonObject account) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : ProfileEndpoints.list(account, "myCourses")) {
            JsonObject course = e.getAsJsonObject();
            for (JsonElement l : course.getAsJsonArray("lessons")) {
                JsonObject lesson = l.getAsJsonObject().deepCopy();
                lesson.add("courseId", course.get("courseId"));
                lesson.add("courseName", course.get("courseName"));
                lesson.add("teacherName", course.getAsJsonObject("mainTeacher").get("teacherName"));
                LocalTime start = LocalTime.parse(lesson.get("startTime").getAsString());
                lesson.addProperty("nodeTime", day(lesson).atTime(start).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
                out.add(lesson);
            }
        }
        return out;
    }

    private static Long nextLesson(JsonObject course) {
        Long next = null;
        LocalDate today = LocalDate.now();
        for (JsonElement l : course.getAsJsonArray("lessons")) {
            LocalDate day = today.plusDays(l.getAsJsonObject().get("dayOffset").getAsLong());
            if (!day.isBefore(today)) {
                long millis = day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
                next = next == null ? millis : Math.min(next, millis);
            }
        }
        return next;
    }
}
