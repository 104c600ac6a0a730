/*
 * Builds a Gson whose Date handling is replaced by DateAdapter. Dates are written as local-time
 * text with milliseconds and no zone. They are read by trying each pattern in DATE_FORMATS in turn
 * until one parses.
 */
package com.kh.remoteagent.repository;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The Gson that speaks the JSON of the ASP.NET Web API server: dates as ISO 8601 text
 * ("2020-01-31T13:45:00", with optional fraction and zone), nulls left out.
 */
public class GsonForDotNet {
    /**
     * Order matters: SimpleDateFormat.parse accepts a match on only the start of a string, so the
     * longer patterns with zone and fraction must come first or a shorter one would drop them.
     */
    private static final String[] DATE_FORMATS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"};

    public static Gson Create() {
        return new GsonBuilder().registerTypeAdapter(Date.class, new DateAdapter()).create();
    }

    static class DateAdapter extends TypeAdapter<Date> {
        @Override
        public void write(JsonWriter out, Date value) throws IOException {
            // Writes with DATE_FORMATS[2], for example 2020-01-31T13:45:00.000, in the device's
            // default time zone.
            if (value == null) out.nullValue();
            else out.value(new SimpleDateFormat(DATE_FORMATS[2], Locale.US).format(value));
        }

        @Override
        public Date read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            String text = in.nextString();
            // .NET writes up to seven fraction digits; SimpleDateFormat reads milliseconds only.
            String trimmed = text.replaceAll("(\\.\\d{3})\\d+", "$1");
            for (String format : DATE_FORMATS) {
                try {
                    return new SimpleDateFormat(format, Locale.US).parse(trimmed);
                } catch (ParseException ignored) {
                }
            }
            throw new JsonParseException("Unparseable date: " + text);
        }
    }
}
