package com.lorvetro.control.utils;

import com.lorvetro.entity.control.PdBomMaterialAmount;

import java.util.List;
import java.util.Map;

/**
 * BOM文件处理器
 *
 */
public interface IBomFileHandler {

    /**
     * 处理导入的BOM文件，并生成{@link PdBomMaterialAmount}
     *
     * @param firstRowKey 首行字段的主键
     * @param data        导入数据
     * @return 处理结果
     */
    List<PdBomMaterialAmount> handle(String firstRowKey, List<Map<String, Object>> data);

}
