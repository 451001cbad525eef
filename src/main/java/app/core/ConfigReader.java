package app.core;

public class ConfigReader {

  // Every getter reads a value only when the entry exists and isValid() is false;
  // otherwise the default is returned.
  public static String getString(FormBuilder form, String key)
  {
    // The default for strings is the empty string.
    String str1 = "";
    if (form == null || key == null) {
      return str1;
    }

    ConfigValue element = form.find(key);
    if (element == null) {
      return str1;
    }

    if (!element.isValid())
    {
      str1 = element.asString();
    }
    return str1;
  }

  public static int getInt(FormBuilder paramFormBuilder, String paramString)
  {
    // A missing key and a stored 0 both give 0, so the result cannot tell them apart.
    int k = 0;
    if (paramFormBuilder == null || paramString == null) {
      return k;
    }

    ConfigValue localConfigValue = paramFormBuilder.find(paramString);
    if (localConfigValue != null && !localConfigValue.isValid())
    {
      k = localConfigValue.asInt();
    }
    return k;
  }

  public static float getFloat(FormBuilder w, String key)
  {
    float f = 0.0F;
    if (w == null || key == null) {
      return f;
    }

    ConfigValue localConfigValue = w.find(key);
    if (localConfigValue != null && !localConfigValue.isValid())
    {
      f = localConfigValue.asFloat();
    }
    return f;
  }

  public static Request getHandle(FormBuilder paramFormBuilder, String paramString)
  {
    Request localRequest = null;
    if (paramFormBuilder == null || paramString == null) {
      return localRequest;
    }

    ConfigValue localConfigValue = paramFormBuilder.find(paramString);
    if (localConfigValue != null && !localConfigValue.isValid())
    {
      if (localConfigValue.isBoolean())
      {
        localRequest = localConfigValue.asRequest();
      }
    }
    return localRequest;
  }

  /**
   * Unlike the other getters, the default comes from the caller: change is returned untouched when
   * form or key is null or no value is read.
   */
  public static boolean getBoolean(FormBuilder w, String key, boolean change)
  {
    if (w == null || key == null) {
      return change;
    }

    ConfigValue localConfigValue = w.find(key);
    if (localConfigValue != null && !localConfigValue.isValid())
    {
      change = localConfigValue.asBoolean();
    }
    return change;
  }

  /**
   * Returns null when nothing is read, so callers must null-check before looking up keys in the
   * returned section.
   */
  public static FormBuilder getSection(FormBuilder paramFormBuilder, String paramString)
  {
    FormBuilder localFormBuilder = null;
    if (paramFormBuilder == null || paramString == null) {
      return localFormBuilder;
    }

    ConfigValue localConfigValue = paramFormBuilder.find(paramString);
    if (localConfigValue != null && !localConfigValue.isValid())
    {
      localFormBuilder = localConfigValue.asSection();
    }
    return localFormBuilder;
  }

}
