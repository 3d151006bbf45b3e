/*
 * Captures List<Integer> as a Gson type token, so that JSON can be read into a list of integers.
 */
package plugin;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class IntegerListTypeToken extends TypeToken<List<Integer>> {
    public IntegerListTypeToken(AdjustConfigLoader loader) {
    }
}
