/*
 * JAXB mapping that reads a prod_infos_in root, the same root name as ProdInfosIn, but binds
 * ChipOperateData, DownloadResult, Channel and repeated ChipOperateResult children directly under
 * it. Each ChipOperateResult element becomes one entry whose ChipOperateUnit, Address, Content,
 * SaveType and OldContent children are plain strings. All values are text bound through fields.
 */
package com.lorvetro.control.device;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "prod_infos_in")
public class SoftwareInjectionResult1 {

    @XmlElement(name = "ChipOperateData")
    private String chipOperateData;
    @XmlElement(name = "DownloadResult")
    private String downloadResult;
    /**
     * DownloadResult and Channel use the same element names as in ChipOperateData and are likewise
     * kept as strings.
     */
    @XmlElement(name = "Channel")
    private String channel;
    /**
     * Unlike ChipOperateData.chipOperateUnits there is no wrapper: each ChipOperateResult element
     * directly under the root is one entry, so three such siblings give three entries.
     */
    @XmlElement(name = "ChipOperateResult")
    private List<ChipOperateResult> chipOperateResults;

    public String getChipOperateData() {
        return chipOperateData;
    }

    public void setChipOperateData(String chipOperateData) {
        this.chipOperateData = chipOperateData;
    }

    public String getDownloadResult() {
        return downloadResult;
    }

    public void setDownloadResult(String downloadResult) {
        this.downloadResult = downloadResult;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public List<ChipOperateResult> getChipOperateResults() {
        return chipOperateResults;
    }

    public void setChipOperateResults(List<ChipOperateResult> chipOperateResults) {
        this.chipOperateResults = chipOperateResults;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlRootElement(name = "ChipOperateResult")
    public static class ChipOperateResult {
        /**
         * ChipOperateUnit binds as one string beside Address, Content, SaveType and OldContent,
         * which are read as siblings within the same ChipOperateResult element rather than from
         * inside a ChipOperateUnit.
         */
        @XmlElement(name = "ChipOperateUnit")
        private String chipOperateUnit;
        @XmlElement(name = "Address")
        private String address;
        @XmlElement(name = "Content")
        private String content;
        @XmlElement(name = "SaveType")
        private String saveType;
        @XmlElement(name = "OldContent")
        private String oldContent;

        public String getChipOperateUnit() {
            return chipOperateUnit;
        }

        public void setChipOperateUnit(String chipOperateUnit) {
            this.chipOperateUnit = chipOperateUnit;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getSaveType() {
            return saveType;
        }

        public void setSaveType(String saveType) {
            this.saveType = saveType;
        }

        public String getOldContent() {
            return oldContent;
        }

        public void setOldContent(String oldContent) {
            this.oldContent = oldContent;
        }
    }
}
