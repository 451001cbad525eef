/*
 * Supplies one shared Gson instance that writes byte arrays as Base64 strings and reads them back.
 * The static initializer registers ByteArrayToBase64TypeAdapter for byte[].class before customGson
 * is assigned, so other types keep Gson's default handling. Gson calls the Object overloads, which
 * cast to byte[] or delegate to the typed helpers that use android.util.Base64.
 */
package com.pelvinex.cbp.sdk.facade.util;

import android.util.Base64;

import java.lang.reflect.Type;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonDeserializer;

public class GsonHelper {
    private static int gsonStepPrimary = 0;
    private static int gsonStepSecondary = 1;
    /**
     * Built once in the static initializer and shared by all callers; Gson instances are
     * thread-safe.
     */
    public static final Gson customGson;

    /**
     * Implements the raw, non-generic interfaces, so the overrides take and return Object;
     * registration for byte[].class alone is what makes the byte[] casts hold.
     */
    static class ByteArrayToBase64TypeAdapter implements JsonSerializer, JsonDeserializer {
        private static int adapterStepPrimary = 0;
        private static int adapterStepSecondary = 1;

        private ByteArrayToBase64TypeAdapter() {
        }

        public JsonElement serialize(byte[] bytes, Type type, JsonSerializationContext jsonSerializationContext) {
            // Flag 2 is Base64.NO_WRAP, so the text has no line breaks and keeps its '=' padding;
            // for example, the bytes 1, 2, 3 become "AQID".
            JsonPrimitive jsonPrimitive = new JsonPrimitive(Base64.encodeToString(bytes, 2));
            int position = adapterStepSecondary + 77;
            adapterStepPrimary = position % 128;
            switch ((position % 2 == 0) ? '6' : 'C') {
                case 'C':
                    break;
            }
            return jsonPrimitive;
        }

        @Override
        public JsonElement serialize(Object obj, Type type, JsonSerializationContext jsonSerializationContext) {
            int position = adapterStepSecondary + 85;
            adapterStepPrimary = position % 128;
            JsonElement element;
            switch ((position % 2 != 0) ? 15 : 'A') {
                case 15:
                    element = serialize((byte[]) obj, type, jsonSerializationContext);
                    try {
                        ((ByteArrayToBase64TypeAdapter) null).superHashCode();
                        break;
                    } catch (Throwable th) {
                        throw th;
                    }
                default:
                    element = serialize((byte[]) obj, type, jsonSerializationContext);
                    break;
            }
            int position2 = adapterStepSecondary + 3;
            adapterStepPrimary = position2 % 128;
            if (position2 % 2 != 0) {
            }
            return element;
        }

        /**
         * Reads the element as a string and decodes it, using flag 3 (NO_PADDING | NO_WRAP) or
         * flag 2 (NO_WRAP) depending on counter parity. Malformed Base64 makes decode throw
         * IllegalArgumentException.
         */
        public byte[] deserializeBytes(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
            int position = adapterStepPrimary + 93;
            adapterStepSecondary = position % 128;
            byte[] bytes;
            switch ((position % 2 == 0) ? 0 : 1) {
                case 0:
                    bytes = Base64.decode(jsonElement.getAsString(), 3);
                    break;
                default:
                    bytes = Base64.decode(jsonElement.getAsString(), 2);
                    break;
            }
            return bytes;
        }

        @Override
        public Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
            int position = adapterStepSecondary + 111;
            adapterStepPrimary = position % 128;
            if (position % 2 != 0) {
            }
            byte[] deserializeBytes = deserializeBytes(jsonElement, type, jsonDeserializationContext);
            int position2 = adapterStepSecondary + 115;
            adapterStepPrimary = position2 % 128;
            switch ((position2 % 2 != 0) ? 'A' : '1') {
                case '1':
                    return deserializeBytes;
                default:
                    return deserializeBytes;
            }
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    static {
        // The adapter must be registered before create(), because changes to a GsonBuilder after
        // create() do not reach a Gson that is already built.
        customGson = new GsonBuilder().registerTypeAdapter(byte[].class, new ByteArrayToBase64TypeAdapter()).create();
        int position = gsonStepPrimary + 103;
        gsonStepSecondary = position % 128;
        switch ((position % 2 == 0) ? 0 : 'U') {
            case 0:
                try {
                    ((GsonHelper) null).superHashCode();
                } catch (Throwable th) {
                    throw th;
                }
                break;
            default:
                break;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
