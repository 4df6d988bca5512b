/*
 * Hands out the next serial number for an order number and advances the stored counter. The rule
 * row supplies the current, start, maximum, step and digit-count values. The method zero-pads the
 * current value on the left, then saves current plus step.
 */
package com.lorvetro.control.provider;

import com.lorvetro.common.framework.Exception.DubboProviderException;
import com.lorvetro.control.mapper.SerialRuleMapper;
import com.lorvetro.dubbo.interprovider.control.ISerialRuleProvider;
import com.lorvetro.entity.control.SerialRule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * 流水号规则provider层
 * 更新流水号
 */
public class SerialRuleProviderImpl extends BaseProviderImpl<SerialRule>  implements ISerialRuleProvider {

	@Autowired
	@Qualifier(value="serialRuleMapper")
	private SerialRuleMapper serialRuleMapper;
	@Override
	public SerialRuleMapper getBaseInterfaceMapper() {
		return serialRuleMapper;
	}
	@Override
	public  String updateSerial(String orderNum) throws DubboProviderException{
		try{
			// 生成流水号
			String serialNo="";
			// 找到订单序列规则
			SerialRule serialRule = serialRuleMapper.findByorderNum(orderNum);
			// An order number with no rule gives null rather than an exception.
			if(serialRule==null){
				return null;
			}
			//当前流水号
			int current = serialRule.getCurrentValue();
			//开始流水号
			int startv  = serialRule.getStartValue();
			//当前orderNum流水号的最大值
			long  maxv  = serialRule.getMaxValue();
			//递增规则
			int  stepv = serialRule.getStep();
			//根据流水号规则，确定流水号位数
			int digits=serialRule.getDigt();
			
			// A stored current value of 0 means nothing has been issued yet, so numbering begins
			// at the start value.
			if(current==0){current=startv;}
			// Past the maximum, a fixed message string is returned instead of a serial, and the
			// counter is not updated.
			if(current>maxv){
				log.error("流水号超出范围");
				return "超出范围生成错误";
			}
			String temp = String.valueOf(current);
			if(temp.length()<digits){
				// The bound is recomputed from temp, which does not change, so exactly digits minus
				// length zeros are added; longer values are not cut.
				for(int i=0;i<(digits-temp.length());i++){
					serialNo=serialNo+"0";
				}
			}
			
			// Example: digits 5, current 42 and step 1 return "00042" and store 43.
			String result=serialNo+temp;
			
			//更新流水号
			serialRule.setCurrentValue(current+stepv);
			serialRuleMapper.update(serialRule);
			return result;
		}catch(Exception e){
			e.printStackTrace();
			throw new DubboProviderException(e);
		}
	}
}
