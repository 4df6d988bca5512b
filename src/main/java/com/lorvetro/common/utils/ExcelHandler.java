package com.lorvetro.common.utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * Reads a sheet of an Excel file into rows.
 */
public class ExcelHandler {
    private ExcelHandler() {
    }

    /**
     * The rows of the sheet at the index, one map a row with the cells as text under "column0",
     * "column1", …; ext "xls" reads the old format, any other the new one.
     */
    public static List<Map<String, Object>> read(String ext, int sheetIndex, InputStream is) throws IOException {
        List<Map<String, Object>> rows = new ArrayList<>();
        DataFormatter formatter = new DataFormatter();
        // Any ext but "xls", null included, is read as .xlsx, so a file in the old format fails to
        // open.
        try (Workbook workbook = "xls".equalsIgnoreCase(ext) ? new HSSFWorkbook(is) : new XSSFWorkbook(is)) {
            Sheet sheet = workbook.getSheetAt(sheetIndex);
            // Only rows and cells stored in the file are visited: blank rows are skipped, and a
            // blank cell leaves its key out.
            for (Row row : sheet) {
                Map<String, Object> map = new HashMap<>();
                for (Cell cell : row) {
                    // Text as Excel displays it, so 0.5 formatted as a percentage reads "50%".
                    map.put("column" + cell.getColumnIndex(), formatter.formatCellValue(cell));
                }
                rows.add(map);
            }
        }
        return rows;
    }
}
