/*
 * Maps an XML document whose root is prod_infos_in onto a list of ProdInfo records, one record per
 * prod_info child element, for JAXB marshalling and unmarshalling. Both classes use field access,
 * so JAXB binds the private fields through their @XmlElement names, and the getters and setters
 * are there only for Java callers. Every record value is kept as raw text, so parsing byte counts,
 * codes or addresses is left to whoever reads them.
 */
package com.lorvetro.control.device;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "prod_infos_in")
public class SoftwareInjectionResult2 {

	/**
	 * Stays null until a setter or unmarshalling assigns it. The getter and setter hand over this
	 * same list reference without copying, so changes a caller makes to the list show up here.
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
	 * Declared static so that JAXB can create it without an enclosing SoftwareInjectionResult2.
	 * Its own root element also lets a single prod_info be marshalled on its own.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlRootElement(name = "prod_info")
	public static class ProdInfo {

		/*
		 * 目标地址
		 */
		@XmlElement(name = "addr")
		private String addr;

		/*
		 * 操作字节数
		 */
		@XmlElement(name = "byte_num")
		private String byteNum;

		/*
		 * 写入内容
		 */
		@XmlElement(name = "content")
		private String content;

		/*
		 * 操作码
		 */
		@XmlElement(name = "opertate_code")
		private String operateCode;

		// 编程类型
		@XmlElement(name = "prog_type")
		private String progType;

		// 来源类型
		@XmlElement(name = "source_type")
		private String sourceType;

		// 来源描述，“DB+文件名”或者“WEB”，或者“FILE”等等
		@XmlElement(name = "source_describe")
		private String sourceDescribe;

		// 前台显示内容
		@XmlElement(name = "showcontent")
		private String showContent;

		// 存储形式 (0为程序+表+数据，1为程序，2为表，3为数据)
		@XmlElement(name = "store_type")
		private String storeType;

		/**
		 * Read and written as text under the element name bytedely, which must match exactly as
		 * spelled. Like the other fields, it is never parsed here.
		 */
		@XmlElement(name = "bytedely")
		private String bytedely;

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

		public String getStoreType() {
			return storeType;
		}

		public void setStoreType(String storeType) {
			this.storeType = storeType;
		}

		public String getBytedely() {
			return bytedely;
		}

		public void setBytedely(String bytedely) {
			this.bytedely = bytedely;
		}

	}

}
