/*
 * Binds the classpath file configs/init-data-dic.xml, a dic root holding type elements that hold
 * item elements, to JAXB classes, and turns it into lookups or database rows. getInitDataDic
 * parses the file on every call; reverseIndex, index and getData each call it and reshape the
 * result into maps keyed by type name. saveDiction, run only when the config value
 * is_init_DictionData is exactly lower-case y, matches each type and item against stored rows by
 * key. It inserts those not found and updates stored fields that differ from the file.
 */
package com.lorvetro.control.utils;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.lorvetro.common.framework.config.ConfigHelper;
import com.lorvetro.common.framework.spring.ServiceBeanContext;
import com.lorvetro.common.utils.IDGenerator;
import com.lorvetro.control.mapper.DpDataDictionaryMapper;
import com.lorvetro.control.mapper.DpDataDictionaryTypeMapper;
import com.lorvetro.entity.control.DpDataDictionary;
import com.lorvetro.entity.control.DpDataDictionaryType;

import java.util.Date;
import java.util.HashMap;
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
 * xml格式的数据初始化工具类
 */
public class InitDataDictionaryUtil {

    /**
     * Root of the file; each <type> child becomes one entry in types, in document order.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlRootElement(name = "dic")
    public static class Dic {

        @XmlElement(name = "type")
        private List<Type> types;

        public List<Type> getTypes() {
            return types;
        }

        public void setTypes(List<Type> types) {
            this.types = types;
        }
    }

    /**
     * name and key are attributes; name keys the in-memory maps, while key is what saveDiction
     * uses to find the stored type row.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlRootElement(name = "type")
    public static class Type {

        @XmlAttribute(name = "name")
        private String name;

        @XmlAttribute(name = "key")
        private String key;

        @XmlElement(name = "item")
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

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

    }

    /**
     * All four values are attributes of <item>; sort is stored only when an item is first inserted
     * and is not compared on later runs.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlRootElement(name = "item")
    public static class Item {

        @XmlAttribute(name = "name")
        private String name;

        @XmlAttribute(name = "key")
        private String key;

        @XmlAttribute(name = "value")
        private String value;

        @XmlAttribute(name = "sort")
        private String sort;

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

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

    }

    /**
     * Builds a new JAXBContext and parses the file on every call; a JAXBException is printed and
     * becomes null, which the methods below treat as an empty dictionary.
     */
    public static Dic getInitDataDic() {
        try {
            JAXBContext context = JAXBContext.newInstance(Dic.class);
            Unmarshaller unmarshaller = context.createUnmarshaller();
            Dic dic = (Dic) unmarshaller.unmarshal(InitDataDictionaryUtil.class.getClassLoader().getResourceAsStream("configs/init-data-dic.xml"));
            return dic;
        } catch (JAXBException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 反转的索引，key是名称，value是标识
     *
     * @return
     */
    public static Map<String, Map<String, String>> reverseIndex() {
        // Returns an empty map when parsing fails or no types exist; a type with no items still
        // gets an empty inner map.
        Map<String, Map<String, String>> map = Maps.newHashMap();
        Dic dic = getInitDataDic();
        if (dic != null) {
            List<Type> types = dic.getTypes();
            if (types != null && !types.isEmpty()) {
                types.forEach(type -> {
                    Map<String, String> t = Maps.newHashMap();
                    // Types sharing a name replace one another, so the last one in the file wins;
                    // likewise a repeated item name keeps the last value.
                    map.put(type.getName(), t);
                    List<Item> items = type.getItems();
                    if (items != null && !items.isEmpty()) {
                        items.forEach(item -> {
                            t.put(item.getName(), item.getValue());
                        });
                    }
                });
            }
        }
        return map;
    }

    /**
     * 索引，key是标识，value是名称
     *
     * @return
     */
    public static Map<String, Map<String, String>> index() {
        // Same shape as reverseIndex with item value as key and name as value; for two items of
        // type t named A and B with value 1, t maps 1 to B, the later item.
        Map<String, Map<String, String>> map = Maps.newHashMap();
        Dic dic = getInitDataDic();
        if (dic != null) {
            List<Type> types = dic.getTypes();
            if (types != null && !types.isEmpty()) {
                types.forEach(type -> {
                    Map<String, String> t = Maps.newHashMap();
                    map.put(type.getName(), t);
                    List<Item> items = type.getItems();
                    if (items != null && !items.isEmpty()) {
                        items.forEach(item -> {
                            t.put(item.getValue(), item.getName());
                        });
                    }
                });
            }
        }
        return map;
    }

    /**
     * Keeps every item, in document order, as a two-entry map of name and value per type name; key
     * and sort are not included.
     */
    public static Map<String, List<Map<String, Object>>> getData() {
        Map<String, List<Map<String, Object>>> map = Maps.newHashMap();

        Dic dic = getInitDataDic();
        if (dic != null) {
            List<Type> types = dic.getTypes();
            if (types != null && !types.isEmpty()) {
                types.forEach(type -> {
                    List<Map<String, Object>> itemList = Lists.newArrayList();
                    map.put(type.getName(), itemList);
                    List<Item> items = type.getItems();
                    if (items != null && !items.isEmpty()) {
                        items.forEach(item -> {
                            Map<String, Object> t = Maps.newHashMap();
                            t.put("name", item.getName());
                            t.put("value", item.getValue());
                            itemList.add(t);
                        });
                    }
                });
            }
        }

        return map;
    }


    /**
     * 数据字典存入数据库配置文件
     */

    public static void saveDiction() {
        // The comparison is case-sensitive, so any value other than lower-case y skips the whole
        // sync.
        String flag = ConfigHelper.getValue("is_init_DictionData");
        if (flag.equals("y")) {
            Dic dic = getInitDataDic();
            if (dic != null) {

                List<Type> types = dic.getTypes();
                if (types != null && !types.isEmpty()) {

                    DpDataDictionaryTypeMapper dpDataDictionaryTypeMapper = (DpDataDictionaryTypeMapper) ServiceBeanContext.getInstance().getBean("dpDataDictionaryTypeMapper");
                    DpDataDictionaryMapper dpDataDictionaryMapper = (DpDataDictionaryMapper) ServiceBeanContext.getInstance().getBean("dpDataDictionaryMapper");
                    types.forEach(type -> {
                        DpDataDictionaryType dpDataDictionaryType = new DpDataDictionaryType();
                        String name = type.getName();
                        String key = type.getKey();
                        Map map = new HashMap();
                        map.put("key", key);
                        // The type is looked up by its key only, and only the first row found is
                        // used.
                        List<DpDataDictionaryType> list = dpDataDictionaryTypeMapper.findByMap(map);
                        // Generated on every pass but used only when no stored type matched.
                        String id = IDGenerator.getID();
                        if (list.size() <= 0) {
                            dpDataDictionaryType.setId(id);
                            dpDataDictionaryType.setName(name);
                            dpDataDictionaryType.setKey(key);
                            dpDataDictionaryType.setCreateDate(new Date());
                            try {
                                dpDataDictionaryTypeMapper.save(dpDataDictionaryType);
                            } catch (Exception e) {
                                // return only ends this type's lambda call, so the remaining types
                                // are still processed.
                                e.printStackTrace();
                                //类型未保存，不保存挂在它下面的条目
                                return;
                            }
                        } else {
                            // Both checks fill the same object, so when name and key both differ
                            // the second update carries both new values.
                            String existingTypeId = list.get(0).getId();
                            if (!list.get(0).getName().equals(name)) {
                                dpDataDictionaryType.setId(existingTypeId);
                                dpDataDictionaryType.setName(name);
                                dpDataDictionaryTypeMapper.update(dpDataDictionaryType);
                            }
                            if (!list.get(0).getKey().equals(key)) {
                                dpDataDictionaryType.setId(existingTypeId);
                                dpDataDictionaryType.setKey(key);
                                dpDataDictionaryTypeMapper.update(dpDataDictionaryType);
                            }

                        }
                        // 新条目挂在已存在的类型下，或挂在刚保存的类型下
                        String typeId = list.size() <= 0 ? id : list.get(0).getId();
                        List<Item> items = type.getItems();
                        if (items != null && !items.isEmpty()) {
                            items.forEach(item -> {
                                String cnName = item.getName();
                                String itemKey = item.getKey();
                                String value = item.getValue();
                                String itemId = IDGenerator.getID();
                                Map itemQuery = new HashMap();
                                // Items are matched by their key alone, not by type, so an item
                                // key already stored under any type counts as existing.
                                itemQuery.put("keyk", itemKey);
                                List<DpDataDictionary> existingItems = dpDataDictionaryMapper.findByMap(itemQuery);
                                DpDataDictionary dpDataDictionary = new DpDataDictionary();

                                // A failed insert is printed and the loop goes on with the next
                                // item.
                                if (existingItems.size() <= 0) {
                                    dpDataDictionary.setId(itemId);
                                    dpDataDictionary.setCnName(cnName);
                                    dpDataDictionary.setKeyk(itemKey);
                                    dpDataDictionary.setValuev(value);
                                    dpDataDictionary.setSort(item.getSort());
                                    dpDataDictionary.setMesDpDataDictionaryTypeId(typeId);
                                    dpDataDictionary.setCreateDate(new Date());
                                    try {
                                        dpDataDictionaryMapper.save(dpDataDictionary);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    // cnName, key and value are compared one by one, each
                                    // difference adding to the same object before its own update;
                                    // sort is not compared.
                                    String existingItemId = existingItems.get(0).getId();
                                    if (!existingItems.get(0).getCnName().equals(cnName)) {
                                        dpDataDictionary.setId(existingItemId);
                                        dpDataDictionary.setCnName(cnName);
                                        dpDataDictionaryMapper.update(dpDataDictionary);
                                    }
                                    if (!existingItems.get(0).getKeyk().equals(itemKey)) {
                                        dpDataDictionary.setId(existingItemId);
                                        dpDataDictionary.setKeyk(itemKey);
                                        dpDataDictionaryMapper.update(dpDataDictionary);
                                    }
                                    if (!existingItems.get(0).getValuev().equals(value)) {
                                        dpDataDictionary.setId(existingItemId);
                                        dpDataDictionary.setValuev(value);
                                        dpDataDictionaryMapper.update(dpDataDictionary);
                                    }
                                }

                            });
                        }

                    });

                }


            }


        }


    }
}
