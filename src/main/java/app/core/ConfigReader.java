/*
 * Reads typed values out of a Gson JsonObject by key, falling back to a default when the object or
 * key is null, the key is absent, or the stored value is JSON null. The defaults are "" for
 * strings, 0 for numbers, null for arrays and sections, and the caller's argument for booleans. A
 * section returned by getSection can be passed back into the getters to read nested values.
 */
package app.core;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class ConfigReader {

  // Every getter reads a value only when the entry exists and isValid() is false;
  // otherwise the default is returned.
  public static String getString(JsonObject form, String key)
  {
    String str1 = "";
    if (form == null || key == null) {
      return str1;
    }

    JsonElement element = form.get(key);
    if (element == null) {
      return str1;
    }

    if (!element.isJsonNull())
    {
      // Gson converts primitives to text, so a stored number 5 comes back as "5".
      str1 = element.getAsString();
    }
    return str1;
  }

  public static int getInt(JsonObject paramFormBuilder, String paramString)
  {
    int k = 0;
    if (paramFormBuilder == null || paramString == null) {
      return k;
    }

    JsonElement localJsonElement = paramFormBuilder.get(paramString);
    if (localJsonElement != null && !localJsonElement.isJsonNull())
    {
      // Gson converts numeric strings too, so "12" yields 12, while a value it cannot parse as a
      // number throws instead of falling back to 0.
      k = localJsonElement.getAsInt();
    }
    return k;
  }

  public static float getFloat(JsonObject w, String key)
  {
    float f = 0.0F;
    if (w == null || key == null) {
      return f;
    }

    JsonElement localJsonElement = w.get(key);
    if (localJsonElement != null && !localJsonElement.isJsonNull())
    {
      f = localJsonElement.getAsFloat();
    }
    return f;
  }

  public static JsonArray getHandle(JsonObject paramFormBuilder, String paramString)
  {
    JsonArray localArray = null;
    if (paramFormBuilder == null || paramString == null) {
      return localArray;
    }

    JsonElement localJsonElement = paramFormBuilder.get(paramString);
    if (localJsonElement != null && !localJsonElement.isJsonNull())
    {
      // Unlike getSection, a present value of the wrong type yields null here rather than an
      // exception.
      if (localJsonElement.isJsonArray())
      {
        localArray = localJsonElement.getAsJsonArray();
      }
    }
    return localArray;
  }

  /**
   * change is both the fallback and the result, so getBoolean(o, "k", true) returns true when "k"
   * is missing.
   */
  public static boolean getBoolean(JsonObject w, String key, boolean change)
  {
    if (w == null || key == null) {
      return change;
    }

    JsonElement localJsonElement = w.get(key);
    if (localJsonElement != null && !localJsonElement.isJsonNull())
    {
      change = localJsonElement.getAsBoolean();
    }
    return change;
  }

  public static JsonObject getSection(JsonObject paramFormBuilder, String paramString)
  {
    JsonObject localFormBuilder = null;
    if (paramFormBuilder == null || paramString == null) {
      return localFormBuilder;
    }

    JsonElement localJsonElement = paramFormBuilder.get(paramString);
    if (localJsonElement != null && !localJsonElement.isJsonNull())
    {
      // Gson throws IllegalStateException here if the value is present but is not a JSON object.
      localFormBuilder = localJsonElement.getAsJsonObject();
    }
    return localFormBuilder;
  }

}
