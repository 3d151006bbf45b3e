/*
 * Gson adapter for boxed Double that maps JSON null to Java null in both directions and writes
 * other values as numbers where JSON allows it.
 */
package com.calmenex.utils;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class DoubleAdapter extends TypeAdapter<Double> {
    @Override
    public Double read(JsonReader jsonReader) throws IOException {
        // The null token must be consumed with nextNull, because nextDouble would fail on it.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        return jsonReader.nextDouble();
    }

    /**
     * Non-finite values are written as strings, so positive infinity becomes the JSON string
     * "Infinity" and NaN becomes "NaN".
     */
    @Override
    public void write(JsonWriter jsonWriter, Double val) throws IOException {
        if (val == null) {
            jsonWriter.nullValue();
        } else {
            // NaN and infinity are not valid JSON numbers
            if (val.isInfinite() || val.isNaN()) {
                // convert the value to a String
                jsonWriter.value(val.toString());
            } else {
                jsonWriter.value(val);
            }
        }
    }
}
