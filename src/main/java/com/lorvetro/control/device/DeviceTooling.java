/*
 * JAXB mapping for a NewDataSet document that lists machines, one pre_machine_tb element per
 * machine, with id, name, channel number, temperature sensor and realize type all kept as strings.
 * It shares the root name NewDataSet with ChipOpListInfo; the two differ only in the repeated
 * child they bind, and default unmarshalling skips elements a class does not map.
 */
package com.lorvetro.control.device;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "NewDataSet")
public class DeviceTooling {
    /**
     * Each pre_machine_tb child of the root becomes one entry; a document carrying only item
     * elements leaves this list null, since the unknown elements are skipped.
     */
    @XmlElement(name = "pre_machine_tb")
    private List<PreMachineTb> preMachineTbs;

    public List<PreMachineTb> getPreMachineTbs() {
        return preMachineTbs;
    }

    public void setPreMachineTbs(List<PreMachineTb> preMachineTbs) {
        this.preMachineTbs = preMachineTbs;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlRootElement(name = "pre_machine_tb")
    public static class PreMachineTb {
        @XmlElement(name = "machine_id")
        private String machineId;
        @XmlElement(name = "machine_name")
        private String machineName;
        /**
         * channel_number stays text, so 4 is held as "4"; parsing is left to the caller.
         */
        @XmlElement(name = "channel_number")
        private String channelNumber;
        @XmlElement(name = "temperature_sensor")
        private String temperatureSensor;
        @XmlElement(name = "realize_type")
        private String realizeType;

        public String getMachineId() {
            return machineId;
        }

        public void setMachineId(String machineId) {
            this.machineId = machineId;
        }

        public String getMachineName() {
            return machineName;
        }

        public void setMachineName(String machineName) {
            this.machineName = machineName;
        }

        public String getChannelNumber() {
            return channelNumber;
        }

        public void setChannelNumber(String channelNumber) {
            this.channelNumber = channelNumber;
        }

        public String getTemperatureSensor() {
            return temperatureSensor;
        }

        public void setTemperatureSensor(String temperatureSensor) {
            this.temperatureSensor = temperatureSensor;
        }

        public String getRealizeType() {
            return realizeType;
        }

        public void setRealizeType(String realizeType) {
            this.realizeType = realizeType;
        }
    }
}
