/*
 * Holds a level, a name and an ApiError config, which both constructors build from two decoded
 * strings with -1 as the second argument. The decoder XORs each character with a rolling key and
 * with static keys that the static initializer sets before any constructor runs. A shared static
 * Command can be stored and later run once through releaseHandler.
 */
package app.core;

public class Setting {
   private int level;
   private ApiError config;
   private String name;
   private static char charKey;
   private static long longKey;
   private static int intKey;
   private static Command handler;

   public Setting() {
      String first = decode(2054968680, new char[]{}, '\0', new char[]{}, new char[]{}).intern();
      String second = decode(706429934, new char[]{}, '\u495f', new char[]{}, new char[]{}).intern();
      this.config = new ApiError(new ApiError.Entry(first, second), -1);
   }

   public Setting(int level) {
      String first = decode(2054968680, new char[]{}, '\0', new char[]{}, new char[]{}).intern();
      String second = decode(706429934, new char[]{}, '\u495f', new char[]{}, new char[]{}).intern();
      this.config = new ApiError(new ApiError.Entry(first, second), -1);
      this.level = level;
   }

   public int getLevel() {
      return this.level;
   }

   /**
    * Returns this so that setLevel and setConfig can be chained; setName returns nothing.
    */
   public Setting setLevel(int level) {
      this.level = level;
      return this;
   }

   public ApiError getConfig() {
      return this.config;
   }

   public Setting setConfig(ApiError config) {
      this.config = config;
      return this;
   }

   public String getName() {
      return this.name;
   }

   public void setName(String name) {
      this.name = name;
   }

   public void unregister() {
      Dispatcher2.getInstance().unregister(this);
   }

   public static void setHandler(Command command) {
      handler = command;
   }

   /**
    * Clears the handler after running it, so a second call without a new setHandler does nothing.
    */
   public static void releaseHandler() {
      if (handler != null) {
         handler.execute();
         handler = null;
      }
   }

   // Decodes an obfuscated string by mixing the key state per character and XOR-ing with the static keys.
   private static String decode(int offset, char[] mixState, char salt, char[] data, char[] keyState) {
      // Works on copies, so the caller's arrays are not changed by the salt and offset steps.
      char[] key = (char[])keyState.clone();
      char[] state = (char[])mixState.clone();
      key[0] ^= salt;
      state[2] += (char)offset;
      int length = data.length;
      char[] result = new char[length];

      for(int i = 0; i < length; ++i) {
         // The key is mixed again before every character, and the index picks one of four slots: i
         // = 0 reads key[3], and i = 4 reads key[3] again.
         CharMixer.mix(key, state, i);
         long value = data[i] ^ key[(i + 3) % 4];
         result[i] = (char)(int)(value ^ longKey ^ intKey ^ charKey);
      }

      return new String(result);
   }

   static void initKeys() {
      charKey = '\0';
      longKey = -2212224162594186009L;
      intKey = 0;
   }

   static {
      // Runs when the class loads, before either constructor calls decode, so the static keys are
      // already set when decode reads them.
      initKeys();
      handler = null;
   }
}
