/*
 * After a first start and one tick, the settings file holds medium and random.
 */
package com.lanvonex.randomspeedrun;

import org.junit.jupiter.api.Test;

class SettingsFileTest extends HostTest {
    @Test
    void firstStartWritesMediumAndRandom() throws Exception {
        start();
        run("tick");

        assertSettings("medium", "random");
    }
}
