/*
 * Empty interface with no methods; HistoricAdapterImpl implements it and adds nothing.
 */
package com.lorvetro.control.activiti;

public interface IHistoricAdapter {
}
