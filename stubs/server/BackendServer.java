/*
 * Stand-in for the app's backend, which can't be had: a small HTTP server on localhost (the JDK's
 * com.sun.net.httpserver) that serves the app/ApiService.kt endpoints the app's screens call, the editor's
 * resource lists (filemanage/file/...), object upload for helperservice.File_Upload (PUT/GET
 * /oss/<bucket>/<objectName>), the editor's draft backups (PUT/GET /v1/cloud/backup/<ubid>, the
 * cloud backup address of ve/ConfigData) and the media files beside it (/media/<name>; other image
 * paths and the guide videos get those placeholders).
 * State is kept in memory, seeded from backend-data.json beside this file ("{base}" in it stands for
 * the server's own address). Answers use the app's envelope: {code, sign, content, data}; pages as
 * PageBean {pageIdx, pageCount, pageSize, dataSum, dataCount, data}.
 * Rules: an SMS code is issued per phone number and checked at login; users are told apart by the
 * request header userId; every user has VIP grade 0 unless a test calls setVipGrade; every CDK code is
 * refused; payment orders are created and never paid; quotas count down; AI, recognition, synthesis,
 * painting and digital-human tasks finish on a later poll with a plain result.
 * It also answers the editor's speech recognition (Tencent Cloud ASR, mvp/model/Audio2TextModel,
 * reached through the system property cut.asrUrl): a POST with an X-TC-Action header creates a task
 * (CreateRecTask) whose status query (DescribeTaskStatus) says it is done and found no speech.
 * Start: main(port) (port 0 = a free port), or new BackendServer().start(port) / stop() from a test;
 * the app reaches it through com.template.cut.net.UrlConstant.BASE_URL (system property cut.baseUrl).
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {

    /** A refused request: answered with this code and message in the envelope. */
    static final class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final class User {
        int id;
        String phone = "";
        String nickName;
        int vipGrade;
        long vipExpireDate;
        int wxBound;
        String inviteCode;
        Integer inviterId;
        String createTime;
        String bindTime = "";
        int cutTimes;
        int aiUsed;
        final Set<Integer> favourites = new LinkedHashSet<>();
        final List<Integer> cutCommodities = new ArrayList<>();
        final List<JsonObject> ledger = new ArrayList<>();
        final List<JsonObject> withdrawals = new ArrayList<>();
        final Map<Integer, Integer> newbieProgress = new HashMap<>();
        JsonObject douyin;
        final List<JsonObject> cards = new ArrayList<>();
        final Map<Integer, JsonObject> cpsResults = new LinkedHashMap<>();
        final List<JsonObject> cpsLedger = new ArrayList<>();
        final List<JsonObject> orders = new ArrayList<>();
    }

    /** A task the app polls; it finishes on the second poll. */
    static final class Task {
        String id;
        String kind;
        int userId;
        int polls;
        JsonObject data = new JsonObject();
        final Map<String, Integer> formatPolls = new LinkedHashMap<>();

        boolean poll() {
            return ++polls >= 2;
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final int PAGE_SIZE = 10;

    private final JsonObject seed;
    private final File mediaDir;
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, User> wxUsers = new HashMap<>();
    private final Map<String, Task> tasks = new LinkedHashMap<>();
    private final Map<String, byte[]> objects = new HashMap<>();
    private final Map<Integer, Integer> cpsApplicants = new HashMap<>();
    private final Random random = new Random();
    private final Set<Long> speechTasks = new LinkedHashSet<>();
    private long nextSpeechTask = 5001;
    private int nextUserId = 10001;
    private int nextNumber = 1;
    private HttpServer http;
    private java.util.concurrent.ExecutorService executor;

    public BackendServer() throws IOException {
        this(new File(System.getProperty("cut.server.data", "stubs/server/backend-data.json")));
    }

    public BackendServer(File dataFile) throws IOException {
        seed = JsonParser.parseString(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8))
                .getAsJsonObject();
        mediaDir = new File(dataFile.getParentFile(), "media");
    }

    /** Starts on localhost; port 0 takes a free port. Returns the port. */
    public synchronized int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        executor = Executors.newFixedThreadPool(4);
        http.setExecutor(executor);
        http.start();
        return http.getAddress().getPort();
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    /** The address to put in UrlConstant.BASE_URL, without a trailing slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer();
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in on " + server.baseUrl());
    }

    // ------------------------------------------------------------------ calls a test may make

    /** The last SMS code sent to this phone number (what the user reads from the message). */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    public synchronized void setVipGrade(int userId, int grade) {
        user(userId).vipGrade = grade;
    }

    /** Books income for a user (what a paid order of a friend would bring). */
    public synchronized void credit(int userId, int cents, String title) {
        user(userId).ledger.add(obj("title", title, "amount", cents, "createTime", now(), "classification", 1));
    }

    /** Books income a friend brought: level 1 (classification 3) or level 2 (5), as the bindings say. */
    public synchronized void creditFromFriend(int userId, int friendId, int cents, String title) {
        Integer inviter = user(friendId).inviterId;
        Integer second = inviter == null ? null : user(inviter).inviterId;
        int classification = inviter != null && inviter == userId ? 3 : second != null && second == userId ? 5 : 0;
        if (classification == 0) throw new IllegalArgumentException(friendId + " is no friend of " + userId);
        user(userId).ledger.add(obj("title", title, "amount", cents, "createTime", now(), "classification", classification,
                "fromUserId", friendId));
    }

    private User user(int userId) {
        User u = users.get(userId);
        if (u == null) {
            throw new IllegalArgumentException("no user " + userId);
        }
        return u;
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            String method = ex.getRequestMethod();
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith("oss/")) {
                synchronized (this) {
                    if (method.equals("PUT")) {
                        objects.put(path, body);
                        send(ex, 200, "text/plain", new byte[0]);
                    } else {
                        byte[] data = objects.get(path);
                        send(ex, data == null ? 404 : 200, "application/octet-stream", data == null ? new byte[0] : data);
                    }
                }
                return;
            }
            if (path.startsWith("v1/cloud/backup/")) {
                // A draft's backup (demo/draft/DraftUpload): PUT keeps the body under its id, over a kept
                // one only when it is there (If-Match: *, else 404); GET gives it back.
                synchronized (this) {
                    if (method.equals("PUT")) {
                        boolean overwrite = "*".equals(ex.getRequestHeaders().getFirst("If-Match"));
                        if (overwrite && !objects.containsKey(path)) {
                            send(ex, 404, "text/plain", new byte[0]);
                        } else {
                            objects.put(path, body);
                            send(ex, 200, "text/plain", new byte[0]);
                        }
                    } else {
                        byte[] data = objects.get(path);
                        send(ex, data == null ? 404 : 200, "application/octet-stream", data == null ? new byte[0] : data);
                    }
                }
                return;
            }
            boolean image = path.endsWith(".jpg") || path.endsWith(".png");
            if (path.startsWith("media/") || path.startsWith("koc/video/") || path.startsWith("watermark/video/") || (image && !path.startsWith("v1/"))) {
                // media/<name>; other images (canvas backgrounds, accreditation), guide and parsed videos are placeholders
                File f = new File(mediaDir, path.startsWith("media/") ? path.substring(6) : image ? "cover.png" : "sample.mp4");
                if (!f.isFile() || path.contains("..")) {
                    send(ex, 404, "text/plain", new byte[0]);
                } else {
                    send(ex, 200, contentType(f.getName()), Files.readAllBytes(f.toPath()));
                }
                return;
            }
            // Only X-TC-Action is read here. Tencent Cloud also checks the Authorization signature
            // and X-TC-Timestamp and answers AuthFailure errors when they are wrong, but this stub
            // ignores them.
            String action = ex.getRequestHeaders().getFirst("X-TC-Action");
            if (action != null && method.equals("POST")) {
                JsonObject answer;
                synchronized (this) {
                    answer = speech(action, new String(body, StandardCharsets.UTF_8));
                }
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, String> p = params(ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                p.putAll(params(new String(body, StandardCharsets.UTF_8)));
            }
            JsonElement reply;
            synchronized (this) {
                try {
                    reply = route(method, path, p, ex.getRequestHeaders().getFirst("userId"));
                } catch (Refusal r) {
                    reply = envelope(r.code, r.getMessage(), JsonNull.INSTANCE);
                }
            }
            String text = GSON.toJson(reply).replace("{base}", baseUrl());
            send(ex, 200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    private static String contentType(String name) {
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".mp4")) return "video/mp4";
        if (name.endsWith(".wav")) return "audio/wav";
        if (name.endsWith(".zip")) return "application/zip";
        return "application/octet-stream";
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            map.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    // ------------------------------------------------------------------ the endpoints

    private JsonElement route(String method, String path, Map<String, String> p, String userHeader) {
        Ctx c = new Ctx(p, userHeader);
        switch (path) {
            // --- account
            case "v1/verification/code/issue": return issueCode(c.str("phoneNum"));
            case "v5/user/login": return ok(userJson(loginByPhone(c.str("phoneNum"), c.str("code"))));
            case "v1/user/login": return ok(userJson(loginByWx(c.str("code"))));
            case "v1/account/wechat/binding": {
                User u = c.me();
                if (c.str("code").isEmpty()) throw new Refusal(400, "微信授权失败");
                u.wxBound = 1;
                return ok(userJson(u));
            }
            case "v1/phone/binding": {
                User u = c.me();
                checkCode(c.str("phoneNum"), c.str("code"));
                u.phone = c.str("phoneNum");
                return ok(userJson(u));
            }
            case "v2/jg/token/verify": throw new Refusal(400, "一键登录不可用，请使用验证码登录");
            case "v1/user/info": return ok(userJson(c.me()));
            case "v1/product/version/verify": return ok(seed.get("upgrade"));
            case "v1/product/info": return ok(seed.get("product"));
            // --- home, products
            case "v1/koc/commodity/classifications": return ok(seed.get("commodityClassifications"));
            case "v1/koc/commodities": return commodities(c, x -> c.i("cid", 0) == 0 || x.get("cid").getAsInt() == c.i("cid", 0));
            case "v1/koc/cutting/commodities": {
                User u = c.me();
                return commodities(c, x -> u.cutCommodities.contains(x.get("id").getAsInt()));
            }
            case "v1/koc/log/commodity/cutting": {
                User u = c.me();
                int id = c.i("cid", 0);
                find("commodities", id);
                if (!u.cutCommodities.contains(id)) u.cutCommodities.add(0, id);
                return ok(JsonNull.INSTANCE);
            }
            case "v1/koc/commodity/materials": return ok(find("commodities", c.i("cid", 0)).get("materials"));
            case "v1/koc/commodity/videos":
                return page(filter(list("commodityVideos"), x -> x.get("cid").getAsInt() == c.i("cid", 0)), c.i("pageIdx", 1), PAGE_SIZE);
            case "v1/se/screen/videos": return ok(seed.get("firstVideo"));
            case "v1/koc/task/detail": throw new Refusal(404, "任务不存在");
            case "v1/se/canvas/images": return ok(seed.get("canvasImages"));
            // --- material store, college, short dramas, picture-and-text
            case "v1/lightning/material/courses":
                return page(filter(list("courses"), x -> x.get("categoryId").getAsInt() == c.i("categoryId", 0)
                        && x.get("courseType").getAsInt() == c.i("courseType", 0)), c.i("pageIdx", 1), PAGE_SIZE);
            case "v1/lightning/material/course": return ok(find("courses", c.i("courseId", 0)));
            case "v1/koc/xt/task/list": return page(project(list("shortVideos"), "task"), c.i("pageIdx", 1), PAGE_SIZE);
            case "v1/koc/xt/task/info": return ok(find("shortVideos", c.i("id", 0)));
            case "v1/koc/tlr/itsells": return page(list("picTxts"), c.i("pageIdx", 1), PAGE_SIZE);
            case "v1/koc/tlr/itsell/info": return ok(find("picTxts", c.i("id", 0)));
            case "v1/watermark/unifiedparse": return parseShareLink(c.str("shareUrl"));
            // --- quotas
            case "v1/koc/times/info": return ok(obj("times", c.me().cutTimes));
            case "v1/koc/times/log": {
                User u = c.me();
                int times = c.i("times", 1);
                if (times <= 0 || times > u.cutTimes) throw new Refusal(400, "视频剩余剪辑次数不足");
                u.cutTimes -= times;
                return ok(obj("times", u.cutTimes));
            }
            case "v1/koc/interaction/times": return ok(obj("times", seed.get("aiTimes").getAsInt(), "words", seed.get("aiWords").getAsInt()));
            case "v1/koc/interaction/used/times": return ok(obj("times", c.me().aiUsed, "words", seed.get("aiWords").getAsInt()));
            case "v1/koc/interaction/submit/times": {
                User u = c.me();
                if (u.aiUsed >= seed.get("aiTimes").getAsInt()) throw new Refusal(400, "今日生成次数已用完");
                u.aiUsed++;
                return ok(obj("times", u.aiUsed, "words", seed.get("aiWords").getAsInt()));
            }
            // --- recognition of speech and images
            case "v1/dubbing/voice/recognition": {
                Task t = newTask("rec", c.me());
                t.data = obj("media", c.str("media"), "mediaAddress", c.str("mediaAddress"), "taskType", c.str("taskType"));
                return ok(obj("taskId", t.id));
            }
            case "v1/dubbing/recognition/task": return ok(recognition(task(c.str("taskId"), "rec"), true));
            // --- dubbing
            case "v1/dubbing/dubber/classifications": return ok(seed.get("dubberClassifications"));
            case "v1/dubbing/dubbers": {
                User u = c.userOrNull();
                int cid = c.i("classificationId", 0);
                List<JsonObject> all = filter(list("dubbers"), x -> cid == 0 || x.get("classificationId").getAsInt() == cid);
                return page(withFavourite(all, u), c.i("pageIdx", 1), PAGE_SIZE);
            }
            case "v1/dubbing/collection/dubbers": {
                User u = c.me();
                return page(withFavourite(filter(list("dubbers"), x -> u.favourites.contains(x.get("id").getAsInt())), u),
                        c.i("pageIdx", 1), PAGE_SIZE);
            }
            case "v1/dubbing/collection/dubber": {
                User u = c.me();
                int id = c.i("dubberId", 0);
                find("dubbers", id);
                if (!u.favourites.remove(id)) u.favourites.add(id);
                return ok(obj("isCollect", u.favourites.contains(id)));
            }
            case "v1/dubbing/dubber": {
                JsonObject d = find("dubbers", c.i("dubberId", 0)).deepCopy();
                User u = c.userOrNull();
                d.addProperty("isCollect", u != null && u.favourites.contains(d.get("id").getAsInt()));
                return ok(d);
            }
            case "v1/dubbing/voice/task": return createVoiceTask(c);
            case "v1/dubbing/voice/synthesis": {
                Task t = task(c.str("taskId"), "voice");
                String media = c.str("media");
                if (!List.of("mp3", "mp4", "wav", "pcm").contains(media)) throw new Refusal(400, "不支持的格式");
                t.formatPolls.putIfAbsent(media, 0);
                return ok(obj("taskId", t.id));
            }
            case "v1/dubbing/synthesis/task": return ok(voiceTask(task(c.str("taskId"), "voice")));
            case "v1/dubbing/music/classifications": return ok(seed.get("musicClassifications"));
            case "v1/dubbing/musics": {
                int cid = c.i("classificationId", 0);
                return page(filter(list("musics"), x -> cid == 0 || x.get("classificationId").getAsInt() == cid), c.i("pageIdx", 1), PAGE_SIZE);
            }
            case "v1/dubbing/cycases": return ok(seed.get("cycases"));
            // --- AI copy, painting, imitation, digital humans
            case "v1/ait2i/t2t/task/submit": {
                Task t = newTask("t2t", c.me());
                t.data = obj("text", c.str("text"));
                return ok(obj("taskNo", t.id, "status", 0));
            }
            case "v1/ait2i/t2t/task/info": return ok(aiTextTask(c));
            case "v1/ait2i/configurations": return ok(seed.get("aiConfig"));
            case "v1/ait2i/sentences": return ok(seed.get("sentences"));
            case "v1/ait2i/frees": return page(list("frees"), c.i("pageIdx", 1), c.i("pageSize", PAGE_SIZE));
            case "v1/ait2i/free/painting": return ok(find("freePaintings", c.i("fid", 0)));
            case "v1/ait2i/bd/task/submit": return submitPainting(c);
            case "v1/ait2i/task/info": return ok(painting(task(c.str("taskNo"), "paint"), true));
            case "v1/ait2i/task/list": return taskList(c, "paint", t -> painting(t, false));
            case "v1/koc/syj/classifications": return ok(seed.get("syjClassifications"));
            case "v1/koc/syj/items": {
                int cid = c.i("cid", 0), sid = c.i("sid", 0);
                return page(filter(list("syjItems"), x -> (cid == 0 || x.get("cid").getAsInt() == cid)
                        && (sid == 0 || x.get("sid").getAsInt() == sid)), c.i("pageIdx", 1), PAGE_SIZE);
            }
            case "v1/koc/syj/imitation/submit": {
                JsonObject item = find("syjItems", c.i("itemId", 0));
                Task t = newTask("syj", c.me());
                t.data = obj("originalTxt", item.getAsJsonObject("item").get("txt").getAsString());
                return ok(imitation(t, false));
            }
            case "v1/koc/syj/imitation/info": return ok(imitation(task(c.str("taskNo"), "syj"), true));
            case "v1/livem/digital/humans": return ok(seed.get("digitalHumans"));
            case "v1/livem/digital/human": return ok(find("digitalHumans", c.i("id", 0)));
            case "v1/livem/digital/office": return ok(seed.get("digitalOffice"));
            case "v1/ait2i/t2v/demo/list": return ok(seed.get("t2vDemos"));
            case "v1/ait2i/t2v/task/submit": {
                if (c.str("content").isEmpty() && c.str("audio").isEmpty()) throw new Refusal(400, "请输入文案");
                Task t = newTask("t2v", c.me());
                t.data = obj("content", c.str("content"), "image", c.str("image"), "audio", c.str("audio"));
                return ok(digitalHuman(t, false));
            }
            case "v1/ait2i/t2v/task/info": return ok(digitalHuman(task(c.str("taskNo"), "t2v"), true));
            case "v1/ait2i/t2v/task/list": return taskList(c, "t2v", t -> digitalHuman(t, false));
            // --- cloud-cut tasks
            case "v1/koc/cps/task/classifications": return ok(seed.get("cpsClassifications"));
            case "v1/koc/cps/task/list": {
                int cid = c.i("cid", 0);
                return page(cpsTasks(filter(list("cpsTasks"), x -> cid == 0 || x.get("cid").getAsInt() == cid)), c.i("pageIdx", 1), PAGE_SIZE);
            }
            case "v1/koc/cps/task/info": return ok(cpsTasks(List.of(find("cpsTasks", c.i("id", 0)))).get(0));
            case "v1/koc/cps/task/videos": {
                List<JsonObject> works = filter(list("cpsWorks"), x -> x.get("taskId").getAsInt() == c.i("id", 0));
                for (User u : users.values()) {
                    JsonObject r = u.cpsResults.get(c.i("id", 0));
                    if (r != null && !r.get("shareUrl").getAsString().isEmpty()) {
                        works.add(obj("id", r.get("id").getAsInt(), "title", r.get("title").getAsString(),
                                "video", r.get("video").getAsString(), "cover", r.get("cover").getAsString()));
                    }
                }
                return page(works, c.i("pageIdx", 1), PAGE_SIZE);
            }
            case "v1/koc/cps/task/apply": return ok(applyCps(c.me(), c.i("taskId", 0)));
            case "v1/koc/cps/video/submit": {
                User u = c.me();
                JsonObject r = u.cpsResults.get(c.i("taskId", 0));
                if (r == null) throw new Refusal(400, "请先申请任务");
                if (!c.str("shareUrl").contains("http")) throw new Refusal(400, "请粘贴作品分享链接");
                r.addProperty("shareUrl", c.str("shareUrl"));
                r.addProperty("videoStatus", 1);
                return ok(r);
            }
            case "v1/koc/cps/dy/info": return ok(douyin(c.me()));
            case "v1/koc/cps/dy/verify": {
                User u = c.me();
                if (!c.str("shareUrl").contains("douyin")) throw new Refusal(400, "请粘贴抖音主页分享链接");
                JsonObject d = douyin(u);
                d.addProperty("bound", true);
                d.addProperty("creatorStatus", 2);
                d.addProperty("shareUrl", c.str("shareUrl"));
                d.addProperty("homepage", c.str("shareUrl"));
                u.douyin = d;
                u.cards.add(d.deepCopy());
                return ok(d);
            }
            case "v1/koc/cps/user/cards": return ok(array(c.me().cards));
            case "v1/user/dy/binding": {
                User u = c.me();
                if (c.str("code").isEmpty()) throw new Refusal(400, "抖音授权失败");
                JsonObject d = douyin(u);
                d.addProperty("bound", true);
                d.addProperty("creatorStatus", Math.max(1, d.get("creatorStatus").getAsInt()));
                u.douyin = d;
                return ok(d);
            }
            case "v1/user/dy/status": {
                JsonObject d = douyin(c.me());
                return ok(obj("isBanding", d.get("bound").getAsBoolean(), "reauthorize", false));
            }
            case "v1/user/dy/info": return ok(douyin(c.me()));
            case "v1/koc/cps/user/account": {
                User u = c.me();
                return ok(obj("available", sum(u.cpsLedger, 1), "frozen", 0, "yesterday", 0));
            }
            case "v1/koc/cps/user/videos": return page(new ArrayList<>(c.me().cpsResults.values()), c.i("pageIdx", 1), PAGE_SIZE);
            case "v1/koc/cps/gain/tasks": return page(filter(c.me().cpsLedger, x -> x.get("level").getAsInt() == 1), c.i("pageIdx", 1), PAGE_SIZE);
            case "v1/koc/cps/frozen/tasks": return page(filter(c.me().cpsLedger, x -> x.get("level").getAsInt() == 2), c.i("pageIdx", 1), PAGE_SIZE);
            case "v1/koc/cps/withdrawal/records": return page(filter(c.me().cpsLedger, x -> x.get("level").getAsInt() == 3), c.i("pageIdx", 1), PAGE_SIZE);
            case "v1/koc/cps/withdrawal/submit": {
                User u = c.me();
                int available = sum(u.cpsLedger, 1);
                if (available <= 0) throw new Refusal(400, "暂无可提现金额");
                u.cpsLedger.replaceAll(x -> x.get("level").getAsInt() == 1 ? withLevel(x, 3) : x);
                return ok(JsonNull.INSTANCE);
            }
            // --- newbie course, resources, cut tasks
            case "v1/koc/newbie/task/list": return ok(newbieTasks(c.me()));
            case "v1/koc/newbie/task/video": {
                JsonObject item = newbieItem(c.i("id", 0));
                return ok(obj("title", item.get("title").getAsString(), "url", item.get("video").getAsString(), "cover", "{base}/media/cover.png"));
            }
            case "v1/koc/newbie/task/update": {
                User u = c.me();
                newbieItem(c.i("id", 0));
                u.newbieProgress.merge(c.i("id", 0), Math.min(100, c.i("progress", 0)), Math::max);
                return ok(JsonNull.INSTANCE);
            }
            case "v1/koc/newbie/task/status": {
                Integer progress = c.me().newbieProgress.get(c.i("id", 0));
                return ok(obj("receive", progress != null && progress >= 100));
            }
            case "v1/koc/ms/materials": return ok(seed.get("resources"));
            case "v1/koc/cut/task/classifications": return ok(seed.get("cutTaskClassifications"));
            case "v1/koc/cut/tasks": return ok(array(filter(list("cutTasks"), x -> c.i("cid", 0) == 0 || x.get("cid").getAsInt() == c.i("cid", 0))));
            case "v1/koc/cut/task/levels": return ok(seed.get("cutTaskLevels"));
            // --- earnings, withdrawals, invitations, ranks
            case "v1/koc/account/overview2": return ok(overview(c.me()));
            case "v1/koc/account/details": {
                int cls = c.i("classification", 0);
                return page(filter(c.me().ledger, x -> cls == 0 || x.get("classification").getAsInt() == cls), c.i("pageIdx", 1), PAGE_SIZE);
            }
            case "v1/koc/friends/incomes": {
                User u = c.me();
                return page(filter(u.ledger, x -> x.has("fromUserId")), c.i("pageIdx", 1), PAGE_SIZE);
            }
            case "v1/koc/withdrawal/options": return ok(seed.get("withdrawalOptions"));
            case "v1/koc/withdrawal/submit": return withdraw(c.me(), c.i("optionId", 0));
            case "v1/koc/withdrawal/records": return page(c.me().withdrawals, 1, 100);
            case "v1/koc/user/code": {
                User u = c.me();
                return ok(obj("code", u.inviteCode, "qrCode", "{base}/media/cover.png", "amount", balance(u), "createTime", u.createTime));
            }
            case "v1/koc/user/inviter": return ok(inviterInfo(c.me()));
            case "v1/koc/user/binding": return ok(obj("binding", bindInviter(c.me(), c.str("code"))));
            case "v1/koc/friend1/account": return page(friendsOf(c.target(), 1), c.i("pageIdx", 1), PAGE_SIZE);
            case "v1/koc/friend2/account": return page(friendsOf(c.target(), 2), c.i("pageIdx", 1), PAGE_SIZE);
            case "v1/koc/friend/incomes": {
                int friendId = c.i("friendId", 0);
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject e : filter(c.me().ledger, x -> x.has("fromUserId") && x.get("fromUserId").getAsInt() == friendId)) {
                    rows.add(obj("title", e.get("title").getAsString(), "amount", e.get("amount").getAsInt(), "progress", 2,
                            "tradeNo", "", "createTime", e.get("createTime").getAsString()));
                }
                return ok(array(rows));
            }
            case "v1/koc/rank/sales": return ok(rank(u -> total(u),
                    (u, v) -> obj("id", u.id, "avatar", "{base}/media/cover.png", "nickname", u.nickName, "withdrawAmount", withdrawn(u), "totalAmount", v)));
            case "v1/koc/rank/recharges": return ok(rank(u -> 0,
                    (u, v) -> obj("userId", u.id, "avatar", "{base}/media/cover.png", "nickname", u.nickName, "createTime", u.createTime, "aSum", v)));
            case "v1/koc/rank/friends": return ok(rank(u -> friendsOf(u, 1).size(),
                    (u, v) -> obj("avatar", "{base}/media/cover.png", "nickname", u.nickName, "createTime", u.createTime, "aSum", v)));
            // --- membership, payment
            case "v2/good/virtual": {
                int category = c.i("category", 2);
                return ok(obj("goods", array(filter(list("goods"), x -> x.get("category").getAsInt() == category))));
            }
            case "v1/wechat/pay/prepay": return ok(order(c, "wechat"));
            case "v1/ali/pay/prepay": return ok(order(c, "alipay"));
            case "v1/conversion/event/report/log": {
                User u = c.me();
                for (JsonObject o : u.orders) {
                    if (o.get("tradeNo").getAsString().equals(c.str("tradeNo"))) o.addProperty("event", c.str("event"));
                }
                return ok(JsonNull.INSTANCE);
            }
            case "v1/koc/code/active": {
                c.me();
                throw new Refusal(400, "激活码无效");
            }
            case "v1/balance/order/all": return ok(array(c.me().orders));
            // --- help
            case "v1/koc/qa/classifications": return ok(seed.get("qaClassifications"));
            case "v1/koc/qa/list":
                if (c.p.containsKey("channel")) {
                    return ok(array(filter(list("questions"), x -> x.get("channel").getAsInt() == c.i("channel", 0))));
                }
                return ok(array(filter(list("questions"), x -> x.get("cid").getAsInt() == c.i("cid", 0))));
            case "v1/koc/qa/info": return ok(find("questions", c.i("id", 0)));
            case "v1/koc/wx/office": return ok(seed.get("helpInfo"));
            default:
                if (path.startsWith("v1/dubbing/recognition/text/")) {
                    return recognitionText(task(path.substring(path.lastIndexOf('/') + 1), "rec"));
                }
                if (path.startsWith("filemanage/file/")) {
                    return editorResources(path.substring("filemanage/file/".length()), c);
                }
                throw new Refusal(404, "接口不存在: " + method + " " + path);
        }
    }

    /** The request's parameters and the user named by its userId header. */
    private final class Ctx {
        final Map<String, String> p;
        final String userHeader;

        Ctx(Map<String, String> p, String userHeader) {
            this.p = p;
            this.userHeader = userHeader;
        }

        String str(String key) {
            String v = p.get(key);
            return v == null ? "" : v.trim();
        }

        int i(String key, int fallback) {
            try {
                return Integer.parseInt(str(key));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        User userOrNull() {
            try {
                return users.get(Integer.parseInt(userHeader));
            } catch (NumberFormatException e) {
                return null;
            }
        }

        User me() {
            User u = userOrNull();
            if (u == null) throw new Refusal(401, "请先登录");
            return u;
        }

        /** The user named by the userId parameter, else the caller. */
        User target() {
            User u = users.get(i("userId", -1));
            return u != null ? u : me();
        }
    }

    // ------------------------------------------------------------------ account

    private JsonElement issueCode(String phone) {
        if (!phone.matches("1\\d{10}")) throw new Refusal(400, "请输入正确的手机号");
        smsCodes.put(phone, String.format("%06d", random.nextInt(1_000_000)));
        return ok(JsonNull.INSTANCE);
    }

    private void checkCode(String phone, String code) {
        String sent = smsCodes.get(phone);
        if (sent == null || !sent.equals(code)) throw new Refusal(400, "验证码错误");
        smsCodes.remove(phone);
    }

    private User loginByPhone(String phone, String code) {
        checkCode(phone, code);
        for (User u : users.values()) {
            if (u.phone.equals(phone)) return u;
        }
        User u = newUser();
        u.phone = phone;
        return u;
    }

    private User loginByWx(String code) {
        if (code.isEmpty()) throw new Refusal(400, "微信授权失败");
        User u = wxUsers.get(code);
        if (u == null) {
            u = newUser();
            u.wxBound = 1;
            wxUsers.put(code, u);
        }
        return u;
    }

    private User newUser() {
        User u = new User();
        u.id = nextUserId++;
        u.nickName = "用户" + u.id;
        u.inviteCode = Integer.toString(u.id * 7 + 100000, 36).toUpperCase();
        u.createTime = now();
        u.cutTimes = seed.get("cutTimes").getAsInt();
        users.put(u.id, u);
        return u;
    }

    private JsonObject userJson(User u) {
        return obj("userId", u.id, "nickName", u.nickName, "headUrl", "{base}/media/cover.png", "phoneNum", u.phone,
                "token", "", "status", "normal", "vipGrade", u.vipGrade, "vipExpireDate", u.vipExpireDate,
                "rank", 0, "wxBound", u.wxBound);
    }

    // ------------------------------------------------------------------ products, links

    private JsonElement commodities(Ctx c, Predicate<JsonObject> which) {
        int channel = c.i("salesChannel", 0);
        List<JsonObject> rows = filter(list("commodities"), x -> which.test(x) && x.get("salesChannel").getAsInt() == channel);
        if (c.i("needShuffle", 0) == 1) {
            Collections.shuffle(rows, random);
        }
        String sort = c.str("sort");
        if (!sort.isEmpty()) {
            String field = sort.equals("-ks_commission_amount") ? "KSCommissionFee" : "commissionFee";
            rows.sort(Comparator.comparingInt((JsonObject x) -> x.get(field).getAsInt()).reversed());
        }
        User u = c.userOrNull();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : rows) {
            JsonObject row = x.deepCopy();
            row.remove("materials");
            row.addProperty("done", u != null && u.cutCommodities.contains(x.get("id").getAsInt()));
            out.add(row);
        }
        return page(out, c.i("pageIdx", 1), PAGE_SIZE);
    }

    private static final Pattern LINK = Pattern.compile("https?://[\\w\\-.:/?=&%#~+]+");

    /**
     * Watermark removal: the first link in the pasted share text, answered with the media it names
     * (a video address without extension, as the app appends ".mp4" to download it).
     */
    private JsonElement parseShareLink(String text) {
        Matcher m = LINK.matcher(text);
        if (!m.find()) {
            return obj("code", 1, "errMsg", "未识别到链接", "video", JsonNull.INSTANCE);
        }
        String link = m.group();
        String title = text.substring(0, m.start()).trim();
        String source = link.contains("douyin") ? "douyin" : link.contains("kuaishou") ? "kuaishou" : "other";
        return obj("code", 0, "errMsg", "", "video", obj("type", "video", "source", source,
                "title", title.isEmpty() ? link : title, "poster", "{base}/media/cover.png",
                "posters", array(List.of(new JsonPrimitive("{base}/media/cover.png"))),
                "dynamic", "", "videoUrl", "{base}/watermark/video/sample"));
    }

    // ------------------------------------------------------------------ polled tasks

    private Task newTask(String kind, User u) {
        Task t = new Task();
        t.id = kind + "-" + nextNumber++;
        t.kind = kind;
        t.userId = u.id;
        tasks.put(t.id, t);
        return t;
    }

    private Task task(String id, String kind) {
        Task t = tasks.get(id);
        if (t == null || !t.kind.equals(kind)) throw new Refusal(404, "任务不存在");
        return t;
    }

    private JsonElement taskList(Ctx c, String kind, java.util.function.Function<Task, JsonObject> view) {
        User u = c.me();
        String status = c.str("status");
        List<JsonObject> rows = new ArrayList<>();
        for (Task t : tasks.values()) {
            if (t.kind.equals(kind) && t.userId == u.id) {
                JsonObject row = view.apply(t);
                if (status.isEmpty() || row.get("status").getAsString().equals(status)) rows.add(row);
            }
        }
        Collections.reverse(rows);
        return page(rows, c.i("pageIdx", 1), c.i("pageSize", PAGE_SIZE));
    }

    private JsonObject recognition(Task t, boolean poll) {
        boolean done = poll ? t.poll() : t.polls >= 2;
        return obj("taskId", t.id, "media", t.data.get("media").getAsString(), "status", done ? 2 : 1,
                "mediaAddress", t.data.get("mediaAddress").getAsString(), "textSummary", done ? recognizedText(t) : "",
                "textAddress", done ? "{base}/v1/dubbing/recognition/text/" + t.id : "",
                "taskType", t.data.get("taskType").getAsString(), "createTime", now());
    }

    private String recognizedText(Task t) {
        String address = t.data.get("mediaAddress").getAsString();
        return "识别文本：" + address.substring(address.lastIndexOf('/') + 1);
    }

    /** The text file a finished recognition points at: the speech form, or the image (OCR) form. */
    private JsonElement recognitionText(Task t) {
        if (t.polls < 2) throw new Refusal(404, "识别未完成");
        String text = recognizedText(t);
        if (t.data.get("taskType").getAsString().equals("image")) {
            return obj("content", text, "height", 720, "orgHeight", 720, "orgWidth", 720, "prism_version", "1.0",
                    "prism_wnum", 1, "width", 720);
        }
        JsonObject sentence = obj("text", text, "begin_time", 0, "end_time", 1000, "channel_id", 0);
        return obj("message", "SUCCESS", "status", 20000000,
                "flash_result", obj("duration", 1000, "completed", true, "sentences", array(List.of(sentence))));
    }

    private JsonElement createVoiceTask(Ctx c) {
        User u = c.me();
        JsonObject dubber = find("dubbers", c.i("dubberId", 0));
        if (c.str("text").isEmpty()) throw new Refusal(400, "请输入配音文案");
        Task t = newTask("voice", u);
        t.data = obj("dubberId", dubber.get("id").getAsInt(), "text", c.str("text"), "rate", c.i("rate", 0),
                "pitch", c.i("pitch", 0), "volume", c.i("volume", 50), "bgmVolume", c.i("bgmVolume", 0),
                "dubber", obj("id", dubber.get("id").getAsInt(), "nickname", dubber.get("nickname").getAsString(),
                        "intro", dubber.get("intro").getAsString(), "avatar", dubber.get("avatar").getAsString()));
        if (c.p.containsKey("musicId")) t.data.addProperty("musicId", c.i("musicId", 0));
        if (c.p.containsKey("emotionId")) t.data.addProperty("emotionId", c.i("emotionId", 0));
        return ok(obj("taskId", t.id));
    }

    /** A synthesis task: each format asked for finishes on its second poll with a file on this server. */
    private JsonObject voiceTask(Task t) {
        JsonObject out = t.data.deepCopy();
        out.addProperty("taskId", t.id);
        out.add("effect", JsonNull.INSTANCE);
        out.addProperty("createTime", now());
        out.addProperty("player", false);
        int n = 0;
        for (String media : List.of("mp3", "wav", "mp4", "pcm")) {
            n++;
            Integer polls = t.formatPolls.get(media);
            JsonObject f = obj("id", null, "media", media, "status", 0, "duration", null, "url", null, "createTime", null);
            if (polls != null) {
                t.formatPolls.put(media, ++polls);
                boolean done = polls >= 2;
                f = obj("id", n, "media", media, "status", done ? 2 : 1, "duration", done ? 1 : null,
                        "url", done ? (media.equals("mp4") ? "{base}/media/sample.mp4" : "{base}/media/tone.wav") : null,
                        "createTime", now());
            }
            out.add(media + "Task", f);
        }
        return out;
    }

    private JsonObject aiTextTask(Ctx c) {
        Task t;
        if (c.p.containsKey("taskNo")) {
            t = task(c.str("taskNo"), "t2t");
        } else {
            User u = c.me();
            t = null;
            for (Task x : tasks.values()) {
                if (x.kind.equals("t2t") && x.userId == u.id) t = x;
            }
            if (t == null) throw new Refusal(404, "任务不存在");
        }
        boolean done = t.poll();
        String text = t.data.get("text").getAsString();
        return obj("createTime", now(), "docx", "", "id", Integer.parseInt(t.id.substring(4)),
                "result", done ? "文案：" + text : "", "status", done ? 2 : 1, "subtitle", "", "taskNo", t.id,
                "text", text, "title", text.length() > 12 ? text.substring(0, 12) : text);
    }

    private JsonElement submitPainting(Ctx c) {
        User u = c.me();
        if (c.str("description").isEmpty()) throw new Refusal(400, "请输入画面描述");
        JsonObject config = seed.getAsJsonObject("aiConfig");
        Task t = newTask("paint", u);
        t.data = obj("description", c.str("description"), "uImage", c.str("uImage"),
                "scale", style(config, "scales", c.i("scaleId", 0)), "style", style(config, "styles", c.i("styleId", 0)),
                "artist", style(config, "artists", c.i("artistId", 0)));
        return ok(obj("taskNo", t.id, "status", 0));
    }

    private static JsonElement style(JsonObject config, String key, int id) {
        for (JsonElement e : config.getAsJsonArray(key)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e;
        }
        return config.getAsJsonArray(key).get(0);
    }

    private JsonObject painting(Task t, boolean poll) {
        boolean done = poll ? t.poll() : t.polls >= 2;
        JsonObject out = t.data.deepCopy();
        out.addProperty("taskNo", t.id);
        out.addProperty("status", done ? 2 : 1);
        out.addProperty("image", done ? "{base}/media/cover.png" : "");
        out.addProperty("width", 720);
        out.addProperty("height", 720);
        out.addProperty("createTime", now());
        return out;
    }

    private JsonObject imitation(Task t, boolean poll) {
        boolean done = poll && t.poll();
        String original = t.data.get("originalTxt").getAsString();
        return obj("taskNo", t.id, "status", done ? 1 : 0, "originalTxt", original,
                "imitationTxt", done ? "仿写：" + original : "", "createTime", now());
    }

    private JsonObject digitalHuman(Task t, boolean poll) {
        boolean done = poll ? t.poll() : t.polls >= 2;
        return obj("taskNo", t.id, "status", done ? 2 : 1, "image", t.data.get("image").getAsString(),
                "video", done ? "{base}/media/sample.mp4" : "", "audio", t.data.get("audio").getAsString(),
                "content", t.data.get("content").getAsString(), "createTime", now(), "magic_hand_url", "", "magic_hand_final_url", "");
    }

    // ------------------------------------------------------------------ cloud cut

    private List<JsonObject> cpsTasks(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : rows) {
            JsonObject row = x.deepCopy();
            row.addProperty("applicantNumber", x.get("applicantNumber").getAsInt() + cpsApplicants.getOrDefault(x.get("id").getAsInt(), 0));
            out.add(row);
        }
        return out;
    }

    private JsonObject applyCps(User u, int taskId) {
        JsonObject task = find("cpsTasks", taskId);
        JsonObject d = douyin(u);
        if (!d.get("bound").getAsBoolean() || d.get("creatorStatus").getAsInt() != 2) throw new Refusal(400, "请先认证抖音号");
        if (u.cpsResults.containsKey(taskId)) throw new Refusal(400, "已申请过该任务");
        int applied = task.get("applicantNumber").getAsInt() + cpsApplicants.getOrDefault(taskId, 0);
        if (applied >= task.get("requiredNumber").getAsInt()) throw new Refusal(400, "任务名额已满");
        cpsApplicants.merge(taskId, 1, Integer::sum);
        JsonObject r = obj("id", nextNumber++, "videoStatus", 0, "auditStatus", 0, "cover", task.get("cover").getAsString(),
                "video", task.get("video").getAsString(), "title", task.get("title").getAsString(), "shareUrl", "",
                "auditComment", "", "hasCommodity", 1, "commodityId", task.get("productId").getAsString(),
                "commodityName", task.get("shopName").getAsString(), "taskTitle", task.get("title").getAsString(),
                "createTime", now(), "commissionAmountMin", task.get("commissionAmountMin").getAsInt(),
                "commissionAmountMax", task.get("commissionAmountMax").getAsInt(),
                "commissionRate", task.get("commissionRate").getAsDouble());
        u.cpsResults.put(taskId, r);
        return r;
    }

    private JsonObject douyin(User u) {
        if (u.douyin == null) {
            u.douyin = obj("avatar", "{base}/media/cover.png", "no", "", "createTime", now(), "nickname", "",
                    "gender", 0, "videoCount", 0, "fanCount", 0, "province", "", "city", "", "reauthorize", false,
                    "shareUrl", "", "homepage", "", "following", 0, "follower", 0, "liked", 0, "level", 0,
                    "bound", false, "creatorStatus", 0, "videos", 0, "fans", 0);
        }
        return u.douyin;
    }

    private static JsonObject withLevel(JsonObject x, int level) {
        JsonObject y = x.deepCopy();
        y.addProperty("level", level);
        return y;
    }

    private static int sum(List<JsonObject> rows, int level) {
        int s = 0;
        for (JsonObject x : rows) {
            if (x.get("level").getAsInt() == level) s += x.get("amount").getAsInt();
        }
        return s;
    }

    // ------------------------------------------------------------------ newbie course

    private JsonObject newbieItem(int id) {
        for (JsonElement group : seed.getAsJsonArray("newbieTasks")) {
            for (JsonElement item : group.getAsJsonObject().getAsJsonArray("items")) {
                if (item.getAsJsonObject().get("id").getAsInt() == id) return item.getAsJsonObject();
            }
        }
        throw new Refusal(404, "课程不存在");
    }

    private JsonArray newbieTasks(User u) {
        JsonArray out = seed.getAsJsonArray("newbieTasks").deepCopy();
        for (JsonElement group : out) {
            for (JsonElement item : group.getAsJsonObject().getAsJsonArray("items")) {
                JsonObject o = item.getAsJsonObject();
                int progress = u.newbieProgress.getOrDefault(o.get("id").getAsInt(), 0);
                o.addProperty("progress", progress);
                o.addProperty("done", progress >= 100);
            }
        }
        return out;
    }

    // ------------------------------------------------------------------ earnings, invitations

    private static int total(User u) {
        int s = 0;
        for (JsonObject e : u.ledger) s += e.get("amount").getAsInt();
        return s;
    }

    private static int withdrawn(User u) {
        int s = 0;
        for (JsonObject w : u.withdrawals) s += w.get("amount").getAsInt();
        return s;
    }

    private static int balance(User u) {
        return total(u) - withdrawn(u);
    }

    private JsonObject overview(User u) {
        int group = 0, recharge = 0, commission = 0;
        for (JsonObject e : u.ledger) {
            int cls = e.get("classification").getAsInt();
            int amount = e.get("amount").getAsInt();
            if (cls == 3 || cls == 5) group += amount;
            else if (cls == 7) recharge += amount;
            else commission += amount;
        }
        return obj("overview", obj("balance", balance(u), "canWithdrawAmount", balance(u), "classification", 0,
                        "freezeAmount", 0, "totalAmount", total(u), "withdrewAmount", withdrawn(u)),
                "group", obj("classification", 0, "freezeAmount", 0, "totalAmount", group),
                "recharge", obj("classification", 0, "freezeAmount", 0, "totalAmount", recharge),
                "commission", obj("classification", 0, "freezeAmount", 0, "totalAmount", commission),
                "shooting", obj("classification", 0, "freezeAmount", 0, "totalAmount", 0));
    }

    private JsonElement withdraw(User u, int optionId) {
        JsonObject option = find("withdrawalOptions", optionId);
        int amount = option.get("amount").getAsInt();
        if (amount > balance(u)) throw new Refusal(400, "可提现余额不足");
        u.withdrawals.add(0, obj("title", "微信提现", "amount", amount, "progress", 1, "tradeNo", "W" + nextNumber++,
                "createTime", now()));
        return ok(obj("desc", "提现申请已提交，预计1-3个工作日到账"));
    }

    private JsonObject inviterInfo(User u) {
        User inviter = u.inviterId == null ? null : users.get(u.inviterId);
        int income = 0;
        for (JsonObject e : u.ledger) {
            if (e.has("fromUserId")) income += e.get("amount").getAsInt();
        }
        return obj("hasInviter", inviter != null, "avatar", inviter == null ? "" : "{base}/media/cover.png",
                "nickname", inviter == null ? "" : inviter.nickName, "totalAmount", total(u),
                "friendCount", friendsOf(u, 1).size(), "groupIncome", income,
                "inviterCode", inviter == null ? "" : inviter.inviteCode, "createTime", u.bindTime,
                "userId", inviter == null ? 0 : inviter.id);
    }

    private boolean bindInviter(User u, String code) {
        if (u.inviterId != null) throw new Refusal(400, "已绑定过邀请人");
        User inviter = null;
        for (User x : users.values()) {
            if (x.inviteCode.equalsIgnoreCase(code)) inviter = x;
        }
        if (inviter == null) throw new Refusal(400, "邀请码不存在");
        for (User x = inviter; x != null; x = x.inviterId == null ? null : users.get(x.inviterId)) {
            if (x == u) throw new Refusal(400, "不能绑定自己或自己邀请的好友");
        }
        u.inviterId = inviter.id;
        u.bindTime = now();
        return true;
    }

    /** Friends of level 1 (invited by u) or level 2 (invited by u's friends), with what each brought u. */
    private List<JsonObject> friendsOf(User u, int level) {
        List<User> direct = new ArrayList<>();
        for (User x : users.values()) {
            if (x.inviterId != null && x.inviterId == u.id) direct.add(x);
        }
        List<User> rows = direct;
        if (level == 2) {
            rows = new ArrayList<>();
            for (User x : users.values()) {
                if (x.inviterId != null && direct.contains(users.get(x.inviterId))) rows.add(x);
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (User f : rows) {
            int sum = 0;
            for (JsonObject e : u.ledger) {
                if (e.has("fromUserId") && e.get("fromUserId").getAsInt() == f.id) sum += e.get("amount").getAsInt();
            }
            String phone = f.phone.length() == 11 ? f.phone.substring(0, 3) + "****" + f.phone.substring(7) : f.phone;
            out.add(obj("avatar", "{base}/media/cover.png", "nickname", f.nickName, "createTime", f.bindTime, "aSum", sum,
                    "friendId", f.id, "phone", phone));
        }
        return out;
    }

    private JsonArray rank(java.util.function.ToIntFunction<User> value, java.util.function.BiFunction<User, Integer, JsonObject> row) {
        List<User> all = new ArrayList<>(users.values());
        all.removeIf(u -> value.applyAsInt(u) <= 0);
        all.sort(Comparator.comparingInt(value).reversed());
        JsonArray out = new JsonArray();
        for (User u : all.subList(0, Math.min(20, all.size()))) out.add(row.apply(u, value.applyAsInt(u)));
        return out;
    }

    /** A payment order: created, answered with what the pay SDK needs, and never marked paid. */
    private JsonObject order(Ctx c, String payType) {
        User u = c.me();
        int goodId = c.i("goodId", 0);
        String tradeNo = "T" + System.currentTimeMillis() + nextNumber++;
        int amount;
        String good;
        if (c.p.containsKey("lightningMaterialCourseId")) {
            JsonObject course = find("courses", c.i("lightningMaterialCourseId", 0));
            amount = course.getAsJsonObject("good").get("actualPrice").getAsInt();
            good = course.get("title").getAsString();
        } else {
            JsonObject g = find("goods", goodId);
            amount = g.get("actualPrice").getAsInt();
            good = g.get("desc").getAsString();
        }
        String prepayId = "wx" + tradeNo;
        u.orders.add(obj("id", u.orders.size() + 1, "amount", amount, "createTime", now(), "payCode", null,
                "tradeNo", tradeNo, "transactionId", null, "payType", payType, "ip", "127.0.0.1", "prepayId", prepayId,
                "tradeType", "APP", "good", good, "merchantNo", "stand-in"));
        // Unlike a real Alipay app-pay order string, this one carries no sign, sign_type, charset,
        // timestamp or version, and its app_id is a placeholder.
        if (payType.equals("alipay")) {
            return obj("payUrl", "app_id=stand-in&biz_content={\"out_trade_no\":\"" + tradeNo + "\",\"total_amount\":\""
                    + amount / 100.0 + "\"}&method=alipay.trade.app.pay", "tradeNo", tradeNo);
        }
        // WeChat Pay's app request needs the merchant's real appid and partnerid and a sign
        // computed over these fields; here they are fixed placeholders and sign is the literal
        // "unsigned".
        String nonce = Long.toHexString(random.nextLong());
        long timestamp = System.currentTimeMillis() / 1000;
        return obj("prepayId", prepayId, "tradeNo", tradeNo, "partnerId", "stand-in",
                "signature", obj("appid", "stand-in", "partnerid", "stand-in", "packageValue", "Sign=WXPay",
                        "noncestr", nonce, "prepayid", prepayId, "timestamp", timestamp, "sign", "unsigned"));
    }

    // ------------------------------------------------------------------ the editor's resources

    /**
     * typeData?type=kind: the categories of a kind; appData?type=kind&category=id (empty: all): its items;
     * cloudMusicData?type=kind&category=id&page=n: music (cloud_music) and sound effects (audio), a page at a
     * time. Answer {code: 0, msg, data, total}.
     */
    private JsonElement editorResources(String which, Ctx c) {
        JsonObject editor = seed.getAsJsonObject("editor");
        String kind = c.str("type");
        JsonArray items = new JsonArray();
        if (which.equals("typeData")) {
            for (JsonElement e : editor.getAsJsonArray("categories")) {
                if (e.getAsJsonObject().get("type").getAsString().equals(kind)) items.add(e);
            }
        } else if (which.equals("appData") || which.equals("cloudMusicData")) {
            String category = c.str("category");
            for (JsonElement e : editor.getAsJsonArray("items")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("type").getAsString().equals(kind)
                        && (category.isEmpty() || o.get("category").getAsString().equals(category))) {
                    items.add(o);
                }
            }
        } else {
            throw new Refusal(404, "资源不存在");
        }
        int total = items.size();
        if (c.i("page", 1) > 1) {
            items = new JsonArray();
        }
        return obj("code", 0, "msg", "", "data", items, "total", total);
    }

    // ------------------------------------------------------------------ speech recognition

    /**
     * Tencent Cloud ASR's answers, in its own form {"Response": {"Data" | "Error", "RequestId"}}:
     * CreateRecTask gives a task id for the audio (Data, base64); DescribeTaskStatus reports the
     * task done (Status 2) with an empty Result, as the service does for audio without speech.
     */
    private JsonObject speech(String action, String body) {
        // Tencent Cloud gives a UUID-formed RequestId; this stub gives a random long in hex.
        String requestId = Long.toHexString(random.nextLong());
        JsonObject request;
        try {
            request = JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            return speechError("InvalidParameter", "请求体不是 JSON", requestId);
        }
        switch (action) {
            case "CreateRecTask": {
                // Tencent Cloud's CreateRecTask also requires ChannelNum, ResTextFormat and
                // SourceType; this stub checks only EngineModelType and that Data or Url is
                // present.
                if (!request.has("EngineModelType") || !request.has("Data") && !request.has("Url")) {
                    return speechError("InvalidParameter", "缺少 EngineModelType 或音频", requestId);
                }
                long taskId = nextSpeechTask++;
                speechTasks.add(taskId);
                return obj("Response", obj("Data", obj("TaskId", taskId), "RequestId", requestId));
            }
            case "DescribeTaskStatus": {
                long taskId = request.has("TaskId") ? request.get("TaskId").getAsLong() : -1;
                if (!speechTasks.contains(taskId)) {
                    return speechError("InvalidParameterValue", "TaskId 不存在", requestId);
                }
                // The real service reports waiting or running states until recognition ends; this
                // stub answers Status 2 on the first query.
                return obj("Response", obj("Data", obj("TaskId", taskId, "Status", 2, "StatusStr", "success",
                        "Result", "", "ErrorMsg", "", "ResultDetail", new JsonArray(), "AudioDuration", 0),
                        "RequestId", requestId));
            }
            default:
                return speechError("InvalidAction", "未知的接口 " + action, requestId);
        }
    }

    private static JsonObject speechError(String code, String message, String requestId) {
        return obj("Response", obj("Error", obj("Code", code, "Message", message), "RequestId", requestId));
    }

    // ------------------------------------------------------------------ JSON helpers

    private static JsonObject envelope(int code, String content, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("sign", "");
        o.addProperty("content", content);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    private static JsonObject ok(JsonElement data) {
        return envelope(200, "success", data);
    }

    private static JsonObject page(List<JsonObject> rows, int pageIdx, int pageSize) {
        int from = Math.max(0, (pageIdx - 1) * pageSize);
        List<JsonObject> part = from >= rows.size() ? List.of() : rows.subList(from, Math.min(rows.size(), from + pageSize));
        return ok(obj("pageIdx", pageIdx, "pageCount", (rows.size() + pageSize - 1) / pageSize, "pageSize", pageSize,
                "dataSum", rows.size(), "dataCount", part.size(), "data", array(part)));
    }

    private List<JsonObject> list(String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    private static List<JsonObject> project(List<JsonObject> rows, String member) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : rows) out.add(x.getAsJsonObject(member));
        return out;
    }

    private static List<JsonObject> filter(List<JsonObject> rows, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : rows) {
            if (keep.test(x)) out.add(x);
        }
        return out;
    }

    private JsonObject find(String key, int id) {
        for (JsonObject x : list(key)) {
            JsonElement own = x.has("id") ? x.get("id") : x.getAsJsonObject("task").get("id");
            if (own.getAsInt() == id) return x;
        }
        throw new Refusal(404, "内容不存在");
    }

    private List<JsonObject> withFavourite(List<JsonObject> rows, User u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : rows) {
            JsonObject y = x.deepCopy();
            y.addProperty("isCollect", u != null && u.favourites.contains(x.get("id").getAsInt()));
            out.add(y);
        }
        return out;
    }

    private static JsonArray array(List<? extends JsonElement> rows) {
        JsonArray a = new JsonArray();
        for (JsonElement e : rows) a.add(e);
        return a;
    }

    /** An object from key/value pairs; values are JSON elements, strings, numbers, booleans or null. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v == null) o.add(k, JsonNull.INSTANCE);
            else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, v.toString());
        }
        return o;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
