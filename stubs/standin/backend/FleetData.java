// Stand-in for the fleet backend server, which can't be had: the data it serves. Everything is loaded
// from one JSON file (fleet-data.json); track points are generated from each track's legs at load time.
// Later changes (stations, trucks, settings, sessions) live in memory only.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads one JSON document into login, blackbox-id and status-id maps plus plain lists, then turns
 * each track's legs into points spaced step seconds apart, starting fuel and odometer from the
 * vehicle record or from the last point of that vehicle's earlier track. Drive legs are split into
 * points whose speeds are scaled so their distances add up to the leg's straight-line length, with
 * positions interpolated along it; ha and hd legs add one point, and standing legs add
 * minutes*60/step points (at least one). Sessions map an ssid to a login, and a user sees a
 * vehicle when the user's vehicles array holds "*" or that blackbox id. Geography helpers give
 * haversine kilometres, bearings, the nearest place, and whether a position lies in a station's
 * circle or polygon; points(bb, from, to) returns a vehicle's points with times inside both bounds
 * inclusive.
 */
final class FleetData {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** One stored track point. Each point stands for the interval [t, t + step). */
    static final class Pt {
        String bb;
        LocalDateTime t;
        double lat, lon;
        int speed, heading;
        String status;
        boolean engine, pto;
        double fuelL, odo, km;  // fuel in the tank (litres), odometer after this point and km moved during it
        double used, collect;   // litres burnt during this point, litres filled during this point
        int speedStart = -1, speedEnd = -1; // harsh acceleration / braking only
        LocalDateTime end(int step) { return t.plusSeconds(step); }
    }

    private static final int[] WIGGLE = {0, 2, -1, 3, -2, 1, -3}; // small speed variation inside a drive leg

    final String passwordKey;
    final int step;
    final Map<String, JsonObject> users = new LinkedHashMap<>();      // by login
    final Map<String, JsonObject> vehicles = new LinkedHashMap<>();   // by blackbox id
    final Map<String, JsonObject> statuses = new LinkedHashMap<>();   // by status id
    final Map<String, JsonObject> realtime = new HashMap<>();         // by blackbox id
    final List<JsonObject> groups, stations, stationTypes, places, drivers, notifications, landmarks;
    final Map<String, List<Pt>> points = new HashMap<>();             // by blackbox id, time ordered
    final Map<String, String> sessions = new HashMap<>();             // ssid -> login
    final Map<String, String> fcmDisplay = new HashMap<>();           // ssid -> notification display flag
    final List<JsonObject> logs = new ArrayList<>();                  // login / operation logs and contact messages
    int nextStationId;

    FleetData(Path file) throws IOException {
        JsonObject root = JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
        passwordKey = root.has("password_key") ? root.get("password_key").getAsString() : "SALT_PLACEHOLDER";
        step = root.has("step_s") ? root.get("step_s").getAsInt() : 60;
        for (JsonObject o : list(root, "users")) users.put(s(o, "login"), o);
        for (JsonObject o : list(root, "vehicles")) vehicles.put(s(o, "blackbox_id"), o);
        for (JsonObject o : list(root, "statuses")) statuses.put(s(o, "id"), o);
        for (JsonObject o : list(root, "realtime")) realtime.put(s(o, "blackbox_id"), o);
        groups = list(root, "groups");
        stations = list(root, "stations");
        stationTypes = list(root, "station_types");
        places = list(root, "places");
        drivers = list(root, "drivers");
        notifications = list(root, "notifications");
        landmarks = list(root, "landmarks");
        for (JsonObject st : stations) nextStationId = Math.max(nextStationId, (int) d(st, "station_id") + 1);
        for (JsonObject track : list(root, "tracks")) expand(track);
    }

    static List<JsonObject> list(JsonObject root, String key) {
        List<JsonObject> out = new ArrayList<>();
        if (root.has(key)) for (JsonElement e : root.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    /** String member, "" when absent or null. */
    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** Numeric member, 0 when absent, null or not a number. */
    static double d(JsonObject o, String key) {
        try {
            return Double.parseDouble(s(o, key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static LocalDateTime time(String s) { return LocalDateTime.parse(s.trim(), TIME); }

    static String fmt(LocalDateTime t) { return t.format(TIME); }

    // ---- the password transform the app applies before sending (SecurityController.newEncodeMd5) ----

    static String encodePassword(String plain, String key) {
        String keyHash = sha1Hex(key);
        StringBuilder sb = new StringBuilder();
        int k = 0;
        for (byte b : plain.getBytes(StandardCharsets.UTF_8)) {
            if (k == keyHash.length()) k = 0;
            int shifted = keyHash.charAt(k++) + (b & 0xff);
            sb.append(new StringBuilder(Integer.toString(shifted, 36)).reverse());
        }
        return sb.toString();
    }

    static String sha1Hex(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- users, sessions, visibility ----

    JsonObject userOfSession(String ssid) {
        String login = sessions.get(ssid == null ? "" : ssid);
        return login == null ? null : users.get(login);
    }

    boolean sees(JsonObject user, String bb) {
        if (!vehicles.containsKey(bb)) return false;
        for (JsonElement e : user.getAsJsonArray("vehicles")) if (e.getAsString().equals("*") || e.getAsString().equals(bb)) return true;
        return false;
    }

    List<JsonObject> visibleVehicles(JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : vehicles.values()) if (sees(user, s(v, "blackbox_id"))) out.add(v);
        return out;
    }

    /** "canread/caninsert/canedit/candelete" flags of a priority id, stored as a 4-digit string like "1011". */
    static boolean may(JsonObject user, String priorityId, int flag) {
        String bits = s(user.getAsJsonObject("priority"), priorityId);
        return bits.length() > flag && bits.charAt(flag) == '1';
    }

    List<String> groupNames(String bb) {
        List<String> out = new ArrayList<>();
        for (JsonObject g : groups) for (JsonElement e : g.getAsJsonArray("vehicles")) if (e.getAsString().equals(bb)) out.add(s(g, "name"));
        return out;
    }

    JsonObject driverOf(JsonObject vehicle) {
        for (JsonObject dr : drivers) if (s(dr, "driver_id").equals(s(vehicle, "driver"))) return dr;
        return null;
    }

    static String driverName(JsonObject dr) { return dr == null ? "" : (s(dr, "name") + " " + s(dr, "surname")).trim(); }

    JsonObject status(String id) {
        JsonObject st = statuses.get(id);
        if (st != null) return st;
        JsonObject unknown = new JsonObject();
        unknown.addProperty("id", id);
        unknown.addProperty("th", id);
        unknown.addProperty("en", id);
        unknown.addProperty("color", "#000000");
        return unknown;
    }

    // ---- geography ----

    static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static int bearing(double lat1, double lon1, double lat2, double lon2) {
        double y = Math.sin(Math.toRadians(lon2 - lon1)) * Math.cos(Math.toRadians(lat2));
        double x = Math.cos(Math.toRadians(lat1)) * Math.sin(Math.toRadians(lat2))
                - Math.sin(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.cos(Math.toRadians(lon2 - lon1));
        return (int) Math.round((Math.toDegrees(Math.atan2(y, x)) + 360) % 360);
    }

    JsonObject placeAt(double lat, double lon) {
        JsonObject best = null;
        double bestKm = Double.MAX_VALUE;
        for (JsonObject p : places) {
            double k = km(lat, lon, d(p, "lat"), d(p, "lon"));
            if (k < bestKm) { bestKm = k; best = p; }
        }
        return best == null ? new JsonObject() : best;
    }

    /** A station of the given owner that contains the position ("C" = circle of station_area metres, "P" = WKT polygon). */
    JsonObject stationAt(String ownerId, double lat, double lon) {
        for (JsonObject st : stations) if (s(st, "owner_id").equals(ownerId) && contains(st, lat, lon)) return st;
        return null;
    }

    static boolean contains(JsonObject st, double lat, double lon) {
        if (s(st, "polygon_type").equals("P")) {
            List<double[]> ring = polygon(s(st, "s_polygon"));
            boolean in = false;
            for (int i = 0, j = ring.size() - 1; i < ring.size(); j = i++) {
                double[] a = ring.get(i), b = ring.get(j); // {lon, lat}
                if ((a[1] > lat) != (b[1] > lat) && lon < (b[0] - a[0]) * (lat - a[1]) / (b[1] - a[1]) + a[0]) in = !in;
            }
            return in;
        }
        return km(lat, lon, d(st, "station_lat"), d(st, "station_lon")) * 1000 <= d(st, "station_area");
    }

    /** "POLYGON((lon lat,lon lat,...))" -> list of {lon, lat}. */
    static List<double[]> polygon(String wkt) {
        List<double[]> out = new ArrayList<>();
        for (String pair : wkt.replace("POLYGON((", "").replace("))", "").split(",")) {
            String[] xy = pair.trim().split("\\s+");
            if (xy.length == 2) out.add(new double[]{Double.parseDouble(xy[0]), Double.parseDouble(xy[1])});
        }
        return out;
    }

    // ---- track generation ----

    /** Expands one track: a start time, a start position and legs (stop, idle, pto, gpslost, refuel, drive, ha, hd). */
    private void expand(JsonObject track) {
        String bb = s(track, "blackbox_id");
        JsonObject v = vehicles.get(bb);
        List<Pt> pts = points.computeIfAbsent(bb, k -> new ArrayList<>());
        Pt last = pts.isEmpty() ? null : pts.get(pts.size() - 1);
        JsonArray from = track.getAsJsonArray("from");
        Pt cur = new Pt();
        cur.bb = bb;
        cur.t = time(s(track, "start"));
        cur.lat = from.get(0).getAsDouble();
        cur.lon = from.get(1).getAsDouble();
        cur.fuelL = last != null ? last.fuelL : d(v, "fuel_l");
        cur.odo = last != null ? last.odo : d(v, "odometer");
        double limit = d(v, "speed_limit"), kmPerL = Math.max(0.1, d(v, "km_per_l")), idleLph = d(v, "idle_lph"), tank = d(v, "tank_l");
        for (JsonElement le : track.getAsJsonArray("legs")) {
            JsonObject leg = le.getAsJsonObject();
            String kind = s(leg, "do");
            if (kind.equals("drive")) {
                JsonArray to = leg.getAsJsonArray("to");
                double toLat = to.get(0).getAsDouble(), toLon = to.get(1).getAsDouble();
                double length = km(cur.lat, cur.lon, toLat, toLon), kmh = d(leg, "kmh"), peak = d(leg, "peak");
                double[] w = weights(length, kmh, peak);
                double sum = 0;
                for (double x : w) sum += kmh * x * step / 3600.0;
                int[] speeds = new int[w.length];
                double total = 0;
                for (int i = 0; i < w.length; i++) {
                    int wiggle = i == 0 || i == w.length - 1 ? 0 : WIGGLE[i % WIGGLE.length];
                    speeds[i] = Math.max(1, (int) Math.round(kmh * w[i] * length / sum) + wiggle);
                    total += speeds[i] * step / 3600.0;
                }
                double done = 0, lat0 = cur.lat, lon0 = cur.lon;
                int heading = bearing(lat0, lon0, toLat, toLon);
                for (int sp : speeds) {
                    double dkm = sp * step / 3600.0 * length / total;
                    done += dkm;
                    Pt p = next(pts, cur, sp, heading, true, false);
                    p.lat = round6(lat0 + (toLat - lat0) * done / length);
                    p.lon = round6(lon0 + (toLon - lon0) * done / length);
                    p.status = p.speed > limit ? "41" : "30";
                    burn(p, dkm, dkm / kmPerL);
                    follow(cur, p);
                }
            } else if (kind.equals("ha") || kind.equals("hd")) {
                int a = (int) d(leg, "from"), b = (int) d(leg, "to");
                Pt p = next(pts, cur, b, cur.heading, true, false);
                double dkm = (a + b) / 2.0 * step / 3600.0, h = Math.toRadians(cur.heading);
                p.lat = round6(p.lat + dkm / 111.2 * Math.cos(h));
                p.lon = round6(p.lon + dkm / (111.2 * Math.cos(Math.toRadians(p.lat))) * Math.sin(h));
                p.status = kind.equals("ha") ? "51" : "52";
                p.speedStart = a;
                p.speedEnd = b;
                burn(p, dkm, dkm / kmPerL);
                follow(cur, p);
            } else { // standing still
                int n = Math.max(1, (int) Math.round(d(leg, "min") * 60 / step));
                boolean engine = !kind.equals("stop") && !kind.equals("refuel");
                for (int i = 0; i < n; i++) {
                    Pt p = next(pts, cur, 0, cur.heading, engine, kind.equals("pto"));
                    p.status = kind.equals("idle") ? "32" : kind.equals("pto") ? "10" : kind.equals("gpslost") ? "83" : "33";
                    if (engine) burn(p, 0, idleLph * step / 3600.0);
                    if (kind.equals("refuel")) {
                        p.collect = Math.min(d(leg, "litres") / n, tank - p.fuelL);
                        p.fuelL += p.collect;
                    }
                    follow(cur, p);
                }
            }
        }
    }

    /** Relative speed of each point of a drive leg: half speed at both ends, the middle third at "peak" when given. */
    private double[] weights(double length, double kmh, double peak) {
        for (int n = 2; ; n++) {
            double[] w = new double[n];
            double dist = 0;
            for (int i = 0; i < n; i++) {
                w[i] = i == 0 || i == n - 1 ? 0.5 : peak > 0 && n >= 3 && i >= n / 3 && i < 2 * n / 3 ? peak / kmh : 1.0;
                dist += kmh * w[i] * step / 3600.0;
            }
            if (dist >= length || n > 10000) return w;
        }
    }

    private Pt next(List<Pt> pts, Pt cur, int speed, int heading, boolean engine, boolean pto) {
        Pt p = new Pt();
        p.bb = cur.bb;
        p.t = cur.t;
        p.lat = cur.lat;
        p.lon = cur.lon;
        p.speed = speed;
        p.heading = heading;
        p.engine = engine;
        p.pto = pto;
        p.fuelL = cur.fuelL;
        p.odo = cur.odo;
        pts.add(p);
        cur.t = cur.t.plusSeconds(step);
        cur.heading = heading;
        return p;
    }

    private static double round6(double x) { return Math.round(x * 1e6) / 1e6; }

    /** The running state follows the point just made. */
    private static void follow(Pt cur, Pt p) {
        cur.lat = p.lat;
        cur.lon = p.lon;
        cur.odo = p.odo;
        cur.fuelL = p.fuelL;
    }

    private static void burn(Pt p, double dkm, double litres) {
        p.km = dkm;
        p.odo += dkm;
        p.used = Math.min(litres, p.fuelL);
        p.fuelL -= p.used;
    }

    List<Pt> points(String bb, LocalDateTime from, LocalDateTime to) {
        List<Pt> out = new ArrayList<>();
        for (Pt p : points.getOrDefault(bb, new ArrayList<>())) if (!p.t.isBefore(from) && !p.t.isAfter(to)) out.add(p);
        return out;
    }
}
