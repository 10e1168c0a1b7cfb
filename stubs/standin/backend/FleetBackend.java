// Stand-in for the fleet backend server, which can't be had. A small HTTP server (JDK HttpServer + Gson) that
// answers the app's Retrofit calls (every call a POST with a JSON body, see the app's api/ApiService) by computing
// from one data file (fleet-data.json) and the request. Binds 127.0.0.1 only. It also stands in for the third-party
// place-search service of the landmark finder (jsonSearch.jsp, see FindLandMarkPresenter), searching the data file's landmarks.
//
//   java -cp <classes>:gson-2.8.9.jar standin.backend.FleetBackend [data-file] [port]     (port default 8097)
//   FleetBackend.Running r = FleetBackend.start(0);  r.port(); r.baseUrl(); r.stop();     (in-process, 0 = free port)
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import standin.backend.FleetReports.Row;

import static standin.backend.FleetData.d;
import static standin.backend.FleetData.s;

public final class FleetBackend {
    public static final int DEFAULT_PORT = 8097;
    public static final String DEFAULT_DATA_FILE = "stubs/standin/backend/fleet-data.json";

    /** A running server: its port, its base URL (with the trailing slash Retrofit wants) and a way to stop it. */
    public static final class Running implements AutoCloseable {
        private final HttpServer server;
        private final ExecutorService executor;
        private final List<JsonObject> logs;

        private Running(HttpServer server, ExecutorService executor, List<JsonObject> logs) {
            this.server = server;
            this.executor = executor;
            this.logs = logs;
        }

        /** The log calls and contact messages received so far, oldest first. */
        public List<JsonObject> logs() {
            synchronized (logs) {
                return new ArrayList<>(logs);
            }
        }

        public int port() { return server.getAddress().getPort(); }

        public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

        public void stop() {
            server.stop(0);
            executor.shutdownNow();
        }

        @Override
        public void close() { stop(); }
    }

    /** Refused request: answered as [{response:"error", msg}]. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Fail(String msg) { super(msg); }
    }

    private final FleetData data;
    private final FleetReports reports;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private FleetBackend(FleetData data) {
        this.data = data;
        this.reports = new FleetReports(data);
    }

    public static void main(String[] args) throws IOException {
        Path file = args.length > 0 ? Paths.get(args[0]) : defaultDataFile();
        int port = args.length > 1 ? Integer.parseInt(args[1]) : DEFAULT_PORT;
        Running r = start(file, port);
        System.out.println("Fleet backend stand-in listening on " + r.baseUrl() + " (data " + file + ")");
    }

    /** Starts on 127.0.0.1:port (0 = a free port) with the default data file. */
    public static Running start(int port) throws IOException { return start(defaultDataFile(), port); }

    public static Running start(Path dataFile, int port) throws IOException {
        FleetBackend backend = new FleetBackend(new FleetData(dataFile));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        ExecutorService executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "fleet-backend-standin");
            t.setDaemon(true);
            return t;
        });
        server.createContext("/", backend::handle);
        server.setExecutor(executor);
        server.start();
        return new Running(server, executor, backend.data.logs);
    }

    /** stubs/standin/backend/fleet-data.json under the working directory or the nearest parent that has it. */
    static Path defaultDataFile() {
        Path dir = Paths.get("").toAbsolutePath();
        for (Path p = dir; p != null; p = p.getParent()) {
            if (Files.exists(p.resolve(DEFAULT_DATA_FILE))) return p.resolve(DEFAULT_DATA_FILE);
        }
        return dir.resolve(DEFAULT_DATA_FILE);
    }

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        Object answer;
        try {
            String path = ex.getRequestURI().getPath();
            String endpoint = path.substring(path.lastIndexOf('/') + 1);
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            JsonElement parsed = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body);
            JsonObject req = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
            String query = ex.getRequestURI().getRawQuery(); // the landmark search sends its values in the address
            for (String pair : query == null ? new String[0] : query.split("&")) {
                String[] kv = pair.split("=", 2);
                req.addProperty(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
            synchronized (data) {
                answer = call(endpoint, req);
            }
            if (answer == null) {
                code = 404;
                answer = error("Unknown endpoint " + endpoint);
            }
        } catch (Fail f) {
            answer = error(f.getMessage());
        } catch (RuntimeException e) { // malformed JSON and the like
            answer = error("Bad request: " + e.getMessage());
        }
        byte[] out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    // ---------------------------------------------------------------- answer shapes

    static List<Row> error(String msg) { return Collections.singletonList(new Row().p("response", "error").p("msg", msg).p("rows", 0)); }

    static List<Row> ok(String msg) { return Collections.singletonList(new Row().p("response", "ok").p("msg", msg)); }

    static List<Row> rows(List<Row> data) {
        return Collections.singletonList(new Row().p("response", "ok").p("msg", data.isEmpty() ? "No data" : "Success").p("rows", data.size()).p("data", data));
    }

    /** First non-empty string among the given keys (several app models are still being written, so their key names vary). */
    static String str(JsonObject req, String... keys) {
        for (String k : keys) {
            JsonElement e = req.get(k);
            if (e != null && e.isJsonPrimitive() && !e.getAsString().isEmpty()) return e.getAsString();
        }
        return "";
    }

    /** "yyyy-MM-dd HH:mm" (also with seconds, or a bare date). The end of a period takes the whole minute / day. */
    static LocalDateTime when(String s, boolean end) {
        String t = s.trim();
        try {
            if (t.length() == 10) return end ? LocalDate.parse(t).atTime(23, 59, 59) : LocalDate.parse(t).atStartOfDay();
            if (t.length() == 16) return FleetData.time(t + ":00").plusSeconds(end ? 59 : 0);
            return FleetData.time(t);
        } catch (DateTimeParseException e) {
            throw new Fail("Invalid date: " + s);
        }
    }

    private JsonObject session(JsonObject req, String... idKeys) {
        String ssid = str(req, idKeys.length == 0 ? new String[]{"ssid"} : idKeys);
        JsonObject user = data.userOfSession(ssid);
        if (user == null) throw new Fail(ssid.isEmpty() ? "No Data Session!!!" : "Session Expired!!!");
        return user;
    }

    /** "all" / "" = every vehicle the user sees; else one id or several joined as A','B','C (or A,B,C). */
    private List<JsonObject> vehicles(JsonObject user, String spec) {
        if (FleetReports.any(spec)) return data.visibleVehicles(user);
        List<JsonObject> out = new ArrayList<>();
        for (String id : spec.replace("'", ",").split(",")) {
            String bb = id.trim();
            if (bb.isEmpty()) continue;
            if (!data.sees(user, bb)) throw new Fail("Vehicle not found: " + bb);
            out.add(data.vehicles.get(bb));
        }
        return out;
    }

    private static void need(JsonObject user, String priorityId, int flag) {
        if (!FleetData.may(user, priorityId, flag)) throw new Fail("Permission denied");
    }

    // ---------------------------------------------------------------- endpoints

    private static final Set<String> ENDPOINTS = new HashSet<>(Arrays.asList("login_mb", "login_toyota_mb", "recordlist",
            "regis_fcm_notification", "save_flag_privacy", "update_privacy_mb", "get_station_type_mb", "realtime_mb", "get_group_mb",
            "notification_mb", "get_station_mb", "master_notify", "get_setting_notify", "setting_notify_mb", "send_language_device",
            "get_truck_mb", "edit_truck", "history_mb", "report_grahp_fuel", "add_station_area", "add_station_polygon", "delete_station",
            "get_employee_mb", "contact_admin", "saveLogLogin_mb", "saveLogOperation_mb", "report_daily", "report_trip", "report_stop",
            "report_idle", "report_over_speed", "report_gpslost", "report_pto", "report_ha", "report_hd", "report_tostation", "report_instation",
            "jsonSearch.jsp"));

    /** The answer to one call, or null for an unknown endpoint. */
    private Object call(String endpoint, JsonObject req) {
        if (!ENDPOINTS.contains(endpoint)) return null;
        switch (endpoint) {
            case "login_mb":
            case "login_toyota_mb":
                return login(req);
            case "recordlist":
                return recordList(req);
            case "jsonSearch.jsp":
                return landmarks(str(req, "query"));
            case "regis_fcm_notification": {
                String id = str(req, "ssid", "device_id", "deviceId", "deviceid");
                session(req, "ssid", "device_id", "deviceId", "deviceid");
                data.fcmDisplay.put(id, str(req, "display", "display_notification_mobile", "status", "flag"));
                return ok("Register success");
            }
            default:
                break;
        }
        JsonObject user = session(req);
        String owner = s(user, "owner_id");
        switch (endpoint) {
            case "save_flag_privacy":
            case "update_privacy_mb":
                user.addProperty("privacy_flag", str(req, "flag").isEmpty() ? "1" : str(req, "flag"));
                return ok("Update success");
            case "get_station_type_mb": {
                List<Row> out = new ArrayList<>();
                for (JsonObject t : data.stationTypes) {
                    out.add(new Row().p("stationtype_id", s(t, "id")).p("stationtype_tname", s(t, "th")).p("stationtype_ename", s(t, "en")));
                }
                return rows(out);
            }
            case "realtime_mb":
                return realtime(user, req);
            case "get_group_mb": {
                List<Row> out = new ArrayList<>();
                for (JsonObject g : data.groups) {
                    int n = 0;
                    for (JsonElement e : g.getAsJsonArray("vehicles")) if (data.sees(user, e.getAsString())) n++;
                    if (n > 0) out.add(new Row().p("truckgroup_id", s(g, "id")).p("truckgroup_name", s(g, "name")).p("truck_count", n));
                }
                return rows(out);
            }
            case "notification_mb":
                return notifications(user);
            case "get_station_mb": {
                List<Row> out = new ArrayList<>();
                for (JsonObject st : data.stations) if (s(st, "owner_id").equals(owner)) out.add(stationRow(st));
                return rows(out);
            }
            case "master_notify": {
                List<Row> out = new ArrayList<>();
                for (JsonObject st : data.statuses.values()) {
                    if (st.has("notify") && st.get("notify").getAsBoolean()) {
                        out.add(new Row().p("status", s(st, "id")).p("status_name", s(st, "th")).p("status_name_en", s(st, "en")));
                    }
                }
                return rows(out);
            }
            case "get_setting_notify":
                return notifySetting(user);
            case "setting_notify_mb": {
                JsonObject n = user.getAsJsonObject("notify");
                n.addProperty("show_alert", str(req, "alert_setting").equals("1") ? "1" : "0");
                JsonArray status = new JsonArray();
                if (req.has("status") && req.get("status").isJsonArray()) {
                    for (JsonElement e : req.getAsJsonArray("status")) if (data.statuses.containsKey(e.getAsString())) status.add(e.getAsString());
                }
                n.add("status", status);
                return notifySetting(user);
            }
            case "send_language_device": {
                String lang = str(req, "language_id", "languageId", "language", "lang");
                if (lang.isEmpty()) throw new Fail("No language");
                user.addProperty("language", lang);
                return ok("Language saved");
            }
            case "get_truck_mb":
                return trucks(user, str(req, "group"));
            case "edit_truck":
                return editTruck(user, req);
            case "history_mb":
            case "report_grahp_fuel": {
                String bb = str(req, "blackboxid", "blackbox_id", "blackBoxId");
                if (FleetReports.any(bb)) throw new Fail("Select a vehicle");
                JsonObject v = vehicles(user, bb).get(0);
                return rows(reports.history(user, v, when(str(req, "start", "start_date", "startDate"), false), when(str(req, "end", "end_date", "endDate"), true)));
            }
            case "add_station_area":
            case "add_station_polygon":
                return saveStation(user, req, endpoint.equals("add_station_polygon"));
            case "delete_station": {
                need(user, "P02001", 3);
                for (Iterator<JsonObject> it = data.stations.iterator(); it.hasNext(); ) {
                    JsonObject st = it.next();
                    if (s(st, "station_id").equals(str(req, "id")) && s(st, "owner_id").equals(owner)) {
                        it.remove();
                        return ok("Delete station success");
                    }
                }
                throw new Fail("Station not found");
            }
            case "get_employee_mb": {
                List<Row> out = new ArrayList<>();
                for (JsonObject dr : data.drivers) {
                    String bb = s(dr, "blackbox_id");
                    if (!bb.isEmpty() && !data.sees(user, bb)) continue;
                    JsonObject v = data.vehicles.get(bb);
                    out.add(new Row().p("employee_id", s(dr, "employee_id")).p("driver_id", s(dr, "driver_id")).p("employee_code", s(dr, "employee_code"))
                            .p("driver_name", FleetData.driverName(dr)).p("driver_mobile", s(dr, "mobile")).p("driver_comment", s(dr, "comment"))
                            .p("personalcard", s(dr, "personalcard")).p("truck_id", s(v, "truck_id")).p("truck_name", s(v, "truck_name")));
                }
                return rows(out);
            }
            case "contact_admin":
            case "saveLogLogin_mb":
            case "saveLogOperation_mb": {
                JsonObject log = req.deepCopy();
                log.addProperty("endpoint", endpoint);
                log.addProperty("user_login", s(user, "login"));
                log.addProperty("time", FleetData.fmt(LocalDateTime.now().withNano(0)));
                synchronized (data.logs) {
                    data.logs.add(log);
                }
                return Collections.singletonList(new Row().p("response", "ok").p("msg", endpoint.equals("contact_admin") ? "Message sent" : "Saved").p("rows", data.logs.size()));
            }
            default:
                break;
        }
        String kind = endpoint.substring("report_".length());
        List<JsonObject> vs = vehicles(user, str(req, "blackbox_id", "blackBoxId", "blackboxid"));
        LocalDateTime from = when(str(req, "start_date", "startDate", "start"), false), to = when(str(req, "end_date", "endDate", "end"), true);
        switch (kind) {
            case "daily":
                return rows(reports.daily(user, vs, from, to));
            case "trip":
                return rows(reports.trip(user, vs, from.toLocalDate().atStartOfDay(), to.toLocalDate().atTime(23, 59, 59)));
            case "stop":
            case "idle":
            case "over_speed":
            case "gpslost":
            case "pto":
            case "ha":
            case "hd": {
                double condition;
                try {
                    condition = str(req, "time").isEmpty() ? 0 : Double.parseDouble(str(req, "time"));
                } catch (NumberFormatException e) {
                    throw new Fail("Invalid condition: " + str(req, "time"));
                }
                return rows(reports.statusReport(kind, user, vs, from, to, condition));
            }
            case "tostation":
                return rows(reports.toStation(user, vs, from, to));
            case "instation":
                return rows(reports.inStation(user, vs, from, to, str(req, "stationtype_id", "stationTypeId", "station_type_id", "station_type", "type"),
                        str(req, "station_id", "stationId", "station")));
            default:
                return null;
        }
    }

    private Object login(JsonObject req) {
        JsonObject user = data.users.get(str(req, "user"));
        if (user == null || !FleetData.encodePassword(s(user, "password"), data.passwordKey).equals(str(req, "pass"))) {
            return new Row().p("error", "Login Fail!!").p("privacy_flag", "1");
        }
        data.sessions.put(str(req, "ssid"), s(user, "login"));
        List<Row> priority = new ArrayList<>();
        for (String id : user.getAsJsonObject("priority").keySet()) {
            priority.add(new Row().p("priority_id", id).p("user_id", s(user, "user_id")).p("canread", flag(user, id, 0))
                    .p("caninsert", flag(user, id, 1)).p("canedit", flag(user, id, 2)).p("candelete", flag(user, id, 3)));
        }
        JsonObject n = user.getAsJsonObject("notify");
        return new Row().p("privacy_flag", s(user, "privacy_flag")).p("user_id", s(user, "user_id")).p("user_login", s(user, "login"))
                .p("user_name", s(user, "name")).p("user_picture", "").p("user_address", "").p("user_language", s(user, "language"))
                .p("owner_id", s(user, "owner_id")).p("user_create", "2024-01-01 00:00:00").p("usergroup_id", s(user, "usergroup_id"))
                .p("project_code", "STANDIN").p("user_explain_gps", "0").p("user_confirm_report_gps", "0").p("user_report_gps", "0")
                .p("show_station", "1").p("user_history_point", "1").p("show_alert", s(n, "show_alert")).p("map_setting", "0")
                .p("show_truckname", "1").p("show_report", "1").p("not_information", "0").p("sound_alert", "1").p("priority", priority);
    }

    private static String flag(JsonObject user, String id, int i) { return FleetData.may(user, id, i) ? "1" : "0"; }

    private Object realtime(JsonObject user, JsonObject req) {
        String group = str(req, "group_id");
        String since = str(req, "mode").equals("update") ? str(req, "lastupdate", "lastupdates") : "";
        List<Row> out = new ArrayList<>();
        for (JsonObject v : data.visibleVehicles(user)) {
            if (!inGroup(group, s(v, "blackbox_id"))) continue;
            FleetData.Pt p = reports.latest(v);
            if (p != null && FleetData.fmt(p.t).compareTo(since) > 0) out.add(reports.realtimeRow(user, v, p));
        }
        return rows(out);
    }

    /** group "all" / "" = any vehicle, "no" = vehicles in no group, else members of that group. */
    private boolean inGroup(String group, String bb) {
        if (FleetReports.any(group)) return true;
        if (group.equals("no")) return data.groupNames(bb).isEmpty();
        for (JsonObject g : data.groups) {
            if (s(g, "id").equals(group) && g.getAsJsonArray("vehicles").contains(new JsonPrimitive(bb))) return true;
        }
        return false;
    }

    private Object notifications(JsonObject user) {
        JsonArray wanted = user.getAsJsonObject("notify").getAsJsonArray("status");
        List<JsonObject> picked = new ArrayList<>();
        for (JsonObject n : data.notifications) {
            if (data.sees(user, s(n, "blackbox_id")) && wanted.contains(new JsonPrimitive(s(n, "status")))) picked.add(n);
        }
        picked.sort(Comparator.comparing((JsonObject n) -> s(n, "time")).reversed());
        List<Row> out = new ArrayList<>();
        for (JsonObject n : picked) out.add(reports.notificationRow(user, data.vehicles.get(s(n, "blackbox_id")), n));
        return rows(out);
    }

    private Object notifySetting(JsonObject user) {
        JsonObject n = user.getAsJsonObject("notify");
        List<String> status = new ArrayList<>();
        for (JsonElement e : n.getAsJsonArray("status")) status.add(e.getAsString());
        return Collections.singletonList(new Row().p("response", "ok").p("msg", "Success").p("show_alert", s(n, "show_alert")).p("status", status));
    }

    private Object trucks(JsonObject user, String group) {
        List<Row> out = new ArrayList<>();
        for (JsonObject v : data.visibleVehicles(user)) {
            String bb = s(v, "blackbox_id");
            if (!inGroup(group, bb)) continue;
            JsonObject cam = v.getAsJsonObject("camera");
            Row r = new Row().p("blackbox_id", bb).p("truck_id", s(v, "truck_id")).p("truck_name", s(v, "truck_name"))
                    .p("truck_license", s(v, "truck_license")).p("truck_type", s(v, "truck_type")).p("truck_province", s(v, "truck_province"))
                    .p("mileage", FleetReports.km2(reports.mileage(v))).p("truck_picture", s(v, "truck_picture")).p("remark", s(v, "remark"));
            for (String k : new String[]{"dvr_data", "adas_data", "camera_server", "camera_port", "camera_user", "camera_pwd",
                    "camera_password", "decode_pwd", "camera_ip", "camera_channel"}) {
                r.p(k, s(cam, k));
            }
            out.add(r);
        }
        return rows(out);
    }

    private Object editTruck(JsonObject user, JsonObject req) {
        need(user, "P01001", 2);
        JsonObject v = null;
        for (JsonObject c : data.visibleVehicles(user)) if (s(c, "truck_id").equals(str(req, "truck_id"))) v = c;
        if (v == null) throw new Fail("Truck not found");
        for (String k : new String[]{"truck_name", "truck_license", "truck_province", "remark"}) {
            if (req.has(k) && req.get(k).isJsonPrimitive()) v.addProperty(k, req.get(k).getAsString());
        }
        if (!str(req, "distance").isEmpty()) {
            try {
                double wanted = Double.parseDouble(str(req, "distance"));
                v.addProperty("mileage_offset", wanted - (reports.mileage(v) - d(v, "mileage_offset")));
            } catch (NumberFormatException e) {
                throw new Fail("Invalid distance");
            }
        }
        if (str(req, "flag_upload").equals("1")) v.addProperty("truck_picture", str(req, "image_file"));
        return Collections.singletonList(new Row().p("response", "ok").p("msg", "Edit truck success").p("rows", "1")
                .p("data", Collections.singletonList(s(v, "truck_id"))));
    }

    private Object recordList(JsonObject req) {
        for (JsonObject v : data.vehicles.values()) {
            JsonObject cam = v.getAsJsonObject("camera");
            if (!s(cam, "dvr_data").isEmpty() && s(cam, "dvr_data").equals(str(req, "deviceid", "deviceId", "device_id"))) {
                boolean okUser = s(cam, "camera_user").equals(str(req, "username", "user"))
                        && s(cam, "camera_pwd").equals(str(req, "password", "pwd"));
                return okUser ? reports.recordings(v) : new ArrayList<Row>();
            }
        }
        return new ArrayList<Row>();
    }

    /** The place search: the landmarks whose Thai or English name holds the text (any case), as {rows: [...]}. */
    private Row landmarks(String text) {
        String t = text.toLowerCase(Locale.ROOT);
        List<Row> out = new ArrayList<>();
        for (JsonObject lm : data.landmarks) {
            if (s(lm, "th").toLowerCase(Locale.ROOT).contains(t) || s(lm, "en").toLowerCase(Locale.ROOT).contains(t)) {
                out.add(new Row().p("gid", s(lm, "gid")).p("LM_TNAME", s(lm, "th")).p("LM_ENAME", s(lm, "en")).p("LAT", s(lm, "lat")).p("LON", s(lm, "lon")));
            }
        }
        return new Row().p("rows", out);
    }

    private Row stationRow(JsonObject st) {
        JsonObject type = null;
        for (JsonObject t : data.stationTypes) if (s(t, "id").equals(s(st, "stationtype_id"))) type = t;
        Row r = new Row();
        for (String k : new String[]{"station_id", "station_name", "station_code", "station_tel", "station_address", "station_postcode",
                "station_remark", "stationtype_id", "polygon_type", "s_polygon", "user_id", "owner_id"}) {
            r.p(k, s(st, k));
        }
        return r.p("station_lat", d(st, "station_lat")).p("station_lon", d(st, "station_lon")).p("station_area", d(st, "station_area"))
                .p("stationtype_name", s(type, "th")).p("stationtype_ename", s(type, "en")).p("stationtype_icon", "");
    }

    private Object saveStation(JsonObject user, JsonObject req, boolean polygon) {
        boolean edit = str(req, "mode").equalsIgnoreCase("edit");
        need(user, "P02001", edit ? 2 : 1);
        String name = str(req, "name").trim();
        if (name.isEmpty()) throw new Fail("Station name is required");
        JsonObject st = null;
        if (edit) {
            for (JsonObject c : data.stations) {
                if (s(c, "station_id").equals(str(req, "id")) && s(c, "owner_id").equals(s(user, "owner_id"))) st = c;
            }
            if (st == null) throw new Fail("Station not found");
        } else {
            st = new JsonObject();
            st.addProperty("station_id", String.valueOf(data.nextStationId++));
            st.addProperty("owner_id", s(user, "owner_id"));
            st.addProperty("user_id", s(user, "user_id"));
        }
        double lat, lon, area;
        String wkt = "";
        try {
            area = str(req, "area").isEmpty() ? 0 : Double.parseDouble(str(req, "area"));
            if (polygon) {
                List<Double> lats = numbers(str(req, "lat")), lons = numbers(str(req, "lon"));
                if (lats.size() < 3 || lats.size() != lons.size()) throw new Fail("A polygon needs 3 or more vertices");
                if (lats.get(0).equals(lats.get(lats.size() - 1)) && lons.get(0).equals(lons.get(lons.size() - 1))) {
                    lats.remove(lats.size() - 1); lons.remove(lons.size() - 1); // a closed ring is closed once below
                }
                StringBuilder sb = new StringBuilder("POLYGON((");
                double sumLat = 0, sumLon = 0;
                for (int i = 0; i <= lats.size(); i++) {
                    int k = i % lats.size();
                    sb.append(i > 0 ? "," : "").append(lons.get(k)).append(' ').append(lats.get(k));
                    if (i < lats.size()) { sumLat += lats.get(k); sumLon += lons.get(k); }
                }
                wkt = sb.append("))").toString();
                lat = Math.round(sumLat / lats.size() * 1e6) / 1e6;
                lon = Math.round(sumLon / lats.size() * 1e6) / 1e6;
            } else {
                lat = Double.parseDouble(str(req, "lat"));
                lon = Double.parseDouble(str(req, "lon"));
                if (area <= 0) throw new Fail("Station radius is required");
            }
        } catch (NumberFormatException e) {
            throw new Fail("Invalid position or radius");
        }
        String type = str(req, "type");
        for (JsonObject t : data.stationTypes) if (s(t, "th").equals(type) || s(t, "en").equalsIgnoreCase(type)) type = s(t, "id");
        boolean known = false;
        for (JsonObject t : data.stationTypes) known |= s(t, "id").equals(type);
        st.addProperty("station_name", name);
        st.addProperty("station_code", polygon || str(req, "code").isEmpty() ? s(st, "station_code") : str(req, "code"));
        st.addProperty("stationtype_id", known ? type : s(data.stationTypes.get(0), "id"));
        st.addProperty("polygon_type", polygon ? "P" : "C");
        st.addProperty("station_lat", lat);
        st.addProperty("station_lon", lon);
        st.addProperty("station_area", polygon ? 0 : area);
        st.addProperty("s_polygon", wkt);
        st.addProperty("station_tel", str(req, "tel"));
        st.addProperty("station_address", str(req, "address"));
        st.addProperty("station_postcode", str(req, "postcode"));
        st.addProperty("station_remark", str(req, "remark"));
        if (!edit) data.stations.add(st);
        return Collections.singletonList(new Row().p("response", "ok").p("msg", edit ? "Update station success" : "Insert station success")
                .p("row", "1").p("station_id", s(st, "station_id")));
    }

    /** "13.7|| 13.8|| 13.9||" -> numbers. */
    private static List<Double> numbers(String joined) {
        List<Double> out = new ArrayList<>();
        for (String part : joined.split("\\|\\|")) if (!part.trim().isEmpty()) out.add(Double.parseDouble(part.trim()));
        return out;
    }

}
