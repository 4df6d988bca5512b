/*
 * Holds one lazily created shared instance whose getPara ignores its argument and returns a new
 * empty HashMap on every call.
 */
package com.lorvetro.control.utils;

import com.google.common.collect.Maps;

import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 节点默认参数
 */
public class InitWfPara {
    private static Logger log4j = Logger.getLogger(InitWfPara.class);

    public static InitWfPara initWfPara;

    /**
     * Synchronized so concurrent first callers all get the same instance.
     */
    public static synchronized InitWfPara getInitWfPara() {
        if (initWfPara == null) {
            initWfPara = new InitWfPara();
        }
        return initWfPara;
    }

    /**
     * 获取默认参数
     *
     * @param map 参数
     * @return 默认参数，当前为空
     */
    public Map<String, Object> getPara(Map<String, Object> map) throws Exception {

        Map<String, Object> mapPara = Maps.newHashMap();

        return mapPara;
    }

}
