/*
 * Data access for Metadata, adding a no-argument deleteAll to the inherited operations.
 */
package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.Metadata;

public interface MetadataMapper extends BaseInterfaceMapper<Metadata> {

    void deleteAll();
}
