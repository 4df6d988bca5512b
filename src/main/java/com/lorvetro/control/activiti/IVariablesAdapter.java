/*
 * Declares no methods; VariablesAdapterImpl implements it without adding any members.
 */
package com.lorvetro.control.activiti;

public interface IVariablesAdapter {

}
