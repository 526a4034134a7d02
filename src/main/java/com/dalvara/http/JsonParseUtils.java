package com.dalvara.http;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;

public class JsonParseUtils {
    private static final Gson gson = new Gson();

    public static String tranferSrt(Object object) {
        return gson.toJson(object);
    }

    // {"code":..,"msg":..,"<key>":..} as a ResponseResult of type whose result is the value of key
    public static <T> ResponseResult<T> parse(String json, Type type, String key) {
        JsonObject reply = JsonParser.parseString(json).getAsJsonObject();
        if (reply.has(key))
            reply.add("result", reply.get(key));
        return gson.fromJson(reply, type);
    }
}
