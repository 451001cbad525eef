/*
 * Turns a request outcome into TwoStepCallback events. A true flag with a ProfileSettings whose
 * trimmed resultCode matches a decoded code stores its data through PrefsManager, then gives every
 * callback onFinish with an enabled ItemBundle. Other ProfileSettings codes, Integer payloads and
 * a false flag build an error message from string resources and give every callback onStart with a
 * disabled ItemBundle. All literal text comes from decrypt, which maps input values through a
 * character table.
 */
package app.core;

import android.content.Context;

import tw.com.galvonex.easyhami.R;

/**
 * <p>依取得的結果通知所有 callback：成功時送出完成的 ItemBundle，否則送出錯誤訊息的內容</p>
 *
 * @see app.core.TwoStepCallback
 */

public class ErrorMessageDialog extends ItemListBase<TwoStepCallback> {
    private Context context;

    public ErrorMessageDialog(Context context) {
        super(12);
        this.context = context;
    }

    @Override
    protected void dispatch(boolean isErrorAvailable, Object subObject) {
        // Logs before any branching, so each dispatch is recorded, including those with a null
        // payload.
        CrashLogger.logCrashWithIds(decrypt(127, new byte[]{}, null, null).intern() + isErrorAvailable);

        if (isErrorAvailable) {
            // A null payload, or one that is neither ProfileSettings nor Integer, notifies no
            // callback.
            if (subObject == null) return;
            if (subObject instanceof ProfileSettings) {
                ProfileSettings profileSettings = (ProfileSettings) subObject;
                if (profileSettings.resultCode.trim().equals(decrypt(127, new byte[]{-102}, null, null).intern())) {
                    // Data is stored before notifyItems, so preferences already hold it when
                    // onFinish runs.
                    PrefsManager.storePreference(profileSettings.data);
                    notifyItems();
                } else {
                    //取得資料訊息
                    String response = (context.getString(R.string.str_point_general_errormsg)) + (decrypt(127, new byte[]{}, null, null).intern()) + profileSettings.resultCode.trim();
                    // The message appends the trimmed result code, so a code of " E5 " shows as
                    // "E5".
                    sendRequest(decrypt(127, new byte[]{}, null, null).intern(), context.getString(R.string.str_dialog_cheerpoint_title_no_internet),
                            response);
                }
            } else if (subObject instanceof Integer)
                sendRequest(decrypt(127, new byte[]{}, null, null).intern(), context.getString(R.string.str_dialog_cheerpoint_title_no_internet),
                        ((context.getString(R.string.str_point_general_errormsg)) + (decrypt(127, new byte[]{}, null, null).intern())) + ((int) subObject));
        } else {
            String response;
            // A false flag carries no code, so only the general error text is shown.
            response = (context.getString(R.string.str_point_general_errormsg)) + (decrypt(127, new byte[]{}, null, null).intern());
            sendRequest(decrypt(127, new byte[]{}, null, null).intern(), context.getString(R.string.str_dialog_cheerpoint_title_no_internet),
                    response);
        }
    }

    private void notifyItems() {
        // Success payload: index 0, enabled, no details.
        ItemBundle result = new ItemBundle().setIndex(0).setEnabled(true);
        for (int i = 0; i < callbacks.size(); ++i)
            callbacks.get(i).onFinish(result);
    }

    private void sendRequest(String tag, String title, String message) {
        ItemBundle request = new ItemBundle().setIndex(0).setEnabled(false).setDetails(tag, title, message);
        // Steps by one, so every registered callback receives onStart.
        for (int i = 0; i < callbacks.size(); i += 2 - 1)
            callbacks.get(i).onStart(request);
    }

private static char[] charTable = {};
private static boolean useByteInput = true;
private static boolean useCharInput = true;
private static int shift = 221;

// 依查表還原字串：輸入由後往前讀，加上/減去 seed 後取表中的字元再減去 shift
private static String decrypt(int s , byte[] bytes , char[] chars , int[]chars2) {

            // Every branch writes its output in reverse: output position i takes input element
            // length-1-i, so input {a, b} yields b's character first.
            char[] charSet = charTable ;
            int seed1 = s ;
            int offset = shift ;
            char[]res = null ;


            if (useByteInput ) {
             res = new char[bytes.length];

         for (int i1 =   0; !( i1 >= res.length ) ; ++i1)
         {
            // Bytes are shifted up by the seed to form the table index, while the char and int
            // branches shift down; each looked-up character is then reduced by shift.
            res[i1] = (char) (( (charSet[ ( bytes[res.length-1-i1] )  + ( seed1 ) ] ) - offset));
         }
         return new String(res);

              }

             // Reached only when useByteInput is false.
             if (useCharInput)
             {
             res = new char[chars.length];

         for ( int i2 =   0; !( i2 >= res.length ) ;     ++i2)
         {
                 res[i2] = (char) (((charSet[ (  chars[res.length-1-i2] - seed1 ) ]) - offset));
         }
         return new String(res);

              }

             // Reached only when both flags are false.
             res = new char[chars2.length];

          for (int i3 = ((   (  0    )    )); !( i3 >= res.length  ); ++i3)
            {
                     res[i3] = (char) (charSet[ ((chars2[res.length-1-i3]) - seed1)] - offset);
            }
              return new String(res);
            }

}
