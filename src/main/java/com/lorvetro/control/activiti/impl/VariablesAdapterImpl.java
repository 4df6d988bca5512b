/*
 * Empty IVariablesAdapter implementation; it declares no fields or methods.
 */
package com.lorvetro.control.activiti.impl;

import com.lorvetro.control.activiti.IVariablesAdapter;

public class VariablesAdapterImpl implements IVariablesAdapter {

}
