/*
 * Converts Dates to and from the API's offset timestamp text, creating a SimpleDateFormat per call
 * because one instance must not be shared between threads.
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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates in the API's ISO 8601 form with a zone offset, such as 2026-12-17T10:41:00+09:00.
 */
public class DateSerializer implements JsonSerializer<Date>, JsonDeserializer<Date> {

    /**
     * XXX writes and reads offsets as +09:00, with Z for a zero offset; fractional seconds are not
     * in the pattern, so text containing them fails to parse.
     */
    private static final String FORMAT = "yyyy-MM-dd'T'HH:mm:ssXXX";

    @Override
    public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
        // Formats in the device's default time zone, so the written offset is the device's, not
        // the server's.
        return new JsonPrimitive(new SimpleDateFormat(FORMAT, Locale.US).format(src));
    }

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        try {
            return new SimpleDateFormat(FORMAT, Locale.US).parse(json.getAsString());
        } catch (ParseException e) {
            throw new JsonParseException(e);
        }
    }
}
