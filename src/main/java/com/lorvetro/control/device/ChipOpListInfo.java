/*
 * JAXB mapping for a NewDataSet document whose repeated item elements each describe one chip
 * operation entry: address, byte count, content, operation code, program and source types, display
 * text, delay, store type, model and procedure id. With FIELD access the unmarshaller writes
 * straight into the fields, so reading does not go through the setters. Every value stays a string
 * with no parsing or validation.
 */
package com.lorvetro.control.device;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "NewDataSet")
public class ChipOpListInfo {

    /**
     * One entry per item child of the root, in document order; the field stays null when the
     * document has no item elements.
     */
    @XmlElement(name = "item")
    private List<Item> items;

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    /**
     * Maps one item element; each field binds the child element named in its annotation, and an
     * absent child leaves that field null.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlRootElement(name = "item")
    private static class Item {
        /**
         * addr, byte_num and content are kept as raw text with no numeric conversion, so a
         * byte_num of 4 arrives as "4".
         */
        @XmlElement(name = "addr")
        private String addr;
        @XmlElement(name = "byte_num")
        private String byteNum;
        @XmlElement(name = "content")
        private String content;
        /**
         * Binds the element spelled opertate_code; the annotation string must match the document
         * exactly, while the field name operateCode may differ.
         */
        @XmlElement(name = "opertate_code")
        private String operateCode;
        @XmlElement(name = "prog_type")
        private String progType;
        @XmlElement(name = "source_type")
        private String sourceType;
        @XmlElement(name = "source_describe")
        private String sourceDescribe;
        @XmlElement(name = "showcontent")
        private String showContent;
        /**
         * delay_time is also held as text; any unit or numeric meaning is left to whoever reads
         * it.
         */
        @XmlElement(name = "delay_time")
        private String delayTime;
        @XmlElement(name = "store_type")
        private String storeType;
        @XmlElement(name = "model")
        private String model;
        @XmlElement(name = "procedure_id")
        private String procedureId;

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public String getByteNum() {
            return byteNum;
        }

        public void setByteNum(String byteNum) {
            this.byteNum = byteNum;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getOperateCode() {
            return operateCode;
        }

        public void setOperateCode(String operateCode) {
            this.operateCode = operateCode;
        }

        public String getProgType() {
            return progType;
        }

        public void setProgType(String progType) {
            this.progType = progType;
        }

        public String getSourceType() {
            return sourceType;
        }

        public void setSourceType(String sourceType) {
            this.sourceType = sourceType;
        }

        public String getSourceDescribe() {
            return sourceDescribe;
        }

        public void setSourceDescribe(String sourceDescribe) {
            this.sourceDescribe = sourceDescribe;
        }

        public String getShowContent() {
            return showContent;
        }

        public void setShowContent(String showContent) {
            this.showContent = showContent;
        }

        public String getDelayTime() {
            return delayTime;
        }

        public void setDelayTime(String delayTime) {
            this.delayTime = delayTime;
        }

        public String getStoreType() {
            return storeType;
        }

        public void setStoreType(String storeType) {
            this.storeType = storeType;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getProcedureId() {
            return procedureId;
        }

        public void setProcedureId(String procedureId) {
            this.procedureId = procedureId;
        }
    }
}
