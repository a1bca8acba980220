/*
 * Part of the stand-in for the app's backends (see Backend): one handler per call the app makes,
 * each computing its answer from the request and the store.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Instant;

import static backend.Backend.done;
import static backend.Backend.newId;
import static backend.Backend.now;
import static backend.Backend.obj;
import static backend.Backend.ok;
import static backend.Backend.page;
import static backend.Backend.str;

final class Routes {
    private static final boolean OPEN = true, AUTH = false;
    private final Backend b;

    private Routes(Backend b) { this.b = b; }

    private void on(String method, String host, String path, boolean open, Backend.Handler h) {
        b.routes.add(new Backend.Route(method, host, path, open, h));
    }

    /** A zip archive of web pages, in the given order: each {entry name, page title} becomes an entry holding a page
     * with that title. */
    private static byte[] zipOfPages(java.util.List<String[]> pages) throws java.io.IOException {
        java.io.ByteArrayOutputStream zip = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream z = new java.util.zip.ZipOutputStream(zip)) {
            for (String[] page : pages) {
                z.putNextEntry(new java.util.zip.ZipEntry(page[0]));
                z.write(("<html><title>" + page[1] + "</title></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8));
            }
        }
        return zip.toByteArray();
    }

    /** A call on the app's own API, under its /v1/ base. */
    private void app(String method, String path, boolean open, Backend.Handler h) {
        on(method, "", "v1/" + path, open, h);
    }

    /** The certificates a user's store lists. */
    private JsonObject certificates(JsonObject state) {
        JsonArray mine = new JsonArray();
        for (JsonElement id : Backend.mineList(state, "certificates")) mine.add(b.find("certificates", id.getAsString()));
        return ok(mine);
    }

    /** The day an instant falls on in India: the schedule's dates are India's (the app asks for today as Asia/Kolkata has it). */
    private static String indiaDay(String instant) {
        return Instant.parse(instant).atZone(java.time.ZoneId.of("Asia/Kolkata")).toLocalDate().toString();
    }

    /** The per-user store: what this user's PUTs and POSTs saved. */
    private JsonObject st(Backend.Req r) {
        JsonObject all = Backend.mine(b.db, "state");
        return Backend.mine(all, str(r.user(), "_id"));
    }

    private JsonArray paged(Backend.Req r, JsonArray a) {
        return page(a, r.qi("pageNumber", r.qi("page", 1)), r.qi("pageItemCount", r.qi("limit", 1000)));
    }

    static void install(Backend b) {
        Routes r = new Routes(b);
        r.auth();
        r.user();
        r.home();
        r.batches();
        r.checkout();
        r.address();
        r.orders();
        r.learning();
        r.play();
        r.rewards();
        r.prirador();
    }

    // ---- sign-in: app API, vendor API and token refresh ----

    private void auth() {
        app("GET", "public/login/config", OPEN, r -> ok(b.db.get("loginConfig")));
        app("POST", "login/native/phone/otp/send", OPEN, r -> { b.sendOtp(need(r, "phone")); return done(); });
        app("POST", "login/native/phone/otp/verify", OPEN, r -> {
            b.checkOtp(need(r, "phone"), str(r.body, "otp"));
            return loginData(b.userByPhone(r.s("phone"), true), "PW_NATIVE");
        });
        app("POST", "login/firebase/phone", OPEN, r -> { throw new Backend.Fail(400, "Firebase sign-in is not offered here; use PW_NATIVE"); });
        app("POST", "login/truecaller/phone", OPEN, r -> { throw new Backend.Fail(400, "Truecaller sign-in is not offered here; use PW_NATIVE"); });
        // vendor OTP sign-in (R1-R6, K1-K4, K21)
        on("POST", "vendor", "v3/users/get-otp", OPEN, r -> {
            String phone = need(r, "username");
            if (b.userByPhone(phone, false) == null) throw new Backend.Fail(404, "User does not exist");
            b.sendOtp(phone);
            return done();
        });
        on("POST", "vendor", "v3/users/register/{org}", OPEN, r -> {
            JsonObject u = b.userByPhone(need(r, "mobile"), true);
            b.sendOtp(r.s("mobile"));
            return ok(obj("_id", str(u, "_id"), "id", str(u, "_id"), "username", str(u, "username"), "userName", str(u, "username"), "countryCode", r.s("countryCode") == null ? "+91" : r.s("countryCode"),
                    "firstName", str(u, "firstName") == null ? "" : str(u, "firstName"), "lastName", str(u, "lastName")));
        });
        on("POST", "vendor", "v3/users/resend-otp", OPEN, r -> { b.sendOtp(need(r, "mobile")); return done(); });
        on("POST", "vendor", "v3/users/public/trigger-flow", OPEN, r -> {
            boolean exists = b.userByPhone(need(r, "username"), false) != null;
            JsonObject o = done(); o.addProperty("success", exists); return o;
        });
        on("POST", "vendor", "v3/oauth/token", OPEN, r -> {
            String phone = r.s("username") != null ? r.s("username") : need(r, "mobile");
            // The Compose part (header client-type) is told 400: its client takes any 401 as a lapsed session and logs out.
            try { b.checkOtp(phone, str(r.body, "otp")); } catch (Backend.Fail f) { throw new Backend.Fail(r.headers.get("client-type") == null ? 401 : 400, "Invalid OTP"); }
            return ok(authData(b.userByPhone(phone, true)));
        });
        on("POST", "vendor", "v3/oauth/public/prirador-verify-token", OPEN, r -> {
            JsonObject t = b.findOrNull("priradorTokens", need(r, "token"));
            if (t == null) throw new Backend.Fail(401, "Sign-in token invalid");
            b.coll("priradorTokens").remove(t);
            JsonObject u = b.userByPhone(str(t, "phone"), true);
            if (r.s("firstName") != null && str(u, "firstName") == null) u.addProperty("firstName", r.s("firstName"));
            return ok(authData(u));
        });
        Backend.Handler refresh = r -> ok(b.refresh(r.s("refresh_token") != null ? r.s("refresh_token") : r.s("refreshToken")));
        on("POST", "vendor", "v3/oauth/refresh-token", OPEN, refresh);
        // The app's token refresh takes only the vendor base URL's host (and port), not its /vendor path.
        on("POST", "", "v3/oauth/refresh-token", OPEN, refresh);
        on("POST", "vendor", "v1/oauth/logout", AUTH, r -> { b.logout(r); return done(); });
        // the Firebase Remote Config stand-in's server: the values it fetches
        on("GET", "", "firebase/remote-config", OPEN, r -> ok(b.db.getAsJsonObject("remoteConfig")));
    }

    private JsonObject loginData(JsonObject u, String mode) {
        boolean fresh = str(u, "name") == null;
        return ok(obj("user", profile(u, u), "tokens", b.issueTokens(u), "mode", mode,
                "onboarding", fresh ? obj("res", "ONBOARDING", "index", "0") : null));
    }

    private JsonObject authData(JsonObject u) {
        JsonObject t = b.issueTokens(u);
        t.add("user", obj("id", str(u, "_id"), "_id", str(u, "_id"), "firstName", str(u, "firstName") == null ? "" : str(u, "firstName"),
                "lastName", str(u, "lastName") == null ? "" : str(u, "lastName"), "username", str(u, "username")));
        return t;
    }

    private static String need(Backend.Req r, String k) {
        String v = r.s(k);
        if (v == null || v.isEmpty()) throw new Backend.Fail(400, k + " is required");
        return v;
    }

    // ---- the user: profile, vendor self, cohorts, account deletion ----

    private void user() {
        app("GET", "profile/my", AUTH, r -> ok(profile(r.user(), r.user())));
        app("PUT", "profile", AUTH, r -> {
            JsonObject u = r.user();
            String name = r.s("userName");
            if (name != null && !name.equals(str(u, "userName")) && !b.where("users", o -> name.equalsIgnoreCase(str(o, "userName"))).isEmpty())
                throw new Backend.Fail(409, "User name already taken");
            for (String k : r.body.keySet()) if (!k.equals("frameId")) u.add(k, r.body.get(k));
            if (r.s("frameId") != null) u.add("frame", b.find("frames", r.s("frameId")));
            return ok(profile(u, u));
        });
        app("GET", "profile/username/availability", AUTH, r -> {
            String name = r.q("userName");
            if (!b.where("users", o -> name != null && name.equalsIgnoreCase(str(o, "userName")) && o != r.user()).isEmpty())
                throw new Backend.Fail(409, "User name already taken");
            return done();
        });
        app("GET", "profile/user/id/{id}", AUTH, r -> ok(profile(b.find("users", r.p("id")), r.user())));
        app("POST", "photo/upload", AUTH, r -> {
            String url = "http://127.0.0.1/photos/" + newId() + ".jpg";
            r.user().addProperty("profilePicUrl", url);
            return ok(obj("photoUrl", url));
        });
        app("GET", "frames/all", AUTH, r -> ok(obj("frames", b.coll("frames"))));
        app("POST", "network/follow", AUTH, r -> follow(r, true));
        app("PUT", "network/unfollow", AUTH, r -> follow(r, false));
        on("GET", "vendor", "v1/users/self", AUTH, r -> {
            JsonObject u = r.user();
            return ok(obj("id", str(u, "_id"), "_id", str(u, "_id"), "firstName", str(u, "firstName") == null ? "" : str(u, "firstName"), "lastName", str(u, "lastName") == null ? "" : str(u, "lastName"),
                    "username", str(u, "username"), "countryGroup", str(u, "countryGroup") == null ? "IN" : str(u, "countryGroup"), "profileId", obj("_id", str(u, "_id"), "class", str(u, "grade") == null ? null : "Class " + str(u, "grade"), "cohortId", str(u, "cohortId"))));
        });
        on("PUT", "vendor", "v1/users/update-cohort", AUTH, r -> { r.user().addProperty("cohortId", b.find("cohorts", need(r, "cohortId")).get("_id").getAsString()); return done(); });
        on("PUT", "vendor", "v1/users", AUTH, r -> {
            for (String k : new String[]{"firstName", "lastName", "grade"}) if (r.s(k) != null) r.user().addProperty(k, r.s(k));
            // the app sends the grade as "Class 6": the number is kept, as users/self and the grade's readers take it
            if (r.s("class") != null) r.user().addProperty("grade", r.s("class").replaceFirst("^Class ", ""));
            return done();
        });
        on("GET", "k8", "v1/public/cohort", OPEN, r -> ok(b.coll("cohorts")));
        on("PUT", "k8", "v1/user/profile", AUTH, r -> {
            JsonObject u = r.user();
            if (r.s("cohortId") != null) b.find("cohorts", r.s("cohortId"));
            for (String k : new String[]{"name", "grade", "cohortId"}) if (r.s(k) != null) u.addProperty(k, k.equals("grade") ? r.s(k).replaceFirst("^Class ", "") : r.s(k));
            return ok(profile(u, u));
        });
        // account deletion: OTP to the signed-in user's phone, then deactivation with that OTP
        on("POST", "vendor", "v3/otp", AUTH, r -> { ownPhone(r); b.sendOtp(r.s("phone")); return done(); });
        on("POST", "vendor", "v3/otp/verify", AUTH, r -> {
            ownPhone(r);
            String otp = deletionOtp(r);
            b.checkOtp(r.s("phone"), otp);
            st(r).addProperty("deletionOtp", otp);
            return done();
        });
        app("POST", "deactivate/user", AUTH, r -> {
            String kept = str(st(r), "deletionOtp");
            if (kept == null || !kept.equals(deletionOtp(r))) throw new Backend.Fail(400, "Invalid OTP");
            r.user().addProperty("deactivated", true);
            r.user().addProperty("deactivationReason", r.s("reason"));
            // the session stays: the app ends it with its own logout call after the success dialog
            return ok(obj("deactivated", true));
        });
    }

    /** The deletion OTP a request carries: the app sends it as a number, so a leading zero is gone; this puts it back. */
    private static String deletionOtp(Backend.Req r) {
        String otp = String.valueOf(str(r.body, "otp")).replaceAll("\\.0$", "");
        return otp.matches("\\d{1,4}") ? String.format("%04d", Integer.parseInt(otp)) : otp;
    }

    private void ownPhone(Backend.Req r) {
        if (!Backend.digits(need(r, "phone")).equals(Backend.digits(str(r.user(), "phone")))) throw new Backend.Fail(403, "Phone does not belong to this account");
    }

    private JsonObject profile(JsonObject u, JsonObject viewer) {
        JsonObject p = u.deepCopy();
        String id = str(u, "_id");
        p.addProperty("userId", id);
        if (str(u, "profileWebUrl") == null) p.addProperty("profileWebUrl", "http://127.0.0.1/web/profile/" + id);
        p.addProperty("pro", !b.where("orders", o -> id.equals(str(o, "userId")) && "PAID".equals(str(o, "status"))).isEmpty());
        JsonArray followers = b.where("follows", f -> id.equals(str(f, "followee")));
        JsonArray apps = b.where("apps", a -> id.equals(str(a, "developerId")));
        long likes = 0, views = 0;
        for (JsonElement a : apps) { likes += a.getAsJsonObject().get("likes").getAsLong(); views += a.getAsJsonObject().get("views").getAsLong(); }
        p.add("apps", obj("likes", likes, "views", views, "count", apps.size()));
        p.add("network", obj("followers", followers.size(), "followings", b.where("follows", f -> id.equals(str(f, "follower"))).size(),
                "self", viewer == u, "connection", viewer != null && !b.where("follows", f -> id.equals(str(f, "followee")) && str(viewer, "_id").equals(str(f, "follower"))).isEmpty()));
        JsonArray badges = Backend.mineList(Backend.mine(Backend.mine(b.db, "state"), id), "badges");
        p.add("badges", obj("count", badges.size(), "top", badges.isEmpty() ? null : b.findOrNull("badges", badges.get(badges.size() - 1).getAsString())));
        p.add("certificates", obj("count", Backend.mine(Backend.mine(b.db, "state"), id).has("certificates") ? Backend.mineList(Backend.mine(Backend.mine(b.db, "state"), id), "certificates").size() : 0));
        if (!p.has("totalScore")) p.addProperty("totalScore", 0);
        return p;
    }

    private JsonObject follow(Backend.Req r, boolean on) {
        String me = str(r.user(), "_id"), them = str(b.find("users", need(r, "userId")), "_id");
        JsonArray f = b.coll("follows");
        for (int i = f.size() - 1; i >= 0; i--) {
            JsonObject o = f.get(i).getAsJsonObject();
            if (me.equals(str(o, "follower")) && them.equals(str(o, "followee"))) f.remove(i);
        }
        if (on) f.add(obj("follower", me, "followee", them));
        return ok(obj("follower", me, "followee", them, "connection", on));
    }

    // ---- config, home feed, housekeeping ----

    private void home() {
        app("GET", "date", AUTH, r -> ok(obj("date", now())));
        on("GET", "", "img/{name}", OPEN, r -> Backend.PLACEHOLDER_PNG);
        on("GET", "", "files/{name}", OPEN, r -> Backend.blankPdf(b.find("files", r.p("name")).get("pages").getAsInt()));
        // a subject's lesson assets (its resUrl, /files/lessons/<subject id>.zip): a zip of one folder holding each code
        // lesson's page (code.res, the lesson's own pages only), each page titled after its lesson
        on("GET", "", "files/lessons/{name}", OPEN, r -> {
            JsonObject s = b.find("subjects", r.p("name").replaceAll("\\.zip$", ""));
            java.util.List<String[]> pages = new java.util.ArrayList<>();
            for (JsonElement t : s.getAsJsonArray("topics"))
                for (JsonElement c : t.getAsJsonObject().getAsJsonArray("chapters"))
                    for (JsonElement l : c.getAsJsonObject().getAsJsonArray("lessons")) {
                        if (!(l.getAsJsonObject().get("code") instanceof JsonObject)) continue;
                        String res = str(l.getAsJsonObject().getAsJsonObject("code"), "res");
                        if (res == null || res.contains("://")) continue;
                        pages.add(new String[]{"lesson/" + res, str(l.getAsJsonObject(), "title")});
                    }
            return zipOfPages(pages);
        });
        app("GET", "public/advert/page/{bannerType}", OPEN, r -> ok(b.where("banners", o -> r.p("bannerType").equalsIgnoreCase(str(o, "page")))));
        app("GET", "config/home/sections/v2", AUTH, r -> ok(b.coll("homeSections")));
        app("GET", "config/features/page/{pageName}", AUTH, r -> {
            JsonObject cfg = b.findOrNull("pageFeatures", r.p("pageName"));
            JsonArray disabled = cfg == null ? new JsonArray() : cfg.getAsJsonArray("disabled").deepCopy();
            // a user's own switched-off features of the page come on top of the page's
            JsonObject own = r.user() == null ? null : r.user().getAsJsonObject("pageFeatures");
            if (own != null && own.has(r.p("pageName"))) disabled.addAll(own.getAsJsonArray(r.p("pageName")));
            return ok(obj("disabled", disabled));
        });
        app("GET", "playstacks/my", AUTH, r -> {
            JsonArray mine = Backend.mineList(st(r), "playstacks");
            return ok(b.where("playstacks", o -> mine.contains(o.get("_id"))));
        });
        app("GET", "playstacks/category/{category}", AUTH, r -> ok(b.where("playstacks", o -> r.p("category").equals(str(o, "category")))));
        app("PUT", "notification/register", AUTH, r -> { r.user().addProperty("fcmToken", need(r, "firebaseFcmToken")); return done(); });
        app("POST", "public/heartbeat/record/device", OPEN, r -> { b.coll("heartbeats").add(obj("at", now(), "user", null)); return done(); });
        app("POST", "heartbeat/record/user", AUTH, r -> { b.coll("heartbeats").add(obj("at", now(), "user", str(r.user(), "_id"))); return done(); });
        app("POST", "public/analytics", OPEN, r -> { need(r, "event"); b.coll("analytics").add(r.body); return done(); });
        app("POST", "contact/rating", AUTH, r -> { rating(r); return done(); });
        app("POST", "attendance", AUTH, r -> { attend(r); return done(); });
        app("GET", "sharemedia/category/{category}/res/{res}", AUTH, r -> {
            for (JsonElement e : b.coll("shareMedia")) {
                JsonObject o = e.getAsJsonObject();
                if (r.p("category").equals(str(o, "category")) && (r.q("mediaCategory") == null || r.q("mediaCategory").equals(str(o, "mediaCategory"))))
                {
                    JsonObject res = ok(obj("text", str(o, "text").replace("{name}", String.valueOf(str(r.user(), "name"))), "image", str(o, "image"), "res", r.p("res")));
                    res.add("text", res.getAsJsonObject("data").get("text")); res.add("image", res.getAsJsonObject("data").get("image"));
                    return res;
                }
            }
            throw new Backend.Fail(404, "No share media for " + r.p("category"));
        });
    }

    // ---- batches, schedules, demo sessions, slots (vendor and K8 services) ----

    private boolean enrolled(Backend.Req r, String batchId) {
        return Backend.mineList(st(r), "batches").contains(Backend.prim(batchId)) || paidFor(r, batchId);
    }

    private boolean paidFor(Backend.Req r, String typeId) {
        String me = str(r.user(), "_id");
        return !b.where("orders", o -> me.equals(str(o, "userId")) && typeId.equals(str(o, "typeId")) && "PAID".equals(str(o, "status"))).isEmpty();
    }

    private JsonObject batch(Backend.Req r, String id) {
        JsonObject bt = b.find("batches", id).deepCopy();
        bt.addProperty("isPurchased", enrolled(r, str(bt, "_id")));
        // a batch (like a user) that the seed gives no country group is sold in India
        if (str(bt, "countryGroup") == null) bt.addProperty("countryGroup", "IN");
        return bt;
    }

    private void batches() {
        on("GET", "vendor", "v1/cohort/{cohortId}/testimonials", AUTH, r ->
                ok(obj("testimonialsData", b.where("testimonials", o -> r.p("cohortId").equals(str(o, "cohortId"))))));
        on("GET", "vendor", "v1/cohort/{cohortId}/batches", AUTH, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : b.where("batches", o -> r.p("cohortId").equals(str(o, "cohortId")))) {
                // the offerings name the batch's fee feeId (its fee record filled in), the batch details name it fee
                JsonObject bt = batch(r, str(e.getAsJsonObject(), "_id"));
                bt.add("feeId", bt.get("fee"));
                out.add(obj("batchId", bt, "cohortId", r.p("cohortId"), "priority", out.size() + 1));
            }
            return ok(paged(r, out));
        });
        on("GET", "k8", "v1/public/video/animated", OPEN, r -> {
            String grade = r.user() == null ? null : str(r.user(), "grade");
            return ok(obj("videos", b.where("animatedVideos", o -> grade == null || o.getAsJsonArray("grades").contains(Backend.prim(grade)))));
        });
        on("GET", "vendor", "batch-service/v4/batches/my-batches", AUTH, r -> mine(r));
        on("GET", "vendor", "v3/batches/all-purchased-batches", AUTH, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : mine(r).getAsJsonArray("data")) out.add(obj("batch", e, "isBlocked", false, "isPaid", paidFor(r, str(e.getAsJsonObject(), "_id"))));
            JsonObject res = ok(out); res.addProperty("status", 200); return res;
        });
        on("GET", "vendor", "v3/batches/{batchId}/details", AUTH, r -> {
            JsonObject bt = batch(r, r.p("batchId"));
            for (JsonElement sub : bt.getAsJsonArray("subjects")) {
                JsonArray ts = new JsonArray();
                for (JsonElement t : sub.getAsJsonObject().getAsJsonArray("teacherIds")) ts.add(b.find("teachers", t.getAsString()));
                sub.getAsJsonObject().add("teacherIds", ts);
            }
            return ok(bt);
        });
        on("GET", "vendor", "v1/batches/{batchId}/weekly-schedules", AUTH, r -> {
            String from = r.q("startDate"), to = r.q("endDate");
            JsonArray a = b.where("schedules", o -> r.p("batchId").equals(str(o, "batchId"))
                    && (from == null || indiaDay(str(o, "startTime")).compareTo(from) >= 0) && (to == null || indiaDay(str(o, "startTime")).compareTo(to) <= 0));
            JsonObject res = ok(paged(r, a)); res.add("paginate", obj("limit", String.valueOf(r.qi("limit", 50)))); return res;
        });
        on("GET", "vendor", "v1/ratings/my-ratings-by-ids", AUTH, r -> {
            String ids = r.q("typeIds") == null ? "" : String.join(",", r.q.get("typeIds"));
            String me = str(r.user(), "_id");
            return ok(b.where("ratings", o -> me.equals(str(o, "createdBy")) && java.util.Arrays.asList(ids.split(",")).contains(str(o, "typeId"))));
        });
        on("POST", "vendor", "v1/ratings", AUTH, r -> {
            JsonObject o = obj("_id", newId(), "createdBy", str(r.user(), "_id"), "createdAt", now(), "updatedAt", now(), "status", "ACTIVE", "source", "APP",
                    "rating", need(r, "rating"), "feedback", r.s("feedback"), "type", need(r, "type"), "typeId", need(r, "typeId"));
            b.coll("ratings").add(o);
            return done();
        });
        on("GET", "vendor", "v3/video-stats/fetch-stats", AUTH, r -> {
            String me = str(r.user(), "_id");
            JsonObject res = ok(b.where("videoStats", o -> me.equals(str(o, "userId")) && str(o, "typeId").equals(r.q("typeId"))));
            res.add("paginate", obj("limit", 50)); return res;
        });
        on("GET", "vendor", "v1/batches/{batchId}/enroll-student", AUTH, r -> {
            JsonObject bt = b.find("batches", r.p("batchId"));
            if (!Boolean.TRUE.equals(bt.has("isFree") && bt.get("isFree").getAsBoolean()) && !paidFor(r, str(bt, "_id")))
                throw new Backend.Fail(402, "This batch needs a purchase");
            JsonArray mine = Backend.mineList(st(r), "batches");
            if (!mine.contains(bt.get("_id"))) mine.add(bt.get("_id"));
            return done();
        });
        on("GET", "vendor", "v3/batches/{batchId}/buy-now", AUTH, r -> {
            b.find("batches", r.p("batchId"));
            b.coll("leads").add(obj("userId", str(r.user(), "_id"), "batchId", r.p("batchId"), "planId", r.q("planId"), "device", r.q("device"), "at", now()));
            return done();
        });
        on("GET", "k8", "v1/public/user/batch-activity/demo-sessions/{cohortId}", OPEN, r -> {
            JsonArray booked = r.user() == null ? new JsonArray() : Backend.mineList(st(r), "demoBookings");
            JsonArray days = new JsonArray();
            for (JsonElement e : b.where("demoSessions", o -> r.p("cohortId").equals(str(o, "cohortId")))) {
                JsonObject d = e.getAsJsonObject().deepCopy();
                for (JsonElement s : d.getAsJsonArray("slots")) {
                    JsonObject slot = s.getAsJsonObject();
                    boolean mine = false;
                    for (JsonElement bk : booked) mine |= str(slot, "_id").equals(str(bk.getAsJsonObject(), "sessionId"));
                    slot.addProperty("alreadyRegistered", mine);
                    slot.addProperty("canJoin", mine && str(slot, "startTime").compareTo(now()) <= 0 && str(slot, "endTime").compareTo(now()) >= 0);
                }
                JsonArray day = new JsonArray(); day.add(d); days.add(day);
            }
            return ok(days);
        });
        on("POST", "k8", "v1/user/batch-activity/demo-session/book", AUTH, r -> {
            String sid = need(r, "sessionId");
            if (b.where("demoSessions", d -> { for (JsonElement s : d.getAsJsonArray("slots")) if (sid.equals(str(s.getAsJsonObject(), "_id"))) return true; return false; }).isEmpty())
                throw new Backend.Fail(404, "No demo session " + sid);
            JsonArray mine = Backend.mineList(st(r), "demoBookings");
            for (JsonElement e : mine) if (sid.equals(str(e.getAsJsonObject(), "sessionId"))) throw new Backend.Fail(409, "Already booked");
            mine.add(r.body);
            return done();
        });
        on("POST", "vendor", "v3/batches/user-notify", AUTH, r -> {
            b.find("batches", need(r, "batchId"));
            b.coll("notifyRequests").add(obj("userId", str(r.user(), "_id"), "batchId", r.s("batchId"), "scheduleId", r.s("scheduleId")));
            return done();
        });
        // batch detail and chapter contents
        on("GET", "vendor", "v1/faq-category/{batchId}/list", AUTH, r -> ok(b.where("faqs", o -> r.p("batchId").equals(str(o, "batchId")))));
        on("GET", "vendor", "v1/batches/{batchSlug}/demo-videos", AUTH, r -> {
            String id = str(b.find("batches", r.p("batchSlug")), "_id");
            JsonArray a = b.where("contents", o -> id.equals(str(o, "batchId")) && o.has("isFree") && o.get("isFree").getAsBoolean()).deepCopy();
            for (JsonElement e : a) { JsonArray t = new JsonArray(); t.add(e.getAsJsonObject().get("contentType")); e.getAsJsonObject().add("contentType", t); }
            return ok(a);
        });
        on("GET", "vendor", "v1/batches/{batchId}/{teacherId}/teacher-details", AUTH, r -> ok(b.find("teachers", r.p("teacherId"))));
        on("GET", "vendor", "v2/batches/{batchSlug}/subject/{subjectSlug}/topics", AUTH, r -> {
            String id = str(b.find("batches", r.p("batchSlug")), "_id");
            return ok(paged(r, b.where("chapters", o -> id.equals(str(o, "batchId")) && r.p("subjectSlug").equals(str(o, "subjectSlug")))));
        });
        on("GET", "vendor", "v2/batches/{batchId}/subject/{subjectId}/contents", AUTH, r -> {
            JsonObject bt = b.find("batches", r.p("batchId"));
            String type = r.q("contentType"), tag = r.q("tag");
            // the chapter page names the subject by its slug; one not enrolled sees the free contents only
            String sub = r.p("subjectId");
            for (JsonElement e : bt.getAsJsonArray("subjects")) if (sub.equals(str(e.getAsJsonObject(), "slug"))) sub = str(e.getAsJsonObject(), "_id");
            String subjectId = sub; boolean in = enrolled(r, str(bt, "_id"));
            JsonArray a = b.where("contents", o -> str(bt, "_id").equals(str(o, "batchId")) && subjectId.equals(str(o, "subjectId"))
                    && type.equalsIgnoreCase(str(o, "contentType")) && (tag == null || tag.equals(str(o, "tag")))
                    && (in || o.has("isFree") && o.get("isFree").getAsBoolean()));
            return ok(paged(r, a));
        });
        // slots and enquiries (K8)
        on("GET", "k8", "v1/batch-category/{categoryId}/slots", AUTH, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : b.where("slots", o -> r.p("categoryId").equals(str(o, "batchCategoryId")) && (r.q("cohortId") == null || r.q("cohortId").equals(str(o, "cohortId")))))
                out.add(slotDay(e.getAsJsonObject()));
            return ok(out);
        });
        on("POST", "k8", "v1/batch-category/{categoryId}/slots/{slotId}/enroll", AUTH, r -> {
            JsonObject slot = b.find("slots", r.p("slotId"));
            if (slot.get("seatsLeft").getAsInt() <= 0) throw new Backend.Fail(409, "Slot is full");
            slot.addProperty("seatsLeft", slot.get("seatsLeft").getAsInt() - 1);
            Backend.mineList(st(r), "slots").add(r.p("slotId"));
            JsonArray out = new JsonArray(); out.add(slotDay(slot));
            return ok(out);
        });
        on("POST", "k8", "v1/public/enquiry", AUTH, r -> {
            JsonObject e = obj("_id", newId(), "userId", str(r.user(), "_id"), "topic", need(r, "topic"), "data", r.body.get("data"), "createdAt", now());
            b.coll("enquiries").add(e);
            JsonArray out = new JsonArray(); out.add(e);
            return ok(out);
        });
        on("GET", "k8", "v1/public/enquiry", AUTH, r -> {
            String me = str(r.user(), "_id");
            return ok(b.where("enquiries", o -> me.equals(str(o, "userId")) && (r.q("topic") == null || r.q("topic").equals(str(o, "topic")))));
        });
        on("GET", "k8", "v1/client/metadata/report/cohort/permissions/cohortId/{cohortId}", AUTH, r -> {
            JsonObject c = b.find("cohorts", r.p("cohortId"));
            boolean on = c.has("reportCard") && c.get("reportCard").getAsBoolean();
            // the report card a paid user's CTA follows may be set apart from the one for other users
            boolean paid = c.has("paidReportCard") ? c.get("paidReportCard").getAsBoolean() : on;
            return ok(obj("cohortId", str(c, "_id"), "enabled", on, "ctaEnabled", on, "derivedCTAEnabled", paid));
        });
        on("POST", "vendor", "v1/enquiry/public-enquiry-ticket", OPEN, r -> {
            b.coll("enquiries").add(obj("_id", newId(), "topic", "OTP_NOT_RECEIVED", "data", r.rawBody.length() > 2000 ? r.rawBody.substring(0, 2000) : r.rawBody, "createdAt", now()));
            return done();
        });
    }

    private static JsonObject slotDay(JsonObject slot) {
        JsonObject s = slot.deepCopy();
        s.addProperty("userCount", slot.get("seatsTotal").getAsInt() - slot.get("seatsLeft").getAsInt());
        s.addProperty("userLimit", slot.get("seatsTotal").getAsInt());
        JsonArray a = new JsonArray(); a.add(s);
        // the day header the app groups slots under: the slot's days, e.g. "SAT & SUN"
        StringBuilder days = new StringBuilder();
        for (JsonElement d : slot.getAsJsonArray("days")) days.append(days.length() == 0 ? "" : " & ").append(d.getAsString());
        return obj("_id", str(slot, "_id"), "name", str(slot, "days"), "metaText", days.toString(), "slots", a);
    }

    private JsonObject mine(Backend.Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : b.coll("batches")) {
            JsonObject bt = e.getAsJsonObject();
            if (enrolled(r, str(bt, "_id"))) { JsonObject c = bt.deepCopy(); c.addProperty("type", "BATCH"); out.add(c); }
        }
        return ok(out);
    }

    // ---- checkout: cart, plans, fee id, coupons, orders (vendor) and payment status ----

    private void checkout() {
        on("GET", "vendor", "v1/batches/{batchId}/plans", AUTH, r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : b.where("plans", o -> r.p("batchId").equals(str(o, "batchId")))) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                boolean bought = paidFor(r, r.p("batchId"));
                p.addProperty("isPlanPurchased", bought);
                p.addProperty("planPurchaseState", bought ? "PURCHASED" : "NOT_PURCHASED");
                a.add(p);
            }
            JsonObject res = ok(a); res.add("paginate", obj("limit", 50, "totalCount", a.size())); return res;
        });
        on("POST", "vendor", "v3/order-management-service/cart", AUTH, r -> {
            JsonArray items = r.body.getAsJsonArray("cartItems");
            double total = 0;
            for (JsonElement e : items) total += price(str(e.getAsJsonObject(), "typeId"));
            JsonObject cart = obj("_id", newId(), "userId", str(r.user(), "_id"), "cartItems", items, "amount", total, "coupon", null);
            st(r).add("cart", cart);
            return ok(cart);
        });
        on("POST", "vendor", "v3/order-management-service/coupons/user-coupons", AUTH, r -> {
            double amount = r.body.get("cartAmount").getAsDouble();
            JsonArray rec = new JsonArray(), other = new JsonArray();
            for (JsonElement e : b.coll("coupons")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                boolean fits = amount >= c.get("minPurchaseAmount").getAsDouble();
                c.addProperty("amountToAdd", (int) Math.max(0, Math.ceil(c.get("minPurchaseAmount").getAsDouble() - amount)));
                c.addProperty("discountAmount", (int) discount(c, amount));
                c.addProperty("isApplicable", fits);
                (fits ? rec : other).add(c);
            }
            return ok(obj("recommendedCoupons", rec, "otherCoupons", other));
        });
        on("PUT", "vendor", "v1/orders/apply-coupons", AUTH, r -> {
            JsonObject c = b.find("coupons", need(r, "couponCode"));
            JsonObject cart = st(r).getAsJsonObject("cart");
            if (cart == null) throw new Backend.Fail(400, "Cart is empty");
            double amount = cart.get("amount").getAsDouble();
            if (amount < c.get("minPurchaseAmount").getAsDouble()) throw new Backend.Fail(400, "Coupon needs a cart of " + c.get("minPurchaseAmount"));
            double off = discount(c, amount);
            cart.add("coupon", c);
            return ok(obj("coupon", c, "discountedAmount", off, "totalAmount", amount, "finalAmount", amount - off));
        });
        on("POST", "vendor", "v1/batches/{batchId}/get-fee-id", AUTH, r -> {
            JsonObject plan = b.find("plans", need(r, "planId"));
            JsonObject fee = obj("_id", newId(), "batchId", r.p("batchId"), "userId", str(r.user(), "_id"), "planId", str(plan, "_id"), "amount", plan.get("price"),
                    "currency", "INR", "discount", plan.get("discount"), "adjustmentDiscount", 0, "gst", 0, "vat", 0, "installmentNumber", 1, "isRenewEnabled", false,
                    "paymentType", "ONLINE", "status", "UNPAID", "submissionDate", now(), "createdAt", now(), "updatedAt", now(), "__v", 0);
            b.coll("orders").add(obj("_id", str(fee, "_id"), "userId", str(r.user(), "_id"), "type", "BATCH", "typeId", r.p("batchId"),
                    "amount", plan.get("price"), "currency", "INR", "status", "UNPAID", "createdAt", now()));
            return ok(fee);
        });
        on("GET", "vendor", "v1/orders/{orderId}/status", AUTH, r -> {
            JsonObject o = ownOrder(r, r.p("orderId"));
            // the app reads the payment's state: SUCCESS once paid, PENDING while the payment has not been made
            return ok(obj("status", "PAID".equals(str(o, "status")) ? "SUCCESS" : "PENDING", "type", str(o, "type"), "batchOrderDetails", obj("batchId", str(o, "typeId"), "orderId", str(o, "_id"))));
        });
        on("GET", "vendor", "v2/orders/order-invoice/{orderId}", AUTH, r -> {
            JsonObject o = ownOrder(r, r.p("orderId"));
            if (!"PAID".equals(str(o, "status"))) throw new Backend.Fail(404, "No invoice for an unpaid order");
            return ok(obj("invoiceNumber", Math.abs(str(o, "_id").hashCode() % 100000), "invoice", obj("baseUrl", b.baseUrl() + "/invoices/", "key", str(o, "_id") + ".pdf")));
        });
        // the invoice file, as the download manager fetches it (no session): a one-page PDF for a paid order
        on("GET", "", "invoices/{name}", OPEN, r -> {
            JsonObject o = b.find("orders", r.p("name").replaceFirst("\\.pdf$", ""));
            if (!"PAID".equals(str(o, "status"))) throw new Backend.Fail(404, "No invoice for an unpaid order");
            return Backend.blankPdf(1);
        });
    }

    private static double discount(JsonObject c, double amount) {
        return Math.min(Math.min(amount, c.get("maxDiscountAmount").getAsDouble()), Math.round(amount * c.get("couponAmount").getAsDouble()) / 100.0);
    }

    private double price(String typeId) {
        JsonObject fee = b.findOrNull("orders", typeId); // the Compose checkout puts its fee id (its order) in the cart
        if (fee != null) return fee.get("amount").getAsDouble();
        double best = Double.MAX_VALUE;
        for (JsonElement e : b.where("plans", o -> typeId.equals(str(o, "batchId")))) best = Math.min(best, e.getAsJsonObject().get("price").getAsDouble());
        if (best == Double.MAX_VALUE) throw new Backend.Fail(404, "Nothing to buy for " + typeId);
        return best;
    }

    private JsonObject ownOrder(Backend.Req r, String id) {
        JsonObject o = b.find("orders", id);
        if (!str(r.user(), "_id").equals(str(o, "userId"))) throw new Backend.Fail(404, "orders " + id + " not found");
        return o;
    }

    // ---- delivery addresses ----

    private void address() {
        app("GET", "public/places/country/{cc}/states", AUTH, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : b.find("places", r.p("cc")).getAsJsonArray("states")) { JsonObject st = e.getAsJsonObject().deepCopy(); st.remove("districts"); out.add(st); }
            return ok(obj("states", out));
        });
        app("GET", "public/places/country/{cc}/state/{sc}/districts", AUTH, r -> {
            for (JsonElement e : b.find("places", r.p("cc")).getAsJsonArray("states"))
                if (r.p("sc").equalsIgnoreCase(str(e.getAsJsonObject(), "code"))) return ok(obj("districts", e.getAsJsonObject().get("districts")));
            throw new Backend.Fail(404, "state " + r.p("sc") + " not found");
        });
        app("GET", "pincodes/pincode/{pincode}/localities", AUTH, r -> ok(b.find("pincodes", r.p("pincode"))));
        app("GET", "address/my", AUTH, r -> ok(Backend.mineList(st(r), "addresses")));
        app("POST", "address", AUTH, r -> saveAddress(r, true));
        app("PUT", "address", AUTH, r -> saveAddress(r, false));
        app("DELETE", "address/id/{addressId}", AUTH, r -> {
            JsonArray a = Backend.mineList(st(r), "addresses");
            for (int i = 0; i < a.size(); i++) if (r.p("addressId").equals(str(a.get(i).getAsJsonObject(), "_id"))) { a.remove(i); return done(); }
            throw new Backend.Fail(404, "address " + r.p("addressId") + " not found");
        });
    }

    private JsonObject saveAddress(Backend.Req r, boolean create) {
        for (String k : new String[]{"name", "buildingNumber", "locality", "district", "state", "pincode", "phone"}) need(r, k);
        JsonArray a = Backend.mineList(st(r), "addresses");
        JsonObject addr = r.body.deepCopy();
        if (create) addr.addProperty("_id", newId());
        else {
            int at = -1;
            for (int i = 0; i < a.size(); i++) if (need(r, "_id").equals(str(a.get(i).getAsJsonObject(), "_id"))) at = i;
            if (at < 0) throw new Backend.Fail(404, "address " + r.s("_id") + " not found");
            a.remove(at);
        }
        for (JsonElement e : a) e.getAsJsonObject().addProperty("isSelected", false);
        addr.addProperty("isSelected", true);
        if (!addr.has("country")) addr.addProperty("country", "IN");
        if (!addr.has("tag")) addr.addProperty("tag", "HOME");
        if (!addr.has("guardianName")) addr.addProperty("guardianName", "");
        a.add(addr);
        return ok(addr);
    }

    // ---- the app's own orders, products and marketplace (payment itself is not rebuilt) ----

    private JsonObject productPrice(Backend.Req r, String productId, JsonObject coupon) {
        JsonObject p = b.find("products", productId);
        double original = p.get("price").getAsDouble(), discounted = p.get("discounted").getAsDouble();
        if (coupon != null) discounted = Math.max(0, discounted - Math.min(coupon.get("maxDiscountAmount").getAsDouble(), discounted * coupon.get("couponAmount").getAsDouble() / 100));
        JsonArray coupons = new JsonArray();
        if (coupon != null) coupons.add(coupon);
        return obj("original", original, "discounted", discounted, "redeemCoins", 0, "maxRedeemCoins", 0, "redeemAmount", 0, "payable", discounted,
                "exchange", obj("currency", "INR", "conversion", 1.0), "currency", "INR", "coupons", coupons);
    }

    /** A product as the app's CommodityProduct reads it, priced for this user. */
    private JsonObject product(Backend.Req r, JsonObject p) {
        return obj("_id", str(p, "_id"), "resId", str(p, "resId"), "category", str(p, "category"), "title", str(p, "title"), "name", str(p, "title"),
                "thumbnail", "", "price", productPrice(r, str(p, "_id"), null), "ctaLink", p.get("ctaLink"), "subscriptions", subscriptions(p));
    }

    /** A product's Play subscriptions (none unless seeded), each priced at its own amount, with its seeded default flag. */
    private JsonArray subscriptions(JsonObject p) {
        if (!p.has("subscriptions")) return null;
        JsonArray out = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("subscriptions")) {
            JsonObject s = e.getAsJsonObject();
            out.add(obj("_id", str(s, "_id"), "durationDays", s.get("durationDays"), "default", s.get("default"), "price", obj("original", s.get("price"), "discounted", s.get("price"),
                    "redeemCoins", 0, "maxRedeemCoins", 0, "redeemAmount", 0, "payable", s.get("price"), "exchange", obj("currency", "INR", "conversion", 1.0),
                    "currency", "INR", "coupons", new JsonArray())));
        }
        return out;
    }

    private JsonObject newOrder(Backend.Req r, String productId, String gateway, boolean free) {
        JsonObject p = b.find("products", productId);
        JsonObject price = productPrice(r, productId, r.s("couponCode") == null ? null : b.find("appCoupons", r.s("couponCode")));
        if (free && price.get("payable").getAsDouble() > 0) throw new Backend.Fail(402, "Product is not free");
        JsonObject o = obj("_id", newId(), "userId", str(r.user(), "_id"), "type", "PRODUCT", "typeId", productId, "gateway", gateway,
                "amount", price.get("payable"), "currency", "INR", "status", free ? "PAID" : "UNPAID", "createdAt", now(),
                "subscriptionId", r.s("subscriptionId"), "address", r.body.get("address"));
        b.coll("orders").add(o);
        return ok(obj("_id", str(o, "_id"), "razorpayOrderId", "gateway".equals(gateway) ? null : "order_" + str(o, "_id"), "amount", price.get("payable"),
                "amountPaid", 0, "amountDue", price.get("payable"), "currency", "INR", "userPhn", str(r.user(), "phone"),
                "product", obj("_id", productId, "resId", str(p, "resId"), "ctaLink", p.get("ctaLink"), "subscriptionId", r.s("subscriptionId"))));
    }

    private JsonObject orderView(Backend.Req r, JsonObject o) {
        JsonObject p = b.find("products", str(o, "typeId"));
        boolean paid = "PAID".equals(str(o, "status"));
        long start = Instant.parse(str(o, "createdAt")).toEpochMilli(), end = start + p.get("validityDays").getAsLong() * 86_400_000L;
        return obj("_id", str(o, "_id"), "statusCode", paid ? "PAID" : "UNPAID", "paymentMode", str(o, "gateway"), "createdAt", str(o, "createdAt"),
                "user", obj("_id", str(r.user(), "_id"), "name", str(r.user(), "name")), "product", product(r, p), "buyer", obj("email", "", "phone", str(r.user(), "phone")),
                "price", obj("original", p.get("price"), "paid", paid ? o.get("amount") : 0, "currency", "INR"),
                "subscription", obj("start", Backend.iso(Instant.ofEpochMilli(start)), "end", Backend.iso(Instant.ofEpochMilli(end)), "currentDateInMilli", System.currentTimeMillis()));
    }

    private void orders() {
        app("GET", "order/price/product/id/{productId}", AUTH, r -> ok(productPrice(r, r.p("productId"), null)));
        app("GET", "order/price/coupon/code/{couponCode}/product/{productId}", AUTH, r -> {
            JsonObject c = b.find("appCoupons", r.p("couponCode"));
            JsonObject pr = productPrice(r, r.p("productId"), c);
            return ok(obj("code", str(c, "couponCode"), "payable", pr.get("payable"), "payableAfterCoinsRedeem", pr.get("payable"), "applied", true,
                    "discountPct", c.get("couponAmount"), "amount", pr.get("original").getAsDouble() - pr.get("payable").getAsDouble()));
        });
        app("POST", "order", AUTH, r -> {
            JsonObject w = b.findOrNull("rewards", need(r, "productId"));
            return w != null ? claimReward(r, w) : newOrder(r, need(r, "productId"), "RAZORPAY", false);
        });
        app("POST", "order/googleplay", AUTH, r -> newOrder(r, need(r, "productId"), "GOOGLE_PLAY", false));
        app("POST", "order/free", AUTH, r -> {
            // A free competition is its own product: its order is paid at once.
            JsonObject c = b.findOrNull("competitions", need(r, "productId"));
            if (c != null && !c.has("productId")) {
                b.coll("orders").add(obj("_id", newId(), "userId", str(r.user(), "_id"), "type", "COMPETITION", "typeId", str(c, "_id"), "gateway", "FREE",
                        "amount", 0, "currency", "INR", "status", "PAID", "createdAt", now()));
                return done();
            }
            newOrder(r, need(r, "productId"), "FREE", true);
            return done();
        });
        app("POST", "order/stream/course/free/pro", AUTH, r -> { newOrder(r, need(r, "productId"), "FREE", true); return done(); });
        // Verifying a payment needs the provider; an order stays unpaid unless markPaid was called.
        app("PUT", "order", AUTH, r -> verified(r));
        app("PUT", "order/googleplay", AUTH, r -> verified(r));
        app("GET", "order/id/{id}", AUTH, r -> ok(orderView(r, ownOrder(r, r.p("id")))));
        app("DELETE", "order/id/{orderId}", AUTH, r -> {
            JsonObject o = ownOrder(r, r.p("orderId"));
            if ("PAID".equals(str(o, "status"))) throw new Backend.Fail(409, "A paid order cannot be cancelled");
            b.coll("orders").remove(o);
            return done();
        });
        app("GET", "marketplace/market/page/{pageName}/sales/flyer", AUTH, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : b.where("flyers", o -> r.p("pageName").equals(str(o, "page")))) {
                JsonObject f = e.getAsJsonObject().deepCopy();
                JsonObject p = b.where("products", o -> str(f, "commodityId").equals(str(o, "commodityId"))).get(0).getAsJsonObject();
                f.add("product", product(r, p));
                f.add("ctaLink", obj("text", str(f, "title"), "link", "cjr://commodity/" + str(f, "commodityId"), "background", f.get("background")));
                out.add(f);
            }
            return ok(paged(r, out));
        });
        app("GET", "marketplace/market/page/{pageName}/product/category/{category}/order/status", AUTH, r -> {
            for (JsonElement e : b.where("products", o -> r.p("category").equals(str(o, "category")))) {
                JsonObject p = e.getAsJsonObject();
                String me = str(r.user(), "_id");
                JsonArray paid = b.where("orders", o -> me.equals(str(o, "userId")) && str(p, "_id").equals(str(o, "typeId")) && "PAID".equals(str(o, "status")));
                // an order counts while the product's validity lasts; one that ran out asks to subscribe again
                JsonArray running = b.where("orders", o -> paid.contains(o)
                        && Instant.parse(str(o, "createdAt")).toEpochMilli() + p.get("validityDays").getAsLong() * 86_400_000L > System.currentTimeMillis());
                return ok(obj("suggested", obj("_id", str(p, "commodityId"), "title", str(p, "title"), "thumbnail", "", "validTill", "", "product", product(r, p),
                        "order", running.isEmpty() ? null : orderView(r, running.get(running.size() - 1).getAsJsonObject()),
                        "prompt", !running.isEmpty() ? null : paid.isEmpty() ? "TRIAL" : "RESUBSCRIBE")));
            }
            throw new Backend.Fail(404, "No product in " + r.p("category"));
        });
        app("POST", "marketplace/market/commodities/plan", AUTH, r -> {
            JsonArray ids = r.body.getAsJsonArray("commodityIds"), plans = new JsonArray();
            for (JsonElement id : ids) for (JsonElement p : b.where("products", o -> id.getAsString().equals(str(o, "commodityId")))) plans.add(obj("commodityId", id,
                    "title", str(p.getAsJsonObject(), "title"), "description", str(b.find("commodities", id.getAsString()), "title"), "product", product(r, p.getAsJsonObject()), "benefits", new JsonArray()));
            return ok(obj("banner", "", "title", "Choose a plan", "subTitle", plans.size() + " plans", "plans", plans));
        });
        app("GET", "marketplace/market/commodity/id/{commodityId}/{view}", AUTH, r -> {
            JsonObject w = b.findOrNull("rewards", r.p("commodityId"));
            if (w != null && "details".equals(r.p("view")))
                return ok(obj("_id", str(w, "_id"), "product", rewardProduct(w), "order", null, "highlights", new JsonArray(), "info", new JsonArray(),
                        "procedure", null, "terms", null, "validTill", str(w, "validTill")));
            JsonObject c = b.find("commodities", r.p("commodityId"));
            if (!c.has(r.p("view"))) throw new Backend.Fail(404, "No " + r.p("view") + " for " + r.p("commodityId"));
            return ok(c.get(r.p("view")));
        });
        app("GET", "marketplace/market/commodity/id/{commodityId}/onboarding/info", AUTH, r -> ok(b.find("commodities", r.p("commodityId")).get("onboarding")));
        app("GET", "marketplace/market/commodity/id/{commodityId}/sales/info", AUTH, r -> ok(b.find("commodities", r.p("commodityId")).get("sales")));
    }

    private JsonObject verified(Backend.Req r) {
        JsonObject o = ownOrder(r, need(r, "_id"));
        if (!"PAID".equals(str(o, "status"))) throw new Backend.Fail(402, "Payment not received for order " + str(o, "_id"));
        return ok(orderView(r, o));
    }

    // ---- learning: subjects, grade curriculum, streams, courses, quizzes, videos ----
    // Curricula are trees in the store; a lesson is any object in a "lessons" (or "materials")
    // array. What a learner saved is kept per lesson id; progress is counted from it.

    private static JsonObject locate(JsonElement n, String id) {
        if (n.isJsonArray()) for (JsonElement e : n.getAsJsonArray()) { JsonObject f = locate(e, id); if (f != null) return f; }
        if (!n.isJsonObject()) return null;
        JsonObject o = n.getAsJsonObject();
        if (id.equals(str(o, "_id"))) return o;
        for (String k : o.keySet()) { JsonObject f = locate(o.get(k), id); if (f != null) return f; }
        return null;
    }

    private JsonObject node(String coll, String... ids) {
        JsonObject f = path(b.coll(coll), ids, 0);
        if (f == null) throw new Backend.Fail(404, coll + " item " + String.join("/", ids) + " not found");
        return f;
    }

    /** The object with ids[i] whose descendants hold ids[i+1] … in order. */
    private static JsonObject path(JsonElement n, String[] ids, int i) {
        JsonObject f = null;
        if (n.isJsonArray()) for (JsonElement e : n.getAsJsonArray()) if (f == null) f = path(e, ids, i);
        if (f != null || !n.isJsonObject()) return f;
        JsonObject o = n.getAsJsonObject();
        if (ids[i].equals(str(o, "_id"))) {
            if (i == ids.length - 1) return o;
            for (String k : o.keySet()) if (f == null) f = path(o.get(k), ids, i + 1);
        }
        for (String k : o.keySet()) if (f == null) f = path(o.get(k), ids, i);
        return f;
    }

    /** {done, total} lesson counts under a node. */
    private int[] count(JsonElement n, JsonObject progress, boolean lesson) {
        int[] c = new int[2];
        if (n.isJsonArray()) for (JsonElement e : n.getAsJsonArray()) { int[] d = count(e, progress, lesson); c[0] += d[0]; c[1] += d[1]; }
        else if (n.isJsonObject()) {
            JsonObject o = n.getAsJsonObject();
            if (lesson) { c[1] = 1; JsonObject p = progress.getAsJsonObject(str(o, "_id")); c[0] = p != null && p.has("completed") && p.get("completed").getAsBoolean() ? 1 : 0; return c; }
            for (String k : o.keySet()) { int[] d = count(o.get(k), progress, k.equals("lessons") || k.equals("materials")); c[0] += d[0]; c[1] += d[1]; }
        }
        return c;
    }

    private long pct(Backend.Req r, JsonElement n) {
        int[] c = count(n, Backend.mine(st(r), "progress"), false);
        if (c[1] > 0) return Math.round(100.0 * c[0] / c[1]);
        JsonObject p = n.isJsonObject() ? Backend.mine(st(r), "progress").getAsJsonObject(str(n.getAsJsonObject(), "_id")) : null;
        return p != null && p.has("completed") && p.get("completed").getAsBoolean() ? 100 : 0;
    }

    /** The option lists that hold a graded lesson's key (their `correct` flags): a quiz's options, a jumble's sides. */
    private static final String[][] KEYED = {{"quiz", "options"}, {"jumble", "left"}, {"jumble", "right"}};

    /** A copy of a tree node with the learner's progress on every lesson and every level. */
    private JsonElement decorate(Backend.Req r, JsonElement n, boolean lesson) {
        JsonObject progress = Backend.mine(st(r), "progress");
        if (n.isJsonArray()) { JsonArray a = new JsonArray(); for (JsonElement e : n.getAsJsonArray()) a.add(decorate(r, e, lesson)); return a; }
        if (!n.isJsonObject()) return n;
        JsonObject o = new JsonObject();
        for (String k : n.getAsJsonObject().keySet()) o.add(k, decorate(r, n.getAsJsonObject().get(k), k.equals("lessons") || k.equals("materials")));
        if (lesson) {
            JsonObject p = progress.getAsJsonObject(str(o, "_id"));
            o.addProperty("completed", p != null && p.has("completed") && p.get("completed").getAsBoolean());
            // the key goes out only with an answered quiz or jumble: then the graded copy saveLesson kept, with the picks
            for (String[] k : KEYED)
                if (o.has(k[0]) && o.get(k[0]).isJsonObject() && o.getAsJsonObject(k[0]).has(k[1]) && (p == null || !p.has(k[0])))
                    for (JsonElement e : o.getAsJsonObject(k[0]).getAsJsonArray(k[1])) e.getAsJsonObject().remove("correct");
            if (p != null) for (String k : p.keySet()) if (!o.has(k) || k.equals("score") || k.equals("quiz") || k.equals("jumble")) o.add(k, p.get(k));
        } else if (o.has("_id")) o.addProperty("progressPct", pct(r, n));
        return o;
    }

    /** Saves a lesson's progress; the body tells the kind: quiz, jumble, code, or plain completion. */
    private JsonObject saveLesson(Backend.Req r, JsonObject container) {
        String id = need(r, "_id");
        JsonObject lesson = locate(container, id);
        if (lesson == null) throw new Backend.Fail(404, "lesson " + id + " not found here");
        JsonObject rec = r.body.deepCopy();
        String kind = rec.has("quiz") ? "QUIZ" : rec.has("jumble") ? "JUMBLE" : rec.has("code") ? "CODE" : "LESSON";
        rec.addProperty("kind", kind);
        if (!rec.has("completed")) rec.addProperty("completed", true);
        // A quiz (its options' choices) or a jumble (its right side's choices) is graded against the lesson's key: the
        // lesson's points when every pick is the key's, else 0; the lesson's copy with the picks is kept to serve.
        String list = kind.equals("QUIZ") ? "options" : kind.equals("JUMBLE") ? "right" : null;
        if (list != null && lesson.has(kind.toLowerCase())) {
            JsonObject graded = lesson.getAsJsonObject(kind.toLowerCase()).deepCopy();
            boolean right = true;
            for (JsonElement e : graded.getAsJsonArray(list)) {
                JsonObject o = e.getAsJsonObject();
                for (JsonElement c : rec.getAsJsonObject(kind.toLowerCase()).getAsJsonArray(list))
                    if (c.getAsJsonObject().get("position").equals(o.get("position"))) o.add("choice", c.getAsJsonObject().get("choice"));
                right &= o.has("choice") && o.get("choice").equals(o.get("correct"));
            }
            rec.add(kind.toLowerCase(), graded);
            rec.addProperty("score", right && lesson.has("points") ? lesson.get("points").getAsLong() : 0);
        }
        JsonObject sub = rec.has(kind.toLowerCase()) && rec.get(kind.toLowerCase()).isJsonObject() ? rec.getAsJsonObject(kind.toLowerCase()) : rec;
        if (!rec.has("score")) rec.addProperty("score", sub.has("score") ? sub.get("score").getAsLong() : 0);
        rec.addProperty("at", now());
        Backend.mine(st(r), "progress").add(id, rec);
        return rec;
    }

    private JsonObject lessonResult(Backend.Req r, JsonObject chapter, String lessonId) {
        return obj("_id", str(chapter, "_id"), "progressPct", pct(r, chapter), "completed", pct(r, chapter) == 100,
                "lesson", decorate(r, locate(chapter, lessonId), true));
    }

    private void learning() {
        String subj = "subject/activity/id/{s}/topic/{t}/chapter/{c}/";
        app("PUT", subj + "lesson", AUTH, r -> {
            JsonObject subject = node("subjects", r.p("s")), topic = node("subjects", r.p("s"), r.p("t")), chapter = node("subjects", r.p("s"), r.p("t"), r.p("c"));
            saveLesson(r, chapter);
            return ok(obj("_id", r.p("s"), "progressPct", pct(r, subject), "rewards", rewardsFor(r, chapter),
                    "topic", obj("_id", r.p("t"), "progressPct", pct(r, topic), "chapter", lessonResult(r, chapter, r.s("_id")))));
        });
        app("GET", subj + "lessons", AUTH, r -> ok(obj("_id", r.p("s"), "topic", obj("_id", r.p("t"),
                "chapter", decorate(r, node("subjects", r.p("s"), r.p("t"), r.p("c")), false)))));
        app("GET", "curriculums/programming/sections", AUTH, r -> ok(obj("sections", b.coll("curriculumSections"))));
        app("GET", "curriculum/grade/my", AUTH, r -> {
            String grade = str(r.user(), "grade");
            for (JsonElement e : b.coll("gradeCurricula")) {
                JsonObject g = e.getAsJsonObject();
                if (g.getAsJsonArray("grades").contains(Backend.prim(String.valueOf(grade)))) {
                    JsonObject out = g.deepCopy(); JsonArray subs = new JsonArray();
                    for (JsonElement id : g.getAsJsonArray("subjectIds")) subs.add(decorate(r, b.find("subjects", id.getAsString()), false));
                    out.add("subjects", subs);
                    out.addProperty("currentSubjectId", str(st(r), "currentSubjectId") != null ? str(st(r), "currentSubjectId") : g.getAsJsonArray("subjectIds").get(0).getAsString());
                    return ok(out);
                }
            }
            throw new Backend.Fail(404, "No curriculum for grade " + grade);
        });
        app("GET", "curriculum/paths/personalised", AUTH, r -> {
            JsonObject mine = Backend.mine(st(r), "paths"), c = b.coll("streams").get(0).getAsJsonObject();
            JsonArray ms = new JsonArray();
            for (JsonElement e : c.getAsJsonArray("streamsInfo")) {
                JsonObject s = e.getAsJsonObject(), p = b.find("paths", str(s, "pathId"));
                ms.add(obj("category", "PATH", "streamId", str(s, "_id"), "pathId", str(p, "_id"), "icon", str(s, "icon"), "title", str(p, "title"),
                        "subTitle", str(p, "description"), "isSelected", mine.has(str(p, "_id"))));
            }
            return ok(obj("_id", str(r.user(), "_id"), "curriculum", str(c, "_id"), "milestones", ms, "recommended", c.get("recommendedPaths")));
        });
        app("PUT", "curriculum/paths/personalised", AUTH, r -> {
            // id is the _id the GET gave (the user's own record); custom holds the chosen path ids
            if (!need(r, "id").equals(str(r.user(), "_id"))) throw new Backend.Fail(404, "personalised paths " + r.s("id") + " not found");
            JsonObject mine = Backend.mine(st(r), "paths");
            for (JsonElement e : r.body.getAsJsonArray("custom")) mine.addProperty(str(b.find("paths", e.getAsString()), "_id"), true);
            return done();
        });
        // streams: curriculum -> stream -> module -> task -> chapter -> lessons
        // the curriculum screen names it by the product's title, as for the preview: its code
        app("GET", "curriculum/stream/curriculumid/{id}/my", AUTH, r -> {
            JsonObject c = withCurrent(decorate(r, b.find("streams", r.p("id")), false).getAsJsonObject());
            withTopics(r, c.getAsJsonObject("currentStream").getAsJsonObject("currentModule"), false);
            return ok(c);
        });
        app("GET", "curriculum/stream/curriculumid/{id}/preview", AUTH, r -> {
            // the curriculum screen names it by the product's title: its code
            JsonObject c = withCurrent(b.find("streams", r.p("id")).deepCopy());
            withTopics(r, c.getAsJsonObject("currentStream").getAsJsonObject("currentModule"), true);
            return ok(c);
        });
        String mod = "stream/activity/id/{s}/module/{m}";
        app("GET", mod, AUTH, r -> ok(moduleView(r)));
        app("GET", mod + "/task/{t}/chapter/{c}/lessons", AUTH, r -> ok(taskDetail(r, node("streams", r.p("s"), r.p("m"), r.p("t"), r.p("c")))));
        app("PUT", mod + "/task/{t}/chapter/{c}/lesson", AUTH, r -> {
            JsonObject chapter = node("streams", r.p("s"), r.p("m"), r.p("t"), r.p("c"));
            saveLesson(r, chapter);
            return ok(streamResult(r, obj("topic", obj("_id", r.p("c"), "progressPct", pct(r, chapter), "chapter", lessonResult(r, chapter, r.s("_id"))))));
        });
        app("PUT", mod + "/task/{t}/assessment", AUTH, r -> {
            if (!r.body.has("_id")) return null; // an extra-class body: the {type} route below
            JsonObject task = node("streams", r.p("s"), r.p("m"), r.p("t"));
            saveLesson(r, task);
            return ok(streamResult(r, obj("assessment", decorate(r, locate(task, r.s("_id")), true))));
        });
        app("PUT", mod + "/task/{t}/{type}", AUTH, r -> {
            JsonObject task = node("streams", r.p("s"), r.p("m"), r.p("t"));
            boolean done = r.body.has("completed") && r.body.get("completed").getAsBoolean();
            JsonObject rec = obj("completed", done, "kind", r.p("type"), "at", now(), "score", done && task.has("points") ? task.get("points").getAsLong() : 0);
            Backend.mine(st(r), "progress").add(str(task, "_id"), rec);
            return ok(streamResult(r, obj(r.p("type").toLowerCase(), decorate(r, task, true))));
        });
        app("GET", mod + "/task/{t}/{taskType}", AUTH, r -> ok(taskDetail(r, null)));
        app("GET", mod + "/{pageName}", AUTH, r -> {
            // the module's report card: its performance (lessons done: % and count) and a summary line per task
            JsonObject m = node("streams", r.p("s"), r.p("m"));
            JsonArray texts = new JsonArray();
            for (JsonElement e : m.getAsJsonArray("tasks")) texts.add(str(e.getAsJsonObject(), "title") + ": " + pct(r, e) + "%");
            int[] c = count(m.get("tasks"), Backend.mine(st(r), "progress"), false);
            JsonArray reports = new JsonArray();
            reports.add(obj("code", "PERFORMANCE", "title", "Performance", "performance", obj("score", (double) pct(r, m.get("tasks")), "points", c[0])));
            reports.add(obj("code", "SUMMARY", "title", "Summary", "summary", java.util.List.of(obj("infoCategory", "TEXTS", "texts", texts))));
            return ok(obj("title", str(m, "title"), "reports", reports, "sections", java.util.List.of(
                obj("title", "Performance", "reportCategories", java.util.List.of("PERFORMANCE")), obj("title", "Summary", "reportCategories", java.util.List.of("SUMMARY")))));
        });
        // programming courses
        Backend.Handler myCourses = r -> {
            JsonArray courses = new JsonArray();
            for (JsonElement e : b.coll("courses")) if (Backend.mine(st(r), "progress").has(str(e.getAsJsonObject(), "_id")) || started(r, e)) courses.add(courseCard(r, e.getAsJsonObject()));
            String me = str(r.user(), "_id");
            return ok(obj("courses", page(courses, 1, r.qi("courseCount", 100)), "apps", page(b.where("apps", a -> me.equals(str(a, "developerId"))), 1, r.qi("appCount", 100))));
        };
        app("GET", "courses/my/v2", AUTH, myCourses);
        app("GET", "courses/personalised/V2", AUTH, myCourses);
        app("GET", "courses/programming/{code}/tag/{name}", AUTH, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : b.where("courses", o -> r.p("code").equals(str(o, "programmingCode")) && o.getAsJsonArray("tags").contains(Backend.prim(r.p("name")))))
                out.add(courseCard(r, e.getAsJsonObject()));
            return ok(out);
        });
        app("GET", "courses/programming/{code}/tags/section", AUTH, r -> {
            JsonArray sections = new JsonArray();
            for (JsonElement t : b.coll("courseTags")) {
                JsonArray cs = new JsonArray();
                for (JsonElement e : b.where("courses", o -> r.p("code").equals(str(o, "programmingCode")) && o.getAsJsonArray("tags").contains(t.getAsJsonObject().get("name"))))
                    cs.add(courseCard(r, e.getAsJsonObject()));
                if (!cs.isEmpty()) sections.add(t);
            }
            return ok(obj("sections", sections));
        });
        app("GET", "course/id/{id}/my", AUTH, r -> {
            JsonObject c = decorate(r, b.find("courses", r.p("id")), false).getAsJsonObject();
            if (str(c, "resUrl") != null && str(c, "resUrl").startsWith("/")) c.addProperty("resUrl", b.baseUrl() + str(c, "resUrl"));
            String pid = str(c, "productId") != null ? str(c, "productId") : str(c, "_id"), me = str(r.user(), "_id");
            JsonArray paid = b.where("orders", o -> me.equals(str(o, "userId")) && pid.equals(str(o, "typeId")) && "PAID".equals(str(o, "status")));
            JsonObject o = paid.isEmpty() ? null : paid.get(0).getAsJsonObject();
            c.add("order", obj("_id", o == null ? pid : str(o, "_id"), "product", obj("_id", pid, "resId", str(c, "_id"), "category", "COURSE"),
                    "price", obj("original", o == null ? 0 : o.get("amount").getAsDouble(), "paid", o == null ? 0 : o.get("amount").getAsDouble(), "currency", "INR"), "statusCode", o == null ? "TRIAL" : "PAID"));
            return ok(c);
        });
        app("GET", "course/id/{courseId}/info", AUTH, r -> ok(courseCard(r, b.find("courses", r.p("courseId")))));
        app("PUT", "course/progress", AUTH, r -> {
            JsonObject material = node("courses", need(r, "courseId"), need(r, "moduleId"), need(r, "materialId"));
            JsonObject rec = r.body.deepCopy(); rec.addProperty("at", now()); rec.addProperty("_id", str(material, "_id"));
            Backend.mine(st(r), "progress").add(str(material, "_id"), rec);
            if (rec.has("score")) r.user().addProperty("totalScore", r.user().get("totalScore").getAsLong() + rec.get("score").getAsLong());
            JsonObject course = b.find("courses", r.s("courseId"));
            boolean finished = pct(r, course) == 100;
            if (finished) award(r, str(course, "badgeId"));
            return ok(obj("badge", finished ? b.findOrNull("badges", str(course, "badgeId")) : null, "tick", null));
        });
        app("GET", "quiz/id/{id}", AUTH, r -> {
            // passed once a lesson that holds this quiz was saved with at least passMarks
            JsonObject q = b.find("quizzes", r.p("id")).deepCopy(), prog = Backend.mine(st(r), "progress");
            boolean passed = false;
            for (String k : prog.keySet()) {
                JsonObject l = locate(b.coll("subjects"), k) != null ? locate(b.coll("subjects"), k) : locate(b.coll("streams"), k);
                passed |= l != null && r.p("id").equals(str(l, "quizId")) && prog.getAsJsonObject(k).get("score").getAsLong() >= q.get("passMarks").getAsLong();
            }
            for (JsonElement e : q.getAsJsonArray("questions")) e.getAsJsonObject().addProperty("score", passed ? e.getAsJsonObject().get("points").getAsLong() : 0);
            return ok(q);
        });
        // video access: the store says where each video is served from
        for (String v : new String[]{"subject", "curriculum/stream", "commodity/info", "product", "meta", "event", "course", "story"})
            app("POST", "video/access/" + v, AUTH, r -> {
                String id = r.s("id") != null ? r.s("id") : str(b.find("stories", need(r, "storyId")), "videoId");
                JsonObject vid = b.find("videos", id).deepCopy();
                if (vid.has("productId") && !paidProduct(r, str(vid, "productId"))) throw new Backend.Fail(403, "This video needs a purchase");
                String token = newId();
                Backend.mine(st(r), "videoTokens").addProperty(token, id);
                vid.addProperty("token", token);
                return ok(vid);
            });
        // video key: the app sends the key id XOR'd with the video token (base64); the reply is the
        // content key XOR'd with the same token, for the video that token was issued for
        app("POST", "video/otp", AUTH, r -> {
            String token = need(r, "encryptionToken");
            String videoId = str(Backend.mine(st(r), "videoTokens"), token);
            if (videoId == null) throw new Backend.Fail(403, "Unknown video token");
            byte[] kid = xor(java.util.Base64.getDecoder().decode(need(r, "key").replace('-', '+').replace('_', '/')), token);
            JsonObject k = b.find("videoKeys", new String(kid, java.nio.charset.StandardCharsets.UTF_8));
            if (!videoId.equals(str(k, "videoId"))) throw new Backend.Fail(403, "This key is not for that video");
            return ok(obj("otp", java.util.Base64.getEncoder().encodeToString(xor(str(k, "key").getBytes(java.nio.charset.StandardCharsets.UTF_8), token))));
        });
        on("POST", "vendor", "v1/files/get-signed-cookie", AUTH, r -> {
            String url = need(r, "url");
            String sig = Integer.toHexString((url + str(r.user(), "_id")).hashCode());
            // The cookie values only look like CloudFront's. CloudFront expects its policy as a
            // Statement list, encoded in its URL-safe base64 variant, with an RSA-SHA1 signature
            // made by the key pair named. Here the policy is plain base64 of a bare Resource
            // object. The signature is the hex String hash of the URL joined to the user id, and
            // the key pair id is fixed, so CloudFront itself would not accept these cookies.
            return ok(obj("CloudFront-Policy", java.util.Base64.getEncoder().encodeToString(("{\"Resource\":\"" + url + "\"}").getBytes()),
                    "CloudFront-Signature", sig, "CloudFront-Key-Pair-Id", "LOCAL"));
        });
    }

    /** The app's XOR step: byte i with token char i % (length - 1). */
    private static byte[] xor(byte[] in, String token) {
        byte[] out = new byte[in.length];
        for (int i = 0; i < in.length; i++) out[i] = (byte) (in[i] ^ token.charAt(i % (token.length() - 1)));
        return out;
    }

    /** The user's quiz-challenge score and rank among all users. */
    private long[] scoreRank(Backend.Req r) {
        long mine = -1, rank = 1; java.util.List<Long> all = new java.util.ArrayList<>();
        for (JsonElement u : b.coll("users")) {
            long s = 0; JsonObject a = Backend.mine(Backend.mine(Backend.mine(b.db, "state"), str(u.getAsJsonObject(), "_id")), "telrenia");
            for (String k : a.keySet()) s += a.getAsJsonObject(k).get("totalScore").getAsLong();
            if (u.getAsJsonObject() == r.user()) mine = s; else all.add(s);
        }
        for (long s : all) if (s > mine) rank++;
        return new long[]{Math.max(mine, 0), rank};
    }

    private boolean started(Backend.Req r, JsonElement course) {
        return count(course, Backend.mine(st(r), "progress"), false)[0] > 0;
    }

    private boolean paidProduct(Backend.Req r, String productId) {
        String me = str(r.user(), "_id");
        return !b.where("orders", o -> me.equals(str(o, "userId")) && productId.equals(str(o, "typeId")) && "PAID".equals(str(o, "status"))).isEmpty();
    }

    private JsonObject courseCard(Backend.Req r, JsonObject c) {
        JsonObject o = c.deepCopy();
        o.remove("modules");
        o.addProperty("progressPct", pct(r, c));
        o.addProperty("isFirstTimeUser", !started(r, c));
        return o;
    }

    /** A module's topic tasks carry their topic: title, icon and chapters, and unless previewed (the chapters' titles only,
     * no projects) its progress and projects (courses, by id). */
    private JsonObject withTopics(Backend.Req r, JsonObject m, boolean preview) {
        for (JsonElement e : m.getAsJsonArray("tasks")) {
            JsonObject t = e.getAsJsonObject(); JsonArray chapters = new JsonArray(), projects = new JsonArray();
            if (!"TOPIC".equals(str(t, "category"))) continue;
            for (JsonElement ch : t.getAsJsonArray("chapters")) {
                JsonObject o = obj("_id", str(ch.getAsJsonObject(), "_id"), "title", str(ch.getAsJsonObject(), "title"), "icon", "");
                if (!preview) o.add("progressPct", ch.getAsJsonObject().get("progressPct"));
                chapters.add(o);
            }
            if (!preview && t.has("projects")) for (JsonElement id : t.getAsJsonArray("projects")) {
                JsonObject c = b.find("courses", id.getAsString());
                projects.add(obj("_id", str(c, "_id"), "course", obj("_id", str(c, "_id"), "certificate", c.get("certEnabled"), "code", str(c, "programmingCode"),
                        "title", str(c, "title"), "thumbnail", str(c, "thumbnail"), "totalPoints", str(c, "totalPoints"), "progressPct", pct(r, c))));
            }
            JsonObject topic = obj("title", str(t, "title"), "icon", str(t, "icon"), "chapters", chapters, "projects", projects);
            if (!preview) { topic.addProperty("_id", str(t, "_id")); topic.add("progressPct", t.get("progressPct")); }
            t.add("topic", topic);
        }
        return m;
    }

    /** The stream with its current module: the one running now, else the first. */
    private JsonObject withCurrent(JsonObject c) {
        JsonObject cs = c.getAsJsonObject("currentStream"); JsonArray ms = cs.getAsJsonArray("modules");
        JsonElement cur = ms.get(0);
        for (JsonElement m : ms) if (str(m.getAsJsonObject(), "start").compareTo(now()) <= 0 && now().compareTo(str(m.getAsJsonObject(), "end")) < 0) cur = m;
        cs.add("currentModule", cur);
        return c;
    }

    /** A task as its page reads it: a topic's chapter (the given one, else the first), an assessment's lessons, or the session itself. */
    private JsonObject taskDetail(Backend.Req r, JsonObject chapter) {
        JsonObject t = node("streams", r.p("s"), r.p("m"), r.p("t")), d = obj("_id", r.p("t"));
        switch (str(t, "category")) {
            case "TOPIC": d.add("topic", obj("_id", r.p("t"), "chapter", decorate(r, chapter != null ? chapter : t.getAsJsonArray("chapters").get(0), false))); break;
            case "ASSESSMENT": d.add("assessments", decorate(r, t.get("lessons"), true)); break;
            default: d.add(str(t, "category").toLowerCase(), decorate(r, t, true));
        }
        return obj("_id", r.p("s"), "module", obj("_id", r.p("m"), "task", d));
    }

    private JsonObject moduleView(Backend.Req r) {
        JsonObject m = withTopics(r, decorate(r, node("streams", r.p("s"), r.p("m")), false).getAsJsonObject(), false);
        m.addProperty("streamId", r.p("s"));
        m.addProperty("currentTimeInMillis", System.currentTimeMillis());
        m.addProperty("eligibleForCertificate", pct(r, node("streams", r.p("s"), r.p("m"))) == 100);
        return m;
    }

    private JsonObject streamResult(Backend.Req r, JsonObject task) {
        JsonObject module = node("streams", r.p("s"), r.p("m")), t = node("streams", r.p("s"), r.p("m"), r.p("t"));
        task.addProperty("_id", r.p("t"));
        task.addProperty("progressPct", pct(r, t));
        return obj("_id", r.p("s"), "progressPct", pct(r, node("streams", r.p("s"))), "rewards", rewardsFor(r, t),
                "module", obj("_id", r.p("m"), "progressPct", pct(r, module), "task", task));
    }

    /** A finished chapter or task earns its badge once. */
    private JsonObject rewardsFor(Backend.Req r, JsonObject node) {
        if (pct(r, node) < 100 || str(node, "badgeId") == null) return obj("chapter", null, "badge", null, "tick", null);
        boolean fresh = award(r, str(node, "badgeId"));
        JsonObject badge = b.find("badges", str(node, "badgeId")).deepCopy();
        badge.addProperty("imageUrl", str(badge, "icon")); badge.addProperty("text", str(badge, "info"));
        badge.add("highlight1", obj("title", "Level " + str(badge, "level"), "subtitle", str(badge, "title")));
        badge.add("highlight2", obj("title", str(badge, "points") + " points", "subtitle", "added to your score"));
        return obj("chapter", obj("_id", str(node, "_id"), "title", str(node, "title"), "imageUrl", str(badge, "icon"), "text", "You finished " + str(node, "title"),
                "highlight1", obj("icon", str(badge, "icon"), "text", str(badge, "title"))), "badge", fresh ? badge : null, "tick", null);
    }

    private boolean award(Backend.Req r, String badgeId) {
        if (badgeId == null) return false;
        JsonArray mine = Backend.mineList(st(r), "badges");
        if (mine.contains(Backend.prim(badgeId))) return false;
        mine.add(badgeId);
        return true;
    }

    // ---- quiz challenges, competitions, app store, stories and bytes ----

    private void play() {
        app("GET", "quizpacks/my", AUTH, r -> {
            JsonObject acts = Backend.mine(st(r), "telrenia");
            JsonArray packs = new JsonArray(); long done = 0;
            for (JsonElement e : b.coll("quizpacks")) {
                JsonObject p = e.getAsJsonObject().deepCopy(); int qs = 0; boolean all = true;
                for (JsonElement id : p.getAsJsonArray("telreniaIds")) { qs += b.find("telrenias", id.getAsString()).getAsJsonArray("quizchallenges").size(); all &= acts.has(id.getAsString()); }
                p.addProperty("questions", qs); p.addProperty("completed", all); packs.add(p); if (all) done++;
            }
            long[] sr = scoreRank(r);
            Instant mon = Instant.now().truncatedTo(java.time.temporal.ChronoUnit.DAYS).minus(java.time.Duration.ofDays(java.time.LocalDate.now(java.time.ZoneOffset.UTC).getDayOfWeek().getValue() - 1));
            return ok(obj("currentScore", sr[0], "rank", sr[1], "participated", done, "start", Backend.iso(mon), "end", Backend.iso(mon.plus(java.time.Duration.ofDays(7))),
                    "next", Backend.iso(mon.plus(java.time.Duration.ofDays(7))), "quizpacks", packs));
        });
        app("GET", "quizpacks/main/info/my", AUTH, r -> {
            JsonArray pics = new JsonArray();
            for (JsonElement u : b.coll("users")) if (str(u.getAsJsonObject(), "profilePicUrl") != null) pics.add(str(u.getAsJsonObject(), "profilePicUrl"));
            long[] sr = scoreRank(r);
            return ok(obj("title", "Quiz challenge", "banner", "", "userImageUrls", pics, "score", sr[0], "rank", sr[1], "participated", Backend.mine(st(r), "telrenia").size()));
        });
        app("GET", "quizpacks/leaderboard/current", AUTH, r -> {
            java.util.List<JsonObject> rows = new java.util.ArrayList<>();
            for (JsonElement e : b.coll("users")) {
                JsonObject u = e.getAsJsonObject(), acts = Backend.mine(Backend.mine(Backend.mine(b.db, "state"), str(u, "_id")), "telrenia");
                long score = 0; for (String k : acts.keySet()) score += acts.getAsJsonObject(k).get("totalScore").getAsLong();
                rows.add(obj("userId", str(u, "_id"), "user", str(u, "_id"), "userName", str(u, "userName"), "totalScore", score, "name", str(u, "name"), "profilePicUrl", str(u, "profilePicUrl"), "score", score, "self", u == r.user()));
            }
            rows.sort((x, y) -> Long.compare(y.get("score").getAsLong(), x.get("score").getAsLong()));
            JsonArray a = new JsonArray();
            JsonObject standing = null;
            for (JsonObject o : rows) { o.addProperty("rank", a.size() + 1); a.add(o); if (o.get("self").getAsBoolean()) standing = o; }
            return ok(obj("leaderboard", paged(r, a), "total", a.size(), "standing", standing));
        });
        app("GET", "telrenia/activity/id/{id}", AUTH, r -> {
            JsonObject t = b.find("telrenias", r.p("id")).deepCopy();
            JsonObject done = Backend.mine(st(r), "telrenia").getAsJsonObject(r.p("id"));
            JsonObject starts = Backend.mine(st(r), "telreniaStarts");
            if (!starts.has(r.p("id"))) starts.addProperty(r.p("id"), now());
            long points = 0; for (JsonElement q : t.getAsJsonArray("quizchallenges")) points += q.getAsJsonObject().get("points").getAsLong();
            // The answer key goes out only with a finished telrenia (for review, with the user's picks); each question is named by its id.
            for (JsonElement q : t.getAsJsonArray("quizchallenges")) {
                JsonObject quiz = q.getAsJsonObject(); quiz.addProperty("challenge", str(quiz, "_id"));
                JsonArray picks = done != null && done.getAsJsonObject("answers").has(str(quiz, "_id")) ? done.getAsJsonObject("answers").getAsJsonArray(str(quiz, "_id")) : null;
                for (JsonElement o : quiz.getAsJsonArray("options")) {
                    if (done == null) o.getAsJsonObject().remove("correct");
                    else if (picks != null) for (JsonElement c : picks) if (c.getAsJsonObject().get("position").equals(o.getAsJsonObject().get("position"))) o.getAsJsonObject().add("choice", c.getAsJsonObject().get("choice"));
                }
            }
            t.addProperty("completed", done != null);
            t.addProperty("totalScore", done != null ? done.get("totalScore").getAsLong() : 0);
            t.addProperty("totalPoints", points);
            t.add("startedAt", starts.get(r.p("id")));
            if (done != null) t.add("result", done);
            return ok(t);
        });
        app("PUT", "telrenia/activity", AUTH, r -> {
            JsonObject t = b.find("telrenias", need(r, "_id"));
            long score = 0, points = 0, right = 0, wrong = 0; JsonArray sent = new JsonArray(); JsonObject answers = new JsonObject();
            for (JsonElement q : t.getAsJsonArray("quizchallenges")) {
                JsonObject quiz = q.getAsJsonObject();
                points += quiz.get("points").getAsLong();
                for (JsonElement a : r.body.getAsJsonArray("quizchallenges")) {
                    JsonObject ans = a.getAsJsonObject();
                    if (!str(quiz, "_id").equals(str(ans, "challenge"))) continue;
                    // Right when the chosen options are exactly the correct ones.
                    boolean ok = true;
                    for (JsonElement o : quiz.getAsJsonArray("options"))
                        for (JsonElement c : ans.getAsJsonArray("options"))
                            if (c.getAsJsonObject().get("position").equals(o.getAsJsonObject().get("position")))
                                ok &= c.getAsJsonObject().get("choice").getAsBoolean() == o.getAsJsonObject().get("correct").getAsBoolean();
                    if (ok) { right++; score += quiz.get("points").getAsLong(); } else wrong++;
                    sent.add(obj("challenge", str(quiz, "_id"), "score", ok ? quiz.get("points").getAsLong() : 0, "points", quiz.get("points")));
                    answers.add(str(quiz, "_id"), ans.getAsJsonArray("options"));
                }
            }
            JsonObject res = obj("_id", str(t, "_id"), "totalScore", score, "totalPoints", points, "completed", true, "timeTakenMillis", r.body.get("timeTakenMillis"),
                    "quizzesData", sent, "correctIcon", "", "incorrectIcon", "", "timerIcon", "",
                    "highlight", obj("icon", "", "text", right + " of " + (right + wrong) + " right"), "correctCount", right, "incorrectCount", wrong, "answers", answers);
            Backend.mine(st(r), "telrenia").add(str(t, "_id"), res);
            return ok(res);
        });
        // competitions: LIVE / UPCOMING / PREVIOUS from their dates
        app("GET", "competitions/programming/sections", AUTH, r -> ok(obj("sections", b.coll("competitionSections"))));
        app("GET", "competitions/v2/programming/{code}/section/{section}", AUTH, r ->
                ok(paged(r, competitions(r, o -> r.p("code").equals(str(o, "programmingCode")) && r.p("section").equalsIgnoreCase(section(o))))));
        app("GET", "competitions/v2/pcodes/sections", AUTH, r -> {
            java.util.List<String> codes = r.q.getOrDefault("programmingCodes", java.util.List.of()), secs = r.q.getOrDefault("sections", java.util.List.of());
            return ok(paged(r, competitions(r, o -> (codes.isEmpty() || codes.contains(str(o, "programmingCode"))) && (secs.isEmpty() || secs.contains(section(o))))));
        });
        app("GET", "competition/id/{id}/details/v2", AUTH, r -> {
            JsonObject c = competitions(r, o -> r.p("id").equals(str(o, "_id"))).get(0).getAsJsonObject();
            c.addProperty("countdownMillis", Math.max(0, Instant.parse(str(c, "start")).toEpochMilli() - System.currentTimeMillis()));
            c.addProperty("resultAt", str(c, "end"));
            c.addProperty("free", !c.has("productId"));
            JsonObject contest = c.getAsJsonObject("contest");
            if (str(contest, "link").startsWith("/")) contest.addProperty("link", b.baseUrl() + str(contest, "link"));
            JsonObject practice = c.has("practice") && c.get("practice").isJsonObject() ? c.getAsJsonObject("practice") : null;
            if (practice != null && str(practice, "link").startsWith("/")) practice.addProperty("link", b.baseUrl() + str(practice, "link"));
            JsonObject free = obj("original", 0, "discounted", 0, "redeemCoins", 0, "maxRedeemCoins", 0, "redeemAmount", 0, "payable", 0, "exchange", obj("currency", "INR", "conversion", 1.0), "currency", "INR");
            JsonArray plans = new JsonArray();
            plans.add(obj("_id", r.p("id"), "durationDays", 0, "price", free, "default", true));
            c.add("product", c.has("productId") ? product(r, b.find("products", str(c, "productId"))) : obj("_id", r.p("id"), "resId", r.p("id"), "category", "COMPETITION",
                    "price", free, "subscriptions", plans));
            return ok(c);
        });
        app("POST", "competition/activity/register", AUTH, r -> {
            JsonObject c = b.find("competitions", need(r, "competitionId"));
            if ("PREVIOUS".equals(section(c))) throw new Backend.Fail(409, "Competition is over");
            if (c.has("productId") && !paidProduct(r, str(c, "productId"))) throw new Backend.Fail(402, "Competition needs a purchase");
            JsonObject reg = Backend.mine(st(r), "competitions");
            if (!reg.has(str(c, "_id"))) reg.add(str(c, "_id"), obj("registeredAt", now(), "score", 0, "submitted", false));
            return done();
        });
        app("PUT", "competition/practice/save", AUTH, r -> { compSave(r, "practice", false); return done(); });
        app("PUT", "competition/activity/save", AUTH, r -> { compSave(r, "live", false); return done(); });
        app("PUT", "competition/activity/submit", AUTH, r -> { compSave(r, "live", true); return done(); });
        // a live competition's web game: a zip of its start page (contest.res), the page titled after the competition
        on("GET", "web", "competitions/{id}/game.zip", OPEN, r -> {
            JsonObject c = b.find("competitions", r.p("id"));
            return zipOfPages(java.util.Collections.singletonList(new String[]{"game/" + str(c.getAsJsonObject("contest"), "res"), str(c, "title")}));
        });
        // a past competition's practice game: a zip of one folder ("game/") holding its start page (practice.res), as
        // AssetFileManager unpacks it (the folder is moved to the archive's name, "practice")
        on("GET", "web", "competitions/{id}/practice.zip", OPEN, r -> {
            JsonObject c = b.find("competitions", r.p("id"));
            return zipOfPages(java.util.Collections.singletonList(new String[]{"game/" + str(c.getAsJsonObject("practice"), "res"), "Practice: " + str(c, "title")}));
        });
        // a course's materials (its resUrl, "<course id>.zip"): one folder ("assets/") with the course's start page and a page
        // for each material's resource, as AssetFileManager unpacks them into the course's folder
        on("GET", "web", "courses/{file}", OPEN, r -> {
            if (!r.p("file").endsWith(".zip")) return null;
            JsonObject c = b.find("courses", r.p("file").substring(0, r.p("file").length() - 4));
            java.util.List<String[]> pages = new java.util.ArrayList<>();
            pages.add(new String[]{"assets/index.html", str(c, "title")});
            for (JsonElement m : c.getAsJsonArray("modules")) for (JsonElement e : m.getAsJsonObject().getAsJsonArray("materials")) {
                JsonObject mat = e.getAsJsonObject();
                if (str(mat, "resource") == null || !String.valueOf(str(mat, "type")).endsWith("_LESSON")) continue;
                pages.add(new String[]{"assets/" + str(mat, "resource"), str(mat, "title")});
            }
            return zipOfPages(pages);
        });
        // app store
        app("GET", "public/appstore/apps/sections", OPEN, r -> ok(obj("sections", b.coll("appSections"))));
        app("GET", "public/appstore/apps/section/{name}", OPEN, r -> {
            JsonArray a = b.where("apps", o -> o.get("published").getAsBoolean() && o.getAsJsonArray("sections").contains(Backend.prim(r.p("name"))));
            return ok(obj("name", r.p("name"), "apps", page(a, r.qi("pageNumber", 1), r.qi("pageItemCount", 20))));
        });
        app("GET", "public/appstore/apps/developer/id/{id}", OPEN, r -> ok(paged(r, b.where("apps", o -> r.p("id").equals(str(o, "developerId")) && o.get("published").getAsBoolean()))));
        app("GET", "appstore/app/id/{id}", AUTH, r -> ok(ownApp(r, r.p("id"))));
        app("GET", "appstore/app/details/id/{id}", AUTH, r -> {
            JsonObject a = b.find("apps", r.p("id"));
            a.addProperty("views", a.get("views").getAsLong() + 1);
            JsonObject d = a.deepCopy();
            d.addProperty("liked", Backend.mineList(st(r), "likes").contains(a.get("_id")));
            d.add("developer", obj("_id", str(a, "developerId"), "name", str(b.find("users", str(a, "developerId")), "name")));
            d.addProperty("resId", str(a, "courseId"));
            JsonObject course = b.find("courses", str(a, "courseId"));
            String pid = str(course, "productId") != null ? str(course, "productId") : str(course, "_id"), me = str(r.user(), "_id");
            JsonArray paid = b.where("orders", o -> me.equals(str(o, "userId")) && pid.equals(str(o, "typeId")) && "PAID".equals(str(o, "status")));
            // the course's product: the app opens My Learning with its id, so it is named by the course's id
            JsonObject product = obj("_id", str(course, "_id"), "resId", str(course, "_id"), "category", "COURSE");
            d.add("procure", obj("order", paid.isEmpty() ? null : obj("_id", str(paid.get(0).getAsJsonObject(), "_id"), "product", product), "product", product));
            return ok(d);
        });
        app("PUT", "appstore/app/like/add", AUTH, r -> like(r, true));
        app("PUT", "appstore/app/like/remove", AUTH, r -> like(r, false));
        app("POST", "appstore/app/course", AUTH, r -> {
            JsonObject c = b.find("courses", need(r, "courseId"));
            if (pct(r, c) < 100) throw new Backend.Fail(409, "Finish the course to make its app");
            JsonObject a = obj("_id", newId(), "developerId", str(r.user(), "_id"), "courseId", str(c, "_id"), "name", str(c, "title"), "about", "",
                    "icon", str(c, "thumbnail"), "color", "#4FC3F7", "previewlink", "http://127.0.0.1/web/apps/preview", "published", false, "likes", 0, "views", 0,
                    "sections", new JsonArray(), "createdAt", now(), "tags", c.has("tags") ? c.get("tags") : new JsonArray(), "medium", "COURSE", "applink", "http://127.0.0.1/web/apps/" + str(c, "_id"),
                    "release", obj("version", "1.0", "build", 1, "createdAt", now(), "publishedAt", null));
            b.coll("apps").add(a);
            return ok(a);
        });
        app("PUT", "appstore/app/publish/latest", AUTH, r -> {
            JsonObject a = ownApp(r, need(r, "appId"));
            a.addProperty("name", need(r, "name"));
            a.addProperty("about", r.s("about"));
            a.addProperty("published", true);
            a.addProperty("publishedAt", now());
            JsonObject rel = a.getAsJsonObject("release");
            a.add("release", obj("version", rel.get("build").getAsLong() + 1 + ".0", "build", rel.get("build").getAsLong() + 1, "createdAt", now(), "publishedAt", now()));
            a.getAsJsonArray("sections").add("NEW");
            return ok(a);
        });
        // stories and bytes
        app("GET", "stories/v2/my", AUTH, r -> {
            java.util.Map<String, JsonObject> cats = new java.util.LinkedHashMap<>();
            for (JsonElement e : stories(r, null)) {
                JsonObject o = e.getAsJsonObject(), c = cats.computeIfAbsent(str(o, "category"), k -> obj("category", k, "icon", str(o, "image"), "caption", str(o, "title"), "unseen", 0));
                if (!o.get("seen").getAsBoolean()) c.addProperty("unseen", c.get("unseen").getAsLong() + 1);
            }
            if (!b.coll("bytes").isEmpty()) cats.put("BYTES", obj("category", "BYTES", "icon", "", "caption", "Bytes", "unseen", 1));
            return ok(cats.values());
        });
        app("GET", "story/v2/category/{storyCategory}", AUTH, r -> ok(stories(r, r.p("storyCategory"))));
        app("PUT", "story/activity/seen", AUTH, r -> {
            b.find("stories", need(r, "storyId"));
            JsonArray seen = Backend.mineList(st(r), "seenStories");
            if (!seen.contains(Backend.prim(r.s("storyId")))) seen.add(r.s("storyId"));
            return done();
        });
        app("GET", "bytes", AUTH, r -> {
            long offset = Long.parseLong(r.q("utcOffsetMillis") == null ? "0" : r.q("utcOffsetMillis"));
            java.time.LocalDate day = Instant.ofEpochMilli(System.currentTimeMillis() + offset).atZone(java.time.ZoneOffset.UTC).toLocalDate();
            JsonArray all = b.coll("bytes");
            JsonObject today = all.get((int) (day.toEpochDay() % all.size())).getAsJsonObject();
            JsonObject v = byteView(r, today), done = Backend.mine(st(r), "bytes").getAsJsonObject(str(today, "_id"));
            java.time.Instant start = day.atStartOfDay(java.time.ZoneOffset.UTC).toInstant().minusMillis(offset);
            return ok(obj("start", Backend.iso(start), "end", Backend.iso(start.plus(java.time.Duration.ofDays(1))), "bytes", java.util.List.of(v),
                    "result", obj("totalScore", done == null ? 0 : done.get("score").getAsLong(), "totalPoints", today.get("points"))));
        });
        app("PUT", "byte/activity", AUTH, r -> {
            // the app sends the byte itself, its question's options each with the learner's choice; a question scores the
            // byte's points when the picks are exactly its correct options, else 0; an ingredient (no key) its points
            JsonObject sent = r.body.getAsJsonObject("byte");
            if (sent == null) throw new Backend.Fail(400, "byte is required");
            JsonObject by = b.find("bytes", str(sent, "byteId")), q = sent.getAsJsonObject("question");
            JsonArray picked = new JsonArray();
            if (q != null) for (JsonElement o : q.getAsJsonArray("options")) if (o.getAsJsonObject().get("choice").getAsBoolean()) picked.add(str(o.getAsJsonObject(), "resId"));
            boolean right = true;
            if (by.has("question")) for (JsonElement o : by.getAsJsonObject("question").getAsJsonArray("options"))
                right &= picked.contains(o.getAsJsonObject().get("resId")) == o.getAsJsonObject().get("correct").getAsBoolean();
            long score = right ? by.get("points").getAsLong() : 0;
            Backend.mine(st(r), "bytes").add(str(by, "_id"), obj("activities", r.body.get("activities"), "picked", picked, "score", score, "completedAt", now()));
            r.user().addProperty("totalScore", r.user().get("totalScore").getAsLong() + score);
            return ok(obj("byte", byteView(r, by), "totalScore", r.user().get("totalScore"), "badge", award(r, str(by, "badgeId")) ? b.find("badges", str(by, "badgeId")) : null, "tick", null));
        });
    }

    /** A byte as the learner sees it: its question (category QUIZ_QUESTION, as the app reads it) or ingredient, scored once done;
     * a question's options tell which is correct only once done, with the learner's choices. */
    private JsonObject byteView(Backend.Req r, JsonObject by) {
        JsonObject v = by.deepCopy(), part = v.getAsJsonObject("QUIZ_QUESTION".equals(str(by, "category")) ? "question" : "ingredient");
        v.addProperty("byteId", str(by, "_id")); v.addProperty("activityId", str(r.user(), "_id") + "-" + str(by, "_id"));
        JsonObject done = Backend.mine(st(r), "bytes").getAsJsonObject(str(by, "_id"));
        if (done != null) { part.add("score", done.get("score")); part.add("completedAt", done.get("completedAt")); }
        if (part.has("options")) for (JsonElement o : part.getAsJsonArray("options")) {
            if (done == null) o.getAsJsonObject().remove("correct");
            else o.getAsJsonObject().addProperty("choice", done.getAsJsonArray("picked").contains(o.getAsJsonObject().get("resId")));
        }
        return v;
    }

    private static String section(JsonObject c) {
        String n = now();
        return n.compareTo(str(c, "start")) < 0 ? "UPCOMING" : n.compareTo(str(c, "end")) > 0 ? "PREVIOUS" : "LIVE";
    }

    private JsonArray competitions(Backend.Req r, java.util.function.Predicate<JsonObject> p) {
        JsonArray out = new JsonArray();
        JsonObject reg = Backend.mine(st(r), "competitions");
        for (JsonElement e : b.where("competitions", p)) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.addProperty("section", section(c));
            c.addProperty("registered", reg.has(str(c, "_id")));
            JsonObject a = reg.has(str(c, "_id")) ? reg.getAsJsonObject(str(c, "_id")) : null;
            if (a != null) c.add("activity", a);
            long took = 0, sent = 0;
            for (java.util.Map.Entry<String, JsonElement> x : b.db.getAsJsonObject("state").entrySet()) {
                JsonObject cs = x.getValue().getAsJsonObject().getAsJsonObject("competitions");
                if (cs != null && cs.has(str(c, "_id"))) { took++; if (cs.getAsJsonObject(str(c, "_id")).get("submitted").getAsBoolean()) sent++; }
            }
            boolean over = "PREVIOUS".equals(section(c)), done = a != null && a.get("submitted").getAsBoolean();
            c.addProperty("participants", took);
            c.addProperty("registeredCount", took);
            c.addProperty("participatedCount", sent);
            c.addProperty("durationMillis", Instant.parse(str(c, "end")).toEpochMilli() - Instant.parse(str(c, "start")).toEpochMilli());
            c.addProperty("submitted", done);
            c.addProperty("result", over);
            c.addProperty("timeout", over && !done);
            c.add("totalScore", a == null || a.get("score").isJsonNull() ? new com.google.gson.JsonPrimitive(0) : a.get("score"));
            out.add(c);
        }
        if (out.isEmpty() && r.p("id") != null) throw new Backend.Fail(404, "competition " + r.p("id") + " not found");
        return out;
    }

    private void compSave(Backend.Req r, String mode, boolean submit) {
        JsonObject c = b.find("competitions", need(r, "competitionId"));
        JsonObject reg = Backend.mine(st(r), "competitions");
        if (mode.equals("live")) {
            if (!reg.has(str(c, "_id"))) throw new Backend.Fail(403, "Register first");
            if (!"LIVE".equals(section(c))) throw new Backend.Fail(409, "Competition is not live");
            JsonObject a = reg.getAsJsonObject(str(c, "_id"));
            if (a.get("submitted").getAsBoolean()) throw new Backend.Fail(409, "Already submitted");
            a.add("data", r.body.get("data")); a.add("code", r.body.get("code")); a.add("score", r.body.get("score"));
            a.addProperty("submitted", submit);
        } else {
            Backend.mine(st(r), "practice").add(str(c, "_id"), r.body);
        }
    }

    private JsonObject ownApp(Backend.Req r, String id) {
        JsonObject a = b.find("apps", id);
        if (!str(r.user(), "_id").equals(str(a, "developerId"))) throw new Backend.Fail(403, "Not your app");
        return a;
    }

    private JsonObject like(Backend.Req r, boolean on) {
        JsonObject a = b.find("apps", need(r, "appId"));
        JsonArray likes = Backend.mineList(st(r), "likes");
        boolean had = likes.contains(a.get("_id"));
        if (on && !had) { likes.add(a.get("_id")); a.addProperty("likes", a.get("likes").getAsLong() + 1); }
        if (!on && had) { likes.remove(a.get("_id")); a.addProperty("likes", a.get("likes").getAsLong() - 1); }
        return done();
    }

    private JsonArray stories(Backend.Req r, String category) {
        JsonArray seen = Backend.mineList(st(r), "seenStories"), out = new JsonArray();
        for (JsonElement e : b.where("stories", o -> category == null || category.equals(str(o, "category")))) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty("seen", seen.contains(o.get("_id")));
            o.add("storyId", o.get("_id"));
            o.add("resource", o.get("image")); // the story's picture, under the name StoryCategoryData reads
            o.addProperty("postedAt", Backend.iso(Instant.parse(str(o, "postedAt")))); // with milliseconds, as DateUtils.parseDate reads it
            out.add(o);
        }
        return out;
    }

    // ---- referral, coins, badges, stars, streaks, certificates, events ----

    private long coins(Backend.Req r) {
        String me = str(r.user(), "_id");
        long c = 20L * b.where("users", u -> me.equals(str(u, "referredBy"))).size() + 5L * Backend.mineList(st(r), "attendance").size();
        for (JsonElement o : b.where("orders", o -> me.equals(str(o, "userId")) && "REWARD".equals(str(o, "type")))) c -= o.getAsJsonObject().get("coins").getAsLong();
        return c + (r.user().has("totalScore") ? r.user().get("totalScore").getAsLong() / 10 : 0);
    }

    private long streak(Backend.Req r) {
        JsonArray days = Backend.mineList(st(r), "attendance");
        long n = 0;
        for (java.time.LocalDate d = java.time.LocalDate.now(); days.contains(Backend.prim(d.toString())); d = d.minusDays(1)) n++;
        return n;
    }

    /** One row per friend who signed up with this user's link; each side earned 20 coins. */
    private JsonArray referrals(Backend.Req r) {
        JsonArray a = new JsonArray();
        for (JsonElement e : b.where("users", u -> str(r.user(), "_id").equals(str(u, "referredBy"))))
            a.add(obj("referrer", obj("name", str(r.user(), "name"), "profilePicUrl", str(r.user(), "profilePicUrl")),
                    "referee", obj("name", str(e.getAsJsonObject(), "name"), "profilePicUrl", str(e.getAsJsonObject(), "profilePicUrl")), "referrerCoins", 20, "refereeCoins", 20));
        return a;
    }

    private JsonObject txn(String source, long amount, String date, String title) {
        return obj("_id", newId(), "orderId", null, "medium", "COIN", "category", "CREDIT", "subCategory", source, "amount", amount,
                "currency", "COIN", "date", date, "validTill", null, "title", title, "icon", "/img/coin.png",
                "statusCode", "COMPLETED", "expired", false);
    }

    /** A reward as a commodity product: paid with its coins alone, shipped to an address. */
    private static JsonObject rewardProduct(JsonObject w) {
        double c = w.get("coins").getAsDouble();
        JsonObject price = obj("original", c, "discounted", c, "redeemCoins", c, "maxRedeemCoins", c, "redeemAmount", c, "payable", 0.0,
                "exchange", obj("currency", "INR", "conversion", 1.0), "currency", "INR");
        return obj("_id", str(w, "_id"), "resId", str(w, "_id"), "category", "MERCHANDISE", "price", price, "title", str(w, "title"), "thumbnail", str(w, "image"));
    }

    /** Claiming a reward spends its coins; it ships to one of the user's addresses. */
    private JsonObject claimReward(Backend.Req r, JsonObject w) {
        long cost = w.get("coins").getAsLong();
        if (!r.body.has("redeemCoins") || !r.body.get("redeemCoins").getAsBoolean()) throw new Backend.Fail(402, "A reward is paid with coins");
        if (coins(r) < cost) throw new Backend.Fail(402, "Not enough coins");
        String address = need(r, "address");
        boolean known = false;
        for (JsonElement a : Backend.mineList(st(r), "addresses")) known |= address.equals(str(a.getAsJsonObject(), "_id"));
        if (!known) throw new Backend.Fail(400, "address " + address + " not found");
        JsonObject o = obj("_id", newId(), "userId", str(r.user(), "_id"), "type", "REWARD", "typeId", str(w, "_id"), "gateway", "COINS", "coins", cost,
                "amount", 0, "currency", "COIN", "status", "CLAIMED", "createdAt", now(), "address", address);
        b.coll("orders").add(o);
        return ok(obj("_id", str(o, "_id"), "razorpayOrderId", null, "amount", 0, "amountPaid", 0, "amountDue", 0, "currency", "INR",
                "userPhn", str(r.user(), "phone"), "product", obj("_id", str(w, "_id"), "resId", str(w, "_id"), "ctaLink", null, "subscriptionId", null)));
    }

    private void rewards() {
        String link = "http://127.0.0.1/web/invite/";
        app("GET", "referral", AUTH, r -> ok(obj("message", "Invite a friend and earn 20 coins", "coins", coins(r), "referralUrl", link + str(r.user(), "_id"))));
        app("GET", "referral/rewards", AUTH, r -> ok(obj("referral", obj("message", "Invite a friend and earn 20 coins", "referralUrl", link + str(r.user(), "_id")),
                "coins", coins(r), "rules", b.db.get("referralRules"), "rewards", referrals(r), "exchange", obj("currency", "INR", "conversion", 1.0))));
        app("GET", "marketplace/market/rewards", AUTH, r -> {
            JsonArray ps = new JsonArray();
            for (JsonElement e : b.coll("pathways")) {
                JsonObject p = e.getAsJsonObject();
                ps.add(obj("code", str(p, "code"), "title", str(p, "title"), "subtitle", str(p, "description"), "thumbnail", str(p, "thumbnail"), "imageUrl", str(p, "thumbnail"),
                        "coins", obj("total", coins(r), "new", 0)));
            }
            JsonArray cs = new JsonArray();
            for (JsonElement e : b.coll("rewards")) {
                JsonObject w = e.getAsJsonObject();
                cs.add(obj("_id", str(w, "_id"), "product", rewardProduct(w), "validTill", str(w, "validTill")));
            }
            return ok(obj("totalCoins", coins(r), "pathways", ps, "commodities", paged(r, cs), "rules", b.db.get("referralRules")));
        });
        // The coin ledger, newest first: 5 coins per attended day, 20 per friend who signed up with the user's link.
        app("GET", "transaction/history/my", AUTH, r -> {
            java.util.List<JsonObject> all = new java.util.ArrayList<>();
            for (JsonElement d : Backend.mineList(st(r), "attendance"))
                all.add(txn("STREAK", 5, d.getAsString() + "T00:00:00.000Z", "Daily streak"));
            for (JsonElement e : b.where("users", u -> str(r.user(), "_id").equals(str(u, "referredBy"))))
                all.add(txn("REFERRAL", 20, e.getAsJsonObject().has("createdAt") ? str(e.getAsJsonObject(), "createdAt") : now(),
                        "Referral: " + str(e.getAsJsonObject(), "name")));
            all.sort((x, y) -> str(y, "date").compareTo(str(x, "date")));
            JsonArray a = new JsonArray();
            all.forEach(a::add);
            return ok(paged(r, a));
        });
        app("GET", "marketplace/coin/pathway/code/{pathwayCode}/info", AUTH, r -> {
            JsonObject p = b.find("pathways", r.p("pathwayCode")).deepCopy();
            p.addProperty("coins", coins(r));
            p.addProperty("current", "STREAK".equals(r.p("pathwayCode")) ? streak(r) : 0);
            return ok(obj("description", str(p, "description"), "pathway", p));
        });
        app("GET", "badges/my", AUTH, r -> {
            JsonArray mine = new JsonArray();
            for (JsonElement id : Backend.mineList(st(r), "badges")) mine.add(b.find("badges", id.getAsString()));
            JsonObject next = null;
            for (JsonElement e : b.coll("badges")) if (next == null && !mine.contains(e)) next = e.getAsJsonObject();
            return ok(obj("totalScore", r.user().get("totalScore"), "earned", mine, "next", next));
        });
        app("GET", "public/badges/user/id/{id}", OPEN, r -> {
            JsonArray mine = new JsonArray();
            for (JsonElement id : Backend.mineList(Backend.mine(Backend.mine(b.db, "state"), str(b.find("users", r.p("id")), "_id")), "badges")) mine.add(b.find("badges", id.getAsString()));
            return ok(mine);
        });
        app("GET", "public/badges/all", AUTH, r -> ok(b.coll("badges")));
        app("GET", "certificate/all", AUTH, r -> certificates(st(r)));
        app("GET", "public/certificate/user/id/{id}", OPEN, r -> certificates(Backend.mine(Backend.mine(b.db, "state"), str(b.find("users", r.p("id")), "_id"))));
        app("GET", "stars/summary/my", AUTH, r -> {
            long level = 0;
            for (JsonElement id : Backend.mineList(st(r), "badges")) level = Math.max(level, b.find("badges", id.getAsString()).get("level").getAsLong());
            return ok(obj("totalScore", r.user().get("totalScore"), "highestLevel", level));
        });
        // XP by where it was earned; lesson XP is what the user's total holds beyond course and byte XP.
        app("GET", "stars/my", AUTH, r -> {
            long course = 0, bytes = 0, comp = 0, quiz = 0;
            for (java.util.Map.Entry<String, JsonElement> e : Backend.mine(st(r), "progress").entrySet())
                if (e.getValue().getAsJsonObject().has("score")) course += e.getValue().getAsJsonObject().get("score").getAsLong();
            for (java.util.Map.Entry<String, JsonElement> e : Backend.mine(st(r), "bytes").entrySet()) bytes += e.getValue().getAsJsonObject().get("score").getAsLong();
            for (java.util.Map.Entry<String, JsonElement> e : Backend.mine(st(r), "competitions").entrySet()) {
                JsonElement sc = e.getValue().getAsJsonObject().get("score");
                if (sc != null && !sc.isJsonNull()) comp += sc.getAsLong();
            }
            for (java.util.Map.Entry<String, JsonElement> e : Backend.mine(st(r), "telrenia").entrySet()) quiz += e.getValue().getAsJsonObject().get("totalScore").getAsLong();
            long subject = Math.max(0, r.user().get("totalScore").getAsLong() - course - bytes);
            return ok(obj("totalScore", subject + course + bytes + comp + quiz, "courseScore", course, "byteScore", bytes, "competitionScore", comp,
                    "telreniaScore", quiz, "subjectScore", subject, "rules", new JsonArray(), "earnedTicks", new JsonArray(), "nextTicks", new JsonArray(), "newTickEarned", null));
        });
        app("GET", "attendance/streak/current", AUTH, r -> ok(obj("streak", streak(r), "description", streak(r) + " day streak",
                "nextStreakCoinReward", obj("count", (streak(r) / 7 + 1) * 7, "coins", 10), "newBadge", null)));
        app("GET", "attendance/streak/details/all", AUTH, r -> {
            JsonArray reached = new JsonArray();
            for (JsonElement e : b.coll("streakBenchmarks"))
                if (e.getAsJsonObject().get("streak").getAsLong() <= streak(r)) reached.add(obj("streak", e.getAsJsonObject().get("streak"), "count", 1));
            return ok(obj("info", obj("text", streak(r) + " day streak", "videos", null), "benchmarks", b.coll("streakBenchmarks"),
                    "myStreaks", reached, "metaCategory", "STREAK"));
        });
        app("GET", "certificate/{type}/id/{id}/v2", AUTH, r -> ok(certificate(r, r.p("type"), r.p("id"))));
        app("GET", "certificate/status/id/{id}", AUTH, r -> {
            JsonObject c = b.findOrNull("courses", r.p("id"));
            boolean done = c != null && pct(r, c) == 100;
            return ok(obj("_id", r.p("id"), "imgUrl", done ? "http://127.0.0.1/web/certificates/" + str(r.user(), "_id") + "/" + r.p("id") + ".png" : null,
                    "statusCode", done ? "DONE" : "FAILED"));
        });
        app("POST", "event/activity/register", AUTH, r -> {
            JsonObject e = b.find("events", need(r, "eventId"));
            JsonArray mine = Backend.mineList(st(r), "events");
            if (!mine.contains(e.get("_id"))) mine.add(e.get("_id"));
            return done();
        });
    }

    private JsonObject certificate(Backend.Req r, String type, String id) {
        JsonObject of = "course".equalsIgnoreCase(type) ? b.find("courses", id) : node("streams", id);
        if (pct(r, of) < 100) throw new Backend.Fail(403, "Certificate not earned yet");
        return obj("_id", id, "type", type, "name", str(r.user(), "name"), "awardee", str(r.user(), "name"), "title", str(of, "title"), "issuedAt", now(),
                "imgUrl", "http://127.0.0.1/web/certificates/" + str(r.user(), "_id") + "/" + id + ".png");
    }

    private void rating(Backend.Req r) {
        int v = r.body.get("rating").getAsInt();
        if (v < 1 || v > 5) throw new Backend.Fail(400, "rating must be 1-5");
        JsonObject o = r.body.deepCopy(); o.addProperty("userId", str(r.user(), "_id")); o.addProperty("at", now());
        b.coll("appRatings").add(o);
    }

    /** Marks today's attendance once; consecutive days make the streak. */
    private void attend(Backend.Req r) {
        JsonArray days = Backend.mineList(st(r), "attendance");
        String today = java.time.LocalDate.now().toString();
        if (!days.contains(Backend.prim(today))) days.add(today);
    }

    // ---- the prirador sign-in SDK: its user-auth host (absolute paths v2/..., v3/lp/...) and event host ----
    // A sign-in runs on the state the SDK fetched first: the intent sends an OTP to the phone, the
    // status poll tells it was delivered, the OTP check issues the token that
    // v3/oauth/public/prirador-verify-token takes. Only phone + OTP is offered here.

    private void prirador() {
        on("GET", "", "v2/state", OPEN, r -> {
            JsonObject s = obj("_id", newId(), "appId", r.q("appId"), "inId", r.q("inId"));
            b.coll("priradorStates").add(s);
            return obj("state", str(s, "_id"));
        });
        on("GET", "", "v2/lp/merchant/config/{state}", OPEN, r -> {
            b.find("priradorStates", r.p("state"));
            return b.db.get("priradorMerchantConfig");
        });
        on("POST", "", "v3/lp/user/transaction/intent/{state}", OPEN, r -> {
            JsonObject s = b.find("priradorStates", r.p("state"));
            if (!"OTP".equals(r.s("channel")) || !"MOBILE".equals(r.s("identifierType")))
                throw new Backend.Fail(400, "Channel " + r.s("channel") + " is not offered here; use OTP on a phone number");
            String phone = Backend.digits(need(r, "mobile"));
            s.addProperty("phone", phone);
            s.addProperty("status", "PENDING");
            s.addProperty("token", newId());
            s.addProperty("asId", newId());
            s.addProperty("uid", r.s("uid") != null ? r.s("uid") : newId());
            b.sendOtp(phone);
            JsonObject ql = obj("channel", "OTP", "channelAuthToken", str(s, "token"), "asId", str(s, "asId"), "uid", str(s, "uid"),
                    "communicationMode", "SMS", "intent", "ok", "pollingRequired", true, "timerSettings", obj("interval", 3000, "timeout", 60000));
            return obj("quantumLeap", ql, "oneTap", null);
        });
        on("GET", "", "v3/lp/user/transaction/status/{state}", OPEN, r -> priradorStatus(b.find("priradorStates", r.p("state")), r));
        on("GET", "", "v3/lp/user/transaction/otp/{state}", OPEN, r -> {
            JsonObject s = b.find("priradorStates", r.p("state"));
            if (!"PENDING".equals(str(s, "status"))) throw new Backend.Fail(400, "No sign-in is waiting for an OTP");
            if (!Backend.digits(r.q("mobile")).equals(str(s, "phone"))) throw new Backend.Fail(400, "The phone number is not the one the OTP went to");
            b.checkOtp(str(s, "phone"), r.q("otp"));
            s.addProperty("status", "SUCCESS");
            s.addProperty("signInToken", newId());
            b.coll("priradorTokens").add(obj("_id", str(s, "signInToken"), "phone", str(s, "phone")));
            return priradorStatus(s, r);
        });
        on("GET", "auth", "events", OPEN, r -> {
            b.coll("priradorEvents").add(obj("event", r.q("event_name"), "at", r.q("event_timestamp"), "params", r.q("event_params")));
            return done();
        });
    }

    /** A sign-in's transaction status; once it succeeded, with the signed-in user (oneTap). */
    private JsonObject priradorStatus(JsonObject s, Backend.Req r) {
        boolean success = "SUCCESS".equals(str(s, "status"));
        String token = str(s, "signInToken");
        JsonObject auth = obj("asId", str(s, "asId"), "channel", "OTP", "communicationDelivered", str(s, "phone") != null,
                "status", str(s, "status"), "token", str(s, "token"), "uiId", "", "user", obj("mobile", str(s, "phone"), "uid", str(s, "uid")),
                "webauthnRegistered", false, "communicationMode", "SMS");
        JsonArray identities = new JsonArray();
        identities.add(obj("channel", "OTP", "identityType", "MOBILE", "identityValue", str(s, "phone"), "methods", new String[]{"OTP"}, "verified", true, "verifiedAt", now()));
        JsonObject device = r.q("deviceInfo") == null ? new JsonObject() : JsonParser.parseString(r.q("deviceInfo")).getAsJsonObject();
        JsonObject user = obj("token", token, "idToken", token, "userId", str(s, "uid"), "status", "SUCCESS", "timestamp", now(),
                "identities", identities, "deviceInfo", device, "network", b.db.get("priradorNetwork"));
        return obj("authDetail", auth, "config", new JsonObject(), "otpVerificationDetail", obj("code", "", "isOTPVerified", success),
                "oneTap", success ? obj("status", "SUCCESS", "token", token, "merchantUserInfo", user) : null, "quantumLeap", null);
    }
}
