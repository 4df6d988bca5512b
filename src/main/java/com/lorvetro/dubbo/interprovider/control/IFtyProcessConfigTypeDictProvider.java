/*
 * Provider contract for FtyProcessConfigTypeDict entities, using only the inherited generic
 * operations.
 */
package com.lorvetro.dubbo.interprovider.control;

import com.lorvetro.common.framework.dubbo.IBaseProvider;
import com.lorvetro.entity.control.FtyProcessConfigTypeDict;

public interface IFtyProcessConfigTypeDictProvider extends IBaseProvider<FtyProcessConfigTypeDict> {
}
