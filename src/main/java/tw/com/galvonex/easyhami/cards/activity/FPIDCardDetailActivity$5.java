/*
 * TypeToken subclass that keeps the StaffInfo type for Gson parsing and holds the activity that
 * created it.
 */
package tw.com.galvonex.easyhami.cards.activity;

import com.google.gson.reflect.TypeToken;

import app.core.StaffInfo;

class FPIDCardDetailActivity$5 extends TypeToken<StaffInfo> {
    final FPIDCardDetailActivity activity;

    FPIDCardDetailActivity$5(FPIDCardDetailActivity activity) {
        this.activity = activity;
    }
}
