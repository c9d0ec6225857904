/*
 * Stand-in for the WordPress-style REST API that the app reads (app/remote/api/ApiService.java),
 * whose real server can't be had here. A small HTTP server (the JDK's com.sun.net.httpserver) that
 * answers exactly the routes ApiService declares, computing each answer from data.json beside this
 * file and from the request. The account routes keep their users in memory. Tests start it
 * in-process with start(0); main() starts it on its own and prints its address.
 */
package apistandin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public final class ApiStandIn {
    /** Where the data file is looked for, relative to the project directory unless absolute. */
    public static final String DATA = System.getProperty("apistandin.data", "stubs/apistandin/data.json");
    private static final String WP = "/wp-json/wp/v2/";
    private static final Pattern ITEM = Pattern.compile("(posts|tags|users|media)/(\\d+)");
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    static final class Term { int id; String name; int parent; }
    static final class User { int id; String name; String email; String password; }
    static final class Media { int id; String title; int width; int height; int author; }
    static final class Post { int id; String date; String title; String content; int author; int featured_media; List<Integer> categories; List<Integer> tags; }
    static final class Data { List<Term> categories; List<Term> tags; List<User> users; List<Media> media; List<Post> posts; }

    /** One answer: status, body and, for lists, the counts the X-WP-Total headers carry. */
    private static final class Reply {
        final int status; final Object body; int total = -1; int pages;
        Reply(int status, Object body) { this.status = status; this.body = body; }
    }

    /** A query value that is not of the type or range the route accepts. */
    private static final class BadParam extends RuntimeException {
        BadParam(String name) { super(name); }
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Data data;
    private final byte[] placeholder;
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;
    private final String site;

    private ApiStandIn(int port) throws IOException {
        try (Reader in = Files.newBufferedReader(Paths.get(DATA), StandardCharsets.UTF_8)) {
            data = gson.fromJson(in, Data.class);
        }
        data.posts.sort(Comparator.comparing((Post p) -> p.date).thenComparingInt(p -> p.id).reversed());
        BufferedImage image = new BufferedImage(64, 36, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x5B7C99));
        g.fillRect(0, 0, 64, 36);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        placeholder = png.toByteArray();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        site = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the stand-in on the given port of the loopback address; 0 takes a free port. */
    public static ApiStandIn start(int port) throws IOException {
        return new ApiStandIn(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL the app's Retrofit takes, with its trailing slash. */
    public String baseUrl() {
        return site;
    }

    /** The code that the last reset request for this email made, or null. */
    public String resetCode(String email) {
        return codes.get(email.toLowerCase(Locale.ROOT));
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ApiStandIn api = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("API stand-in at " + api.baseUrl() + " (port " + api.port() + ")");
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
            if (path.equals("/placeholder.png") && method.equals("GET")) {
                exchange.getResponseHeaders().set("Content-Type", "image/png");
                exchange.sendResponseHeaders(200, placeholder.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(placeholder);
                }
                return;
            }
            // Account routes are served only through ?rest_route=, and wp/v2 routes only under
            // /wp-json/ and only for GET, whereas WordPress answers every route either way, so
            // /wp-json/simple-jwt-login/v1/auth gets rest_no_route here.
            reply = path.equals("/") && q.containsKey("rest_route") ? account(method, q.get("rest_route"), q)
                    : path.startsWith(WP) && method.equals("GET") ? wp(path.substring(WP.length()), q) : null;
            if (reply == null) {
                reply = error(404, "rest_no_route", "No route was found matching the URL and request method.");
            }
        } catch (BadParam e) {
            reply = error(400, "rest_invalid_param", "Invalid parameter(s): " + e.getMessage());
        } catch (RuntimeException e) {
            reply = error(500, "internal_error", String.valueOf(e));
        }
        byte[] body = gson.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        if (reply.total >= 0) {
            exchange.getResponseHeaders().set("X-WP-Total", String.valueOf(reply.total));
            exchange.getResponseHeaders().set("X-WP-TotalPages", String.valueOf(reply.pages));
        }
        exchange.sendResponseHeaders(reply.status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                q.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    // ---- wp-json/wp/v2 ----

    private Reply wp(String route, Map<String, String> q) {
        Matcher item = ITEM.matcher(route);
        if (item.matches()) {
            int id = Integer.parseInt(item.group(2));
            switch (item.group(1)) {
                case "posts":
                    return found(data.posts, p -> p.id == id, this::post, "rest_post_invalid_id", "Invalid post ID.");
                case "tags":
                    return found(data.tags, t -> t.id == id, t -> term(t, "post_tag"), "rest_term_invalid", "Term does not exist.");
                case "users":
                    return found(data.users, u -> u.id == id, this::user, "rest_user_invalid_id", "Invalid user ID.");
                default:
                    return found(data.media, m -> m.id == id, this::media, "rest_post_invalid_id", "Invalid post ID.");
            }
        }
        switch (route) {
            case "categories": {
                String parent = q.get("parent");
                int p = parent == null || parent.isEmpty() ? -1 : intParam(q, "parent", 0, 0, Integer.MAX_VALUE);
                List<Object> list = data.categories.stream().filter(c -> p < 0 || c.parent == p)
                        .map(c -> term(c, "category")).collect(Collectors.toList());
                return page(list, q, null);
            }
            case "posts":
            case "posts/": {
                Set<Integer> categories = listParam(q, "categories");
                Set<Integer> tags = listParam(q, "tags");
                List<Object> list = data.posts.stream()
                        .filter(p -> categories == null || p.categories.stream().anyMatch(categories::contains))
                        .filter(p -> tags == null || p.tags.stream().anyMatch(tags::contains))
                        .map(this::post).collect(Collectors.toList());
                return page(list, q, "rest_post_invalid_page_number");
            }
            case "search": {
                String words = q.getOrDefault("search", "").trim().toLowerCase(Locale.ROOT);
                // The whole trimmed query is matched as one substring of the title alone;
                // WordPress splits the search into words and also looks in the content and the
                // excerpt.
                List<Object> list = data.posts.stream().filter(p -> p.title.toLowerCase(Locale.ROOT).contains(words))
                        .map(p -> map("id", p.id, "title", p.title, "url", link(p.title), "type", "post", "subtype", "post",
                                "_links", map("self", List.of(map("embeddable", true, "href", site + "wp-json/wp/v2/posts/" + p.id)))))
                        .collect(Collectors.toList());
                return page(list, q, "rest_search_invalid_page_number");
            }
            default:
                return null;
        }
    }

    private <T> Reply found(List<T> list, Predicate<T> match, Function<T, Object> shape, String code, String message) {
        return list.stream().filter(match).findFirst().map(t -> new Reply(200, shape.apply(t)))
                .orElseGet(() -> error(404, code, message));
    }

    private static Reply page(List<Object> list, Map<String, String> q, String tooFarCode) {
        int perPage = intParam(q, "per_page", 10, 1, 100);
        int page = intParam(q, "page", 1, 1, Integer.MAX_VALUE);
        int total = list.size();
        int pages = (total + perPage - 1) / perPage;
        // With no results, pages is 0 and Math.max leaves page 1 as the only valid page, so page=2
        // gets this 400; WordPress raises the error only when the total is above zero.
        if (tooFarCode != null && page > Math.max(pages, 1)) {
            return error(400, tooFarCode, "The page number requested is larger than the number of pages available.");
        }
        int from = (int) Math.min((long) (page - 1) * perPage, total);
        Reply reply = new Reply(200, list.subList(from, (int) Math.min((long) page * perPage, total)));
        reply.total = total;
        reply.pages = pages;
        return reply;
    }

    private static int intParam(Map<String, String> q, String name, int fallback, int min, int max) {
        String value = q.get(name);
        if (value == null || value.isEmpty()) {
            return fallback;
        }
        try {
            int n = Integer.parseInt(value.trim());
            if (n >= min && n <= max) {
                return n;
            }
        } catch (NumberFormatException e) {
            // reported below
        }
        throw new BadParam(name);
    }

    /** A list of ids as WordPress takes it: separated by commas and/or spaces; null when absent. */
    private static Set<Integer> listParam(Map<String, String> q, String name) {
        String value = q.get(name);
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        Set<Integer> ids = new TreeSet<>();
        for (String id : value.trim().split("[\\s,]+")) {
            if (!id.matches("\\d{1,9}")) {
                throw new BadParam(name);
            }
            ids.add(Integer.parseInt(id));
        }
        return ids;
    }

    private Object post(Post p) {
        String self = site + "wp-json/wp/v2/posts/" + p.id;
        String content = p.content.replace("{site}", site);
        // The excerpt is the content up to and including its first </p>; WordPress instead builds
        // one from the first 55 words of the text, with tags stripped.
        String excerpt = content.substring(0, content.indexOf("</p>") + 4);
        Map<String, Object> links = map("self", List.of(map("href", self)),
                "collection", List.of(map("href", site + "wp-json/wp/v2/posts")),
                "wp:attachment", List.of(map("href", site + "wp-json/wp/v2/media?parent=" + p.id)));
        if (p.featured_media != 0) {
            links.put("wp:featuredmedia", List.of(map("embeddable", true, "href", site + "wp-json/wp/v2/media/" + p.featured_media)));
        }
        return map("id", p.id, "date", p.date, "date_gmt", p.date, "guid", rendered(site + "?p=" + p.id),
                "modified", p.date, "modified_gmt", p.date, "slug", slug(p.title), "status", "publish", "type", "post",
                "link", link(p.title), "title", rendered(p.title), "content", map("rendered", content, "protected", false),
                "excerpt", map("rendered", excerpt, "protected", false), "author", p.author,
                "featured_media", p.featured_media, "comment_status", "open", "ping_status", "open", "sticky", false,
                "template", "", "format", "standard", "categories", p.categories, "tags", p.tags, "_links", links);
    }

    private Object term(Term t, String taxonomy) {
        long count = data.posts.stream().filter(p -> (taxonomy.equals("category") ? p.categories : p.tags).contains(t.id)).count();
        Map<String, Object> term = map("id", t.id, "count", count, "description", "",
                "link", site + (taxonomy.equals("category") ? "category/" : "tag/") + slug(t.name) + "/",
                "name", t.name, "slug", slug(t.name), "taxonomy", taxonomy);
        if (taxonomy.equals("category")) {
            term.put("parent", t.parent);
        }
        return term;
    }

    private Object user(User u) {
        // avatar_urls is always empty here, where WordPress fills it with Gravatar links at 24, 48
        // and 96 pixels.
        return map("id", u.id, "name", u.name, "url", "", "description", "", "link", site + "author/" + slug(u.name) + "/",
                "slug", slug(u.name), "avatar_urls", map());
    }

    private Object media(Media m) {
        // Every media item points at the same 64 by 36 placeholder PNG, while its media_details
        // still report the width and height stored in data.json.
        String url = site + "placeholder.png";
        Map<String, Object> size = map("file", "placeholder.png", "width", String.valueOf(m.width),
                "height", String.valueOf(m.height), "mime_type", "image/png", "source_url", url);
        Map<String, Object> thumbnail = new LinkedHashMap<>(size);
        thumbnail.put("width", "150");
        thumbnail.put("height", "150");
        return map("id", m.id, "date", "2024-05-01T07:00:00", "slug", slug(m.title), "status", "inherit",
                "type", "attachment", "link", site + slug(m.title) + "/", "title", rendered(m.title), "author", m.author,
                "guid", rendered(url), "description", rendered("<p>" + m.title + "</p>"), "media_type", "image",
                "mime_type", "image/png", "media_details", map("width", m.width, "height", m.height, "file", "placeholder.png",
                        "sizes", map("thumbnail", thumbnail, "medium_large", size, "full", size)), "source_url", url);
    }

    private String link(String title) {
        return site + slug(title) + "/";
    }

    private static String slug(String text) {
        return text.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", "");
    }

    private static Map<String, Object> rendered(String text) {
        return map("rendered", text);
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    private static Reply error(int status, String code, String message) {
        return new Reply(status, map("code", code, "message", message, "data", map("status", status)));
    }

    // ---- ?rest_route=/simple-jwt-login/v1/... ----

    private synchronized Reply account(String method, String route, Map<String, String> q) {
        // Parameters come only from the query string and the request body is never read, although
        // WordPress routes also take them from a form or JSON body.
        String email = q.getOrDefault("email", "").trim();
        String password = q.get("password");
        User user = data.users.stream().filter(u -> email.equalsIgnoreCase(u.email)).findFirst().orElse(null);
        switch (method + " " + route) {
            case "POST /simple-jwt-login/v1/auth":
                if (email.isEmpty() || password == null || password.isEmpty()) {
                    return refusal(10, "The request must contain an email and a password.");
                }
                if (user == null || !password.equals(user.password)) {
                    return refusal(11, "Wrong user credentials.");
                }
                // The jwt is a random UUID, not a signed JSON Web Token, so its claims can't be
                // decoded or verified.
                return new Reply(200, map("success", true, "data", map("jwt", UUID.randomUUID().toString())));
            case "POST /simple-jwt-login/v1/users": {
                if (!EMAIL.matcher(email).matches()) {
                    return refusal(20, "Invalid email address.");
                }
                if (password == null || password.isEmpty()) {
                    return refusal(21, "The password can not be empty.");
                }
                if (user != null) {
                    return refusal(22, "User already exists.");
                }
                User added = new User();
                added.id = data.users.stream().mapToInt(u -> u.id).max().orElse(0) + 1;
                added.name = email.substring(0, email.indexOf('@'));
                added.email = email;
                added.password = password;
                data.users.add(added);
                return new Reply(200, map("success", true, "id", String.valueOf(added.id), "message", "User was successfully created."));
            }
            case "POST /simple-jwt-login/v1/user/reset_password": {
                if (user == null) {
                    return refusal(30, "Wrong user.");
                }
                String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
                codes.put(email.toLowerCase(Locale.ROOT), code);
                // The code is printed and kept in codes for resetCode() rather than mailed,
                // although the reply says an email was sent.
                System.out.println("API stand-in: reset code for " + email + " is " + code);
                return new Reply(200, map("success", true, "message", "Reset password email has been sent."));
            }
            case "PUT /simple-jwt-login/v1/user/reset_password": {
                String code = q.get("code");
                String fresh = q.get("new_password");
                if (user == null) {
                    return refusal(30, "Wrong user.");
                }
                if (code == null || !code.equals(codes.get(email.toLowerCase(Locale.ROOT)))) {
                    return refusal(31, "Invalid code provided.");
                }
                if (fresh == null || fresh.isEmpty()) {
                    return refusal(32, "The new password can not be empty.");
                }
                codes.remove(email.toLowerCase(Locale.ROOT));
                user.password = fresh;
                return new Reply(200, map("success", true, "message", "User Password has been changed."));
            }
            default:
                return null;
        }
    }

    private static Reply refusal(int errorCode, String message) {
        return new Reply(400, map("success", false, "data", map("message", message, "errorCode", errorCode)));
    }
}
