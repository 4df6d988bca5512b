/*
 * Makes random ids from UUIDs.
 */
package com.lorvetro.common.utils;

import java.util.UUID;

public class IDGenerator {
    private IDGenerator() {
    }

    /** A new 32-character id. */
    public static String getID() {
        // A UUID's 36 characters minus its 4 hyphens leave 32 hexadecimal characters.
        return UUID.randomUUID().toString().replace("-", "");
    }
}
