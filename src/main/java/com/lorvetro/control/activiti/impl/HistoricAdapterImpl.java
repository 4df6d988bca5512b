/*
 * Empty IHistoricAdapter implementation; it only inherits ActivitiBean's static engine lookups.
 */
package com.lorvetro.control.activiti.impl;

import com.lorvetro.control.activiti.IHistoricAdapter;

public class HistoricAdapterImpl extends ActivitiBean implements IHistoricAdapter {
}
