/*
 * Loads an XML dictionary of chip operation codes from the classpath and reshapes it into lookup
 * structures. getChipOpDic unmarshals the file through JAXB into nested Dic, Type and Item
 * objects. reverseIndex, index and getData each call it again, so the file is parsed on every call
 * and nothing is cached. All three results are keyed by type name: reverseIndex maps item name to
 * value, index maps value to name, and getData keeps ordered name/value entries. A parse failure
 * makes getChipOpDic return null and the three builders return an empty map.
 */
package com.lorvetro.control.utils;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 *
 * 通过resources/configs/chip-op-dic.xml 对芯片操作状态码和对应汉化文本进行配置
 */
public class ChipOpDictionaryUtil {
    /**
     * Root of the XML; with field access, JAXB binds the annotated fields directly, so
     * unmarshalling does not need the getters and setters.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlRootElement(name="dic")
    public static class Dic{
        /**
         * Collects the repeated type child elements in document order.
         */
        @XmlElement(name="type")
        private List<Type> types;

        public List<Type> getTypes() {
            return types;
        }

        public void setTypes(List<Type> types) {
            this.types = types;
        }
    }

    /**
     * One named group of items; its name attribute becomes the outer key in every structure built
     * below.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlRootElement(name="type")
    public static class Type{
        @XmlAttribute(name="name")
        private String name;
        @XmlElement(name="item")
        private List<Item> items;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<Item> getItems() {
            return items;
        }

        public void setItems(List<Item> items) {
            this.items = items;
        }
    }

    /**
     * A single code entry whose name, key and value all come from attributes; none of the builders
     * below reads key.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlRootElement(name="item")
    public static class Item{
        @XmlAttribute(name="name")
        private String name;
        @XmlAttribute(name="key")
        private String key;
        @XmlAttribute(name="value")
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * 取得字典数据
     * @return XML对应对象，失败返回null
     */
    public static Dic getChipOpDic(){
        try {
            JAXBContext context = JAXBContext.newInstance(Dic.class);
            Unmarshaller unmarshaller = context.createUnmarshaller();
            // A new JAXB context and a new classpath stream are created on each call, and the cast
            // assumes the file's root element is dic.
            Dic dic = (Dic)unmarshaller.unmarshal(ChipOpDictionaryUtil.class.getClassLoader().getResourceAsStream("configs/chip-op-dic.xml"));
            return dic;
        } catch (JAXBException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 生成反向索引
     * @return map(key=type,value=map(key=name,value=value))
     */
    public static Map<String,Map<String,String>> reverseIndex(){
        Map<String, Map<String, String>> map = Maps.newHashMap();
        Dic dic = getChipOpDic();
        if(dic!=null){
            List<Type> types = dic.getTypes();
            if(types!=null && !types.isEmpty()){
                types.forEach(
                        type -> {
                            Map<String, String> t = Maps.newHashMap();
                            // A type with no items still gets an empty inner map, and a repeated
                            // type name replaces the earlier type's map.
                            map.put(type.getName(),t);
                            List<Item> items = type.getItems();
                            if (items != null && !items.isEmpty()) {
                                items.forEach(
                                        item -> {
                                            // Maps item name to value: an item named running with
                                            // value 2 under type op gives op -> running -> 2. A
                                            // repeated name keeps the last value.
                                            t.put(item.getName(),item.getValue());
                                        }
                                );
                            }
                        }
                );
            }
        }
        return map;
    }

    /**
     * 生成正向索引
     * @return map(key=type,value=map(key=value,value=name))
     */
    public static Map<String,Map<String,String>> index(){
        Map<String, Map<String, String>> map = Maps.newHashMap();
        Dic dic = getChipOpDic();
        if(dic!=null){
            List<Type> types = dic.getTypes();
            if(types!=null && !types.isEmpty()){
                types.forEach(
                        type -> {
                            Map<String, String> t = Maps.newHashMap();
                            map.put(type.getName(),t);
                            List<Item> items = type.getItems();
                            if (items != null && !items.isEmpty()) {
                                items.forEach(
                                        item -> {
                                            // The inverse of reverseIndex, so the same item gives
                                            // op -> 2 -> running; items that share a value
                                            // collapse to the last one's name.
                                            t.put(item.getValue(),item.getName());
                                        }
                                );
                            }
                        }
                );
            }
        }
        return map;
    }

    /**
     * 取得字典表XML 数据
     * @return map(key=type,value=items)
     * items={name=显示名称,value=值}
     */
    public static Map<String,List<Map<String,Object>>> getData(){
        Map<String, List<Map<String, Object>>> map = Maps.newHashMap();
        Dic dic = getChipOpDic();
        if(dic!=null){
            List<Type> types = dic.getTypes();
            if(types!=null && !types.isEmpty()){
                types.forEach(
                        type -> {
                            // Unlike the two indexes, the list keeps every item in document order,
                            // including repeated names or values.
                            List<Map<String, Object>> itemList = Lists.newArrayList();
                            map.put(type.getName(),itemList);
                            List<Item> items = type.getItems();
                            if (items != null && !items.isEmpty()) {
                                items.forEach(
                                        item -> {
                                            // Each entry carries only name and value; the key
                                            // attribute is dropped.
                                            Map<String, Object> t = Maps.newHashMap();
                                            t.put("name",item.getName());
                                            t.put("value",item.getValue());
                                            itemList.add(t);
                                        }
                                );
                            }
                        }
                );
            }
        }
        return map;
    }
}
