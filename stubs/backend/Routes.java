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
