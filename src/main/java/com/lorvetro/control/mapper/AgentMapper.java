/*
 * Agent mapper that adds an update of an Agent's status, keyed by IP, to the inherited base
 * operations.
 */
package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.Agent;

public interface AgentMapper extends BaseInterfaceMapper<Agent> {

	/**
	 * 根据IP更新Agent状态
	 * @param agent
	 */
	void updateStatusByIp(Agent agent);
}
