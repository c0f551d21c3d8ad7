/*
 * Gson adapter for int fields that turns a blank string or the text null into 0 and otherwise
 * reads the value as an int. For example, "" gives 0, "12" or 12 gives 12, and "abc" fails with a
 * JsonSyntaxException.
 */
package app.network;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

public class IntegerConverter implements JsonSerializer, JsonDeserializer {

        @Override
        public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            try {
                // getAsString fails on objects and arrays; that failure is ignored here and left
                // to getAsInt below.
                if (json.getAsString().equals("") || json.getAsString().equals("null"))
                    return 0;
            } catch (Exception ignored) {}
            try {
                return json.getAsInt();
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
        }

        @Override
        public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive((Integer) src);
        }
    }
