package app.device;

import java.util.HashMap;

import reflection.GenericType;

public final class HashMapTypeToken extends GenericType<HashMap<String, Object>>{
}
