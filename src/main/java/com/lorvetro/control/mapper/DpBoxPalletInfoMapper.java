/*
 * DpBoxPalletInfo mapper that declares nothing beyond the inherited base operations.
 */
package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.DpBoxPalletInfo;

public interface DpBoxPalletInfoMapper extends BaseInterfaceMapper<DpBoxPalletInfo> {

}
