// Stand-in for the fleet backend server, which can't be had: rows computed from the stored track points
// (realtime, history, notifications and every report_* endpoint). Field names follow the app's Gson models.
package standin.backend;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.function.Predicate;

import standin.backend.FleetData.Pt;

import static standin.backend.FleetData.d;
import static standin.backend.FleetData.fmt;
import static standin.backend.FleetData.s;

/**
 * Builds the answers for realtime, history, notifications and the report endpoints as Row objects,
 * which are insertion-ordered maps, computed from the track points, vehicles, stations and places
 * held in the FleetData given at construction. Most reports take a vehicle's points in the from–to
 * window and cut them with segments or runs. A segment ends when the key changes or is null, when
 * the date changes, or when the next point comes more than 1.5 steps later. A run's length runs
 * from its first point's time to the end of its last point at data.step. eventRow sums the speed,
 * fuel and odometer values over one run, and daily copies its fields into its own rows.
 */
final class FleetReports {
    /** One JSON object of an answer, built in key order. */
    static final class Row extends LinkedHashMap<String, Object> {
        private static final long serialVersionUID = 1L;

        Row p(String key, Object value) {
            put(key, value);
            return this;
        }
    }

    private static final String DAY = "\u0e27\u0e31\u0e19", HOUR = "\u0e0a\u0e21.", MIN = "\u0e19\u0e32\u0e17\u0e35", SEC = "\u0e27\u0e34\u0e19\u0e32\u0e17\u0e35";

    private final FleetData data;

    FleetReports(FleetData data) { this.data = data; }

    static double r2(double x) { return Math.round(x * 100) / 100.0; }

    static String km2(double x) { return String.format(Locale.US, "%.2f", x); }

    /** "1 วัน 2 ชม. 5 นาที" (day part only when non-zero; seconds part on request), as the report adapters expect. */
    static String thaiDuration(long seconds, boolean withSeconds) {
        long dd = seconds / 86400, hh = seconds % 86400 / 3600, mm = seconds % 3600 / 60, ss = seconds % 60;
        String out = (dd > 0 ? dd + " " + DAY + " " : "") + hh + " " + HOUR + " " + mm + " " + MIN;
        return withSeconds ? out + " " + ss + " " + SEC : out;
    }

    /** "DD:HH:MM" as the in-station rows are cut (chars 0-1, 3-4, 6-7). */
    static String ddhhmm(long seconds) {
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 86400, seconds % 86400 / 3600, seconds % 3600 / 60);
    }

    long seconds(List<Pt> run) { return Duration.between(run.get(0).t, last(run).end(data.step)).getSeconds(); }

    static Pt last(List<Pt> run) { return run.get(run.size() - 1); }

    static double odoBefore(Pt p) { return p.odo - p.km; }

    static long epoch(LocalDateTime t) { return t.atZone(ZoneId.systemDefault()).toEpochSecond(); }

    String stationName(JsonObject user, Pt p) {
        JsonObject st = data.stationAt(s(user, "owner_id"), p.lat, p.lon);
        return st == null ? "" : s(st, "station_name");
    }

    /** Consecutive points with the same non-null key; a new day or a time gap also ends a segment. */
    List<List<Pt>> segments(List<Pt> pts, Function<Pt, String> key) {
        List<List<Pt>> out = new ArrayList<>();
        List<Pt> seg = null;
        String segKey = null;
        Pt prev = null;
        for (Pt p : pts) {
            String k = key.apply(p);
            boolean joined = prev != null && p.t.toLocalDate().equals(prev.t.toLocalDate()) && !p.t.isAfter(prev.t.plusSeconds(data.step * 3L / 2));
            if (k == null) seg = null;
            else if (seg != null && joined && k.equals(segKey)) seg.add(p);
            else {
                out.add(seg = new ArrayList<>());
                seg.add(p);
                segKey = k;
            }
            prev = p;
        }
        return out;
    }

    List<List<Pt>> runs(List<Pt> pts, Predicate<Pt> match) { return segments(pts, p -> match.test(p) ? "1" : null); }

    static boolean idle(Pt p) { return p.engine && p.speed == 0 && !p.pto && !p.status.equals("83"); }

    static boolean stopped(Pt p) { return !p.engine && p.speed == 0; }

    // ---------------------------------------------------------------- realtime, history, notifications

    /** The vehicle's latest state: its "realtime" entry in the data file, else its last stored track point. */
    Pt latest(JsonObject v) {
        String bb = s(v, "blackbox_id");
        JsonObject rt = data.realtime.get(bb);
        if (rt != null) {
            Pt p = new Pt();
            p.bb = bb;
            p.t = FleetData.time(s(rt, "time"));
            p.lat = d(rt, "lat");
            p.lon = d(rt, "lon");
            p.speed = (int) d(rt, "speed");
            p.heading = (int) d(rt, "heading");
            p.status = s(rt, "status");
            p.engine = !p.status.equals("33");
            p.odo = rt.has("odometer") ? d(rt, "odometer") : d(v, "odometer");
            p.fuelL = d(rt, "fuel_pct") * d(v, "tank_l") / 100;
            return p;
        }
        List<Pt> pts = data.points.get(bb);
        return pts == null || pts.isEmpty() ? null : last(pts);
    }

    double mileage(JsonObject v) {
        Pt p = latest(v);
        return (p == null ? d(v, "odometer") : p.odo) + d(v, "mileage_offset");
    }

    int fuelPct(JsonObject v, Pt p) { return (int) Math.round(d(v, "tank_l") > 0 ? p.fuelL * 100 / d(v, "tank_l") : 0); }

    Row realtimeRow(JsonObject user, JsonObject v, Pt p) {
        JsonObject dr = data.driverOf(v), pl = data.placeAt(p.lat, p.lon), st = data.status(p.status);
        String stopSince = "", stopFor = "";
        if (p.speed == 0) {
            JsonObject rt = data.realtime.get(p.bb);
            LocalDateTime since = null;
            if (rt != null && !s(rt, "stop_since").isEmpty()) since = FleetData.time(s(rt, "stop_since"));
            else if (rt == null) {
                List<List<Pt>> still = runs(data.points.get(p.bb), q -> q.speed == 0);
                if (!still.isEmpty() && last(still.get(still.size() - 1)) == p) since = still.get(still.size() - 1).get(0).t;
            }
            if (since != null) {
                stopSince = fmt(since);
                long secs = Duration.between(since, p.t).getSeconds();
                stopFor = String.format(Locale.US, "%02d:%02d:%02d", secs / 3600, secs % 3600 / 60, secs % 60);
            }
        }
        String time = fmt(p.t), driverFull = FleetData.driverName(dr);
        return new Row().p("blackbox_id", p.bb).p("truck_radio_id", s(v, "radio_id")).p("truck_name", s(v, "truck_name"))
                .p("r_lat", p.lat).p("r_lon", p.lon).p("r_status", p.status).p("r_speed", p.speed).p("speed", p.speed).p("headding", p.heading)
                .p("r_time", time).p("r_time_terminal", time).p("lastupdate", time).p("station_name", stationName(user, p))
                .p("tambol_name", s(pl, "tambol_th")).p("amphur_name", s(pl, "amphur_th")).p("province_name", s(pl, "province_th"))
                .p("tambol_name_th", s(pl, "tambol_th")).p("tambol_name_en", s(pl, "tambol_en")).p("amphur_name_th", s(pl, "amphur_th"))
                .p("amphur_name_en", s(pl, "amphur_en")).p("province_name_th", s(pl, "province_th")).p("province_name_en", s(pl, "province_en"))
                .p("mticdriver_id", s(dr, "driver_id")).p("mticdriver_prefix", s(dr, "prefix")).p("mticdriver_name", s(dr, "name"))
                .p("mticdriver_surname", s(dr, "surname")).p("mticdriver_personalcard", s(dr, "personalcard")).p("mticdriver_no", s(dr, "employee_code"))
                .p("mticdriver_branch", "").p("mticdriver_full_name", driverFull).p("mticdriver_full_name_th", driverFull).p("mticdriver_full_name_en", driverFull)
                .p("dlt_driver_data", "").p("r_oil", fuelPct(v, p)).p("oil", String.valueOf(fuelPct(v, p))).p("volt_battery", p.engine ? 27 : 25)
                .p("status", Long.parseLong(p.status)).p("status_name", s(st, "th")).p("status_name_en", s(st, "en"))
                .p("box_id", s(v, "box_id")).p("sim_number", s(v, "sim_number")).p("analog1", "0").p("analog2", "0").p("temp", "0").p("batt_percent", "100")
                .p("count_time_stop", stopFor).p("time_stop", stopSince).p("mileage", km2(p.odo + d(v, "mileage_offset")))
                .p("flag_delete", s(v, "flag_delete").isEmpty() ? "0" : s(v, "flag_delete")).p("delete_time", s(v, "delete_time"))
                .p("group_name", data.groupNames(p.bb));
    }

    /** A history_mb / speed graph / fuel graph point. usedSoFar = litres burnt since the period start. */
    Row historyRow(JsonObject user, JsonObject v, Pt p, double countKm, double usedSoFar) {
        JsonObject dr = data.driverOf(v), pl = data.placeAt(p.lat, p.lon), st = data.status(p.status);
        int pct = fuelPct(v, p);
        return new Row().p("blackbox_id", p.bb).p("sim_number", s(v, "sim_number")).p("sim_serial", s(v, "sim_serial")).p("truck_name", s(v, "truck_name"))
                .p("lat", p.lat).p("lon", p.lon).p("speed", p.speed).p("headding", p.heading).p("distance", r2(p.km)).p("count_distance", km2(countKm))
                .p("mileage", km2(p.odo + d(v, "mileage_offset"))).p("time", fmt(p.t)).p("timenow", fmt(p.t.plusSeconds(5)))
                .p("status", Long.parseLong(p.status)).p("status_name", s(st, "th")).p("status_name_en", s(st, "en")).p("station_name", stationName(user, p))
                .p("io", (p.engine ? "1" : "0") + (p.pto ? "1" : "0")).p("percent", pct).p("oil", r2(p.fuelL)).p("oil_percent", String.valueOf(pct))
                .p("oli_station", "").p("oil_config1", "").p("analog1", 0).p("analog2", 0).p("analog1config", "").p("analog2config", "")
                .p("car_volt", p.engine ? 27 : 25).p("battery_volt", 4).p("batt_percent", "100").p("batt_percent_car", p.engine ? "100" : "92")
                .p("thai_tambol", s(pl, "tambol_th")).p("eng_tambol", s(pl, "tambol_en")).p("thai_amphur", s(pl, "amphur_th")).p("eng_amphur", s(pl, "amphur_en"))
                .p("thai_province", s(pl, "province_th")).p("eng_province", s(pl, "province_en")).p("use_tambol_name", s(pl, "tambol_th"))
                .p("use_amphur_name", s(pl, "amphur_th")).p("use_province_name", s(pl, "province_th"))
                .p("speed_ecu", p.speed).p("fule_collect", r2(p.collect)).p("fule_collect_ecu", r2(usedSoFar)).p("fuel_consumption_ecu", r2(p.used))
                .p("mticdriver_full_name", FleetData.driverName(dr)).p("mticdriver_no", s(dr, "employee_code"))
                .p("driver_in_tname", FleetData.driverName(dr)).p("driver_in_ename", FleetData.driverName(dr));
    }

    List<Row> history(JsonObject user, JsonObject v, LocalDateTime from, LocalDateTime to) {
        List<Row> out = new ArrayList<>();
        double count = 0, used = 0;
        for (Pt p : data.points(s(v, "blackbox_id"), from, to)) {
            count += p.km;
            used += p.used;
            out.add(historyRow(user, v, p, count, used));
        }
        return out;
    }

    Row notificationRow(JsonObject user, JsonObject v, JsonObject n) {
        LocalDateTime t = FleetData.time(s(n, "time"));
        Pt at = null;
        for (Pt p : data.points.getOrDefault(s(v, "blackbox_id"), new ArrayList<>())) if (!p.t.isAfter(t)) at = p;
        if (at == null) at = latest(v);
        JsonObject pl = data.placeAt(at.lat, at.lon), st = data.status(s(n, "status"));
        return new Row().p("id", (long) d(n, "id")).p("blackbox_id", s(v, "blackbox_id")).p("truck_name", s(v, "truck_name"))
                .p("r_lat", at.lat).p("r_lon", at.lon).p("r_speed", at.speed).p("headding", at.heading)
                .p("status", Long.parseLong(s(n, "status"))).p("status_name", s(st, "th")).p("status_name_en", s(st, "en"))
                .p("station_name", stationName(user, at)).p("tambol_name", s(pl, "tambol_th")).p("tambol_name_en", s(pl, "tambol_en"))
                .p("amphur_name", s(pl, "amphur_th")).p("amphur_name_en", s(pl, "amphur_en")).p("province_name", s(pl, "province_th"))
                .p("province_name_en", s(pl, "province_en")).p("r_time", fmt(t)).p("r_timenow", fmt(LocalDateTime.now().withNano(0)));
    }

    // ---------------------------------------------------------------- status reports

    /** The event row shared by report_stop / idle / over_speed / gpslost / pto / ha / hd. */
    Row eventRow(JsonObject user, JsonObject v, List<Pt> run, String statusId, long id, String value) {
        Pt a = run.get(0), b = last(run);
        long secs = seconds(run);
        int max = 0;
        double sumSpeed = 0, used = 0, filled = 0;
        for (Pt p : run) {
            max = Math.max(max, p.speed);
            sumSpeed += p.speed;
            used += p.used;
            filled += p.collect;
        }
        JsonObject dr = data.driverOf(v), st = data.status(statusId), pa = data.placeAt(a.lat, a.lon), pb = data.placeAt(b.lat, b.lon);
        double startOdo = odoBefore(a), dist = b.odo - startOdo, avg = Math.round(sumSpeed / run.size() * 10) / 10.0;
        String start = fmt(a.t), end = fmt(b.end(data.step));
        Row r = new Row().p("id", id).p("blackbox_id", s(v, "blackbox_id")).p("user_id", s(user, "user_id")).p("status", statusId)
                .p("value", value).p("textvalue", s(st, "en")).p("status_name", s(st, "th")).p("status_name_th", s(st, "th")).p("status_name_en", s(st, "en"))
                .p("status_color", s(st, "color")).p("start_time", start).p("end_time", end).p("new_starttime", start).p("new_endtime", end)
                .p("date", start.substring(0, 10)).p("time_value", r2(secs / 60.0)).p("total_time", thaiDuration(secs, statusId.equals("41")))
                .p("start_lat", a.lat).p("start_lon", a.lon).p("end_lat", b.lat).p("end_lon", b.lon)
                .p("speedmax", max).p("speedavr", avg).p("odospeedmax", max).p("odospeedavr", avg)
                .p("start_distance", r2(startOdo)).p("end_distance", r2(b.odo)).p("distance_in", r2(startOdo)).p("distance_out", r2(b.odo))
                .p("sum_distance", r2(dist)).p("truck_distance", r2(dist)).p("c_distance", km2(b.odo))
                .p("driver_in", s(dr, "driver_id")).p("driver_id", s(dr, "driver_id")).p("driver_in_tname", FleetData.driverName(dr))
                .p("driver_in_ename", FleetData.driverName(dr)).p("driver_out", "").p("admin_id", "")
                .p("truck_id", s(v, "truck_id")).p("truck_name", s(v, "truck_name")).p("truck_license", s(v, "truck_license"))
                .p("trucktype_id", s(v, "trucktype_id")).p("trucktype_name", s(v, "truck_type")).p("truck_brand", s(v, "brand")).p("truck_model", s(v, "model"))
                .p("postcode", s(pa, "postcode")).p("parking", statusId.equals("33") ? "1" : "0").p("station_name", stationName(user, a))
                .p("fuel_consumption", km2(used)).p("ecu_fule_collect", r2(filled)).p("ecu_fule_consumption", r2(used))
                .p("ecu_fule_litper_minuite", r2(secs > 0 ? used * 60 / secs : 0))
                .p("analog_1max", 0).p("analog_1min", 0).p("analog_1avg", 0).p("analog_2max", 0).p("analog_2min", 0).p("analog_2avg", 0)
                .p("flag_insert", "0").p("use_ecu", "0");
        place(r, "", "_tname", "_ename", pa);
        place(r, "s", "_tname", "_ename", pa);
        place(r, "e", "_tname", "_ename", pb);
        if (a.speedStart >= 0) {
            double g = Math.abs(a.speedEnd - a.speedStart) / 3.6 / 2.0 / 9.81; // speed change within about 2 s, in g
            r.p("speed_start", String.valueOf(a.speedStart)).p("speed_end", String.valueOf(a.speedEnd)).p("gravitation", String.format(Locale.US, "%.2f", g));
        }
        return r;
    }

    /** tam/amp/prov columns (with prefix "", "s" or "e") in the Thai and English suffix style given. */
    static void place(Row r, String prefix, String th, String en, JsonObject pl) {
        r.p(prefix + "tam" + th, s(pl, "tambol_th")).p(prefix + "tam" + en, s(pl, "tambol_en"))
                .p(prefix + "amp" + th, s(pl, "amphur_th")).p(prefix + "amp" + en, s(pl, "amphur_en"))
                .p(prefix + "prov" + th, s(pl, "province_th")).p(prefix + "prov" + en, s(pl, "province_en"));
    }

    /**
     * kind: stop (engine off, speed 0), idle (engine on, speed 0, no PTO), over_speed (speed above the condition, or the
     * vehicle's speed_limit when the condition is 0 or empty), gpslost, pto, ha, hd. For stop/idle the condition is a
     * minimum duration in minutes (runs at least that long are reported).
     */
    List<Row> statusReport(String kind, JsonObject user, List<JsonObject> vs, LocalDateTime from, LocalDateTime to, double condition) {
        List<Row> out = new ArrayList<>();
        long id = 1;
        for (JsonObject v : vs) {
            double limit = condition > 0 ? condition : d(v, "speed_limit");
            Predicate<Pt> match;
            String statusId;
            switch (kind) {
                case "stop": match = FleetReports::stopped; statusId = "33"; break;
                case "idle": match = FleetReports::idle; statusId = "32"; break;
                case "over_speed": match = p -> p.speed > limit; statusId = "41"; break;
                case "gpslost": match = p -> p.status.equals("83"); statusId = "83"; break;
                case "pto": match = p -> p.pto; statusId = "10"; break;
                case "ha": match = p -> p.status.equals("51"); statusId = "51"; break;
                default: match = p -> p.status.equals("52"); statusId = "52"; break;
            }
            boolean byMinutes = kind.equals("stop") || kind.equals("idle");
            for (List<Pt> run : runs(data.points(s(v, "blackbox_id"), from, to), match)) {
                if (byMinutes && seconds(run) < condition * 60) continue;
                out.add(eventRow(user, v, run, statusId, id++, kind.equals("over_speed") ? String.valueOf((int) limit) : String.valueOf(seconds(run) / 60)));
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- daily, trip

    static String dailyKind(Pt p) { return p.status.equals("83") ? "83" : !p.engine ? "33" : p.speed > 0 ? "30" : "32"; }

    /** report_daily: one row per running / idle / engine-off / GPS-lost segment of each day. */
    List<Row> daily(JsonObject user, List<JsonObject> vs, LocalDateTime from, LocalDateTime to) {
        List<Row> out = new ArrayList<>();
        long id = 1;
        for (JsonObject v : vs) {
            for (List<Pt> seg : segments(data.points(s(v, "blackbox_id"), from, to), FleetReports::dailyKind)) {
                Row e = eventRow(user, v, seg, dailyKind(seg.get(0)), id++, "");
                Pt a = seg.get(0), b = last(seg);
                JsonObject pa = data.placeAt(a.lat, a.lon), pb = data.placeAt(b.lat, b.lon);
                Row r = new Row().p("id", e.get("id")).p("date", e.get("date")).p("blackbox_id", e.get("blackbox_id"))
                        .p("status", Long.parseLong(dailyKind(a))).p("status_name", e.get("status_name")).p("status_name_th", e.get("status_name_th"))
                        .p("status_name_en", e.get("status_name_en")).p("start_date_time", e.get("start_time")).p("end_date_time", e.get("end_time"))
                        .p("start_time", e.get("start_time")).p("end_time", e.get("end_time")).p("total_time", thaiDuration(seconds(seg), false))
                        .p("time_value", e.get("time_value")).p("start_lat", a.lat).p("start_lon", a.lon).p("end_lat", b.lat).p("end_lon", b.lon)
                        .p("start_place", placeText(pa)).p("end_place", placeText(pb))
                        .p("station_start", stationName(user, a)).p("station_end", stationName(user, b))
                        .p("start_distance", km2(odoBefore(a))).p("sum_distance", e.get("sum_distance")).p("c_distance", km2(b.odo))
                        .p("truck_distance", e.get("sum_distance")).p("distance_in", km2(odoBefore(a)))
                        .p("speedmax", e.get("speedmax")).p("speedavr", e.get("speedavr")).p("fuel_consumption", e.get("ecu_fule_consumption"))
                        .p("fuel_collect", km2((Double) e.get("ecu_fule_collect"))).p("ecu_fule_collect", e.get("ecu_fule_collect")).p("use_ecu", "0").p("map", "")
                        .p("stam", s(pa, "tambol_th")).p("stam_th", s(pa, "tambol_th")).p("stam_en", s(pa, "tambol_en"))
                        .p("samp", s(pa, "amphur_th")).p("samp_th", s(pa, "amphur_th")).p("samp_en", s(pa, "amphur_en"))
                        .p("sprov", s(pa, "province_th")).p("aprov_th", s(pa, "province_th")).p("sprov_en", s(pa, "province_en"))
                        .p("etam", s(pb, "tambol_th")).p("etam_th", s(pb, "tambol_th")).p("etam_en", s(pb, "tambol_en"))
                        .p("eamp", s(pb, "amphur_th")).p("eamp_th", s(pb, "amphur_th")).p("eamp_en", s(pb, "amphur_en"))
                        .p("eprov", s(pb, "province_th")).p("eprov_th", s(pb, "province_th")).p("eprov_en", s(pb, "province_en"));
                out.add(r);
            }
        }
        return out;
    }

    static String placeText(JsonObject pl) { return s(pl, "tambol_en") + ", " + s(pl, "amphur_en") + ", " + s(pl, "province_en"); }

    /** report_trip: one row of counters per vehicle and day. */
    List<Row> trip(JsonObject user, List<JsonObject> vs, LocalDateTime from, LocalDateTime to) {
        List<Row> out = new ArrayList<>();
        for (JsonObject v : vs) {
            Map<LocalDate, List<Pt>> byDay = new LinkedHashMap<>();
            for (Pt p : data.points(s(v, "blackbox_id"), from, to)) byDay.computeIfAbsent(p.t.toLocalDate(), k -> new ArrayList<>()).add(p);
            for (Map.Entry<LocalDate, List<Pt>> day : byDay.entrySet()) {
                List<Pt> pts = day.getValue();
                double dist = 0, used = 0, filled = 0, limit = d(v, "speed_limit"), idleLimit = d(v, "idle_limit_min") * 60;
                for (Pt p : pts) {
                    dist += p.km;
                    used += p.used;
                    filled += p.collect;
                }
                List<List<Pt>> over = runs(pts, p -> p.speed > limit), idles = runs(pts, FleetReports::idle);
                List<List<Pt>> longIdles = new ArrayList<>(), engineOn = runs(pts, p -> p.engine), longDrives = new ArrayList<>();
                for (List<Pt> r : idles) if (seconds(r) >= idleLimit) longIdles.add(r);
                for (List<Pt> r : engineOn) if (seconds(r) > 4 * 3600) longDrives.add(r);
                Pt lastPt = last(pts);
                String key = day.getKey() + " 00:00:00";
                out.add(new Row().p("blackbox_id", s(v, "blackbox_id")).p("box_id", s(v, "box_id")).p("vehicle_no", s(v, "truck_license"))
                        .p("truck_name", s(v, "truck_name")).p("distance", r2(dist)).p("registering", 0).p("temperature", 0)
                        .p("over_rpm", 0).p("over_rpm_total_time", 0).p("over_speed", over.size()).p("over_speed_total_time", minutes(over))
                        .p("idel", idles.size()).p("idel_over_times", longIdles.size()).p("idel_over_total_time", minutes(longIdles))
                        .p("driver_over_times", longDrives.size()).p("driver_over_total_time", minutes(longDrives))
                        .p("stop", runs(pts, FleetReports::stopped).size()).p("hd", runs(pts, p -> p.status.equals("52")).size())
                        .p("ha", runs(pts, p -> p.status.equals("51")).size()).p("station", visits(user, pts).size()).p("nopark_zone", 0)
                        .p("fuel", km2(used)).p("ecu_fuel_collect", "0").p("fuel_collect", r2(filled)).p("ignition", engineOn.size()).p("reset", 0)
                        .p("limit_switch1", 0).p("limit_switch2", 0).p("pto1", runs(pts, p -> p.pto).size()).p("pto2", 0).p("pto3", 0)
                        .p("pto100", 0).p("pto102", 0).p("pto104", 0).p("pto106", 0).p("parking", 0).p("use_batt", 0)
                        .p("gps_lost", runs(pts, p -> p.status.equals("83")).size()).p("lbs", 0).p("last_status", lastPt.status).p("update_status", "1")
                        .p("r_time", fmt(lastPt.t)).p("key", key).p("last_update", fmt(lastPt.t)).p("temp_key", s(v, "blackbox_id") + day.getKey()));
            }
        }
        return out;
    }

    long minutes(List<List<Pt>> runs) {
        long secs = 0;
        for (List<Pt> r : runs) secs += seconds(r);
        return secs / 60;
    }

    // ---------------------------------------------------------------- stations

    /** Visits: segments of points inside one station of the user's owner (first matching station wins). */
    List<List<Pt>> visits(JsonObject user, List<Pt> pts) {
        return segments(pts, p -> {
            JsonObject st = data.stationAt(s(user, "owner_id"), p.lat, p.lon);
            return st == null ? null : s(st, "station_id");
        });
    }

    JsonObject stationOf(JsonObject user, Pt p) { return data.stationAt(s(user, "owner_id"), p.lat, p.lon); }

    /** report_tostation: each passage from leaving one station to arriving at a different one. */
    List<Row> toStation(JsonObject user, List<JsonObject> vs, LocalDateTime from, LocalDateTime to) {
        List<Row> out = new ArrayList<>();
        for (JsonObject v : vs) {
            List<List<Pt>> vis = visits(user, data.points(s(v, "blackbox_id"), from, to));
            for (int i = 0; i + 1 < vis.size(); i++) {
                JsonObject a = stationOf(user, vis.get(i).get(0)), b = stationOf(user, vis.get(i + 1).get(0));
                if (Objects.equals(s(a, "station_id"), s(b, "station_id"))) continue;
                Pt leave = last(vis.get(i)), arrive = vis.get(i + 1).get(0);
                long secs = Duration.between(leave.end(data.step), arrive.t).getSeconds();
                if (secs <= 0) continue; // overlapping stations, not a passage
                out.add(new Row().p("blackbox_id", s(v, "blackbox_id")).p("truck_name", s(v, "truck_name"))
                        .p("station_f", s(a, "station_name")).p("station_n", s(b, "station_name"))
                        .p("start_time", fmt(leave.end(data.step))).p("end_time", fmt(arrive.t)).p("dif", thaiDuration(secs, false))
                        .p("time_value", r2(secs / 60.0)).p("sum_distance", km2(odoBefore(arrive) - leave.odo)));
            }
        }
        return out;
    }

    /**
     * report_instation: a summary row (blackbox_id "Total") then one row per visit to the chosen station(s).
     * time_stop = engine off, time_idle = engine on standing still, time_switch = PTO on, time_total = whole visit.
     */
    List<Row> inStation(JsonObject user, List<JsonObject> vs, LocalDateTime from, LocalDateTime to, String typeId, String stationId) {
        List<Row> out = new ArrayList<>();
        long tStop = 0, tIdle = 0, tSwitch = 0, tTotal = 0;
        double km = 0;
        for (JsonObject v : vs) {
            for (List<Pt> visit : visits(user, data.points(s(v, "blackbox_id"), from, to))) {
                JsonObject st = stationOf(user, visit.get(0));
                if (!any(typeId) && !s(st, "stationtype_id").equals(typeId)) continue;
                if (!any(stationId) && !s(st, "station_id").equals(stationId)) continue;
                long stop = 0, idle = 0, pto = 0;
                for (Pt p : visit) {
                    if (stopped(p)) stop += data.step;
                    if (idle(p)) idle += data.step;
                    if (p.pto) pto += data.step;
                }
                long total = seconds(visit);
                Pt a = visit.get(0), b = last(visit);
                tStop += stop;
                tIdle += idle;
                tSwitch += pto;
                tTotal += total;
                km += b.odo - odoBefore(a);
                out.add(new Row().p("blackbox_id", s(v, "blackbox_id")).p("truck_name", s(v, "truck_name")).p("truck_license", s(v, "truck_license"))
                        .p("station_name", s(st, "station_name")).p("location", placeText(data.placeAt(a.lat, a.lon))).p("station_remark", s(st, "station_remark"))
                        .p("start_time", fmt(a.t)).p("end_time", fmt(b.end(data.step))).p("time_stop", ddhhmm(stop)).p("time_idle", ddhhmm(idle))
                        .p("time_switch", ddhhmm(pto)).p("time_total", ddhhmm(total)).p("start_distance", km2(odoBefore(a))).p("end_distance", km2(b.odo)));
            }
        }
        if (!out.isEmpty()) {
            out.add(0, new Row().p("blackbox_id", "Total").p("truck_name", "").p("truck_license", "").p("station_name", "").p("location", "")
                    .p("station_remark", "").p("start_time", "").p("end_time", "").p("time_stop", ddhhmm(tStop)).p("time_idle", ddhhmm(tIdle))
                    .p("time_switch", ddhhmm(tSwitch)).p("time_total", ddhhmm(tTotal)).p("start_distance", km2(0)).p("end_distance", km2(km)));
        }
        return out;
    }

    static boolean any(String id) { return id == null || id.isEmpty() || id.equalsIgnoreCase("all"); }

    // ---------------------------------------------------------------- recordings (recordlist)

    /** Recordings of the camera whose dvr_data is deviceId: one per engine-on run, epoch seconds. */
    List<Row> recordings(JsonObject v) {
        List<Row> out = new ArrayList<>();
        for (List<Pt> run : runs(data.points.getOrDefault(s(v, "blackbox_id"), new ArrayList<>()), p -> p.engine)) {
            out.add(new Row().p("start", epoch(run.get(0).t)).p("end", epoch(last(run).end(data.step))).p("type", "1"));
        }
        return out;
    }
}
