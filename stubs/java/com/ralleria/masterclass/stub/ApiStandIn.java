/*
 * Stand-in for the masterclass REST server, which can't be had here. It serves every call of the
 * app's ApiService on loopback only, from in-memory state loaded from a seed file (stubs/seed.json):
 * sessions, lectures and their questions, answers, products and orders. It also serves the seed
 * products' photos (stubs/photos/), without a session. Errors answer an HTTP error status with a
 * CustomError body {"error": "ERR_..."}.
 *
 * Alone: mvn -q test-compile exec:java -Dexec.mainClass=com.ralleria.masterclass.stub.ApiStandIn
 *        -Dexec.classpathScope=test [-Dexec.args=PORT]
 */
package com.ralleria.masterclass.stub;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.ralleria.masterclass.fww.FWWUtility;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

public class ApiStandIn {

    private static final ObjectMapper MAPPER = new ObjectMapper();
    private static ApiStandIn running;

    private final HttpServer server;
    private final File seedFile;

    private JsonNode seed;
    /** session key -> ticket code of an attendee, or "lecturer:" + username */
    private final Map<String, String> sessions = new HashMap<>();
    /** ticket code -> id of the lecture instance the attendee joined */
    private final Map<String, Integer> joined = new HashMap<>();
    private final Map<Integer, LectureState> lectures = new HashMap<>();
    private final Map<Integer, Order> orders = new LinkedHashMap<>();
    private int nextOrderId;

    private static class LectureState {
        JsonNode lecture;
        final LinkedHashSet<Integer> asked = new LinkedHashSet<>();
        JsonNode runningQuestion;
        long runningEnd;
        /** question id -> ticket code -> answer id, for the question's last run */
        final Map<Integer, Map<String, Integer>> answers = new HashMap<>();
    }

    private static class Order {
        int id;
        String ticket;
        String status = "received";
        final Map<Integer, Integer> lines = new LinkedHashMap<>();
    }

    private static class ApiError extends Exception {
        final int status;

        ApiError(int status, String code) {
            super(code);
            this.status = status;
        }
    }

    public ApiStandIn(int port, File seedFile) throws IOException {
        this.seedFile = seedFile;
        reset();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * The one stand-in of this process, started on a free loopback port on first use; the app's
     * address settings point at it. Each call brings its state back to the seed.
     */
    public static synchronized ApiStandIn start() throws IOException {
        if (running == null) {
            running = new ApiStandIn(0, new File(System.getProperty("masterclass.seed", "stubs/seed.json")));
            System.setProperty("masterclass.api_url", running.url());
            System.setProperty("masterclass.photo_url", running.url());
        }
        running.reset();
        return running;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8081;
        ApiStandIn standIn = new ApiStandIn(port, new File(System.getProperty("masterclass.seed", "stubs/seed.json")));
        System.out.println("REST stand-in on " + standIn.url());
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public synchronized void reset() throws IOException {
        seed = MAPPER.readTree(seedFile);
        sessions.clear();
        joined.clear();
        lectures.clear();
        orders.clear();
        nextOrderId = 1;
        for (JsonNode lecture : seed.get("lectures")) {
            LectureState state = new LectureState();
            state.lecture = lecture;
            lectures.put(lecture.get("id").asInt(), state);
        }
    }

    /**
     * What a lecturer's start does: runs the question until now plus its length.
     */
    public synchronized void startQuestion(int questionId, int lectureId) throws ApiError {
        LectureState state = lecture(lectureId);
        JsonNode question = question(state, questionId);
        state.runningQuestion = question;
        state.runningEnd = System.currentTimeMillis() + question.get("length_seconds").asLong() * 1000;
        state.asked.add(questionId);
        state.answers.put(questionId, new HashMap<>());
    }

    /**
     * Statuses other than received are set by the shop's staff; this lets them be set here.
     */
    public synchronized void setOrderStatus(int orderId, String status) {
        orders.get(orderId).status = status;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Object body;
        try {
            body = route(exchange.getRequestMethod(), exchange.getRequestURI().getPath().substring(1).split("/"), exchange);
        } catch (ApiError e) {
            status = e.status;
            body = MAPPER.createObjectNode().put("error", e.getMessage());
        } catch (RuntimeException | IOException e) {
            status = 400;
            body = MAPPER.createObjectNode().put("error", "ERR_BAD_REQUEST");
        }
        if (body == null) {
            exchange.sendResponseHeaders(status, -1);
        } else {
            boolean photo = body instanceof byte[];
            byte[] bytes = photo ? (byte[]) body : MAPPER.writeValueAsBytes(body);
            exchange.getResponseHeaders().set("Content-Type", photo ? "image/png" : "application/json");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    private Object route(String method, String[] path, HttpExchange exchange) throws IOException, ApiError {
        String route = method + " " + String.join("/", path).replaceAll("/-?\\d+", "/#");
        switch (route) {
            case "GET public/languages":
                return seed.get("languages");
            case "POST public/attendee/login":
                return attendeeLogin(MAPPER.readTree(exchange.getRequestBody()));
            case "POST public/lecturer/login":
                return lecturerLogin(MAPPER.readTree(exchange.getRequestBody()));
        }
        if (method.equals("GET") && path[0].equals("photos")) return photo(String.join("/", path));
        String key = bearer(exchange);
        String user = sessions.get(key);
        if (user == null) throw new ApiError(401, "ERR_UNAUTHORIZED");
        boolean lecturer = user.startsWith("lecturer:");
        String name = lecturer ? user.substring("lecturer:".length()) : user;
        if (route.equals("GET logged_user/details")) return userDetails(key);
        if (route.equals("GET products")) return products();
        boolean lecturerRoute = path[0].equals("lecture_instance") || path[0].equals("single_question")
                || path[0].equals("lecture_instance_status");
        if (lecturer != lecturerRoute) throw new ApiError(403, "ERR_FORBIDDEN");
        if (method.equals("POST") && path.length == 3 && path[0].equals("join") && path[1].equals("lecture_instance")) {
            return join(name, path[2]);
        }
        switch (route) {
            case "POST leave/lecture_instance":
                joined.remove(name);
                return null;
            case "GET single_question_attendee":
                return attendeeQuestion(name);
            case "POST single_question_attendee/#":
                return answer(name, Integer.parseInt(path[1]));
            case "POST user/order":
                return order(name, MAPPER.readTree(exchange.getRequestBody()));
            case "GET user/order":
                return orders(name);
            case "GET user/order/#":
                return orderDetails(ownOrder(name, Integer.parseInt(path[2])));
            case "DELETE user/order/#":
                return cancel(ownOrder(name, Integer.parseInt(path[2])));
            case "GET lecture_instance":
                return lectureList(name);
            case "GET lecture_instance/#":
                return MAPPER.createObjectNode().set("lecture", lectureJson(ownLecture(name, Integer.parseInt(path[1]))));
            case "POST lecture_instance/#":
                return resetLecture(ownLecture(name, Integer.parseInt(path[1])));
            case "POST single_question/start/#/#":
                ownLecture(name, Integer.parseInt(path[3]));
                startQuestion(Integer.parseInt(path[2]), Integer.parseInt(path[3]));
                return null;
            case "POST single_question/finish/#/#":
                return finish(ownLecture(name, Integer.parseInt(path[3])), Integer.parseInt(path[2]));
            case "POST lecture_instance_status/#":
                return statistics(ownLecture(name, Integer.parseInt(path[1])));
            default:
                throw new ApiError(404, "ERR_NOT_FOUND");
        }
    }

    /**
     * The file at the photo path that seed.json gives a product, beside the seed file.
     */
    private byte[] photo(String path) throws IOException, ApiError {
        for (JsonNode product : seed.get("products")) {
            if (product.get("photo").asText().equals(path)) {
                return Files.readAllBytes(new File(seedFile.getParentFile(), path).toPath());
            }
        }
        throw new ApiError(404, "ERR_NOT_FOUND");
    }

    private static String bearer(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        return header != null && header.startsWith("Bearer ") ? header.substring("Bearer ".length()) : "";
    }

    private String newSession(String user) {
        String key = UUID.randomUUID().toString();
        sessions.put(key, user);
        return key;
    }

    private ObjectNode attendeeLogin(JsonNode request) throws ApiError {
        String ticket = request.path("ticket_code").asText();
        for (JsonNode known : seed.get("tickets")) {
            if (known.asText().equals(ticket)) return userDetails(newSession(ticket));
        }
        throw new ApiError(404, "ERR_TICKET_NOT_FOUND");
    }

    private ObjectNode lecturerLogin(JsonNode request) throws ApiError {
        for (JsonNode lecturer : seed.get("lecturers")) {
            if (FWWUtility.hashToSHA512(lecturer.get("username").asText()).equals(request.path("username").asText())
                    && FWWUtility.hashToSHA512(lecturer.get("password").asText()).equals(request.path("password").asText())) {
                return MAPPER.createObjectNode().put("session_key", newSession("lecturer:" + lecturer.get("username").asText()));
            }
        }
        throw new ApiError(401, "ERR_WRONG_CREDENTIALS");
    }

    /** The session's key, and for an attendee in a lecture that lecture's code. */
    private ObjectNode userDetails(String key) {
        ObjectNode details = MAPPER.createObjectNode().put("session_key", key);
        Integer lectureId = joined.get(sessions.get(key));
        if (lectureId != null) {
            details.putObject("lecture_instance").put("code", lectures.get(lectureId).lecture.get("code").asText());
        }
        return details;
    }

    private Object join(String ticket, String code) throws ApiError {
        for (LectureState state : lectures.values()) {
            if (state.lecture.get("code").asText().equals(code)) {
                joined.put(ticket, state.lecture.get("id").asInt());
                return null;
            }
        }
        throw new ApiError(404, "ERR_LECTURE_NOT_FOUND");
    }

    /** The question running in the attendee's lecture, or an error when none runs for them. */
    private LectureState runningFor(String ticket) throws ApiError {
        Integer lectureId = joined.get(ticket);
        if (lectureId == null) throw new ApiError(404, "ERR_NOT_IN_LECTURE");
        LectureState state = lectures.get(lectureId);
        if (state.runningQuestion == null || System.currentTimeMillis() >= state.runningEnd) {
            throw new ApiError(410, "ERR_QUESTION_FINISHED");
        }
        if (state.answers.get(state.runningQuestion.get("id").asInt()).containsKey(ticket)) {
            throw new ApiError(409, "ERR_ALREADY_ANSWERED");
        }
        return state;
    }

    private ObjectNode attendeeQuestion(String ticket) throws ApiError {
        LectureState state = runningFor(ticket);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        ObjectNode response = MAPPER.createObjectNode();
        response.putObject("question_attendee_instance").put("end_time", format.format(new Date(state.runningEnd)));
        ObjectNode question = response.putObject("question");
        question.put("question_text", state.runningQuestion.get("text").asText());
        ArrayNode answers = question.putArray("answers");
        for (JsonNode answer : state.runningQuestion.get("answers")) {
            answers.addObject().put("id", answer.get("id").asInt()).put("answer_text", answer.get("text").asText());
        }
        return response;
    }

    private Object answer(String ticket, int answerId) throws ApiError {
        LectureState state = runningFor(ticket);
        for (JsonNode answer : state.runningQuestion.get("answers")) {
            if (answer.get("id").asInt() == answerId) {
                state.answers.get(state.runningQuestion.get("id").asInt()).put(ticket, answerId);
                return null;
            }
        }
        throw new ApiError(404, "ERR_ANSWER_NOT_FOUND");
    }

    private ArrayNode products() {
        ArrayNode products = MAPPER.createArrayNode();
        for (JsonNode product : seed.get("products")) products.add(productJson(product));
        return products;
    }

    private static ObjectNode productJson(JsonNode product) {
        return MAPPER.createObjectNode().put("id", product.get("id").asInt()).put("name", product.get("name").asText())
                .put("description", product.get("description").asText()).put("price", product.get("price").floatValue())
                .put("photo_url", product.get("photo").asText());
    }

    private JsonNode product(int id) throws ApiError {
        for (JsonNode product : seed.get("products")) {
            if (product.get("id").asInt() == id) return product;
        }
        throw new ApiError(404, "ERR_PRODUCT_NOT_FOUND");
    }

    private ObjectNode order(String ticket, JsonNode request) throws ApiError {
        Order order = new Order();
        for (JsonNode line : request.path("products")) {
            int quantity = line.path("quantity").asInt();
            if (quantity <= 0) throw new ApiError(400, "ERR_WRONG_QUANTITY");
            order.lines.merge(product(line.path("id").asInt()).get("id").asInt(), quantity, Integer::sum);
        }
        if (order.lines.isEmpty()) throw new ApiError(400, "ERR_EMPTY_ORDER");
        order.id = nextOrderId++;
        order.ticket = ticket;
        orders.put(order.id, order);
        return MAPPER.createObjectNode().put("order_id", order.id);
    }

    private ArrayNode orders(String ticket) {
        ArrayNode list = MAPPER.createArrayNode();
        for (Order order : orders.values()) {
            if (order.ticket.equals(ticket)) list.addObject().put("id", order.id).put("status", order.status);
        }
        return list;
    }

    private Order ownOrder(String ticket, int id) throws ApiError {
        Order order = orders.get(id);
        if (order == null || !order.ticket.equals(ticket)) throw new ApiError(404, "ERR_ORDER_NOT_FOUND");
        return order;
    }

    private ObjectNode orderDetails(Order order) throws ApiError {
        ObjectNode details = MAPPER.createObjectNode().put("id", order.id).put("status", order.status);
        ArrayNode lines = details.putArray("products");
        for (Map.Entry<Integer, Integer> line : order.lines.entrySet()) {
            lines.addObject().put("quantity", line.getValue()).set("product", productJson(product(line.getKey())));
        }
        return details;
    }

    private Object cancel(Order order) throws ApiError {
        if (!order.status.equals("received")) throw new ApiError(409, "ERR_ORDER_CAN_NOT_BE_CANCELED");
        order.status = "canceled";
        return null;
    }

    private LectureState lecture(int id) throws ApiError {
        LectureState state = lectures.get(id);
        if (state == null) throw new ApiError(404, "ERR_LECTURE_NOT_FOUND");
        return state;
    }

    private LectureState ownLecture(String lecturer, int id) throws ApiError {
        LectureState state = lecture(id);
        if (!state.lecture.get("lecturer").asText().equals(lecturer)) throw new ApiError(404, "ERR_LECTURE_NOT_FOUND");
        return state;
    }

    private static JsonNode question(LectureState state, int questionId) throws ApiError {
        for (JsonNode question : state.lecture.get("questions")) {
            if (question.get("id").asInt() == questionId) return question;
        }
        throw new ApiError(404, "ERR_QUESTION_NOT_FOUND");
    }

    private ArrayNode lectureList(String lecturer) {
        ArrayNode list = MAPPER.createArrayNode();
        for (LectureState state : lectures.values()) {
            if (state.lecture.get("lecturer").asText().equals(lecturer)) list.add(lectureJson(state));
        }
        return list;
    }

    private static ObjectNode lectureJson(LectureState state) {
        ObjectNode lecture = MAPPER.createObjectNode().put("id", state.lecture.get("id").asInt())
                .put("name", state.lecture.get("name").asText());
        ArrayNode all = lecture.putArray("single_questions");
        ArrayNode asked = lecture.putArray("single_asked_questions");
        for (JsonNode question : state.lecture.get("questions")) {
            ObjectNode json = MAPPER.createObjectNode().put("id", question.get("id").asInt())
                    .put("text", question.get("text").asText()).put("length_seconds", question.get("length_seconds").asInt());
            all.add(json);
            if (state.asked.contains(question.get("id").asInt())) asked.add(json);
        }
        return lecture;
    }

    private Object resetLecture(LectureState state) {
        state.asked.clear();
        state.answers.clear();
        state.runningQuestion = null;
        return null;
    }

    private Object finish(LectureState state, int questionId) throws ApiError {
        if (state.runningQuestion == null || state.runningQuestion.get("id").asInt() != questionId) {
            throw new ApiError(409, "ERR_QUESTION_NOT_RUNNING");
        }
        state.runningEnd = Math.min(state.runningEnd, System.currentTimeMillis());
        return null;
    }

    /** Counts the answers of each asked question and shows them in the stand-in's output. */
    private Object statistics(LectureState state) throws ApiError {
        System.out.println("Statistics of \"" + state.lecture.get("name").asText() + "\":");
        for (int questionId : state.asked) {
            JsonNode question = question(state, questionId);
            List<String> counts = new ArrayList<>();
            for (JsonNode answer : question.get("answers")) {
                long count = state.answers.getOrDefault(questionId, new HashMap<>()).values().stream()
                        .filter(id -> id == answer.get("id").asInt()).count();
                counts.add(answer.get("text").asText() + ": " + count);
            }
            System.out.println("  " + question.get("text").asText() + " " + String.join(", ", counts));
        }
        return null;
    }
}
