/*
 * Captures HashMap<String, Object> as a runtime type for registering a Gson adapter.
 */
package app.device;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class HashMapTypeToken extends TypeToken<HashMap<String, Object>>{
}
