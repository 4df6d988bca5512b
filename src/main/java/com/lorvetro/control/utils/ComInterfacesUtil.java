/*
 * Reads the communication-interface configuration, a classpath XML of source types, through JAXB.
 * Each source type names a handler function and carries its script. The nested classes mirror the
 * XML: a serviceConfigs root, a sourceTypes element, and repeated type elements with name,
 * handlerId and handlerName attributes and a script child. persist rereads the file on each call
 * and saves each handler through dpFunctionMapper. It skips handlers already stored, so repeated
 * runs add nothing twice.
 */
package com.lorvetro.control.utils;

import com.lorvetro.common.framework.spring.ServiceBeanContext;
import com.lorvetro.control.mapper.DpFunctionMapper;
import com.lorvetro.entity.control.DpFunction;

import java.util.Date;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 通过resources/configs/com-interfaces.xml 配置通讯接口：每种数据来源类型及其处理脚本
 */
public class ComInterfacesUtil {

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlRootElement(name = "serviceConfigs")
    public static class ServiceConfigs {
        @XmlElement(name = "sourceTypes")
        private SourceTypes sourceTypes;

        public SourceTypes getSourceTypes() {
            return sourceTypes;
        }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    public static class SourceTypes {
        /**
         * Each repeated type element becomes one list entry, in document order.
         */
        @XmlElement(name = "type")
        private List<Type> types;

        public List<Type> getTypes() {
            return types;
        }
    }

    /** A source type, with the Groovy function that handles its data. */
    @XmlAccessorType(XmlAccessType.FIELD)
    public static class Type {
        @XmlAttribute(name = "name")
        private String name;
        @XmlAttribute(name = "handlerId")
        private String handlerId;
        @XmlAttribute(name = "handlerName")
        private String handlerName;
        /**
         * The script is element text, not an attribute, so it can span many lines.
         */
        @XmlElement(name = "script")
        private String script;

        public String getName() {
            return name;
        }

        public String getHandlerId() {
            return handlerId;
        }

        public String getHandlerName() {
            return handlerName;
        }

        public String getScript() {
            return script;
        }
    }

    /**
     * 取得通讯接口配置
     * @return XML对应对象，失败返回null
     */
    public static ServiceConfigs getServiceConfigs() {
        try {
            // A new JAXBContext is built and the file read again on every call; nothing is cached.
            return (ServiceConfigs) JAXBContext.newInstance(ServiceConfigs.class).createUnmarshaller()
                    .unmarshal(ComInterfacesUtil.class.getClassLoader().getResourceAsStream("configs/com-interfaces.xml"));
        } catch (JAXBException e) {
            // Unmarshalling errors are printed and swallowed, so callers see only a null result.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 保存每种来源类型的处理函数，已存在的不再保存
     */
    public static void persist() {
        ServiceConfigs configs = getServiceConfigs();
        // A failed read, or a file without source types, leaves the function table untouched.
        if (configs == null || configs.getSourceTypes() == null || configs.getSourceTypes().getTypes() == null) {
            return;
        }
        DpFunctionMapper dpFunctionMapper = (DpFunctionMapper) ServiceBeanContext.getInstance().getBean("dpFunctionMapper");
        for (Type type : configs.getSourceTypes().getTypes()) {
            // The handler id is the key. A type whose function already exists is skipped even if
            // its script in the file has changed, so edits to the XML never reach stored
            // functions.
            if (dpFunctionMapper.findById(type.getHandlerId()) == null) {
                DpFunction function = new DpFunction();
                function.setId(type.getHandlerId());
                function.setName(type.getHandlerName());
                function.setType("1");
                // Trimming removes the whitespace around a script written inside the element. A
                // type without a script element is saved with a null script.
                function.setScript(type.getScript() == null ? null : type.getScript().trim());
                function.setCreateDate(new Date());
                dpFunctionMapper.save(function);
            }
        }
    }
}
