package com.lorvetro.control.provider;

import com.lorvetro.control.mapper.MenuMapper;
import com.lorvetro.dubbo.interprovider.control.IMenuProvider;
import com.lorvetro.entity.control.Menu;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Dubbo provider for Menu; generic CRUD comes from BaseProviderImpl through menuMapper.
 */
public class MenuProviderImpl extends BaseProviderImpl<Menu> implements IMenuProvider {
    /**
     * The bean is picked by name, so the mapper bean must be registered as menuMapper.
     */
    @Autowired
    @Qualifier("menuMapper")
    private MenuMapper menuMapper;

    @Override
    public MenuMapper getBaseInterfaceMapper() {
        return this.menuMapper;
    }

    /**
     * Removes every Menu row, before the menus are loaded again.
     */
    public void deleteAll() {
        // Calls the mapper directly, so errors are not wrapped in DubboProviderException as the
        // inherited methods wrap them.
        menuMapper.deleteAll();
    }
}
