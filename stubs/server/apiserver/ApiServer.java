// Stand-in for the company's API server (https://api.example/service/v2/, the 14 files of RollersApi).
/*
 * A small HTTP server on loopback that answers the app's form POSTs under /service/v2/<file>.php
 * with JSON shaped like the app's models (com.zenlaren.model). State lives in memory, seeded from
 * stubs/server/seed.json (system property api.seed overrides the path); writes (outlets, sales,
 * daily reports, ASO bills) are kept and show up in later answers. Requests whose api_key header
 * differs from the system property api.key (default field-sales-dev-key, the app's passkey default)
 * get HTTP 401. Refusals are HTTP 200 with success 0 (login: response_code 401) and a message, as
 * the app reads them. mail_sec.php writes the report to target/outbox/ instead of mailing it.
 *
 * Seed login: arun@fieldsales.test / arun1234 (rep_id 501); second rep meera@fieldsales.test /
 * meera1234 (rep_id 502). Outlet "sid" is the outlet's taluk code. A dealer's distributors are
 * those in its district (did), which is how the app filters them. Territory data starts the
 * district and distributor lists with an "ALL" entry of code 0 (the app shows element 0 as the
 * no-filter choice and drops it where a real distributor must be picked).
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Instances are made only through start(); each one parses its own copy of the seed file and owns
 * one HttpServer, so writes made through one server never show up in another running on a
 * different port.
 */
public final class ApiServer {
    /**
     * The context path under which handle() is registered; handle() cuts this prefix off the
     * request path to get the service name, so "/service/v2/login.php" becomes "login.php" and a
     * deeper path such as "/service/v2/x/login.php" becomes "x/login.php", which dispatch() does
     * not know.
     */
    private static final String BASE = "/service/v2/";
    /**
     * Every date is stored in db as text in this format and parsed back with it. STRICT refuses
     * days the month lacks instead of moving them, and it needs "uuuu" rather than "yyyy", because
     * a year-of-era without an era does not resolve in strict mode.
     */
    private static final DateTimeFormatter DMY =
            DateTimeFormatter.ofPattern("dd-MM-uuuu").withResolverStyle(ResolverStyle.STRICT);
    /**
     * Used only for the month labels of viewAso(); Locale.US keeps the three-letter English month
     * names whatever the default locale is.
     */
    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("MMM-yyyy", Locale.US);
    /** Day types as AddCalls sends them: 1 field work day, 2 meeting, 3 leave, 4 holiday. */
    private static final String[] DAY_TYPES = {"", "Field Work Day", "Meeting", "Leave", "Holiday"};

    /**
     * Read once, when the server is built; changing the property later has no effect on a running
     * server.
     */
    private final String apiKey = System.getProperty("api.key", "field-sales-dev-key");
    /**
     * The whole state: a JSON object of named arrays of row objects (reps, outlets, sales,
     * reports, and so on). Write endpoints append to these arrays in place, and nothing is written
     * back to the seed file.
     */
    private final JsonObject db;
    private final HttpServer server;

    /** A refusal: answered as success 0 with this message. */
    private static final class Fail extends RuntimeException {
        /**
         * Stack traces and suppression are turned off, because a Fail is only a way to return a
         * refusal message and never needs a trace.
         */
        Fail(String message) { super(message, null, false, false); }
    }

    /**
     * The constructor reads the seed, binds and starts the server, so requests can arrive as soon
     * as it returns. A seed file that cannot be read, or a port that cannot be bound, ends it with
     * an IOException; a seed that is not a JSON object fails in getAsJsonObject().
     */
    private ApiServer(int port) throws IOException {
        db = JsonParser.parseString(Files.readString(
                Path.of(System.getProperty("api.seed", "stubs/server/seed.json")))).getAsJsonObject();
        // A backlog of 0 lets the system choose the size of the queue of waiting connections.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(BASE, this::handle);
        server.start();
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free one. */
    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Needed after start(0) to learn which free port was picked.
     */
    public int port() { return server.getAddress().getPort(); }

    /**
     * A delay of 0 closes the server at once, without waiting for exchanges that are still open.
     */
    public void stop() { server.stop(0); }

    public static void main(String[] args) {
        // Without an argument the port is 8080; an argument that is not a number ends main() with
        // a NumberFormatException.
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API server stand-in listening on http://127.0.0.1:" + s.port() + BASE);
    }

    /**
     * Checks run in order: the method must be POST (else 405), then the api_key header must match
     * (else 401), then the service must exist (else 404). A Fail keeps status 200 and is answered
     * with success 0, response_code 400 and its message; any other RuntimeException gives 500.
     */
    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        JsonObject out;
        try {
            String file = ex.getRequestURI().getPath().substring(BASE.length());
            if (!"POST".equals(ex.getRequestMethod())) {
                status = 405;
                out = obj("message", "Only POST is accepted");
            } else if (!apiKey.equals(ex.getRequestHeaders().getFirst("api_key"))) {
                status = 401;
                out = obj("success", 0, "message", "Invalid api key");
            } else {
                // The body is read only after the key has been checked, and is parsed as an
                // urlencoded form.
                Map<String, String> f = form(new String(ex.getRequestBody().readAllBytes(), UTF_8));
                // Holding one lock for the whole dispatch makes every request's reads and writes
                // of db run one at a time. This matters because Gson's JsonObject and JsonArray
                // are not thread-safe, and checks such as uniqueBill() must see no other write
                // between their check and their append.
                synchronized (this) {
                    out = dispatch(file, f);
                }
                if (out == null) {
                    status = 404;
                    out = obj("message", "No such service: " + file);
                }
            }
        } catch (Fail e) {
            // logout false tells the app to keep the session after an ordinary refusal.
            out = obj("success", 0, "response_code", 400, "logout", false, "message", e.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            out = obj("success", 0, "message", "Server error: " + e);
        }
        // The byte length of the body is sent as the content length, so the headers have to go out
        // before anything is written.
        byte[] bytes = out.toString().getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    /**
     * Unknown names give null, which handle() turns into 404. get_dc.php answers with the output
     * of dcDates(), plus success 1 and a message that repeats last_dc_date (a date, or "None").
     */
    private JsonObject dispatch(String file, Map<String, String> f) {
        return switch (file) {
            case "login.php" -> login(f);
            case "get_places.php" -> places(f);
            case "territory_data.php" -> territory(f);
            case "add_outlet.php" -> addOutlet(f);
            case "update_sec.php" -> addSale(f);
            case "view_sec.php" -> secondaryReport(f);
            case "mail_sec.php" -> mailSecondary(f);
            case "get_dc.php" -> {
                JsonObject o = dcDates(id(rep(f)));
                yield put(o, "success", 1, "message", s(o, "last_dc_date"));
            }
            case "add_dc.php" -> addDcr(f);
            case "view_dc.php" -> viewDcr(f);
            case "aso_spinners.php" -> asoSpinners(f);
            case "view_aso.php" -> viewAso(f);
            case "add_aso.php" -> addAso(f);
            case "unclaimed.php" -> unclaimed(f);
            default -> null;
        };
    }

    // ---- endpoints ----

    private JsonObject login(Map<String, String> f) {
        // The username is trimmed and matched either against a rep's email, ignoring case, or
        // exactly against the rep's username; the first matching row wins.
        String user = str(f, "username");
        // This only makes a missing or blank password a refusal. The comparison below uses the
        // untrimmed value, unlike the username.
        str(f, "password");
        JsonObject r = rows("reps", o -> user.equalsIgnoreCase(s(o, "email")) || user.equals(s(o, "username")))
                .findFirst().orElse(null);
        // An unknown user and a wrong password get the same answer: HTTP 200 carrying
        // response_code 401.
        if (r == null || !s(r, "password").equals(f.get("password")))
            return obj("response_code", 401, "message", "Invalid email or password");
        // pick() copies only the listed fields, so the password never reaches the reply, and any
        // listed field a row lacks is left out.
        return put(pick(r, "rep_id", "firstname", "mobile", "hq_name", "username"),
                "response_code", 200, "message", "Welcome " + s(r, "firstname"));
    }

    /**
     * Each level walks one step down the place tree, and id is the key of the parent: 1 lists the
     * rep's distributors; 2 looks up distributor id, takes its did, say 12, and lists the district
     * rows with code 12; 3 lists the cities of district id; 4 lists the taluks of city id. An
     * unknown parent is refused through need().
     */
    private JsonObject places(Map<String, String> f) {
        int level = num(f, "level"), id = num(f, "id");
        JsonObject o = obj("response_code", 200);
        switch (level) {
            case 1 -> {
                need("reps", "rep_id", id, "rep_id");
                o.add("distributors", list(rows("distributors", d -> owns(d, id)), "dis_id", "dis_name", "did"));
            }
            case 2 -> {
                int did = i(need("distributors", "dis_id", id, "distributor"), "did");
                o.add("districts", list(rows("districts", d -> i(d, "code") == did), "code", "name"));
            }
            case 3 -> {
                need("districts", "code", id, "district");
                o.add("cities", list(rows("cities", c -> i(c, "district") == id), "code", "name"));
            }
            case 4 -> {
                need("cities", "code", id, "city");
                o.add("taluks", list(rows("taluks", t -> i(t, "city") == id), "taluk_code", "dt_code", "taluk_name"));
            }
            // Any level outside 1 to 4 is refused.
            default -> throw new Fail("Unknown level " + level);
        }
        return o;
    }

    /**
     * The taluks list holds every taluk in the rep's districts, each flagged by "mine" with
     * whether the rep itself owns it. Outlets are those of the rep's own distributors, each
     * carrying its distributor's name.
     */
    private JsonObject territory(Map<String, String> f) {
        int rep = id(rep(f));
        Set<Integer> districts = districtsOf(rep);
        Set<Integer> mine = rows("distributors", d -> owns(d, rep)).map(d -> i(d, "dis_id")).collect(Collectors.toSet());
        JsonArray dts = list(Stream.concat(Stream.of(obj("code", 0, "name", "ALL")),
                rows("districts", d -> districts.contains(i(d, "code")))), "code", "name");
        JsonArray dis = list(Stream.concat(Stream.of(obj("dis_id", 0, "dis_name", "ALL", "did", 0)),
                rows("distributors", d -> mine.contains(i(d, "dis_id")))), "dis_id", "dis_name", "did");
        JsonArray taluks = list(rows("taluks", t -> districts.contains(i(t, "dt_code")))
                .map(t -> put(pick(t, "taluk_code", "dt_code", "taluk_name"), "mine", owns(t, rep))));
        // find() here always gets a row, because outlets are kept only when their dis_id was taken
        // from an existing distributor row.
        JsonArray outlets = list(rows("outlets", o -> mine.contains(i(o, "dis_id")))
                .map(o -> put(pick(o, "shop_id", "shop_name", "sid", "did", "cid", "dis_id", "grade_id"),
                        "dis_name", s(find("distributors", "dis_id", i(o, "dis_id")), "dis_name"))));
        return obj("success", 1, "message", "Territory data", "districts", dts, "distributors", dis,
                "taluks", taluks, "outlets", outlets);
    }

    /**
     * Every id is looked up before anything is written, and the first one that is missing gives
     * the refusal message. The rep is checked first of all.
     */
    private JsonObject addOutlet(Map<String, String> f) {
        int rep = id(rep(f));
        JsonObject dis = need("distributors", "dis_id", num(f, "dis_id"), "distributor");
        JsonObject dt = need("districts", "code", num(f, "did"), "district");
        JsonObject city = need("cities", "code", num(f, "cid"), "city");
        JsonObject tk = need("taluks", "taluk_code", num(f, "taluk"), "taluk");
        String name = str(f, "shop_name");
        // The new shop_id is the highest existing one plus 1, or 3001 when there are no outlets;
        // for example, with outlets 3001 and 3004 the new one gets 3005. rows() also creates the
        // outlets array when it is missing, so getAsJsonArray() on the next line cannot return
        // null.
        int id = rows("outlets", o -> true).mapToInt(o -> i(o, "shop_id")).max().orElse(3000) + 1;
        // grade_id is always 5 for new outlets, and "sid" holds the taluk code. Email and mobile
        // are optional, default to "" and are stored untrimmed.
        db.getAsJsonArray("outlets").add(obj("shop_id", id, "shop_name", name, "sid", i(tk, "taluk_code"),
                "did", i(dt, "code"), "cid", i(city, "code"), "dis_id", i(dis, "dis_id"), "grade_id", 5,
                "email", f.getOrDefault("email", ""), "mobile", f.getOrDefault("mobile", ""), "rep_id", rep));
        return obj("success", 1, "message", "Outlet " + name + " added");
    }

    /**
     * Checks run in this order: rep, distributor, outlet, date, bill number, amount. The date is
     * stored after reformatting through DMY, and the amount as plain text, so "1.5e3" is stored as
     * "1500".
     */
    private JsonObject addSale(Map<String, String> f) {
        int rep = id(rep(f));
        JsonObject dis = need("distributors", "dis_id", num(f, "dist_id"), "distributor");
        JsonObject shop = need("outlets", "shop_id", num(f, "shop_id"), "outlet");
        LocalDate date = date(f, "bill_date");
        String bill = uniqueBill("sales", f, i(dis, "dis_id"));
        BigDecimal amount = amount(f);
        table("sales").add(obj("rep_id", rep, "dist_id", i(dis, "dis_id"), "shop_id", i(shop, "shop_id"),
                "bill_date", DMY.format(date), "bill_num", bill, "bill_amount", amount.toPlainString()));
        return obj("success", 1, "message", "Sale of " + amount.toPlainString() + " to " + s(shop, "shop_name") + " saved");
    }

    /** The rep's sales between from and to, filtered by district, taluk and distributor when non-zero. */
    private List<JsonObject> sales(Map<String, String> f, int rep) {
        LocalDate from = date(f, "from"), to = date(f, "to");
        int district = num(f, "district"), taluk = num(f, "taluk"), distributor = num(f, "distributor");
        return rows("sales", x -> {
            // Each sale's outlet is looked up so that it can be filtered by district (did) and
            // taluk (sid).
            JsonObject shop = find("outlets", "shop_id", i(x, "shop_id"));
            LocalDate d = LocalDate.parse(s(x, "bill_date"), DMY);
            return i(x, "rep_id") == rep && !d.isBefore(from) && !d.isAfter(to)
                    && (district == 0 || i(shop, "did") == district) && (taluk == 0 || i(shop, "sid") == taluk)
                    && (distributor == 0 || i(x, "dist_id") == distributor);
        }).sorted(Comparator.comparing(x -> LocalDate.parse(s(x, "bill_date"), DMY))).toList();
    }

    /**
     * The LinkedHashMap keeps the groups in the order of each distributor's earliest sale, since
     * the list is already sorted by date. Group sums and the total are each rounded to whole units
     * separately, so the groups need not add up to the total: two groups of 0.5 show 1 each, while
     * the total shows 1.
     */
    private JsonObject secondaryReport(Map<String, String> f) {
        List<JsonObject> list = sales(f, id(rep(f)));
        Map<Integer, List<JsonObject>> byDis = list.stream()
                .collect(Collectors.groupingBy(x -> i(x, "dist_id"), LinkedHashMap::new, Collectors.toList()));
        JsonArray groups = new JsonArray();
        byDis.forEach((dis, xs) -> groups.add(obj("distributor", s(find("distributors", "dis_id", dis), "dis_name"),
                "distributor_sum", sum(xs.stream()).intValue(),
                "transactions", list(xs.stream().map(x -> obj("date", s(x, "bill_date"),
                        "outlet", s(find("outlets", "shop_id", i(x, "shop_id")), "shop_name"),
                        "amount", s(x, "bill_amount")))))));
        return obj("success", 1, "message", list.size() + " sales", "total", sum(list.stream()).intValue(), "sales", groups);
    }

    /**
     * rep(f) is resolved first so that an unknown rep is refused before any report work starts.
     * The filter lines show "ALL" for 0 and refuse unknown ids through name(); the period is
     * printed exactly as the form sent it.
     */
    private JsonObject mailSecondary(Map<String, String> f) {
        JsonObject rep = rep(f);
        JsonObject report = secondaryReport(f);
        StringBuilder text = new StringBuilder("Secondary sales report\nExecutive: " + s(rep, "firstname")
                + " <" + s(rep, "email") + ">\nPeriod: " + f.get("from") + " to " + f.get("to")
                + "\nDistrict: " + name("districts", "code", num(f, "district"), "name")
                + "\nTaluk: " + name("taluks", "taluk_code", num(f, "taluk"), "taluk_name")
                + "\nDistributor: " + name("distributors", "dis_id", num(f, "distributor"), "dis_name") + "\n");
        for (JsonElement e : report.getAsJsonArray("sales")) {
            JsonObject g = e.getAsJsonObject();
            text.append("\n").append(s(g, "distributor")).append(": ").append(i(g, "distributor_sum")).append("\n");
            for (JsonElement t : g.getAsJsonArray("transactions"))
                text.append("  ").append(s(t.getAsJsonObject(), "date")).append("  ")
                        .append(s(t.getAsJsonObject(), "outlet")).append("  ").append(s(t.getAsJsonObject(), "amount")).append("\n");
        }
        text.append("\nTotal: ").append(i(report, "total")).append("\n");
        try {
            // The outbox lies under the working directory. createTempFile adds a random part after
            // "secondary-<rep>-", so reports never overwrite one another; a failed write becomes
            // an UncheckedIOException, which handle() answers with 500.
            Path dir = Files.createDirectories(Path.of("target", "outbox"));
            Path file = Files.writeString(Files.createTempFile(dir, "secondary-" + id(rep) + "-", ".txt"), text);
            return obj("success", 1, "message", "Mail cannot be sent from here; the report for "
                    + s(rep, "email") + " was saved to " + file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** last_dc_date (the latest report's date, or "None") and next_date (the day after it, or today). */
    private JsonObject dcDates(int rep) {
        LocalDate last = rows("reports", r -> i(r, "rep_id") == rep).map(r -> LocalDate.parse(s(r, "report_date"), DMY))
                .max(Comparator.naturalOrder()).orElse(null);
        return obj("logout", false, "last_dc_date", last == null ? "None" : DMY.format(last),
                "next_date", DMY.format(last == null ? LocalDate.now() : last.plusDays(1)));
    }

    /**
     * rep_id is read straight from the form, not through rep(), so an unknown rep gets success 3
     * with logout true and the app signs out. A missing or non-numeric rep_id is still refused by
     * handle(), because it fails outside the try.
     */
    private JsonObject addDcr(Map<String, String> f) {
        int rep = num(f, "rep_id");
        if (find("reps", "rep_id", rep) == null)
            return obj("success", 3, "logout", true, "message", "Your account is not active. Please log in again.");
        // A Fail inside this block is answered here, so refusals also carry the rep's current
        // last_dc_date and next_date.
        try {
            LocalDate date = date(f, "given_date");
            // Each rep can have at most one report per date; dates are compared as DMY text, which
            // is the form they are stored in.
            if (rows("reports", r -> i(r, "rep_id") == rep && s(r, "report_date").equals(DMY.format(date))).findAny().isPresent())
                throw new Fail("A report for " + DMY.format(date) + " already exists");
            int type = num(f, "day_type");
            if (type < 1 || type > 4) throw new Fail("Unknown day type " + type);
            String tc = "0", pc = "0", sec = "0", location = "";
            // Only field work days keep counts, and reading them through num() normalises them, so
            // "007" is stored as "7". loc_type "0" takes location and "1" takes other_taluk; any
            // other value, or none, leaves location null, which is refused below.
            if (type == 1) {
                tc = "" + num(f, "tc");
                pc = "" + num(f, "pc");
                sec = "" + num(f, "sec");
                String lt = f.getOrDefault("loc_type", "-1");
                location = "0".equals(lt) ? f.get("location") : "1".equals(lt) ? f.get("other_taluk") : null;
            } else if (type == 2) {
                location = f.get("other_taluk");
            }
            // Field work and meeting days need a location that is not blank and not "None". Leave
            // and holiday days keep counts of "0" and an empty location.
            if (type <= 2 && (location == null || location.isBlank() || location.equals("None")))
                throw new Fail("Select the location worked");
            // Remarks are optional, and untrimmed, only on field work days; other day types must
            // give them.
            String remarks = type == 1 ? f.getOrDefault("remarks", "") : str(f, "remarks");
            table("reports").add(obj("rep_id", rep, "report_date", DMY.format(date), "day_type", type, "tc", tc,
                    "pc", pc, "sec", sec, "location_worked", location.trim(), "remarks", remarks));
            // dcDates() is called after the append, so next_date already takes the new report into
            // account.
            return put(dcDates(rep), "success", 1, "message", "Report for " + DMY.format(date) + " added");
        } catch (Fail e) {
            return put(dcDates(rep), "success", 0, "message", e.getMessage());
        }
    }

    /**
     * The range is inclusive and the list is sorted by date. tc, pc and sec are stored as strings,
     * but i() can still sum them, because Gson's getAsInt parses numeric strings. The totals go
     * back as strings inside a one-element sasArray.
     */
    private JsonObject viewDcr(Map<String, String> f) {
        int rep = id(rep(f));
        LocalDate from = date(f, "from"), to = date(f, "to");
        List<JsonObject> list = rows("reports", r -> {
            LocalDate d = LocalDate.parse(s(r, "report_date"), DMY);
            return i(r, "rep_id") == rep && !d.isBefore(from) && !d.isAfter(to);
        }).sorted(Comparator.comparing(r -> LocalDate.parse(s(r, "report_date"), DMY))).toList();
        JsonArray reports = list(list.stream().map(r -> put(pick(r, "report_date", "tc", "pc", "sec", "location_worked", "remarks"),
                "day_type", DAY_TYPES[i(r, "day_type")])));
        JsonObject totals = obj("total_tc", "" + list.stream().mapToInt(r -> i(r, "tc")).sum(),
                "total_pc", "" + list.stream().mapToInt(r -> i(r, "pc")).sum(),
                "total_sec", "" + list.stream().mapToInt(r -> i(r, "sec")).sum());
        JsonArray sas = new JsonArray();
        sas.add(totals);
        return obj("success", 1, "message", list.size() + " reports", "reports", reports, "sasArray", sas);
    }

    /**
     * year_id 0 selects the scheme year that holds today, through year(). Each dealer also carries
     * the name of its district.
     */
    private JsonObject asoSpinners(Map<String, String> f) {
        int rep = id(rep(f));
        JsonObject year = year(num(f, "year_id"));
        JsonArray dealers = list(rows("dealers", d -> owns(d, rep)).map(d -> put(pick(d, "shop_id", "shop_name", "did", "town",
                "address", "shop_grade", "plan_amount", "plan_amount_s2", "plan_amount_s3"),
                "district", s(find("districts", "code", i(d, "did")), "name"))));
        return obj("success", 1, "message", "", "scheme_years", years(year), "dealers", dealers);
    }

    /**
     * Bills are matched to the scheme year by their year_id, not by their date. The TreeMap sorts
     * the months in ascending order. A dealer without bills is still listed, with total "0" and an
     * empty month_wise.
     */
    private JsonObject viewAso(Map<String, String> f) {
        int rep = id(rep(f));
        JsonObject year = year(num(f, "year_id"));
        JsonArray reports = new JsonArray();
        rows("dealers", d -> owns(d, rep)).forEach(d -> {
            List<JsonObject> bills = rows("aso_bills", b -> i(b, "shop_id") == i(d, "shop_id") && i(b, "year_id") == id(year)).toList();
            Map<YearMonth, List<JsonObject>> byMonth = bills.stream().collect(Collectors.groupingBy(
                    b -> YearMonth.from(LocalDate.parse(s(b, "bill_date"), DMY)), java.util.TreeMap::new, Collectors.toList()));
            JsonArray months = new JsonArray();
            byMonth.forEach((m, bs) -> months.add(obj("month", MONTH.format(m), "value", sum(bs.stream()).toPlainString())));
            // sno is the 1-based position, taken from the array's size before this add.
            reports.add(obj("sno", "" + (reports.size() + 1), "shop_name", s(d, "shop_name"), "address", s(d, "address"),
                    "district", s(find("districts", "code", i(d, "did")), "name"), "shop_grade", s(d, "shop_grade"),
                    "plan_amount", s(d, "plan_amount"), "aso_startyear", s(year, "start_year"), "aso_endyear", s(year, "end_year"),
                    "total", sum(bills.stream()).toPlainString(), "month_wise", months));
        });
        return obj("success", 1, "message", reports.size() + " dealers", "scheme_years", years(year), "aso_reports", reports);
    }

    /**
     * The stored year_id is the year that was resolved, so a request with 0 records the current
     * scheme year's real id. Bill numbers are unique per distributor within aso_bills only, apart
     * from those in sales.
     */
    private JsonObject addAso(Map<String, String> f) {
        int rep = id(rep(f));
        JsonObject dealer = need("dealers", "shop_id", num(f, "shop_id"), "dealer");
        JsonObject dis = need("distributors", "dis_id", num(f, "dist_id"), "distributor");
        JsonObject year = year(num(f, "year_id"));
        LocalDate date = date(f, "bill_date");
        String bill = uniqueBill("aso_bills", f, i(dis, "dis_id"));
        BigDecimal amount = amount(f);
        table("aso_bills").add(obj("rep_id", rep, "shop_id", i(dealer, "shop_id"), "dist_id", i(dis, "dis_id"),
                "year_id", id(year), "bill_date", DMY.format(date), "bill_num", bill, "bill_amount", amount.toPlainString()));
        return obj("success", 1, "message", "ASO bill " + bill + " for " + s(dealer, "shop_name") + " saved");
    }

    private JsonObject unclaimed(Map<String, String> f) {
        int rep = id(rep(f));
        // Rows whose "claimed" is false are kept, and only month, period and status are sent.
        JsonArray claims = list(rows("claims", c -> i(c, "rep_id") == rep && !c.get("claimed").getAsBoolean()),
                "month", "period", "status");
        return obj("success", 1, "message", claims.size() + " unclaimed", "claims", claims);
    }

    // ---- state helpers ----

    private JsonArray table(String name) {
        // A missing table is added as an empty array, so reading it gives no rows and a later add
        // keeps what it adds.
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    private Stream<JsonObject> rows(String table, Predicate<JsonObject> p) {
        // The stream is lazy, and getAsJsonObject() throws if a row is not an object.
        return table(table).asList().stream().map(JsonElement::getAsJsonObject).filter(p);
    }

    /**
     * Gives the first match in table order, or null; a row lacking key makes i() throw.
     */
    private JsonObject find(String table, String key, int id) {
        return rows(table, o -> i(o, key) == id).findFirst().orElse(null);
    }

    private JsonObject need(String table, String key, int id, String what) {
        JsonObject o = find(table, key, id);
        if (o == null) throw new Fail("Unknown " + what + " " + id);
        return o;
    }

    /**
     * 0 stands for "ALL", following the filter convention; any other id must exist, and the
     * refusal names the key, as in "Unknown code 9".
     */
    private String name(String table, String key, int id, String field) {
        return id == 0 ? "ALL" : s(need(table, key, id, key), field);
    }

    /**
     * Used by most endpoints, so a request without a valid rep_id is refused before any other
     * check.
     */
    private JsonObject rep(Map<String, String> f) { return need("reps", "rep_id", num(f, "rep_id"), "rep_id"); }

    /**
     * Rep rows carry rep_id, while scheme year rows carry id; a row with neither makes i() throw.
     */
    private static int id(JsonObject o) { return i(o, o.has("rep_id") ? "rep_id" : "id"); }

    /** Districts of the rep's own taluks and distributors. */
    private Set<Integer> districtsOf(int rep) {
        return Stream.concat(rows("taluks", t -> owns(t, rep)).map(t -> i(t, "dt_code")),
                rows("distributors", d -> owns(d, rep)).map(d -> i(d, "did"))).collect(Collectors.toSet());
    }

    /**
     * Each row lists its owners in a "reps" array of rep ids, so a row listing two reps is owned
     * by both.
     */
    private static boolean owns(JsonObject o, int rep) {
        return o.getAsJsonArray("reps").asList().stream().anyMatch(e -> e.getAsInt() == rep);
    }

    /** Year 0 is the scheme year (April to March) holding today, else the last one. */
    private JsonObject year(int id) {
        if (id != 0) return need("scheme_years", "id", id, "scheme year");
        LocalDate today = LocalDate.now();
        List<JsonObject> all = rows("scheme_years", y -> true).toList();
        if (all.isEmpty()) throw new Fail("No scheme years");
        return all.stream().filter(y -> !today.isBefore(LocalDate.of(i(y, "start_year"), 4, 1))
                && !today.isAfter(LocalDate.of(i(y, "end_year"), 3, 31))).findFirst().orElse(all.get(all.size() - 1));
    }

    /** All scheme years, the chosen one first (the app preselects element 0). */
    private JsonArray years(JsonObject chosen) {
        return list(Stream.concat(Stream.of(chosen), rows("scheme_years", y -> y != chosen)), "id", "start_year", "end_year");
    }

    /**
     * The number is trimmed and compared without regard to case, among the given table's rows for
     * the same distributor: "inv-7" is refused when "INV-7" exists for that distributor, but is
     * accepted for another.
     */
    private String uniqueBill(String table, Map<String, String> f, int dis) {
        String bill = str(f, "bill_num");
        if (rows(table, b -> i(b, "dist_id") == dis && bill.equalsIgnoreCase(s(b, "bill_num"))).findAny().isPresent())
            throw new Fail("Bill number " + bill + " is already recorded for this distributor");
        return bill;
    }

    /**
     * The exact amounts are added first and then rounded once, half up, to whole units: 10.25 +
     * 10.25 = 20.50 gives 21. No bills gives 0.
     */
    private static BigDecimal sum(Stream<JsonObject> bills) {
        return bills.map(b -> new BigDecimal(s(b, "bill_amount"))).reduce(BigDecimal.ZERO, BigDecimal::add)
                .setScale(0, RoundingMode.HALF_UP);
    }

    // ---- request and JSON helpers ----

    /** Form body; of repeated names the last value wins, as in PHP. */
    private static Map<String, String> form(String body) {
        Map<String, String> m = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            m.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
        return m;
    }

    /**
     * A field that is missing or only whitespace is refused; otherwise the trimmed value is
     * returned.
     */
    private static String str(Map<String, String> f, String k) {
        String v = f.get(k);
        if (v == null || v.isBlank()) throw new Fail("Missing field: " + k);
        return v.trim();
    }

    /**
     * Going through str() means a missing field reads "Missing field" rather than "Not a number".
     * Trimmed text such as " 12 " gives 12, while a value too large for int is refused.
     */
    private static int num(Map<String, String> f, String k) {
        try {
            return Integer.parseInt(str(f, k));
        } catch (NumberFormatException e) {
            throw new Fail("Not a number: " + k);
        }
    }

    /**
     * The strict pattern refuses single-digit days or months and days the month lacks.
     */
    private static LocalDate date(Map<String, String> f, String k) {
        try {
            return LocalDate.parse(str(f, k), DMY);
        } catch (DateTimeParseException e) {
            throw new Fail("Invalid date in " + k + " (dd-MM-yyyy expected)");
        }
    }

    /**
     * BigDecimal also accepts signs and exponents. stripTrailingZeros() turns "12.50" into 12.5,
     * so equal amounts are stored the same way.
     */
    private static BigDecimal amount(Map<String, String> f) {
        try {
            return new BigDecimal(str(f, "bill_amount")).stripTrailingZeros();
        } catch (NumberFormatException e) {
            throw new Fail("Not an amount: bill_amount");
        }
    }

    /**
     * Gson's getAsInt also parses numeric strings; a missing key gives a NullPointerException.
     */
    private static int i(JsonObject o, String k) { return o.get(k).getAsInt(); }

    private static String s(JsonObject o, String k) { return o.get(k).getAsString(); }

    private static JsonObject obj(Object... kv) { return put(new JsonObject(), kv); }

    /**
     * Takes alternating keys and values. Json elements are added as they are, numbers and booleans
     * keep their JSON type, and anything else becomes text, so null becomes "null". A repeated key
     * replaces the earlier value.
     */
    private static JsonObject put(JsonObject o, Object... kv) {
        for (int n = 0; n < kv.length; n += 2) {
            String k = (String) kv[n];
            Object v = kv[n + 1];
            if (v instanceof JsonElement e) o.add(k, e);
            else if (v instanceof Number x) o.addProperty(k, x);
            else if (v instanceof Boolean b) o.addProperty(k, b);
            else o.addProperty(k, String.valueOf(v));
        }
        return o;
    }

    /**
     * Deep copies keep changes to a reply from reaching db. Keys the row lacks are skipped.
     */
    private static JsonObject pick(JsonObject o, String... keys) {
        JsonObject p = new JsonObject();
        for (String k : keys) if (o.has(k)) p.add(k, o.get(k).deepCopy());
        return p;
    }

    /**
     * With no keys, the objects are added as they are; callers that pass none hand in objects
     * already copied through pick().
     */
    private static JsonArray list(Stream<JsonObject> rows, String... keys) {
        JsonArray a = new JsonArray();
        rows.forEach(o -> a.add(keys.length == 0 ? o : pick(o, keys)));
        return a;
    }
}
