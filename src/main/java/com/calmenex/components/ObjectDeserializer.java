/*
 * Converts a Gson JSON tree into plain Java values: null, Boolean, String, the narrowest exact
 * number type, ArrayList or HashMap. deserialize delegates to toJavaObject, which recurses into
 * arrays and objects, so nested JSON comes back as nested lists and maps.
 */
package com.calmenex.components;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ObjectDeserializer implements JsonDeserializer<Object>
{
	@Override
	public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
	{
		return toJavaObject(json, context);
	}

	public final Object toJavaObject(JsonElement json, JsonDeserializationContext context)
	{
		Object result;

		if (json instanceof JsonNull)
		{
			result = null;
		}
		else if (json instanceof JsonPrimitive)
		{
			JsonPrimitive primitive = json.getAsJsonPrimitive();

			if (primitive.isBoolean())
			{
				result = primitive.getAsBoolean();
			}
			else if (primitive.isString())
			{
				result = primitive.getAsString();
			}
			else
			{
				BigDecimal decimal;

				if (primitive.getAsNumber() instanceof BigDecimal)
				{
					decimal = (BigDecimal) primitive.getAsNumber();
				}
				else
				{
					// Numbers that are not already BigDecimal are reparsed from their text, so no
					// precision is lost before a type is chosen.
					decimal = new BigDecimal(primitive.getAsString());
				}

				// Use the narrowest exact numeric type
				try
				{
					// Tries int, then long, then double: 42 stays Integer, 3000000000 becomes
					// Long, 1.5 or 1e30 becomes Double, and 2.0 becomes Integer because
					// intValueExact accepts a zero fraction.
					result = decimal.intValueExact();
				}
				catch (ArithmeticException ignored)
				{
					try
					{
						result = decimal.longValueExact();
					}
					catch (ArithmeticException ignored1)
					{
						result = decimal.doubleValue();
					}
				}
			}
		}
		else if (json instanceof JsonArray)
		{
			JsonArray array = json.getAsJsonArray();

			List<Object> list = new ArrayList<>(array.size());

			for (JsonElement e : array)
			{
				list.add(toJavaObject(e, context));
			}

			result = list;
		}
		else
		{
			// Any remaining element is treated as a JSON object; a null member maps to a null
			// value in the HashMap.
			HashMap<String, Object> map = new HashMap<>();

			for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet())
			{
				String key = e.getKey();
				JsonElement value = e.getValue();

				map.put(key, toJavaObject(value, context));
			}

			result = map;
		}

		return result;
	}
}
