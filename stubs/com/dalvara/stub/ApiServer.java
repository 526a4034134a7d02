// Stand-in for the app's server, which can't be had: categories, SMS codes, registration, tasks and
// incomes, from a data file (stubs/data.txt), kept in memory. Its output line "SMS <phone> <code>"
// stands in for the SMS gateway. Start: java stubs/com/dalvara/stub/ApiServer.java [port] [data file]
package com.dalvara.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class ApiServer {
    public final Map<String, String> codes = new HashMap<>();
    private final List<String[]> records = new ArrayList<>();
    private final Map<String, String> userIds = new HashMap<>();
    private final Random random = new Random();
    private final HttpServer server;
    private int lastId;

    public ApiServer(int port, Path data) throws IOException {
        for (String line : Files.readAllLines(data)) {
            String[] f = line.split(" ");
            records.add(f);
            if (f[0].equals("user")) {
                userIds.put(f[2], f[1]);
                lastId = Math.max(lastId, Integer.parseInt(f[1]));
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 18080, Paths.get(args.length > 1 ? args[1] : "stubs/data.txt"));
    }

    private List<String[]> records(String type) {
        List<String[]> found = new ArrayList<>();
        for (String[] record : records)
            if (record[0].equals(type))
                found.add(record);
        return found;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> form = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery() + "&" + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : query.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2)
                form.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        String reply;
        if (path.startsWith("/task/detail/")) {
            String[] task = records("task").get(Integer.parseInt(path.split("/")[3]) - 1);
            reply = "<html><body><h1>" + task[2] + "</h1><p>奖励：" + task[3] + "元</p></body></html>";
        } else {
            reply = answer(path, form);
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", (reply.startsWith("{") ? "application/json" : "text/html") + "; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private String answer(String path, Map<String, String> form) {
        String phone = form.get("mob");
        String uid = form.get("uid");
        List<String[]> rows = new ArrayList<>();
        switch (path) {
            case "/category/list":
                return ok("list", json(records("category"), 1, "class_id", "name"));
            case "/sms/send":
                if (userIds.containsKey(phone))
                    return fail("该手机号已注册");
                codes.put(phone, String.format("%06d", random.nextInt(1000000)));
                System.out.println("SMS " + phone + " " + codes.get(phone));
                return ok("sss", "\"\"");
            case "/sms/check":
                return form.get("code").equals(codes.get(form.get("account"))) ? ok("dd", "\"\"") : fail("验证码错误");
            case "/user/register":
                phone = form.get("username");
                if (!form.get("vcode").equals(codes.get(phone)))
                    return fail("验证码错误");
                if (userIds.containsKey(phone))
                    return fail("该手机号已注册");
                if (form.get("password").length() < 6)
                    return fail("密码长度为6-32位");
                codes.remove(phone);
                userIds.put(phone, String.valueOf(++lastId));
                return ok("uinfo", "{\"id\":\"" + lastId + "\",\"phone\":\"" + phone + "\"}");
            case "/task/list":
                if (!userIds.containsValue(uid))
                    return fail("用户不存在");
                int size = Integer.parseInt(form.get("pSize"));
                List<String[]> tasks = records("task");
                int from = Math.min(tasks.size(), (Integer.parseInt(form.get("p")) - 1) * size);
                for (String[] task : tasks.subList(from, Math.min(tasks.size(), from + size)))
                    rows.add(new String[]{task[2], task[3], "/task/detail/" + task[1]});
                return ok("list", json(rows, 0, "title", "reward", "aurl"));
            case "/income/list":
                if (!userIds.containsValue(uid))
                    return fail("用户不存在");
                for (String[] income : records("income"))
                    if (income[1].equals(uid))
                        rows.add(income);
                return ok("list", json(rows, 2, "title", "amount", "time"));
            default:
                return fail("未知请求");
        }
    }

    private static String json(List<String[]> rows, int first, String... names) {
        List<String> objects = new ArrayList<>();
        for (String[] row : rows) {
            List<String> fields = new ArrayList<>();
            for (int i = 0; i < names.length; i++)
                fields.add("\"" + names[i] + "\":\"" + row[first + i] + "\"");
            objects.add("{" + String.join(",", fields) + "}");
        }
        return "[" + String.join(",", objects) + "]";
    }

    private static String ok(String key, String value) {
        return "{\"code\":1,\"msg\":\"成功\",\"" + key + "\":" + value + "}";
    }

    private static String fail(String msg) {
        return "{\"code\":0,\"msg\":\"" + msg + "\"}";
    }
}
