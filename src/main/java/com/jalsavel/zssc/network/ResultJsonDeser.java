/*
 * Gson deserializer that turns a response envelope into MyResult. It always copies state and msg,
 * and parses data only when state is "1". The type used for data is the first type argument of the
 * requested MyResult type.
 */
package com.jalsavel.zssc.network;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.jalsavel.zssc.model.MyResult;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 将未知的json，在这里区分
 */
public class ResultJsonDeser implements JsonDeserializer<MyResult<?>> {

    @Override
    public MyResult<?> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        MyResult<Object> result = new MyResult<Object>();
        if (json.isJsonObject()) {
            JsonObject jsonObject = json.getAsJsonObject();

            // "state" and "msg" must be present, because get returns null for a missing key and
            // the next call then throws.
            String state = jsonObject.get("state").getAsString();
            result.setState(state);
            result.setMsg(jsonObject.get("msg").getAsString());

            // 当状态为成功时 – 解析
            if (state.equals("1")) {
                // typeOfT must be a ParameterizedType such as MyResult<List<Foo>>, whose argument
                // List<Foo> then drives parsing of "data"; a raw MyResult fails this cast.
                Type newType = ((ParameterizedType) typeOfT).getActualTypeArguments()[0];
                result.setData(context.deserialize(jsonObject.get("data"), newType));
            }
        }
        return result;
    }
}
