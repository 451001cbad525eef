/*
 * Holds one asset entry (source, asset id and role) bound from named fields, turns a list of
 * entries into a role-to-source lookup, and checks that an entry has both a role and a source.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.localized;

import java.util.HashMap;
import java.util.List;

import tw.com.norvato.lib.token.utils.HexCodec;
import tw.com.norvato.lib.token.utils.TextUtils2;
import tw.com.norvato.lib.token.utils.dom.FieldName;

final class AssetSource {

    @FieldName(name = "src")
    String src;

    @FieldName(name = "assetId")
    String assetId;

    @FieldName(name = "gsma_role")
    String gsmaRole;

    // Maps each asset's role to its source.
    static HashMap<String, String> toMap(final List<AssetSource> assetSources) {

        // Later entries with the same role overwrite earlier ones, so the last source listed for a
        // role wins.
        final HashMap<String, String> map = new HashMap<>();

        for (final AssetSource assetSource : HexCodec.nonNullList(assetSources)) {

            map.put(assetSource.gsmaRole, assetSource.src);

        }

        return map;

    }

    private AssetSource() {

    }

    boolean isValid() {

        // assetId is not checked; an entry is valid with only role and source non-empty.
        if (!TextUtils2.isEmpty(gsmaRole) && !TextUtils2.isEmpty(src)) {
            return true;
        }

        return false;

    }

}
