/*
 * Exporting takes two steps: initExcel must create the file first, because the write methods open
 * the existing workbook and add to its first sheet. Each write method maps its beans to string
 * rows and passes them to appendRows. appendRows starts at the sheet's current row count, so
 * repeated calls stack their rows. Exceptions are printed and swallowed, so the caller gets no
 * signal that an export failed.
 */
package com.lt.kejudian.util;

import com.lt.kejudian.bean.GoodsReportBean;
import com.lt.kejudian.bean.ProfitDayBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * Writes the report lists as .xls files (jxl): initExcel makes the sheet with its title row, the
 * write methods add one row per item below it.
 */
public class ExcelUtil {

    /**
     * Replaces any file at filePath and puts one column title per colNames entry in row 0. The
     * workbook is closed in finally, even when writing failed.
     */
    public static void initExcel(String filePath, String sheetName, String[] colNames) {
        WritableWorkbook workbook = null;
        try {
            workbook = Workbook.createWorkbook(new File(filePath));
            WritableSheet sheet = workbook.createSheet(sheetName, 0);
            for (int col = 0; col < colNames.length; col++) {
                sheet.addCell(new Label(col, 0, colNames[col]));
            }
            workbook.write();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            close(workbook);
        }
    }

    public static void writeFinanceListToExcel(List<ProfitDayBean.DataBeanX.AccDetailListBean> list, String filePath) {
        List<String[]> rows = new ArrayList<>();
        // Columns are order id, amount converted from fen to yuan text, and order time. For
        // example, an amount of "1250" becomes "12.50".
        for (ProfitDayBean.DataBeanX.AccDetailListBean item : list) {
            rows.add(new String[]{item.getOrderId(), NumberUtils.stringToDoublePrice(item.getAmount()), item.getOrderTime()});
        }
        appendRows(rows, filePath);
    }

    public static void writeObjListToExcel(List<GoodsReportBean.DataBeanX.GoodsStataListBean> list, String filePath) {
        List<String[]> rows = new ArrayList<>();
        for (GoodsReportBean.DataBeanX.GoodsStataListBean item : list) {
            // Columns are goods name, value, count and skunum in that order, which must match the
            // colNames given to initExcel.
            rows.add(new String[]{item.getGoodsname(), item.getValue(), item.getCount(), item.getSkunum()});
        }
        appendRows(rows, filePath);
    }

    private static void appendRows(List<String[]> rows, String filePath) {
        File file = new File(filePath);
        Workbook book = null;
        WritableWorkbook workbook = null;
        try {
            // jxl does not edit a file in place: it reads it as a read-only Workbook, makes a
            // writable copy over the same file, and writes that copy back.
            book = Workbook.getWorkbook(file);
            workbook = Workbook.createWorkbook(file, book);
            WritableSheet sheet = workbook.getSheet(0);
            // getRows is the number of used rows. With only the title row it is 1, so the first
            // new row goes to index 1. After the title plus 3 data rows, the next call starts at
            // 4.
            int first = sheet.getRows();
            for (int r = 0; r < rows.size(); r++) {
                String[] row = rows.get(r);
                for (int c = 0; c < row.length; c++) {
                    // A null value is written as an empty string.
                    sheet.addCell(new Label(c, first + r, row[c] == null ? "" : row[c]));
                }
            }
            workbook.write();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Both workbooks are closed even when reading or writing failed.
            close(workbook);
            if (book != null) {
                book.close();
            }
        }
    }

    private static void close(WritableWorkbook workbook) {
        if (workbook != null) {
            try {
                workbook.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
