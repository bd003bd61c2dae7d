/*
 * Converts between JSON and BigDecimal by way of the value's text, so no double rounding happens
 * in either direction.
 */
package com.bralator.android.serializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.math.BigDecimal;

/**
 * Amounts as exact decimals, read from a JSON number or string and written as a number.
 */
public class BigDecimalSerializer implements JsonSerializer<BigDecimal>, JsonDeserializer<BigDecimal> {

    @Override
    public JsonElement serialize(BigDecimal src, Type typeOfSrc, JsonSerializationContext context) {
        // Wrapping the BigDecimal as a number keeps its scale: 12.50 is written as 12.50, not as a
        // string.
        return new JsonPrimitive(src);
    }

    @Override
    public BigDecimal deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        try {
            // getAsString reads both 12.50 and "12.50"; text such as "abc" makes BigDecimal throw,
            // which is rewrapped as JsonParseException.
            return new BigDecimal(json.getAsString());
        } catch (NumberFormatException e) {
            throw new JsonParseException(e);
        }
    }
}
