// Stand-in for mlxy.utils.T: the type the app names as the data of responses it ignores.
// Gson reads any JSON value (object, array, string, number, boolean, null) into it by skipping it.
package mlxy.utils;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@JsonAdapter(T.SkipAdapter.class)
public class T {

    public static class SkipAdapter extends TypeAdapter<T> {
        @Override
        public void write(JsonWriter out, T value) throws IOException {
            if (value == null) {
                out.nullValue();
            } else {
                out.beginObject().endObject();
            }
        }

        @Override
        public T read(JsonReader in) throws IOException {
            in.skipValue();
            return new T();
        }
    }
}
