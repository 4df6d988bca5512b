/*
 * JAXB mapping for a ChipOperateData document: a download result and a channel as text, plus a
 * list of ChipOperateUnit records nested inside a ChipOperateResult wrapper element. Each unit
 * holds an address, new content, save type and old content, all as strings, and the fields are
 * bound directly through FIELD access.
 */
package com.lorvetro.control.device;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "ChipOperateData")
public class ChipOperateData {

    @XmlElement(name = "DownloadResult")
    private String downloadResult;

    @XmlElement(name = "Channel")
    private String channel;

    /**
     * Wrapper mapping: the XML shape is one ChipOperateResult element holding repeated
     * ChipOperateUnit elements, so two units inside the wrapper give a two-entry list. The wrapper
     * itself has no Java class.
     */
    @XmlElementWrapper(name = "ChipOperateResult")
    @XmlElement(name = "ChipOperateUnit")
    private List<ChipOperateUnit> chipOperateUnits;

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

    public List<ChipOperateUnit> getChipOperateUnits() {
        return chipOperateUnits;
    }

    public void setChipOperateUnits(List<ChipOperateUnit> chipOperateUnits) {
        this.chipOperateUnits = chipOperateUnits;
    }

    /**
     * One ChipOperateUnit element; its Address, Content, SaveType and OldContent children map
     * one-to-one to the fields, and a missing child leaves its field null.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlRootElement(name = "ChipOperateUnit")
    public static class ChipOperateUnit {
        @XmlElement(name = "Address")
        private String address;
        @XmlElement(name = "Content")
        private String content;
        @XmlElement(name = "SaveType")
        private String saveType;
        @XmlElement(name = "OldContent")
        private String oldContent;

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
