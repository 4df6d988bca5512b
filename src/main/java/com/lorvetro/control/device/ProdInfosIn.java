/*
 * JAXB mapping for a prod_infos_in document made of repeated prod_info elements, each carrying a
 * serial id, content, operation code, program type and source type as strings. Fields bind
 * directly through FIELD access, and the list keeps the entries in document order.
 */
package com.lorvetro.control.device;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "prod_infos_in")
public class ProdInfosIn {

    /**
     * Null rather than empty when no prod_info elements are present.
     */
    @XmlElement(name = "prod_info")
    private List<ProdInfo> prodInfos;

    public List<ProdInfo> getProdInfos() {
        return prodInfos;
    }

    public void setProdInfos(List<ProdInfo> prodInfos) {
        this.prodInfos = prodInfos;
    }

    /**
     * One prod_info element; absent children leave their fields null.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlRootElement(name = "prod_info")
    public static class ProdInfo {
        @XmlElement(name = "serial_id")
        private String serialId;
        @XmlElement(name = "content")
        private String content;
        /**
         * Binds the element spelled opertate_code, the same spelling ChipOpListInfo uses; the
         * annotation string, not the field name, must match the XML.
         */
        @XmlElement(name = "opertate_code")
        private String operateCode;
        @XmlElement(name = "prog_type")
        private String progType;
        @XmlElement(name = "source_type")
        private String sourceType;

        public String getSerialId() {
            return serialId;
        }

        public void setSerialId(String serialId) {
            this.serialId = serialId;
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
    }
}
