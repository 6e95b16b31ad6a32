/*
 * Checks the DSC JSON preamble, read from one length-prefixed string: the three sample names, the
 * operator and the nominal capacity.
 */
package SelleVia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import FendaDex.Bench;

import java.nio.ByteBuffer;

import org.junit.jupiter.api.Test;

class SelleViaPreambleJsonFileTest {
    /**
     * Puts a 4-byte little-endian length before the JSON and hands the bytes to the file.
     */
    static SelleViaPreambleJsonFile read(String json) {
        SelleViaPreambleJsonFile file = new SelleViaPreambleJsonFile();
        file.setByteBuffer(ByteBuffer.wrap(Bench.lengthPrefixed(json)));
        return file;
    }

    @Test
    void readsNamesOperatorAndCapacity() {
        // An unknown key such as Other does not stop the known keys from being read.
        SelleViaPreambleJsonFile file = read("{\"SampleAName\":\"A1\",\"SampleBName\":\"B1\",\"SampleCName\":\"C1\","
                + "\"Operator\":\"Ann\",\"NominalCapacityMah\":40.25,\"Other\":1}");
        assertEquals("A1", file.SampleAName());
        assertEquals("B1", file.SampleBName());
        assertEquals("C1", file.SampleCName());
        assertEquals("Ann", file.Operator());
        assertEquals(40.25, file.NominalCapacityMah());
    }

    @Test
    void zeroLengthOrNoObjectLeavesAllUnset() {
        // An empty string and a JSON array both leave the names and operator null and no capacity
        // set.
        for (SelleViaPreambleJsonFile file : new SelleViaPreambleJsonFile[] {read(""), read("[\"SampleAName\"]")}) {
            assertNull(file.SampleAName());
            assertNull(file.Operator());
            assertFalse(file.hasNominalCapacityMah());
        }
    }
}
