/*
 * Holds string keys naming workflow object attributes, grouped in the nested final class workflow.
 */
package com.lorvetro.control.utils;

public class WorkFlowConstants {
	//对象里面的属性	
	public final class workflow {
		public static final String WF_INSTANCEID = "instanceid";
		public static final String PD_LINEID = "pdLineId";
		public static final String PD_ID = "pdId";
		public static final String PD_WORKORDERID = "workOrderId";
	}
}
