/*
 * Runs TokenRecordDao against the Robolectric application context, storing data-group records for
 * two tokens and reading them back. findSetting matches on both token id and group name.
 * findAllSettings returns each record of one token. Both return null, not an empty result, when
 * nothing matches.
 */
package com.pelvinex.cbp.sdk.storage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.pelvinex.cbp.sdk.facade.data.TokenKey;
import com.pelvinex.cbp.sdk.token.model.TokenRecord3;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TokenRecordDaoTest {

    @Test
    public void storesDataGroupsAndReadsThemBackPerToken() {
        TokenRecordDao dao = new TokenRecordDao(RuntimeEnvironment.getApplication());
        // insert returns the new row id, which the found record reports through getTokenId, apart
        // from its key's token id 7.
        long rowId = dao.insert(new TokenRecord3(new TokenKey(7), "9102", new byte[]{1, 2, 3}));
        dao.insert(new TokenRecord3(new TokenKey(7), "9103", new byte[]{4}));
        // Same group name under token 8, so lookups must filter on the token as well as the name.
        dao.insert(new TokenRecord3(new TokenKey(8), "9102", new byte[]{5}));

        TokenRecord3 found = dao.findSetting(new TokenKey(7), "9102");
        assertArrayEquals(new byte[]{1, 2, 3}, found.getPayload());
        assertEquals(7, found.getKey().getTokenId());
        assertEquals(rowId, found.getTokenId());

        ArrayList<TokenRecord3> all = dao.findAllSettings(new TokenKey(7));
        assertEquals(2, all.size());
        // Token 9 has no rows, and the result is null rather than an empty list.
        assertNull(dao.findAllSettings(new TokenKey(9)));
        assertNull(dao.findSetting(new TokenKey(8), "9103"));
    }
}
