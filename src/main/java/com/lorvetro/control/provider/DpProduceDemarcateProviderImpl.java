/*
 * Imports and exports the demarcate rows (sd id, name, data) of a produce process as a
 * spreadsheet. saveImport reads a file under the configured shared directory, replaces the
 * process's rows with its data rows and deletes the file. getDownload builds the same three-column
 * layout, header first, for export. Both sides use the keys column0 to column2, so a downloaded
 * sheet has the layout that saveImport reads.
 */
package com.lorvetro.control.provider;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.lorvetro.common.framework.Exception.DubboProviderException;
import com.lorvetro.common.framework.config.ConfigHelper;
import com.lorvetro.common.utils.ExcelHandler;
import com.lorvetro.common.utils.FileUtils;
import com.lorvetro.common.utils.StringUtils;
import com.lorvetro.control.mapper.DpProduceDemarcateMapper;
import com.lorvetro.control.mapper.FtyProcessMapper;
import com.lorvetro.dubbo.interprovider.control.IDpProduceDemarcateProvider;
import com.lorvetro.entity.control.DpProduceDemarcate;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class DpProduceDemarcateProviderImpl extends BaseProviderImpl<DpProduceDemarcate> implements IDpProduceDemarcateProvider {

    private static Logger logger = LoggerFactory.getLogger(DpProduceDemarcateProviderImpl.class);

    @Autowired
    @Qualifier("dpProduceDemarcateMapper")
    private DpProduceDemarcateMapper dpProduceDemarcateMapper;

    @Autowired
    @Qualifier("ftyProcessMapper")
    private FtyProcessMapper ftyProcessMapper;

    @Override
    public DpProduceDemarcateMapper getBaseInterfaceMapper() {
        return this.dpProduceDemarcateMapper;
    }

    /**
     * Returns false when the path resolves outside the shared directory, cannot be resolved, or
     * fails to read. Errors saving single rows are printed and skipped, and the result stays true.
     */
    public boolean saveImport(String path, String produceProcessId) {
        boolean result = true;
        String dir = String.valueOf(ConfigHelper.getValue("shared.fs.dir"));
        // The path is appended to the directory as a string, so it needs a leading separator
        // unless the configured directory ends in one; otherwise "/data/fs" plus "x.xls" becomes
        // "/data/fsx.xls" and fails the check below.
        File file = new File(dir + path);
        try {
            if (!isInside(new File(dir), file)) {
                logger.error("import file is outside the shared directory: " + path);
                return false;
            }
        } catch (IOException e) {
            logger.error("error resolving import file: " + path, e);
            return false;
        }

        // A file rejected above is never opened and is not deleted by the finally block. Any file
        // that gets this far is deleted afterwards, whether or not the import succeeded.
        try (InputStream is = new FileInputStream(file);) {
            List<Map<String, Object>> demarcates = ExcelHandler.read(FileUtils.getExt(file), 0, is);
            // Old rows are deleted only once the file has been read, so a file that fails to open
            // or parse leaves the process's rows as they were.
            this.dpProduceDemarcateMapper.deleteByProduceProcessId(produceProcessId);
            if (demarcates != null && !demarcates.isEmpty()) {
                // Index 0 is the header row and is skipped. The row index becomes the order, so
                // the first data row gets order 1, matching the header-first layout that
                // getDownload produces.
                for (int i = 1; i < demarcates.size(); i++) {
                    Map<String, Object> row = demarcates.get(i);
                    DpProduceDemarcate demarcate = new DpProduceDemarcate();
                    demarcate.setProduceProcessId(produceProcessId);
                    demarcate.setSdId(StringUtils.toString(row.get("column0")));
                    demarcate.setSdName(StringUtils.toString(row.get("column1")));
                    demarcate.setSdData(StringUtils.toString(row.get("column2")));
                    demarcate.setOrder((long) i);
                    try{
                        super.save(demarcate);
                    }catch(DubboProviderException ex){
                        ex.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            logger.error("error creating input stream from file: " + file, e);
            result = false;
        }finally{
            file.delete();
        }
        return result;
    }

    /**
     * Canonical paths resolve ".." and symbolic links before the prefix test. The trailing
     * separator keeps a sibling such as /data/fs2 from matching a base of /data/fs.
     */
    private static boolean isInside(File base, File file) throws IOException {
        String basePath = base.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return filePath.startsWith(prefix);
    }

    public List<Map<String, Object>> getDownload(String produceProcessId) {
        List<DpProduceDemarcate> data = dpProduceDemarcateMapper.findByProduceProcessId(produceProcessId);
        List<Map<String, Object>> rows = Lists.newArrayList();
        // The header uses the same column keys as the data rows, so the first row carries the
        // field names.
        Map<String, Object> head = Maps.newHashMap();
        head.put("column0", "sd_id");
        head.put("column1", "sd_name");
        head.put("column2", "sd_data");
        rows.add(head);
        // With no stored rows the result holds just the header, never an empty list.
        if (data != null && !data.isEmpty()) {
            for (int i = 0; i < data.size(); i++) {
                DpProduceDemarcate d = data.get(i);
                Map<String, Object> row = Maps.newHashMap();
                row.put("column0", d.getSdId());
                row.put("column1", d.getSdName());
                row.put("column2", d.getSdData());
                rows.add(row);
            }
        }
        return rows;
    }

}
