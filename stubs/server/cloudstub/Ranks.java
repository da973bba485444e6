package cloudstub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * The cloud API's rankings, totals, statistics, history and medals (part of the stand-in), all
 * computed from the stored records. Periods: 1 day, 2 week, 3 month, 4 year, 0 all. Ranking type:
 * 0 every record's kcal, else the device type's sum in the unit the app shows for it (1 metres,
 * 2 and 4 counts, 3 and 5 kcal). Medals follow the seed's {metric, threshold} and are unread until
 * api/medals/unread has returned them once.
 */
public class Ranks {
    private final CloudStub stub;
    /** userId → medalIds already returned by api/medals/unread */
    private final Map<String, Set<Integer>> read = new HashMap<>();

    public Ranks(CloudStub stub) {
        this.stub = stub;
    }

    private static String uid(JsonObject o) {
        return Account.str(o, "id");
    }

    private static ZoneId zone() {
        return ZoneId.systemDefault();
    }

    private static long dayStart(LocalDate d) {
        return d.atStartOfDay(zone()).toInstant().toEpochMilli();
    }

    /** Start of the period that holds today (epoch ms); 0 for all time. */
    static long periodStart(int period) {
        LocalDate today = LocalDate.now(zone());
        switch (period) {
            case 1:
                return dayStart(today);
            case 2:
                return dayStart(today.minusDays(today.getDayOfWeek().getValue() - 1));
            case 3:
                return dayStart(today.withDayOfMonth(1));
            case 4:
                return dayStart(today.withDayOfYear(1));
            default:
                return 0;
        }
    }

    /** The ranking value of one record for a ranking type. */
    static long value(JsonObject r, int type) {
        if (type == 0) {
            return Records.num(r, "calorie");
        }
        if (r.get("deviceType").getAsInt() != type) {
            return 0;
        }
        return Records.num(r, type == 1 ? "distance" : type == 2 || type == 4 ? "number" : "calorie");
    }

    /** Every user with a value in the period, highest first, ties by userId; rankNo 1…n. */
    List<JsonObject> ranking(int period, int type) {
        long from = periodStart(period);
        Map<String, Long> sums = new HashMap<>();
        for (JsonObject r : stub.records.all) {
            long v = value(r, type);
            if (v > 0 && Records.startTime(r) >= from) {
                sums.merge(r.get("userId").getAsString(), v, Long::sum);
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : stub.users) {
            JsonObject u = e.getAsJsonObject();
            if (sums.containsKey(uid(u))) {
                JsonObject o = new JsonObject();
                o.addProperty("type", type);
                o.addProperty("userId", uid(u));
                o.addProperty("nickname", Account.str(u, "nickname"));
                o.addProperty("avatarUrl", Account.str(u, "avatarUrl"));
                o.addProperty("value", sums.get(uid(u)));
                out.add(o);
            }
        }
        out.sort(Comparator.comparingLong((JsonObject o) -> -o.get("value").getAsLong())
                .thenComparing(o -> o.get("userId").getAsString()));
        for (int i = 0; i < out.size(); i++) {
            out.get(i).addProperty("rankNo", i + 1);
        }
        return out;
    }

    /** GET api/v3/sports/rank?pageNum,pageSize,period,type */
    Object rank(CloudStub.Req req) {
        return stub.page(ranking(req.qi("period", 0), req.qi("type", 0)), req.qi("pageNum", 1), req.qi("pageSize", 8));
    }

    /** GET api/v3/sports/rank/user?period,type: the caller's entry, or null when unranked. */
    Object rankOfUser(CloudStub.Req req) {
        for (JsonObject o : ranking(req.qi("period", 0), req.qi("type", 0))) {
            if (o.get("userId").getAsString().equals(uid(req.user))) {
                return o;
            }
        }
        return null;
    }

    private List<JsonObject> mine(JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : stub.records.all) {
            if (r.get("userId").getAsString().equals(uid(user))) {
                out.add(r);
            }
        }
        out.sort(Comparator.comparingLong(Records::startTime));
        return out;
    }

    private static LocalDate day(JsonObject r) {
        return new Date(Records.startTime(r)).toInstant().atZone(zone()).toLocalDate();
    }

    /** RecordInfo sums of some records. */
    private static JsonObject sum(List<JsonObject> list) {
        long distance = 0, number = 0, duration = 0, calorie = 0;
        for (JsonObject r : list) {
            distance += Records.num(r, "distance");
            number += Records.num(r, "number");
            duration += Records.num(r, "duration");
            calorie += Records.num(r, "calorie");
        }
        JsonObject o = new JsonObject();
        o.addProperty("distance", distance);
        o.addProperty("number", number);
        o.addProperty("duration", duration);
        o.addProperty("calorie", calorie);
        o.addProperty("times", list.size());
        return o;
    }

    /** GET api/v3/sports/total: the caller's sums, days trained, the streak and one row per device. */
    Object total(CloudStub.Req req) {
        List<JsonObject> all = mine(req.user);
        JsonObject o = sum(all);
        Set<LocalDate> days = new HashSet<>();
        Map<Integer, List<JsonObject>> byType = new TreeMap<>();
        for (JsonObject r : all) {
            days.add(day(r));
            byType.computeIfAbsent(r.get("deviceType").getAsInt(), k -> new ArrayList<>()).add(r);
        }
        LocalDate d = LocalDate.now(zone());
        if (!days.contains(d)) {
            d = d.minusDays(1);
        }
        int streak = 0;
        for (; days.contains(d); d = d.minusDays(1)) {
            streak++;
        }
        o.addProperty("totalDays", days.size());
        o.addProperty("continuousDays", streak);
        List<JsonObject> list = new ArrayList<>();
        byType.forEach((type, records) -> {
            JsonObject row = sum(records);
            row.addProperty("type", type);
            list.add(row);
        });
        o.add("list", stub.gson.toJsonTree(list));
        return o;
    }

    /** Bucket label of a record's day: yyyy-MM-dd, yyyy-ww (Calendar.WEEK_OF_YEAR), yyyy-MM or yyyy. */
    static String bucket(JsonObject r, int period) {
        Date t = new Date(Records.startTime(r));
        if (period == 2) {
            Calendar c = Calendar.getInstance();
            c.setTime(t);
            int week = c.get(Calendar.WEEK_OF_YEAR);
            int year = c.get(Calendar.YEAR);
            if (week == 1 && c.get(Calendar.MONTH) == Calendar.DECEMBER) {
                year++;
            }
            return String.format("%d-%02d", year, week);
        }
        return new SimpleDateFormat(period == 1 ? "yyyy-MM-dd" : period == 3 ? "yyyy-MM" : "yyyy").format(t);
    }

    /** The caller's records of one device type between from and to (yyyy-MM-dd, both days included). */
    private List<JsonObject> between(CloudStub.Req req) {
        long from = dayStart(LocalDate.parse(req.q("from")));
        long to = dayStart(LocalDate.parse(req.q("to")).plusDays(1));
        int type = req.qi("type", 1);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : mine(req.user)) {
            long t = Records.startTime(r);
            if (r.get("deviceType").getAsInt() == type && t >= from && t < to) {
                out.add(r);
            }
        }
        return out;
    }

    /** GET api/v3/sports/statistics?pageNum,pageSize,period,type,from,to: one bucket per non-empty period, oldest first. */
    Object statistics(CloudStub.Req req) {
        int period = req.qi("period", 1);
        Map<String, List<JsonObject>> buckets = new TreeMap<>();
        for (JsonObject r : between(req)) {
            buckets.computeIfAbsent(bucket(r, period), k -> new ArrayList<>()).add(r);
        }
        List<JsonObject> list = new ArrayList<>();
        buckets.forEach((label, records) -> {
            JsonObject o = sum(records);
            o.addProperty("dateStr", label);
            o.addProperty("type", req.qi("type", 1));
            list.add(o);
        });
        return stub.page(list, req.qi("pageNum", 1), req.qi("pageSize", 12));
    }

    /** GET api/v3/sports/record?pageNum,pageSize,type,from,to: the records as posted, newest first. */
    Object history(CloudStub.Req req) {
        List<JsonObject> list = new ArrayList<>();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (JsonObject r : between(req)) {
            JsonObject o = r.deepCopy();
            o.addProperty("startTime", f.format(new Date(Records.startTime(r))));
            o.addProperty("sportsType", r.get("deviceType").getAsInt());
            if (!o.has("distance")) {
                o.addProperty("distance", 0);
            }
            list.add(0, o);
        }
        return stub.page(list, req.qi("pageNum", 1), req.qi("pageSize", 8));
    }

    /** Every seeded medal as the user stands: has, progress % while unearned and the time the record reaching it started. */
    List<JsonObject> medals(JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> records = mine(user);
        for (JsonElement e : stub.seed.getAsJsonArray("medals")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            String metric = Account.str(m, "metric");
            long threshold = Records.num(m, "threshold");
            long value = 0;
            for (JsonObject r : records) {
                value += metric.equals("workouts") ? 1 : Records.num(r, metric);
                if (value >= threshold && !m.has("createTime")) {
                    m.addProperty("createTime", Records.startTime(r));
                }
            }
            m.addProperty("has", value >= threshold);
            if (value < threshold) {
                // An earned medal carries no progress, so the list shows its status instead.
                m.addProperty("progress", 100 * value / threshold);
            }
            m.addProperty("userId", uid(user));
            out.add(m);
        }
        return out;
    }

    private List<JsonObject> absolute(CloudStub.Req req, List<JsonObject> list) {
        for (JsonObject m : list) {
            m.addProperty("medalUrl", req.abs(Account.str(m, "medalUrl")));
        }
        return list;
    }

    /** GET api/medals?pageNum,pageSize */
    Object medalList(CloudStub.Req req) {
        return stub.page(absolute(req, medals(req.user)), req.qi("pageNum", 1), req.qi("pageSize", 8));
    }

    /** GET api/medals/count: how many medals the caller has. */
    Object medalCount(CloudStub.Req req) {
        int n = 0;
        for (JsonObject m : medals(req.user)) {
            n += m.get("has").getAsBoolean() ? 1 : 0;
        }
        return n;
    }

    /** GET api/medals/unread: medals earned and not returned here before; they count as read now. */
    Object unread(CloudStub.Req req) {
        Set<Integer> seen = read.computeIfAbsent(uid(req.user), k -> new HashSet<>());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : medals(req.user)) {
            if (m.get("has").getAsBoolean() && seen.add(m.get("medalId").getAsInt())) {
                out.add(m);
            }
        }
        return stub.page(absolute(req, out));
    }
}
