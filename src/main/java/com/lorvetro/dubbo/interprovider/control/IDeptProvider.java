/*
 * Remote provider contract for Dept records: the inherited IBaseProvider operations plus a
 * no-argument deleteAll.
 */
package com.lorvetro.dubbo.interprovider.control;

import com.lorvetro.common.framework.dubbo.IBaseProvider;
import com.lorvetro.entity.control.Dept;

/**
 * deleteAll takes no filter and declares no checked exception.
 */
public interface IDeptProvider extends IBaseProvider<Dept> {

    void deleteAll();
}
