package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Stand-in for the booking back end (which cannot be had here): a plain JDK HTTP server on a loopback
 * port with its state in memory, seeded from {@code seed.json}. One member is signed in; every answer
 * is computed from the state and the request. The licence server part always refuses, and a payment
 * stays unpaid unless a test marks it paid through {@code POST /test/payments/{ref}/paid}.
 */
public final class StubServer {
    private static final String ISO = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    private final HttpServer http;
    private final ZoneId zone;
    private final Map<String, JsonObject> modules = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new LinkedHashMap<>();
    private final Set<String> booked = new LinkedHashSet<>();
    private final Set<String> waitlisted = new LinkedHashSet<>();
    private final Set<String> cancelled = new LinkedHashSet<>();
    private final Set<String> cart = new LinkedHashSet<>();
    private final Map<String, Payment> payments = new HashMap<>();
    private final Set<String> tokens = new LinkedHashSet<>();
    private final JsonArray accounts;
    private final JsonArray conversations;
    private final String memberId;

    static final class Session {
        JsonObject seed;
        String id;
        ZonedDateTime start;
        int minutes;
        int capacity;
        int others;
        double price;
        String licence;
    }

    static final class Payment {
        final List<String> sessionIds;
        boolean paid;
        Payment(List<String> sessionIds) { this.sessionIds = sessionIds; }
    }

    public StubServer(int port) throws IOException {
        JsonObject seed;
        try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        zone = ZoneId.of(seed.get("timezone").getAsString());
        for (JsonElement m : seed.getAsJsonArray("modules")) modules.put(str(m, "id"), m.getAsJsonObject());
        LocalDate today = LocalDate.now(zone);
        for (JsonElement e : seed.getAsJsonArray("sessions")) {
            Session s = new Session();
            s.seed = e.getAsJsonObject();
            s.id = str(e, "id");
            s.start = ZonedDateTime.of(today.plusDays(s.seed.get("day").getAsInt()), LocalTime.parse(str(e, "start")), zone);
            s.minutes = s.seed.get("minutes").getAsInt();
            s.capacity = s.seed.get("capacity").getAsInt();
            s.others = s.seed.get("booked").getAsInt();
            s.price = s.seed.get("price").getAsDouble();
            s.licence = str(e, "licence");
            sessions.put(s.id, s);
        }
        JsonObject member = seed.getAsJsonObject("member");
        memberId = str(member, "id");
        member.getAsJsonArray("bookings").forEach(b -> booked.add(b.getAsString()));
        member.getAsJsonArray("waitlist").forEach(b -> waitlisted.add(b.getAsString()));
        accounts = seed.getAsJsonArray("accounts");
        conversations = seed.getAsJsonArray("conversations");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
    }

    /** Starts a server on a free loopback port (0) or the given one. */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(port);
        s.http.start();
        return s;
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port(); }

    public void stop() { http.stop(0); }

    public static void main(String[] args) throws IOException {
        StubServer s = start(Integer.parseInt(System.getProperty("port", "8080")));
        System.out.println("stub server on " + s.baseUrl());
    }

    // ------------------------------------------------------------------ routing
    private synchronized void handle(HttpExchange ex) throws IOException {
        String[] p = ex.getRequestURI().getPath().replaceAll("^/|/$", "").split("/");
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String method = ex.getRequestMethod();
        Object out;
        int code = 200;
        try {
            String route = method + " " + String.join("/", p).replaceAll("sessions/[^/]+", "sessions/*")
                    .replaceAll("modules/[^/]+", "modules/*").replaceAll("cart/[^/]+/remove", "cart/*/remove")
                    .replaceAll("payments/[^/]+", "payments/*");
            switch (route) {
                case "GET api/modules/*/sessions" -> out = listSessions(p[2], q);
                case "GET api/sessions/*" -> out = item(session(p[2]));
                case "POST api/sessions/*/book", "POST api/sessions/*/cancel", "POST api/sessions/*/waitlist",
                     "POST api/sessions/*/cart", "POST api/sessions/*/buy" -> out = act(session(p[2]), p[3]);
                case "GET api/cart" -> out = cartJson();
                case "POST api/cart/*/remove" -> out = removeFromCart(p[2]);
                case "POST api/cart/checkout" -> out = checkout();
                case "POST api/payment/status" -> out = paymentStatus(JsonParser.parseString(body).getAsJsonObject());
                case "GET api/bookings" -> out = bookings(q);
                case "POST api/connect/token" -> out = connectToken();
                case "POST api/pricing/session" -> out = pricing(ex.getRequestHeaders().getFirst("Authorization"), JsonParser.parseString(body).getAsJsonObject());
                case "POST api/signin" -> out = signIn(JsonParser.parseString(body).getAsJsonObject());
                case "POST api/licence/check", "POST api/licence/grant" -> throw new Failure(403, "Licence required", "No valid licence was found for this activity.", "LICENCE");
                case "POST api/conversations/sync" -> out = syncConversations(JsonParser.parseString(body).getAsJsonObject());
                case "POST test/payments/*/paid" -> out = markPaid(p[2]);
                default -> throw new Failure(404, "Not found", "No endpoint " + method + " " + ex.getRequestURI().getPath(), "NOT_FOUND");
            }
        } catch (Failure f) {
            code = f.status;
            JsonObject err = new JsonObject();
            err.addProperty("title", f.title);
            err.addProperty("description", f.getMessage());
            err.addProperty("code", f.status);
            err.addProperty("reason", f.title);
            err.addProperty("detail", f.getMessage());
            err.addProperty("errorCode", f.errorCode);
            err.addProperty("requiresForceLogout", f.status == 401);
            out = err;
        } catch (RuntimeException e) {
            code = 400;
            JsonObject err = new JsonObject();
            err.addProperty("title", "Bad request");
            err.addProperty("description", String.valueOf(e.getMessage()));
            out = err;
        }
        byte[] bytes = new Gson().toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    static final class Failure extends RuntimeException {
        final int status; final String title; final String errorCode;
        Failure(int status, String title, String description, String errorCode) {
            super(description); this.status = status; this.title = title; this.errorCode = errorCode;
        }
    }

    // ------------------------------------------------------------------ sessions
    private Session session(String id) {
        Session s = sessions.get(URLDecoder.decode(id, StandardCharsets.UTF_8));
        if (s == null) throw new Failure(404, "Session not found", "No session with id " + id, "NOT_FOUND");
        return s;
    }

    private JsonArray listSessions(String moduleId, Map<String, String> q) {
        if (!modules.containsKey(moduleId)) throw new Failure(404, "Module not found", "No module " + moduleId, "NOT_FOUND");
        LocalDate from = LocalDate.parse(q.get("startDate"));
        LocalDate to = LocalDate.parse(q.get("endDate"));
        if (to.isBefore(from)) throw new Failure(400, "Invalid date range", "endDate is before startDate", "RANGE");
        String category = q.get("category");
        JsonArray out = new JsonArray();
        sessions.values().stream()
                .filter(s -> moduleId.equals(str(s.seed, "module")))
                .filter(s -> !s.start.toLocalDate().isBefore(from) && !s.start.toLocalDate().isAfter(to))
                .filter(s -> category == null || category.equals(str(s.seed, "category")) || category.equals(str(s.seed, "categoryId")))
                .sorted((a, b) -> a.start.compareTo(b.start))
                .forEach(s -> out.add(item(s)));
        return out;
    }

    private int taken(Session s) { return s.others + (booked.contains(s.id) ? 1 : 0); }

    private String status(Session s) {
        if (booked.contains(s.id)) return "Booked";
        if (waitlisted.contains(s.id)) return "Waitlisted";
        if (cart.contains(s.id)) return "InBasket";
        return taken(s) >= s.capacity ? "Full" : "Open";
    }

    private JsonObject item(Session s) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s.id);
        o.addProperty("eventId", s.id);
        o.addProperty("timeSlotId", s.id);
        o.addProperty("programId", str(modules.get(str(s.seed, "module")), "programId"));
        o.addProperty("moduleId", str(s.seed, "module"));
        o.addProperty("title", str(s.seed, "title"));
        o.addProperty("description", str(s.seed, "description"));
        o.addProperty("startTime", iso(s.start));
        o.addProperty("endTime", iso(s.start.plusMinutes(s.minutes)));
        o.addProperty("durationMinutes", s.minutes);
        o.add("site", named(str(s.seed, "site"), zone.getId()));
        o.add("subSite", named(str(s.seed, "subSite"), null));
        JsonArray cats = new JsonArray();
        cats.add(named(str(s.seed, "category"), null));
        cats.get(0).getAsJsonObject().addProperty("id", str(s.seed, "categoryId"));
        o.add("categories", cats);
        if (str(s.seed, "level") != null) o.add("levels", named(str(s.seed, "level"), null));
        if (str(s.seed, "leader") != null) o.add("leader", named(str(s.seed, "leader"), null));
        int free = Math.max(0, s.capacity - taken(s));
        o.addProperty("spacesLeft", free);
        o.addProperty("capacity", s.capacity);
        o.addProperty("price", s.price);
        o.addProperty("licence", s.licence);
        o.addProperty("status", status(s));
        o.addProperty("userStatusMsg", free == 0 ? "Full" : free + (free == 1 ? " space left" : " spaces left"));
        o.addProperty("bookingStatus", booked.contains(s.id) ? "BOOKED" : waitlisted.contains(s.id) ? "WAITLISTED" : "NONE");
        o.addProperty("eventStatus", cancelled.contains(s.id) ? "CANCELLED" : "ACTIVE");
        o.addProperty("isShowAddToCal", booked.contains(s.id));
        o.addProperty("isShowShare", true);
        o.addProperty("isShowFavourite", false);
        o.add("scheduleButtons", buttons(s));
        return o;
    }

    private JsonArray buttons(Session s) {
        JsonArray b = new JsonArray();
        String base = "/api/sessions/" + s.id + "/";
        if (s.start.isBefore(ZonedDateTime.now(zone))) return b;
        if (booked.contains(s.id)) {
            b.add(button("Cancel booking", base + "cancel", "Secondary", "ShowToast", "Cancel booking?", "Your place in " + str(s.seed, "title") + " will be released.", null));
        } else if (waitlisted.contains(s.id)) {
            b.add(button("Leave waitlist", base + "cancel", "Secondary", "ShowToast", null, null, null));
        } else if (cart.contains(s.id)) {
            b.add(button("Remove from basket", "/api/cart/" + s.id + "/remove", "Secondary", "ShowToast", null, null, null));
        } else if (taken(s) >= s.capacity) {
            b.add(button("Join waitlist", base + "waitlist", "Secondary", "ShowOkButton", "Join waitlist?", "You will be told when a place frees up.", null));
        } else if (s.price > 0) {
            b.add(button("Buy now", base + "buy", "Primary", "ShowSuccessAnimation", null, null, null));
            b.add(button("Add to basket", base + "cart", "Secondary", "ShowToast", null, null, null));
        } else {
            b.add(button("Book", base + "book", "Primary", "ShowSuccessAnimation", null, null, s.licence));
        }
        return b;
    }

    private JsonObject button(String title, String url, String style, String feedback, String alertTitle, String alertMessage, String licence) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("buttonName", title);
        o.addProperty("url", url);
        o.addProperty("method", "POST");
        o.addProperty("body", "{}");
        o.addProperty("style", style);
        o.addProperty("successFeedback", feedback);
        o.addProperty("alertTitle", alertTitle);
        o.addProperty("alertMessage", alertMessage);
        o.addProperty("licence", licence);
        return o;
    }

    private JsonObject act(Session s, String action) {
        String title = str(s.seed, "title");
        switch (action) {
            case "book" -> {
                if (s.licence != null) throw new Failure(403, "Licence required", "A " + s.licence + " licence is required to book " + title + ".", "LICENCE");
                if (booked.contains(s.id)) throw new Failure(409, "Already booked", "You are already booked on " + title + ".", "BOOKED");
                if (taken(s) >= s.capacity) throw new Failure(409, "Session full", title + " is full.", "FULL");
                if (s.price > 0) throw new Failure(402, "Payment required", title + " must be paid for.", "PAYMENT");
                booked.add(s.id);
                return result("Booked", "You are booked on " + title + ".", "ShowSuccessAnimation");
            }
            case "cancel" -> {
                if (!booked.remove(s.id) && !waitlisted.remove(s.id))
                    throw new Failure(409, "Not booked", "You have no booking on " + title + ".", "NOT_BOOKED");
                return result("Cancelled", "Your booking on " + title + " is cancelled.", "ShowToast");
            }
            case "waitlist" -> {
                if (taken(s) < s.capacity) throw new Failure(409, "Places free", title + " still has places; book it instead.", "NOT_FULL");
                waitlisted.add(s.id);
                return result("On the waitlist", "You are on the waitlist for " + title + ".", "ShowOkButton");
            }
            case "cart" -> {
                if (taken(s) >= s.capacity) throw new Failure(409, "Session full", title + " is full.", "FULL");
                cart.add(s.id);
                JsonObject r = result("Added to basket", title + " is in your basket.", "ShowToast");
                r.addProperty("cartCount", cart.size());
                return r;
            }
            default -> { // buy
                if (taken(s) >= s.capacity) throw new Failure(409, "Session full", title + " is full.", "FULL");
                return paymentFlow(List.of(s.id));
            }
        }
    }

    private JsonObject result(String title, String message, String feedback) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("title", title);
        o.addProperty("message", message);
        o.addProperty("successFeedback", feedback);
        o.addProperty("cartCount", cart.size());
        return o;
    }

    // ------------------------------------------------------------------ cart and payment
    private JsonObject cartJson() {
        JsonObject o = new JsonObject();
        JsonArray items = new JsonArray();
        double total = 0;
        for (String id : cart) {
            Session s = sessions.get(id);
            JsonObject i = item(s);
            i.add("scheduleButtons", new JsonArray());
            i.get("scheduleButtons").getAsJsonArray().add(button("Remove", "/api/cart/" + id + "/remove", "Secondary", "ShowToast", "Remove from basket?", str(s.seed, "title") + " will be removed from your basket.", null));
            items.add(i);
            total += s.price;
        }
        o.add("items", items);
        o.addProperty("total", total);
        o.addProperty("count", cart.size());
        JsonArray pay = new JsonArray();
        if (!cart.isEmpty()) {
            JsonObject checkout = button("checkout", "/api/cart/checkout", "Primary", "ShowSuccessAnimation", null, null, null);
            checkout.addProperty("buttonName", String.format(Locale.UK, "Pay £%.2f", total));
            pay.add(checkout);
        }
        o.add("payButtons", pay);
        return o;
    }

    private JsonObject removeFromCart(String id) {
        Session s = session(id);
        if (!cart.remove(s.id)) throw new Failure(404, "Not in basket", str(s.seed, "title") + " is not in your basket.", "NOT_IN_CART");
        return result("Removed", str(s.seed, "title") + " was removed from your basket.", "ShowToast");
    }

    private JsonObject checkout() {
        if (cart.isEmpty()) throw new Failure(409, "Empty basket", "Your basket is empty.", "EMPTY");
        return paymentFlow(new ArrayList<>(cart));
    }

    private JsonObject paymentFlow(List<String> ids) {
        String ref = "PAY-" + UUID.randomUUID().toString().substring(0, 8);
        payments.put(ref, new Payment(ids));
        double total = ids.stream().mapToDouble(id -> sessions.get(id).price).sum();
        JsonObject t = new JsonObject();
        t.addProperty("proceedButton", String.format(Locale.UK, "Pay £%.2f", total));
        t.addProperty("content", "You are about to pay for " + ids.size() + (ids.size() == 1 ? " session." : " sessions."));
        t.addProperty("url", "/pay/" + ref);
        t.addProperty("ssoTemplate", "checkout");
        t.addProperty("paymentMeta", ref);
        t.addProperty("type", "checkout");
        t.addProperty("event", ids.get(0));
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("title", "Payment");
        o.addProperty("message", t.get("content").getAsString());
        o.add("paymentTemplate", t);
        return o;
    }

    private JsonObject paymentStatus(JsonObject body) {
        String ref = str(body, "paymentMeta");
        Payment p = ref == null ? null : payments.get(ref);
        if (p == null) throw new Failure(404, "Payment not found", "No payment " + ref, "NOT_FOUND");
        JsonObject o = new JsonObject();
        o.addProperty("paid", p.paid);
        o.addProperty("eventId", str(body, "eventId"));
        if (p.paid) {
            booked.addAll(p.sessionIds);
            cart.removeAll(p.sessionIds);
            o.addProperty("success", true);
            o.addProperty("title", "Payment complete");
            o.addProperty("message", "You are booked.");
            o.addProperty("successFeedback", "ShowSuccessAnimation");
        } else {
            o.addProperty("success", false);
            o.addProperty("title", "Payment not completed");
            o.addProperty("message", "The payment was not completed, so nothing was booked.");
        }
        return o;
    }

    private JsonObject markPaid(String ref) {
        Payment p = payments.get(ref);
        if (p == null) throw new Failure(404, "Payment not found", "No payment " + ref, "NOT_FOUND");
        p.paid = true;
        JsonObject o = new JsonObject();
        o.addProperty("paid", true);
        return o;
    }

    // ------------------------------------------------------------------ bookings, pricing, sign-in
    private JsonArray bookings(Map<String, String> q) {
        LocalDate from = LocalDate.parse(q.get("startDate"));
        LocalDate to = LocalDate.parse(q.get("endDate"));
        JsonArray out = new JsonArray();
        sessions.values().stream()
                .filter(s -> booked.contains(s.id) || waitlisted.contains(s.id))
                .filter(s -> !s.start.toLocalDate().isBefore(from) && !s.start.toLocalDate().isAfter(to))
                .sorted((a, b) -> a.start.compareTo(b.start))
                .forEach(s -> {
                    JsonObject o = item(s);
                    o.addProperty("bookingType", "CLASS");
                    o.addProperty("bookingStatusDisplayShortName", waitlisted.contains(s.id) ? "Waitlisted" : "Booked");
                    o.addProperty("detailNavigationAvailable", true);
                    JsonObject r = new JsonObject();
                    r.addProperty("attended", s.start.isBefore(ZonedDateTime.now(zone)) && booked.contains(s.id));
                    o.add("reservation", r);
                    out.add(o);
                });
        return out;
    }

    private JsonObject connectToken() {
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        return o;
    }

    private JsonObject pricing(String auth, JsonObject body) {
        if (auth == null || !tokens.contains(auth.replaceFirst("^Bearer ", "")))
            throw new Failure(401, "Not authorised", "A valid connect token is required.", "TOKEN");
        Session s = session(str(body, "slotReference"));
        JsonArray levels = new JsonArray();
        levels.add(priceLevel("ADULT", s.price));
        levels.add(priceLevel("NON-MEMBER", s.price == 0 ? 0 : Math.round(s.price * 150) / 100.0));
        JsonObject o = new JsonObject();
        o.addProperty("currency", "GBP");
        o.add("priceLevels", levels);
        return o;
    }

    private JsonObject priceLevel(String userType, double amount) {
        JsonObject price = new JsonObject();
        price.addProperty("inCentre", amount);
        JsonObject o = new JsonObject();
        o.addProperty("id", userType);
        o.addProperty("userType", userType);
        o.add("price", price);
        return o;
    }

    private JsonObject signIn(JsonObject body) {
        for (JsonElement a : accounts) {
            if (str(a, "email").equalsIgnoreCase(String.valueOf(str(body, "email"))) && str(a, "password").equals(str(body, "password"))) {
                JsonObject o = new JsonObject();
                o.addProperty("token", connectToken().get("token").getAsString());
                o.addProperty("memberId", str(a, "memberId"));
                o.addProperty("name", str(a, "name"));
                return o;
            }
        }
        throw new Failure(403, "Sign in failed", "The email or password is not correct.", "CREDENTIALS");
    }

    private JsonObject syncConversations(JsonObject body) {
        if (!memberId.equals(str(body, "userId"))) throw new Failure(403, "Unknown member", "No member " + str(body, "userId"), "MEMBER");
        String since = str(body, "lastSyncDateTime");
        ZonedDateTime now = ZonedDateTime.now(zone);
        Set<String> known = new LinkedHashSet<>();
        if (body.has("conversationIds") && body.get("conversationIds").isJsonArray())
            body.getAsJsonArray("conversationIds").forEach(c -> known.add(c.getAsString()));
        JsonArray added = new JsonArray();
        JsonArray updated = new JsonArray();
        int unread = 0;
        int messages = 0;
        for (JsonElement c : conversations) {
            String id = str(c, "id");
            JsonArray msgs = new JsonArray();
            String last = null;
            String lastAt = null;
            for (JsonElement m : c.getAsJsonObject().getAsJsonArray("messages")) {
                String at = iso(now.minusMinutes(m.getAsJsonObject().get("minutesAgo").getAsInt()));
                last = str(m, "text");
                lastAt = at;
                messages++;
                if (since != null && !since.isEmpty() && at.compareTo(since) <= 0) continue;
                JsonObject mo = new JsonObject();
                mo.addProperty("id", str(m, "id"));
                mo.addProperty("typename", "Message");
                mo.addProperty("conversationId_userId", id + "_" + memberId);
                mo.addProperty("conversationId", id);
                mo.addProperty("from", "staff");
                mo.addProperty("to", memberId);
                mo.addProperty("messageParts", str(m, "text"));
                mo.addProperty("sendNotification", true);
                mo.addProperty("createdTimeString", at);
                msgs.add(mo);
            }
            unread += msgs.size();
            JsonObject info = new JsonObject();
            info.addProperty("name", str(c, "title"));
            info.addProperty("deleted", false);
            JsonObject o = new JsonObject();
            o.addProperty("id", id + "_" + memberId);
            o.add("conversation", info);
            o.addProperty("userId", memberId);
            o.addProperty("conversationId", id);
            o.addProperty("unread", msgs.size());
            o.addProperty("lastMessageText", last);
            o.addProperty("lastMessageAt", lastAt);
            o.addProperty("notification", true);
            o.add("messages", msgs);
            (known.remove(id) ? updated : added).add(o);
        }
        JsonObject out = new JsonObject();
        out.addProperty("unreadCount", unread);
        out.addProperty("messageCount", String.valueOf(messages));
        out.addProperty("conversationCount", String.valueOf(conversations.size()));
        JsonArray deleted = new JsonArray();
        known.forEach(deleted::add);
        out.add("deletedConversations", deleted);
        out.add("updatedConversations", updated);
        out.add("addedConversations", added);
        return out;
    }

    // ------------------------------------------------------------------ helpers
    private static String iso(ZonedDateTime t) {
        SimpleDateFormat f = new SimpleDateFormat(ISO, Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(Date.from(t.toInstant()));
    }

    private static JsonObject named(String name, String timeZone) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        if (timeZone != null) o.addProperty("timeZone", timeZone);
        return o;
    }

    private static String str(JsonElement o, String key) {
        JsonElement e = o.getAsJsonObject().get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }
}
