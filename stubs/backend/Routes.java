/*
 * Part of the stand-in for the app's backends (see Backend): one handler per call the app makes,
 * each computing its answer from the request and the store.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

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

    /** A call on the app's own API, under its /v1/ base. */
    private void app(String method, String path, boolean open, Backend.Handler h) {
        on(method, "", "v1/" + path, open, h);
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
            if (b.userByPhone(phone, false) == null) throw new Backend.Fail(404, "User not found, please sign up");
            b.sendOtp(phone);
            return done();
        });
        on("POST", "vendor", "v3/users/register/{org}", OPEN, r -> {
            JsonObject u = b.userByPhone(need(r, "mobile"), true);
            b.sendOtp(r.s("mobile"));
            return ok(obj("_id", str(u, "_id"), "username", str(u, "username"), "countryCode", r.s("countryCode") == null ? "+91" : r.s("countryCode"),
                    "firstName", str(u, "firstName"), "lastName", str(u, "lastName")));
        });
        on("POST", "vendor", "v3/users/resend-otp", OPEN, r -> { b.sendOtp(need(r, "mobile")); return done(); });
        on("POST", "vendor", "v3/users/public/trigger-flow", OPEN, r -> {
            boolean exists = b.userByPhone(need(r, "username"), false) != null;
            JsonObject o = done(); o.addProperty("success", exists); return o;
        });
        on("POST", "vendor", "v3/oauth/token", OPEN, r -> {
            String phone = r.s("username") != null ? r.s("username") : need(r, "mobile");
            b.checkOtp(phone, str(r.body, "otp"));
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
        on("POST", "vendor", "v3/oauth/refresh-token", OPEN, r -> {
            String rt = r.s("refresh_token") != null ? r.s("refresh_token") : r.s("refreshToken");
            return ok(b.refresh(rt));
        });
        on("POST", "vendor", "v1/oauth/logout", AUTH, r -> { b.logout(r); return done(); });
    }

    private JsonObject loginData(JsonObject u, String mode) {
        boolean fresh = str(u, "name") == null;
        return ok(obj("user", u, "tokens", b.issueTokens(u), "mode", mode,
                "onboarding", fresh ? obj("res", "ONBOARDING", "index", "0") : null));
    }

    private JsonObject authData(JsonObject u) {
        JsonObject t = b.issueTokens(u);
        t.add("user", obj("id", str(u, "_id"), "_id", str(u, "_id"), "firstName", str(u, "firstName"),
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
            return ok(obj("id", str(u, "_id"), "_id", str(u, "_id"), "firstName", str(u, "firstName"), "lastName", str(u, "lastName") == null ? "" : str(u, "lastName"),
                    "username", str(u, "username"), "countryGroup", "IN", "profileId", obj("_id", str(u, "_id"), "class", str(u, "grade"), "cohortId", str(u, "cohortId"))));
        });
        on("PUT", "vendor", "v1/users/update-cohort", AUTH, r -> { r.user().addProperty("cohortId", b.find("cohorts", need(r, "cohortId")).get("_id").getAsString()); return done(); });
        on("PUT", "vendor", "v1/users", AUTH, r -> {
            for (String k : new String[]{"firstName", "lastName", "grade"}) if (r.s(k) != null) r.user().addProperty(k, r.s(k));
            if (r.s("class") != null) r.user().addProperty("grade", r.s("class"));
            return done();
        });
        on("GET", "k8", "v1/public/cohort", OPEN, r -> ok(b.coll("cohorts")));
        on("PUT", "k8", "v1/user/profile", AUTH, r -> {
            JsonObject u = r.user();
            if (r.s("cohortId") != null) b.find("cohorts", r.s("cohortId"));
            for (String k : new String[]{"name", "grade", "cohortId"}) if (r.s(k) != null) u.addProperty(k, r.s(k));
            return ok(profile(u, u));
        });
        // account deletion: OTP to the signed-in user's phone, then deactivation with that OTP
        on("POST", "vendor", "v3/otp", AUTH, r -> { ownPhone(r); b.sendOtp(r.s("phone")); return done(); });
        on("POST", "vendor", "v3/otp/verify", AUTH, r -> {
            ownPhone(r);
            String otp = str(r.body, "otp"); b.checkOtp(r.s("phone"), otp);
            st(r).addProperty("deletionOtp", otp);
            return done();
        });
        app("POST", "deactivate/user", AUTH, r -> {
            if (!String.valueOf(str(r.body, "otp")).replaceAll("\\.0$", "").equals(str(st(r), "deletionOtp"))) throw new Backend.Fail(400, "Invalid OTP");
            r.user().addProperty("deactivated", true);
            r.user().addProperty("deactivationReason", r.s("reason"));
            b.logout(r);
            return ok(obj("deactivated", true));
        });
    }

    private void ownPhone(Backend.Req r) {
        if (!Backend.digits(need(r, "phone")).equals(Backend.digits(str(r.user(), "phone")))) throw new Backend.Fail(403, "Phone does not belong to this account");
    }

    private JsonObject profile(JsonObject u, JsonObject viewer) {
        JsonObject p = u.deepCopy();
        String id = str(u, "_id");
        p.addProperty("userId", id);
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
        app("GET", "public/advert/page/{bannerType}", OPEN, r -> ok(b.where("banners", o -> r.p("bannerType").equalsIgnoreCase(str(o, "page")))));
        app("GET", "config/home/sections/v2", AUTH, r -> ok(b.coll("homeSections")));
        app("GET", "config/features/page/{pageName}", AUTH, r -> {
            JsonObject cfg = b.findOrNull("pageFeatures", r.p("pageName"));
            return ok(obj("disabled", cfg == null ? new JsonArray() : cfg.get("disabled")));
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
                    return ok(obj("text", str(o, "text").replace("{name}", String.valueOf(str(r.user(), "name"))), "image", str(o, "image"), "res", r.p("res")));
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
        return bt;
    }

    private void batches() {
        on("GET", "vendor", "v1/cohort/{cohortId}/testimonials", AUTH, r ->
                ok(obj("testimonialsData", b.where("testimonials", o -> r.p("cohortId").equals(str(o, "cohortId"))))));
        on("GET", "vendor", "v1/cohort/{cohortId}/batches", AUTH, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : b.where("batches", o -> r.p("cohortId").equals(str(o, "cohortId"))))
                out.add(obj("batchId", batch(r, str(e.getAsJsonObject(), "_id")), "cohortId", r.p("cohortId"), "priority", out.size() + 1));
            return ok(paged(r, out));
        });
        on("GET", "k8", "v1/public/video/animated", OPEN, r -> {
            String grade = r.user() == null ? null : str(r.user(), "grade");
            return ok(obj("videos", b.where("animatedVideos", o -> grade == null || o.getAsJsonArray("grades").contains(Backend.prim(grade)))));
        });
        on("GET", "vendor", "batch-service/v4/batches/my-batches", AUTH, r -> mine(r));
        on("GET", "vendor", "v3/batches/all-purchased-batches", AUTH, r -> mine(r));
        on("GET", "vendor", "v3/batches/{batchId}/details", AUTH, r -> ok(batch(r, r.p("batchId"))));
        on("GET", "vendor", "v1/batches/{batchId}/weekly-schedules", AUTH, r -> {
            String from = r.q("startDate"), to = r.q("endDate");
            JsonArray a = b.where("schedules", o -> r.p("batchId").equals(str(o, "batchId"))
                    && (from == null || str(o, "startTime").compareTo(from) >= 0) && (to == null || str(o, "startTime").compareTo(to) <= 0));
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
            return ok(b.where("contents", o -> id.equals(str(o, "batchId")) && o.has("isFree") && o.get("isFree").getAsBoolean()));
        });
        on("GET", "vendor", "v1/batches/{batchId}/{teacherId}/teacher-details", AUTH, r -> ok(b.find("teachers", r.p("teacherId"))));
        on("GET", "vendor", "v2/batches/{batchSlug}/subject/{subjectSlug}/topics", AUTH, r -> {
            String id = str(b.find("batches", r.p("batchSlug")), "_id");
            return ok(paged(r, b.where("chapters", o -> id.equals(str(o, "batchId")) && r.p("subjectSlug").equals(str(o, "subjectSlug")))));
        });
        on("GET", "vendor", "v2/batches/{batchId}/subject/{subjectId}/contents", AUTH, r -> {
            JsonObject bt = b.find("batches", r.p("batchId"));
            String type = r.q("contentType"), tag = r.q("tag");
            JsonArray a = b.where("contents", o -> str(bt, "_id").equals(str(o, "batchId")) && r.p("subjectId").equals(str(o, "subjectId"))
                    && type.equalsIgnoreCase(str(o, "contentType")) && (tag == null || tag.equals(str(o, "tag"))));
            if (!enrolled(r, str(bt, "_id"))) a = b.where("contents", o -> false);
            return ok(paged(r, a));
        });
        // slots and enquiries (K8)
        on("GET", "k8", "v1/batch-category/{categoryId}/slots", AUTH, r -> ok(b.where("slots", o -> r.p("categoryId").equals(str(o, "batchCategoryId"))
                && (r.q("cohortId") == null || r.q("cohortId").equals(str(o, "cohortId"))))));
        on("POST", "k8", "v1/batch-category/{categoryId}/slots/{slotId}/enroll", AUTH, r -> {
            JsonObject slot = b.find("slots", r.p("slotId"));
            if (slot.get("seatsLeft").getAsInt() <= 0) throw new Backend.Fail(409, "Slot is full");
            slot.addProperty("seatsLeft", slot.get("seatsLeft").getAsInt() - 1);
            Backend.mineList(st(r), "slots").add(r.p("slotId"));
            return ok(slot);
        });
        on("POST", "k8", "v1/public/enquiry", AUTH, r -> {
            JsonObject e = obj("_id", newId(), "userId", str(r.user(), "_id"), "topic", need(r, "topic"), "data", r.body.get("data"), "createdAt", now());
            b.coll("enquiries").add(e);
            return ok(e);
        });
        on("GET", "k8", "v1/public/enquiry", AUTH, r -> {
            String me = str(r.user(), "_id");
            return ok(b.where("enquiries", o -> me.equals(str(o, "userId")) && (r.q("topic") == null || r.q("topic").equals(str(o, "topic")))));
        });
        on("GET", "k8", "v1/client/metadata/report/cohort/permissions/cohortId/{cohortId}", AUTH, r -> {
            JsonObject c = b.find("cohorts", r.p("cohortId"));
            return ok(obj("cohortId", str(c, "_id"), "isReportCardEnabled", c.has("reportCard") && c.get("reportCard").getAsBoolean()));
        });
        on("POST", "vendor", "v1/enquiry/public-enquiry-ticket", OPEN, r -> {
            b.coll("enquiries").add(obj("_id", newId(), "topic", "OTP_NOT_RECEIVED", "data", r.rawBody.length() > 2000 ? r.rawBody.substring(0, 2000) : r.rawBody, "createdAt", now()));
            return done();
        });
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
                JsonObject c = e.getAsJsonObject();
                (amount >= c.get("minAmount").getAsDouble() ? rec : other).add(c);
            }
            return ok(obj("recommendedCoupons", rec, "otherCoupons", other));
        });
        on("PUT", "vendor", "v1/orders/apply-coupons", AUTH, r -> {
            JsonObject c = b.find("coupons", need(r, "couponCode"));
            JsonObject cart = st(r).getAsJsonObject("cart");
            if (cart == null) throw new Backend.Fail(400, "Cart is empty");
            double amount = cart.get("amount").getAsDouble();
            if (amount < c.get("minAmount").getAsDouble()) throw new Backend.Fail(400, "Coupon needs a cart of " + c.get("minAmount"));
            double off = Math.min(amount, Math.round(amount * c.get("discountPct").getAsDouble()) / 100.0);
            cart.add("coupon", c);
            return ok(obj("couponCode", str(c, "code"), "discount", off, "amount", amount, "finalAmount", amount - off));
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
            return ok(obj("status", str(o, "status"), "type", str(o, "type"), "batchOrderDetails", obj("batchId", str(o, "typeId"), "orderId", str(o, "_id"))));
        });
        on("GET", "vendor", "v2/orders/order-invoice/{orderId}", AUTH, r -> {
            JsonObject o = ownOrder(r, r.p("orderId"));
            if (!"PAID".equals(str(o, "status"))) throw new Backend.Fail(404, "No invoice for an unpaid order");
            return ok(obj("invoiceNumber", Math.abs(str(o, "_id").hashCode() % 100000), "invoice", obj("baseUrl", "http://127.0.0.1/invoices/", "key", str(o, "_id") + ".pdf")));
        });
    }

    private double price(String typeId) {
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
}
