package app.json;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/** Writes objects as JSON text and reads them back (Gson), as the saved dynamic lists are kept. */
public class JsonConverter {
    private final Gson gson = new Gson();

    public String toJson(Object src) {
        return gson.toJson(src);
    }

    public <T> T fromJson(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }
}
