package tw.com.norvato.lib.token.wallet.mdes.v2.provisioning.response.model;

import java.util.HashMap;
import java.util.List;

import tw.com.norvato.lib.token.utils.HexCodec;
import tw.com.norvato.lib.token.utils.TextUtils2;
import tw.com.norvato.lib.token.utils.dom.FieldName;

final class AssetRef {
    @FieldName(name = "assetId")
    String assetId;

    @FieldName(name = "gsma_role")
    String gsmaRole;

    @FieldName(name = "src")
    String src;


    /**
     * Given a list of <code>AssetRef</code> images, construct a map
     * for easier lookup by role.
     */
    static HashMap<String, String> toMap(List<AssetRef> list) {
        // Keys are gsmaRole; with duplicate roles the later entry wins, and a null role becomes
        // the null key.
        final HashMap<String, String> rslt = new HashMap<>();

        // nonNullList lets a null list yield an empty map.
        for (AssetRef ref : HexCodec.nonNullList(list)) {
            rslt.put(ref.gsmaRole, ref.src);
        }

        return rslt;
    }

    /**
     * Private constructor, so instances come only from the JSON binder.
     */
    @SuppressWarnings("unused")
    private AssetRef() {
        //instantiation not allowed
    }

    /**
     * @return true if has both <code>gsmaRole</code> and <code>src</code>.
     */
    boolean hasRequiredFields() {
        // Both role and src must be non-empty for the entry to be usable.
        return !TextUtils2.isEmpty(gsmaRole) && !TextUtils2.isEmpty(src);
    }
}
