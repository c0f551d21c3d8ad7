/*
 * Gson adapter for Double that keeps JSON null as null and turns unparsable values into 0.0
 * instead of failing.
 */
package app.selfie.liveness;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class NullSafeDoubleAdapter extends TypeAdapter<Double> {
  @Override
  public Double read(JsonReader jsonReader) throws IOException {
    Double value;
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      value = null;
        return value;
    }
    // nextString also accepts JSON numbers, so 1.5 and "1.5" both give 1.5 and "abc" gives 0.0,
    // while other token types such as objects still throw.
    String next = jsonReader.nextString();
    try {
      value = Double.valueOf(next);
    } catch (NumberFormatException unused) {
      value = 0.0d;
    }
    return value;
  }

    @Override
    public void write(JsonWriter jsonWriter, Double doubleObject) throws IOException {
        if (doubleObject == null) {
            jsonWriter.nullValue();
        } else {
            jsonWriter.value(doubleObject);
        }
    }
}
