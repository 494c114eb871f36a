/*
 * Names the two SQLite tables and holds the CREATE statements that EarnDatabase.onCreate runs. It
 * also formats today's date as the text stored in each row's date column.
 */
package app.earn.core;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DbSchema {
    public static String tableData = "tb_data";

    public static String createDataTable = "CREATE TABLE " + DbSchema.tableData +
            "(" +
            "id INTEGER AUTO INCREMENT," +
            "date TEXT," +
            "title TEXT," +
            "coin TEXT" +
            ")";

    public static String tableHistory = "tb_history";

    public static String createHistoryTable = "CREATE TABLE " + DbSchema.tableHistory +
            "(" +
            "id INTEGER AUTO INCREMENT," +
            "date TEXT," +
            "status TEXT," +
            "title TEXT," +
            "coin TEXT" +
            ")";

    /**
     * Reads the clock in the default time zone. Day and month are zero-padded to two digits and
     * followed by a four-digit year.
     */
    public static String today() {
        Calendar c = Calendar.getInstance();
        Date date = c.getTime();
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        return df.format(date);
    }
}
