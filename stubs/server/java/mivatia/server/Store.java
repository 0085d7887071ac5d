// Part of the local replacement of the app's servers (mivatia.server.LocalServer): the in-memory
// data (users and their quotas, roles, categories, tags, image jobs, orders), seeded from
// roles.json.
package mivatia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

final class Store {
    /** Free chat uses per day for a non-pro user (the property mivatia.server.freeUses sets another number). */
    static final int FREE_USAGE_LIMIT = 10;
    /** Paid-model ("pro") uses per day: non-pro users get a few, pro users many. */
    static final int FREE_PRO_USAGE = 3;
    static final int PRO_PRO_USAGE = 100;
    static final int PRO_USAGE_LIMIT = 1000;
    /** Rewarded-ad grants per day and type, and the uses each grant adds. */
    static final int REWARDS_PER_DAY = 3;
    static final int USES_PER_REWARD = 3;

    static final class User {
        final int id;
        String deviceId;
        String firebaseId = "";
        String nickName = "";
        String avatarUrl = "";
        String loginSource = "";
        String fcmToken = "";
        String modelAbtest = "";
        boolean pro;
        long proExpiry;
        LocalDate day;
        int usageCount;
        int proUsageCount;
        final Map<String, Integer> rewardsTaken = new LinkedHashMap<>();
        /** The user's chat config per role (role_id, memory, persona_name, persona_gender, persona_desc). */
        final Map<Integer, com.google.gson.JsonObject> roleConfigs = new LinkedHashMap<>();

        User(int id, String deviceId) {
            this.id = id;
            this.deviceId = deviceId;
        }
    }

    static final class Role {
        int roleId;
        String name = "";
        int gender;
        String briefIntro = "";
        String first = "";
        String describe = "";
        String nickName = "";
        String bgImage = "";
        String cardImage = "";
        String avatarImage = "";
        int permission = 1;
        int paid;
        /** 2: a chat role; 1: a drawing role (its chat is the app's draw screen). */
        int type = 2;
        int messages;
        int connectors;
        int minVersion;
        List<Integer> categories = new ArrayList<>();
        List<Integer> tags = new ArrayList<>();
        /** A drawing role's sample pictures (seed "example_arts": prompt and style_id each). */
        JsonArray exampleArts = new JsonArray();
        /** The role's example questions (more_example_questions), in order; their ids count from 1. */
        List<String> questions = new ArrayList<>();
        /** Owner's user id for created roles, null for seed roles. */
        String ownerId;
        long createdAt;
    }

    static final class Job {
        final String id;
        final String userKey;
        final String prompt;
        final int styleId;
        final int count;
        final long begin;
        final long queuedMs;
        final long totalMs;
        long end;
        boolean stopped;

        Job(String id, String userKey, String prompt, int styleId, int count, long begin, long queuedMs, long totalMs) {
            this.id = id;
            this.userKey = userKey;
            this.prompt = prompt;
            this.styleId = styleId;
            this.count = count;
            this.begin = begin;
            this.queuedMs = queuedMs;
            this.totalMs = totalMs;
        }
    }

    static final class Order {
        String orderId;
        String storeUserId;
        long expiryTime;
        int userId;
    }

    final Map<String, User> usersByDevice = new LinkedHashMap<>();
    final Map<Integer, User> usersById = new LinkedHashMap<>();
    final Map<Integer, String> categories = new LinkedHashMap<>();
    /** tag category id -> [name, tag ids]. */
    final Map<Integer, String> tagCategoryNames = new LinkedHashMap<>();
    final Map<Integer, List<Integer>> tagCategoryTags = new LinkedHashMap<>();
    final Map<Integer, String> tagNames = new LinkedHashMap<>();
    final Map<Integer, Role> roles = new LinkedHashMap<>();
    final Map<String, Job> jobs = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final List<String> blockedWords = new ArrayList<>();
    int surveyMinInstallDays = 3;

    private final AtomicInteger nextUserId = new AtomicInteger(10001);
    private final AtomicInteger nextRoleId = new AtomicInteger(50001);
    private final AtomicLong nextJob = new AtomicLong(1);

    Store() {
        loadSeed();
    }

    // ------------------------------------------------------------------ seed

    private void loadSeed() {
        JsonObject root;
        try (Reader reader = openSeed()) {
            root = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read roles.json", e);
        }
        for (JsonElement e : root.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            categories.put(c.get("id").getAsInt(), c.get("name").getAsString());
        }
        for (JsonElement e : root.getAsJsonArray("tag_categories")) {
            JsonObject c = e.getAsJsonObject();
            int cid = c.get("category_id").getAsInt();
            tagCategoryNames.put(cid, c.get("category_name").getAsString());
            List<Integer> ids = new ArrayList<>();
            for (JsonElement t : c.getAsJsonArray("tags")) {
                JsonObject tag = t.getAsJsonObject();
                int id = tag.get("id").getAsInt();
                ids.add(id);
                tagNames.put(id, tag.get("name").getAsString());
            }
            tagCategoryTags.put(cid, ids);
        }
        for (JsonElement e : root.getAsJsonArray("roles")) {
            JsonObject o = e.getAsJsonObject();
            Role r = new Role();
            r.roleId = o.get("role_id").getAsInt();
            r.name = str(o, "name");
            r.gender = num(o, "gender");
            r.nickName = str(o, "nick_name");
            r.briefIntro = str(o, "brief_intro");
            r.first = str(o, "first");
            r.describe = str(o, "describe");
            r.paid = num(o, "paid");
            r.type = o.has("type") ? num(o, "type") : 2;
            if (o.has("example_arts")) r.exampleArts = o.getAsJsonArray("example_arts");
            r.messages = num(o, "messages");
            r.connectors = num(o, "connectors");
            r.minVersion = num(o, "min_version");
            r.permission = 1;
            for (JsonElement c : o.getAsJsonArray("categories")) r.categories.add(c.getAsInt());
            for (JsonElement t : o.getAsJsonArray("tags")) r.tags.add(t.getAsInt());
            if (o.has("more_example_questions")) {
                for (JsonElement q : o.getAsJsonArray("more_example_questions")) r.questions.add(q.getAsString());
            }
            roles.put(r.roleId, r);
        }
        if (root.has("blocked_words")) {
            for (JsonElement w : root.getAsJsonArray("blocked_words")) {
                blockedWords.add(w.getAsString().toLowerCase(Locale.ROOT));
            }
        }
        if (root.has("survey")) {
            surveyMinInstallDays = num(root.getAsJsonObject("survey"), "min_install_days");
        }
    }

    /**
     * roles.json comes from the system property mivatia.server.seed, the classpath root, or the
     * source folder stubs/server/resources, in that order.
     */
    private static Reader openSeed() throws IOException {
        String prop = System.getProperty("mivatia.server.seed");
        if (prop != null && !prop.isEmpty()) {
            return Files.newBufferedReader(Paths.get(prop), StandardCharsets.UTF_8);
        }
        InputStream in = Store.class.getResourceAsStream("/roles.json");
        if (in != null) {
            return new InputStreamReader(in, StandardCharsets.UTF_8);
        }
        for (String candidate : new String[]{"stubs/server/resources/roles.json",
                "../stubs/server/resources/roles.json", "/work/main/stubs/server/resources/roles.json"}) {
            Path p = Paths.get(candidate);
            if (Files.isRegularFile(p)) {
                return Files.newBufferedReader(p, StandardCharsets.UTF_8);
            }
        }
        throw new IOException("roles.json not found (classpath, -Dmivatia.server.seed, stubs/server/resources)");
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static int num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }

    // ------------------------------------------------------------------ users

    /** Key of the user of requests that carry no device or user id, until a device id is seen. */
    static final String LOCAL_DEVICE = "local-device";

    /** The device id of the latest request that carried one (null before any). */
    private String lastDevice;

    /**
     * The user of device [deviceId]. The first real device id seen takes over the user that
     * id-less requests made before (the app's login sends no device id, its chat requests do), so
     * one device keeps one account.
     */
    synchronized User userByDevice(String deviceId) {
        User u = usersByDevice.get(deviceId);
        if (u == null && !LOCAL_DEVICE.equals(deviceId) && lastDevice == null) {
            u = usersByDevice.get(LOCAL_DEVICE);
            if (u != null) {
                u.deviceId = deviceId;
                usersByDevice.put(deviceId, u);
            }
        }
        if (u == null) {
            u = new User(nextUserId.getAndIncrement(), deviceId);
            usersByDevice.put(deviceId, u);
            usersById.put(u.id, u);
            // a server whose accounts start subscribed (property mivatia.server.newUsersPro): 30 days of pro
            if (Boolean.getBoolean("mivatia.server.newUsersPro")) setPro(u, true, System.currentTimeMillis() + 30L * 24 * 3600 * 1000);
        }
        if (!LOCAL_DEVICE.equals(deviceId)) lastDevice = deviceId;
        refreshDay(u);
        return u;
    }

    /** The user of a request without device or user id: the last device seen, else the local one. */
    synchronized User currentUser() {
        return userByDevice(lastDevice != null ? lastDevice : LOCAL_DEVICE);
    }

    synchronized User userById(int id) {
        User u = usersById.get(id);
        if (u != null) refreshDay(u);
        return u;
    }

    synchronized User userByFirebaseId(String firebaseId) {
        for (User u : usersById.values()) {
            if (!firebaseId.isEmpty() && firebaseId.equals(u.firebaseId)) {
                refreshDay(u);
                return u;
            }
        }
        return null;
    }

    /** Daily quotas are refilled on the first access of a new day; pro ends at its expiry. */
    synchronized void refreshDay(User u) {
        if (u.pro && u.proExpiry > 0 && u.proExpiry < System.currentTimeMillis()) {
            u.pro = false;
        }
        LocalDate today = LocalDate.now();
        if (!today.equals(u.day)) {
            u.day = today;
            u.usageCount = usageLimit(u);
            u.proUsageCount = u.pro ? PRO_PRO_USAGE : FREE_PRO_USAGE;
            u.rewardsTaken.clear();
        }
    }

    static int usageLimit(User u) {
        return u.pro ? PRO_USAGE_LIMIT : Integer.getInteger("mivatia.server.freeUses", FREE_USAGE_LIMIT);
    }

    synchronized void setPro(User u, boolean pro, long expiry) {
        boolean was = u.pro;
        u.pro = pro;
        u.proExpiry = pro ? expiry : 0;
        if (pro && !was) {
            u.usageCount = Math.max(u.usageCount, PRO_USAGE_LIMIT);
            u.proUsageCount = Math.max(u.proUsageCount, PRO_PRO_USAGE);
        } else if (!pro && was) {
            u.usageCount = Math.min(u.usageCount, FREE_USAGE_LIMIT);
            u.proUsageCount = Math.min(u.proUsageCount, FREE_PRO_USAGE);
        }
    }

    // ------------------------------------------------------------------ roles

    synchronized List<Role> publicRoles() {
        List<Role> out = new ArrayList<>();
        for (Role r : roles.values()) {
            if (r.ownerId == null || r.permission != 0) out.add(r);
        }
        return out;
    }

    /** Roles of one category (0 or unknown = all seed roles), shuffled by seed, paged by offset/size. */
    synchronized List<Role> categoryRoles(int categoryId, long seed, int offset, int size) {
        List<Role> list = new ArrayList<>();
        for (Role r : roles.values()) {
            if (r.ownerId != null) continue;
            if (!categories.containsKey(categoryId) || r.categories.contains(categoryId)) list.add(r);
        }
        if (seed != 0) Collections.shuffle(list, new Random(seed));
        return page(list, offset, size);
    }

    static <T> List<T> page(List<T> list, int offset, int size) {
        if (offset < 0) offset = 0;
        if (size <= 0) size = 20;
        if (offset >= list.size()) return new ArrayList<>();
        return new ArrayList<>(list.subList(offset, Math.min(list.size(), offset + size)));
    }

    /** Keyword search over name, intro, creator and tag names; name hits rank first. */
    synchronized List<Role> search(String keyword) {
        String k = keyword.trim().toLowerCase(Locale.ROOT);
        List<Role> byName = new ArrayList<>();
        List<Role> other = new ArrayList<>();
        if (k.isEmpty()) return byName;
        for (Role r : publicRoles()) {
            if (r.name.toLowerCase(Locale.ROOT).contains(k)) {
                byName.add(r);
            } else if (r.briefIntro.toLowerCase(Locale.ROOT).contains(k)
                    || r.nickName.toLowerCase(Locale.ROOT).contains(k)
                    || tagText(r).contains(k)) {
                other.add(r);
            }
        }
        byName.addAll(other);
        return byName;
    }

    /** Roles carrying a tag of exactly that name (case-insensitive). */
    synchronized List<Role> searchTag(String tagName) {
        List<Role> out = new ArrayList<>();
        for (Role r : publicRoles()) {
            for (int id : r.tags) {
                String n = tagNames.get(id);
                if (n != null && n.equalsIgnoreCase(tagName.trim())) {
                    out.add(r);
                    break;
                }
            }
        }
        return out;
    }

    private String tagText(Role r) {
        StringBuilder sb = new StringBuilder();
        for (int id : r.tags) sb.append(tagNames.getOrDefault(id, "")).append(' ');
        return sb.toString().toLowerCase(Locale.ROOT);
    }

    synchronized Role createRole(String ownerId) {
        Role r = new Role();
        r.roleId = nextRoleId.getAndIncrement();
        r.ownerId = ownerId;
        r.type = 2;
        r.createdAt = System.currentTimeMillis();
        roles.put(r.roleId, r);
        return r;
    }

    synchronized List<Role> rolesOf(String ownerId) {
        List<Role> out = new ArrayList<>();
        for (Role r : roles.values()) {
            if (ownerId.equals(r.ownerId)) out.add(0, r); // newest first
        }
        return out;
    }

    /** Known tag ids out of a comma-separated list; unknown ids are dropped. */
    synchronized List<Integer> parseTags(String csv) {
        List<Integer> out = new ArrayList<>();
        if (csv == null) return out;
        for (String part : csv.split(",")) {
            try {
                int id = Integer.parseInt(part.trim());
                if (tagNames.containsKey(id) && !out.contains(id)) out.add(id);
            } catch (NumberFormatException ignored) {
                // not a tag id
            }
        }
        return out;
    }

    JsonArray tagsJson(List<Integer> ids) {
        JsonArray arr = new JsonArray();
        for (int id : ids) {
            JsonObject t = new JsonObject();
            t.addProperty("id", id);
            t.addProperty("name", tagNames.getOrDefault(id, ""));
            arr.add(t);
        }
        return arr;
    }

    /** The first blocked word found in the texts, or null. */
    String blockedWordIn(String... texts) {
        for (String t : texts) {
            if (t == null) continue;
            String low = t.toLowerCase(Locale.ROOT);
            for (String w : blockedWords) {
                if (low.contains(w)) return w;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ jobs

    synchronized Job newJob(String userKey, String prompt, int styleId, int count) {
        String id = "job" + System.currentTimeMillis() + "_" + nextJob.getAndIncrement();
        // Queue and generation time grow a little with the prompt, capped at a few seconds.
        int len = prompt == null ? 0 : prompt.length();
        long queued = 1000;
        long total = 3000 + Math.min(3000, len * 20L);
        Job j = new Job(id, userKey, prompt == null ? "" : prompt, styleId, count, System.currentTimeMillis(), queued, total);
        jobs.put(id, j);
        return j;
    }

    synchronized Job job(String id) {
        return jobs.get(id);
    }
}
