/*
 * Provider contract for SerialRule entities adding updateSerial, keyed by an order number string.
 */
package com.lorvetro.dubbo.interprovider.control;

import com.lorvetro.common.framework.Exception.DubboProviderException;
import com.lorvetro.common.framework.dubbo.IBaseProvider;
import com.lorvetro.entity.control.SerialRule;

public interface ISerialRuleProvider extends IBaseProvider<SerialRule> {

    /**
     * Returns a String and may throw DubboProviderException.
     */
    String updateSerial(String orderNum) throws DubboProviderException;
}
