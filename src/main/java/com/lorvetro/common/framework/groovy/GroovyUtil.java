package com.lorvetro.common.framework.groovy;

import groovy.lang.Binding;
import groovy.lang.GroovyShell;

/**
 * Runs a Groovy script with the given parameter bound as "parameter".
 */
public class GroovyUtil {
    private GroovyUtil() {
    }

    public static Object evalScript(String script, Object parameter) {
        Binding binding = new Binding();
        binding.setVariable("parameter", parameter);
        // Each call builds a new shell and compiles the script again; the value of the script's
        // last expression is returned.
        return new GroovyShell(GroovyUtil.class.getClassLoader(), binding).evaluate(script);
    }
}
