/*
 * Loads the base plugin nodes of a process route from a classpath XML through JAXB. The XML has a
 * plugins root with repeated node elements carrying id, name, icon and show attributes.
 * getBasePluginNodes builds a fresh context and reads the file on each call, and returns null when
 * unmarshalling fails.
 */
package com.lorvetro.control.utils;

import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 通过resources/configs/route-base-plugins.xml 配置工艺路线的基础插件节点
 */
public class RouteBasePluginUtil {

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlRootElement(name = "plugins")
    public static class BasePluginNodes {
        /**
         * Each node element becomes one entry, in document order.
         */
        @XmlElement(name = "node")
        private List<BasePluginNode> nodes;

        public List<BasePluginNode> getNodes() {
            return nodes;
        }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    public static class BasePluginNode {
        @XmlAttribute(name = "id")
        private String id;
        @XmlAttribute(name = "name")
        private String name;
        @XmlAttribute(name = "icon")
        private String icon;
        /**
         * An absent show attribute leaves this primitive at false.
         */
        @XmlAttribute(name = "show")
        private boolean show;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public boolean isShow() {
            return show;
        }
    }

    /**
     * 取得基础插件节点
     * @return XML对应对象，失败返回null
     */
    public static BasePluginNodes getBasePluginNodes() {
        try {
            return (BasePluginNodes) JAXBContext.newInstance(BasePluginNodes.class).createUnmarshaller()
                    .unmarshal(RouteBasePluginUtil.class.getClassLoader().getResourceAsStream("configs/route-base-plugins.xml"));
        } catch (JAXBException e) {
            // The error is printed and swallowed, so callers receive only null.
            e.printStackTrace();
        }
        return null;
    }
}
