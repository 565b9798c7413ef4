// The stand-in backend's slot-booking endpoints: the teacher classes of the next three
// days with their seats, the holidays, booking a seat (refused on a holiday, after the class's
// cutoff time or when it is full), the report of a failed booking (logged), and cancelling a
// booked class.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class Slots {
    /** India time, as the app shows it; a test may set a fixed clock. */
    public static Clock clock = Clock.system(ZoneId.of("Asia/Kolkata"));
    private static final DateTimeFormatter CLOCK_TIME = DateTimeFormatter.ofPattern("H:mm");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("d MMM", Locale.ENGLISH);

    private final StubServer server;
    private final JsonObject content;
    // seats booked through this server, by date and slot_code ("2024-05-01/2")
    private final Map<String, Integer> booked = new HashMap<>();

    Slots(StubServer server) {
        this.server = server;
        this.content = server.content("slots");
        server.get("{SERVER}/prod/holidayInfo", r -> Collections.singletonMap("holidays", holidays()));
        server.get("dash_back/prod/getBookingSlots/v2", r -> {
            r.query("class_number");
            return Collections.singletonMap("slots_list", days());
        });
        server.post("dash_back/prod/slack/slotBookingRequest", this::book);
        server.post("dash_back/prod/slack/failedSlotBooking", r -> {
            System.out.println("failed slot booking: " + r.json());
            return Collections.singletonMap("success", "1");
        });
        server.post("dash_back/prod/slack/slotCancelRequest", this::cancel);
    }

    private LocalDate today() {
        return LocalDate.now(clock);
    }

    private List<String> holidays() {
        List<String> dates = new ArrayList<>();
        for (JsonElement offset : content.getAsJsonArray("holidays")) dates.add(today().plusDays(offset.getAsLong()).toString());
        return dates;
    }

    /** Each day with its classes: a class after its cutoff is frozen, one with no seat left is full. */
    private List<Map<String, Object>> days() {
        List<Map<String, Object>> days = new ArrayList<>();
        JsonArray names = content.getAsJsonArray("day_names");
        for (int d = 0; d < names.size(); d++) {
            LocalDate date = today().plusDays(d);
            List<Map<String, Object>> slots = new ArrayList<>();
            int remaining = 0;
            boolean frozen = false;
            String lastCutoff = "";
            for (JsonElement element : content.getAsJsonArray("times")) {
                JsonObject time = element.getAsJsonObject();
                int code = time.get("slot_code").getAsInt();
                int max = time.get("max_seats").getAsInt();
                int left = Math.max(0, max - seatsTaken(date, code));
                lastCutoff = StubServer.text(time, "cutoff_time");
                String disabled = closed(date, time) ? "frozen" : left == 0 ? "full" : "";
                frozen |= disabled.equals("frozen");
                if (disabled.isEmpty()) remaining += left;
                Map<String, Object> slot = new LinkedHashMap<>();
                slot.put("time", StubServer.text(time, "time"));
                slot.put("slot_disabled_msg", message(disabled, lastCutoff));
                slot.put("slot_disabled", !disabled.isEmpty());
                slot.put("slot_disabled_type", disabled);
                slot.put("slot_code", code);
                slot.put("cutoff_time", lastCutoff);
                slot.put("total_seats", left);
                slot.put("max_seats", max);
                slot.put("isChecked", false);
                slots.add(slot);
            }
            // a day with no open class is closed: times up once one of its classes froze, else full
            String dayDisabled = remaining > 0 ? "" : frozen ? "frozen" : "full";
            Map<String, Object> day = new LinkedHashMap<>();
            day.put("date", date.toString());
            day.put("display_name", names.get(d).getAsString() + " " + date.format(DAY));
            day.put("day_disabled_msg", message(dayDisabled, lastCutoff));
            day.put("day_disabled", !dayDisabled.isEmpty());
            day.put("day_disabled_type", dayDisabled);
            day.put("slots", slots);
            day.put("isDisabled", !dayDisabled.isEmpty());
            day.put("isChecked", false);
            day.put("remaining_slots", remaining);
            day.put("time_disabled", lastCutoff);
            days.add(day);
        }
        return days;
    }

    private static String message(String disabled, String cutoff) {
        switch (disabled) {
            case "frozen":
                return "इस class की booking " + cutoff + " PM तक ही हो सकती थी";
            case "full":
                return "इस class के सारे seats book हो चुके है";
            default:
                return "";
        }
    }

    private int seatsTaken(LocalDate date, int slotCode) {
        int taken = booked.getOrDefault(date + "/" + slotCode, 0);
        long day = ChronoUnit.DAYS.between(today(), date);
        for (JsonElement element : content.getAsJsonArray("taken")) {
            JsonObject others = element.getAsJsonObject();
            if (others.get("day").getAsLong() == day && others.get("slot_code").getAsInt() == slotCode) taken += others.get("seats").getAsInt();
        }
        return taken;
    }

    /** A class can't be booked or cancelled from its cutoff time (PM) on its own day. */
    private boolean closed(LocalDate date, JsonObject time) {
        LocalTime cutoff = LocalTime.parse(StubServer.text(time, "cutoff_time"), CLOCK_TIME).plusHours(12);
        return !LocalDateTime.now(clock).isBefore(date.atTime(cutoff));
    }

    private JsonObject time(int slotCode) {
        for (JsonElement element : content.getAsJsonArray("times")) {
            if (element.getAsJsonObject().get("slot_code").getAsInt() == slotCode) return element.getAsJsonObject();
        }
        throw new StubServer.Refusal(400, "no slot_code " + slotCode);
    }

    /**
     * The plan's teacher classes that the user has booked are scheduled: their time, its start and the
     * meeting's number (digits, as the meeting SDK joins it).
     */
    static void schedule(JsonObject user, JsonArray plan, JsonObject content) {
        JsonObject bookings = bookings(user);
        for (JsonElement day : plan) {
            for (JsonElement element : day.getAsJsonObject().getAsJsonArray("mentor_activities")) {
                JsonObject activity = element.getAsJsonObject();
                JsonObject booking = bookings.getAsJsonObject(StubServer.text(activity, "class_number"));
                if (booking == null) continue;
                int code = booking.get("slot_code").getAsInt();
                LocalDate date = LocalDate.parse(booking.get("date").getAsString());
                for (JsonElement time : content.getAsJsonArray("times")) {
                    if (time.getAsJsonObject().get("slot_code").getAsInt() != code) continue;
                    LocalTime start = LocalTime.parse(StubServer.text(time.getAsJsonObject(), "time"), CLOCK_TIME).plusHours(12);
                    activity.addProperty("is_scheduled", true);
                    activity.addProperty("time_slot", start.format(DateTimeFormatter.ofPattern("hh:mma", Locale.ENGLISH)) + ", " + date.format(DAY));
                    activity.addProperty("start_timestamp", date.atTime(start).atZone(clock.getZone()).toInstant().toEpochMilli());
                    activity.addProperty("zoom_link", "8" + date.format(DateTimeFormatter.BASIC_ISO_DATE) + code);
                }
            }
        }
    }

    /** The user's booked classes, by class_number. */
    private static JsonObject bookings(JsonObject user) {
        if (!user.has("slot_bookings")) user.add("slot_bookings", new JsonObject());
        return user.getAsJsonObject("slot_bookings");
    }

    /** Takes a seat in the class, giving back the seat of the class's earlier booking. */
    private Object book(StubServer.Request request) {
        JsonObject body = request.json();
        JsonObject user = server.knownUser(StubServer.required(body, "user_id"));
        String classNumber = StubServer.required(body, "class_number");
        JsonObject time = time(Integer.parseInt(StubServer.required(body, "slot_code")));
        LocalDate date;
        try {
            date = LocalDate.parse(StubServer.required(body, "date"));
        } catch (DateTimeParseException e) {
            throw new StubServer.Refusal(400, "date is not yyyy-MM-dd");
        }
        long day = ChronoUnit.DAYS.between(today(), date);
        if (day < 0 || day >= content.getAsJsonArray("day_names").size()) return answer("not available", "इस दिन की class अभी book नहीं हो सकती", time, date);
        if (holidays().contains(date.toString())) return answer("holiday", "इस दिन छुट्टी है, कोई और दिन चुनें", time, date);
        if (closed(date, time)) return answer("freezed", message("frozen", StubServer.text(time, "cutoff_time")), time, date);
        int code = time.get("slot_code").getAsInt();
        if (seatsTaken(date, code) >= time.get("max_seats").getAsInt()) return answer("full", message("full", ""), time, date);
        JsonObject bookings = bookings(user);
        if (bookings.has(classNumber)) release(bookings.getAsJsonObject(classNumber));
        booked.merge(date + "/" + code, 1, Integer::sum);
        JsonObject booking = new JsonObject();
        booking.addProperty("date", date.toString());
        booking.addProperty("slot_code", code);
        bookings.add(classNumber, booking);
        return answer("booked", "Teacher class " + classNumber + " book हो गई", time, date);
    }

    /** Gives the seat back, unless the class has reached its cutoff time. */
    private Object cancel(StubServer.Request request) {
        JsonObject body = request.json();
        JsonObject bookings = bookings(server.knownUser(StubServer.required(body, "user_id")));
        String classNumber = StubServer.required(body, "class_number");
        JsonObject booking = bookings.getAsJsonObject(classNumber);
        if (booking == null) return answer("not cancelled", "Teacher class " + classNumber + " book नहीं है", null, null);
        JsonObject time = time(booking.get("slot_code").getAsInt());
        LocalDate date = LocalDate.parse(booking.get("date").getAsString());
        if (closed(date, time)) return answer("freezed", "Class के इतने पास cancel नहीं हो सकती", time, date);
        release(booking);
        bookings.remove(classNumber);
        return answer("cancelled", "Teacher class " + classNumber + " cancel हो गई", time, date);
    }

    private void release(JsonObject booking) {
        booked.merge(booking.get("date").getAsString() + "/" + booking.get("slot_code").getAsInt(), -1, Integer::sum);
    }

    private static Map<String, Object> answer(String response, String message, JsonObject time, LocalDate date) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("response", response);
        answer.put("mentor_name", time == null ? "" : StubServer.text(time, "mentor_name"));
        answer.put("mentor_image", "");
        answer.put("date", date == null ? "" : date.format(DAY));
        answer.put("time", time == null ? "" : StubServer.text(time, "time") + " PM");
        answer.put("response_msg", message);
        return answer;
    }
}
