// Stand-in for Retrofit's Gson converter: turns a JSON response body into the method's result type.
package converter;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public final class JsonConverterFactory extends retrofit2.a_2 {
    public final Gson gson;

    public JsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public boolean handles(Type type) {
        return true;
    }

    @Override
    public Object convert(Type type, String body) {
        return gson.fromJson(body, type);
    }
}
