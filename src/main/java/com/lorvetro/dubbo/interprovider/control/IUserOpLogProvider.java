/*
 * Provider contract for UserOpLog entities adding a save that returns a String and a Page-in,
 * Page-out query, neither declaring checked exceptions.
 */
package com.lorvetro.dubbo.interprovider.control;

import com.lorvetro.common.framework.dubbo.IBaseProvider;
import com.lorvetro.common.framework.rest.view.Page;
import com.lorvetro.entity.control.UserOpLog;

public interface IUserOpLogProvider extends IBaseProvider<UserOpLog> {

    String save(UserOpLog userOpLog);

    Page query(Page page);
}
