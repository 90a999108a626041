/*
 * Checks GameParamsConst's channel tables: the default channel's entries, channels that share one
 * entry, channels that have none, and the msdk switch.
 */
package demo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameParamsConstTest {

    @Test
    public void channelTablesResolveEachChannel() {
        // Without GameTestBase, curChannel is the build's channel that GameApplication set; that
        // channel has msdk off and no msdk entry.
        assertSame(GameParamsConst.mmy, GameParamsConst.getUmChannel());
        assertFalse(GameParamsConst.useMsdk());
        assertSame(GameParamsConst.xiaomiToponInfo, GameParamsConst.getToponByChannel(GameParamsConst.mmy));
        // Two channels map to the same TopOn entry, which only assertSame, not equality, can
        // prove.
        assertSame(GameParamsConst.xiaomiToponInfo, GameParamsConst.getToponByChannel(GameParamsConst.pk));
        assertSame(GameParamsConst.topon17, GameParamsConst.getToponByChannel(GameParamsConst.channel17));
        assertSame(GameParamsConst.tuiaInfo3, GameParamsConst.getTuiaByChannel(GameParamsConst.channel3));
        assertNull(GameParamsConst.getMsdkInfoByChannel(GameParamsConst.mmy));

        // Changing curChannel alone turns msdk on, so useMsdk and getUmChannel read it again on
        // every call.
        GameParamsConst.curChannel = GameParamsConst.channel13;
        assertTrue(GameParamsConst.useMsdk());
        assertSame(GameParamsConst.msdkInfo13, GameParamsConst.getMsdkInfoByChannel(GameParamsConst.getUmChannel()));
    }

    @Test
    public void channelsWithoutAnEntryGiveNull() {
        // After init, channel12 has no TopOn entry and channel20 no Tuia entry, while channel19
        // reuses channel17's Tuia entry.
        GameParamsConst.init();
        assertNull(GameParamsConst.getToponByChannel(GameParamsConst.channel12));
        assertNull(GameParamsConst.getTuiaByChannel(GameParamsConst.channel20));
        assertSame(GameParamsConst.tuiaInfo17, GameParamsConst.getTuiaByChannel(GameParamsConst.channel19));
    }
}
