/*
 * Provider contract for Menu entities: the inherited operations plus a no-argument deleteAll.
 */
package com.lorvetro.dubbo.interprovider.control;

import com.lorvetro.common.framework.dubbo.IBaseProvider;
import com.lorvetro.entity.control.Menu;

public interface IMenuProvider extends IBaseProvider<Menu> {

    void deleteAll();
}
