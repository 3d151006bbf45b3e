package plugin;

import java.util.List;

import reflection.GenericType;

public final class IntegerListTypeToken extends GenericType<List<Integer>> {
    public IntegerListTypeToken(AdjustConfigLoader loader) {
    }
}
