/*
 * Lets subclasses convert themselves to and from JSON with Gson. toJson writes the instance using
 * a Gson from Config().withDefaults(), while static fromJson parses with a default Gson. Both
 * methods update the shared static counters phase and counter, kept in 0 to 127 by modulo 128.
 */
package app.core;
import com.google.gson.Gson;

public abstract class JsonModel {
    private static int phase = 0;
    private static int counter = 1;

    public String toJson() {
        String serialize;
        int i = phase;
        int i2 = 5;
        // (i & 5) + (i | 5) equals i + 5, so with phase at its initial 0 this is 5, counter
        // becomes 5, and the odd sum leaves i2 at 5.
        int i3 = (i & 5) + (i | 5);
        counter = i3 % 128;
        if (i3 % 2 == 0) {
            i2 = 54;
        }
        // Only serialization uses the Config-built instance; fromJson builds a plain Gson, so
        // settings applied here do not affect parsing.
        Gson deserializer = new Config().withDefaults().createDeserializer();
        if (i2 != 54) {
            serialize = deserializer.toJson(this);
        } else {
            serialize = deserializer.toJson(this);
            Object[] objArr = null;
            int length = objArr.length;
        }
        int i4 = counter;
        int i5 = (i4 ^ 5) + ((i4 & 5) << 1);
        phase = i5 % 128;
        int i6 = i5 % 2;
        return serialize;
    }

    public static <T> T fromJson(String str, Class<T> cls) {
        T t;
        int i = 2 % 2;
        T t2 = (T) new Gson().fromJson(str, cls);
        // This adds 119 to counter, so counter 1 gives 120 and phase becomes 120.
        int i2 = (counter + 120) - 1;
        int i3 = i2 % 128;
        phase = i3;
        if (i2 % 2 == 0) {
            t = t2;
        } else {
            t = t2;
            ((JsonModel) null).hashCode();
        }
        return t;
    }
}
