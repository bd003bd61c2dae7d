/*
 * Reads booleans from a JSON true/false or any number, and always writes them back as true/false.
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

/**
 * Booleans that the API sends as true/false or as 1/0.
 */
public class BooleanSerializer implements JsonSerializer<Boolean>, JsonDeserializer<Boolean> {

    @Override
    public JsonElement serialize(Boolean src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src);
    }

    @Override
    public Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // Throws IllegalStateException for an object or array, since those are not primitives.
        final JsonPrimitive value = json.getAsJsonPrimitive();
        if (value.isBoolean()) {
            return value.getAsBoolean();
        }
        if (value.isNumber()) {
            // Any non-zero integer is true, e.g. 1 and -1; getAsInt truncates, so 0.5 reads as
            // false.
            return value.getAsInt() != 0;
        }
        // Strings land here, "true" and "1" included, since they are neither JSON booleans nor
        // numbers.
        throw new JsonParseException("Not a boolean: " + json);
    }
}
