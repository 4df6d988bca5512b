/*
 * Loads config.properties from the class path once, in UTF-8, when the class is first used. A
 * missing file leaves only system properties to answer; an unreadable one fails class
 * initialization.
 */
package com.lorvetro.common.framework.config;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * Settings from config.properties on the class path; a system property of the same key wins.
 */
public class ConfigHelper {
    private static final Properties PROPERTIES = new Properties();

    static {
        try (InputStream is = ConfigHelper.class.getClassLoader().getResourceAsStream("config.properties")) {
            if (is != null) {
                PROPERTIES.load(new InputStreamReader(is, StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new IllegalStateException("config.properties unreadable", e);
        }
    }

    private ConfigHelper() {
    }

    public static String getValue(String key) {
        // Example: with -Dport=9000 and port=8080 in the file, getValue("port") gives "9000"; with
        // neither, it gives null.
        return System.getProperty(key, PROPERTIES.getProperty(key));
    }
}
